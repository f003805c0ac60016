/*
 * Wraps the Facebook Audience Network banner, interstitial and rewarded video ads behind static
 * methods that share one activity and one set of static ad objects and flags. init must run first,
 * because every ad constructor uses the stored activity. initFacebookM starts the SDK, and its
 * completion callback loads the interstitial and the rewarded video; the banner is loaded
 * separately by initFacebookMBanner. Each show method acts only on an ad that has reported a load.
 * When that ad has been invalidated, the show method reloads it and sets a flag so the listener
 * shows it once it arrives. Rewarded events are passed to AppActivity on the Cocos2d-x GL thread.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class FacebookM {
    private final static  String APP_ID = "YOUR_FACEBOOK_APP_ID";

    /**
     * Set by init and read by every static method; the ad constructors and the banner layout code
     * need it to be non-null before they run.
     */
    static Activity _activity;
    static DreamPub dreamPub;
    private static final String TAG = FacebookM.class.getSimpleName();

    public static final String bannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String interstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static final String rewardedId = "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID";

    public static AdView adView;
    static AdListener adListener;
    /**
     * Turned true by the banner listener's onAdLoaded and false by onError; showFacebookMBanner
     * attaches the view only while it is true.
     */
    static boolean isAdBannerReady;
    public static InterstitialAd interstitialAd;
    static InterstitialAdListener interstitialAdListener;

    private static RewardedVideoAdListener rewardedVideoAdListener;
    public static RewardedVideoAd rewardedVideoAd;
    /**
     * Set true when a rewarded load succeeds and false when one fails; nothing in this class reads
     * it.
     */
    public static boolean isFacebookMRewardedReady=false;



    public void init(Activity activity, DreamPub dreamPub){
        _activity=activity;
        FacebookM.dreamPub=dreamPub;
    }

    public void initFacebookM(){
        // When the SDK already reports itself initialized, nothing happens, so the listener below
        // never fires and this call does not load the interstitial or the rewarded ad.
        if (!AudienceNetworkAds.isInitialized(_activity)) {
            AudienceNetworkAds
                    .buildInitSettings(_activity)
                    .withInitListener(new AudienceNetworkAds.InitListener() {
                        @Override
                        public void onInitialized(AudienceNetworkAds.InitResult result) {
                            LogUtils.logDebug("", "455555 " + result.getMessage());
                            // Each flag is cleared before its load so that an ad loaded here is
                            // only cached, not shown at once by onAdLoaded.
                            isReInterstitialInit=false;
                            initFacebookMInterstitial();
                            isReRewardedInit=false;
                            initFacebookMRewardedVideoAd();
                        }
                    })
                    .initialize();
        }
    }

    public static void initFacebookMBanner() {

        // The view and listener are built once and reused; later calls only request a new load.
        // After onDestroy nulls adView, the next call builds a fresh view.
        if(adView == null || adListener == null){
            adView = new AdView(_activity, bannerId, AdSize.BANNER_HEIGHT_50);
            LogUtils.logDebug("", "59999 " + bannerId);
            adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    LogUtils.logDebug("", "61111FacebookMBannererror " + adError.toString());
                    isAdBannerReady = false;
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    LogUtils.logDebug("", "6666FacebookMBannerload");
                    isAdBannerReady = true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    LogUtils.logDebug("", "79999");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    LogUtils.logDebug("", "85555");
                }
            };
        }

        // Every call starts a load on the same view with the same listener, and the result arrives
        // later through isAdBannerReady.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }
    public static void showFacebookMBanner(){

        // While no banner has loaded, the call does nothing and does not start a load itself.
        if (isAdBannerReady){
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the full-width, wrap-height banner to the bottom centre of the game's frame
            // layout.
            adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            if (_activity != null){
                // The cast requires the stored activity to be an AppActivity; any other activity
                // makes it throw ClassCastException.
                if (((AppActivity)_activity).getFrameLayout() != null){
                    // DreamPub.removeBanner runs before the add, so this is called each time just
                    // before the Facebook view goes into the frame layout.
                    DreamPub.removeBanner();
                    ((AppActivity)_activity).getFrameLayout().addView(adView, adParams);
                }
            }
        }
    }
    /**
     * Releases the banner and interstitial only, and drops them so that a later init creates new
     * ones; the rewarded ad is not destroyed here.
     */
    protected void onDestroy(){
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        if(interstitialAd!=null){
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    public static void initFacebookMInterstitial() {
        // Uses the same build-once pattern as the banner, so a new ad object appears only on the
        // first call or after onDestroy has nulled the field.
        if(interstitialAd == null || interstitialAdListener == null) {
            interstitialAd = new InterstitialAd(_activity, interstitialId);
            interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // A dismissed interstitial cannot be shown again, so a new load starts here
                    // and the next show call has an ad ready.
                    Log.e(TAG, "Interstitial ad dismissed.");
                    // Load a new interstitial.
                    interstitialAd.loadAd(
                            interstitialAd
                                    .buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    LogUtils.logDebug("", "137777FacebookInterstitialerror   "+adError.toString()+"   "+adError.getErrorMessage());
                    Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    LogUtils.logDebug("", "14333FacebookInterstitialload");
                    Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                    // isReInterstitialInit is true only when showFacebookMInterstitial found an
                    // invalidated ad. The flag is cleared before showing, so the fresh ad is shown
                    // once and later reloads only cache.
                    if(isReInterstitialInit) {
                        isReInterstitialInit=false;
                        showFacebookMInterstitial();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.d(TAG, "Interstitial ad impression logged!");
                }
            };
        }
        interstitialAd.loadAd(
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * If the ad is null or not yet loaded, the call does nothing and starts no load.
     */
    public static void showFacebookMInterstitial() {
        // Check if ad is loaded to ensure we are not showing the fullscreen dialog more than once
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) { // invalidated 無效的
                // The flag is raised before the reload so that onAdLoaded shows the replacement;
                // without it the user would see nothing for this request.
                isReInterstitialInit=true;
                initFacebookMInterstitial();
            } else {
                interstitialAd.show();
            }
        }
    }

    /**
     * Raised by showFacebookMRewardedVideoAd when the loaded ad was invalidated, and cleared by
     * onAdLoaded or by initFacebookM.
     */
    public static boolean isReRewardedInit=false;
    /**
     * The interstitial equivalent of isReRewardedInit: raised by showFacebookMInterstitial and
     * cleared by the interstitial's onAdLoaded or by initFacebookM.
     */
    public static boolean isReInterstitialInit=false;
    public static void initFacebookMRewardedVideoAd(){

        // The rewarded ad follows the same create-once, reload-each-call pattern. The delayed
        // retry in onError calls this method again, which therefore only reloads the existing
        // object.
        if(rewardedVideoAd == null || rewardedVideoAdListener == null) {
            rewardedVideoAd = new RewardedVideoAd(_activity, rewardedId);
            rewardedVideoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
                    isFacebookMRewardedReady=false;
                    LogUtils.logDebug("", "20333FacebookMRewardederror   "+adError.toString());
                    // Tries again 2000 ms later, so that a failed load does not leave no ad.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initFacebookMRewardedVideoAd();
                        }
                    }, 2000);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
                    LogUtils.logDebug("", "20999FacebookMRewardedload");
                    ((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AppActivity.RewardedVideoAdvLoaded();
                        }
                    });
                    // The ready flag is set after the notification is posted. An invalidated-ad
                    // request then shows the new ad straight away, as in the interstitial
                    // listener.
                    isFacebookMRewardedReady=true;
                    if(isReRewardedInit) {
                        isReRewardedInit=false;
                        showFacebookMRewardedVideoAd();
                    }
                    // Rewarded video ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked
                    Log.d(TAG, "Rewarded video ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded Video ad impression - the event will fire when the
                    // video starts playing
                    Log.d(TAG, "Rewarded video ad impression logged!");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    Log.d(TAG, "Rewarded video completed!");
                    LogUtils.logDebug("", "254444   ");
                    ((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each completion grants a fixed reward of 10 under the name "coins",
                            // queued onto the GL thread like the load notice.
                            AppActivity.RewardedVideoComplete("coins", 10);
                        }
                    });
                    // Called after the video has completed and the user
                    // should be rewarded
                }

                @Override
                public void onRewardedVideoClosed() {
                    Log.d(TAG, "Rewarded video ad closed!");
                    // A closed rewarded ad is spent, so a reload is started at once to have the
                    // next one cached.
                    rewardedVideoAd.loadAd(
                            rewardedVideoAd
                                    .buildLoadAdConfig()
                                    .withAdListener(rewardedVideoAdListener)
                                    .build());
                    // The Rewarded Video ad was closed - this can occur during the video
                    // by clicking the X button, or after the video has ended
                }
            };
        }
        rewardedVideoAd.loadAd(
                rewardedVideoAd
                        .buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());

    }

    public static void showFacebookMRewardedVideoAd(){
        // As with the interstitial, nothing happens unless an ad has loaded. An invalidated ad is
        // replaced and then shown from onAdLoaded through isReRewardedInit.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                isReRewardedInit=true;
                initFacebookMRewardedVideoAd();
            } else {
                rewardedVideoAd.show();
            }
        }
    }


}
