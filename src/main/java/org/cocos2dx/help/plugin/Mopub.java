/*
 * Wraps MoPub banner, interstitial and rewarded ads in static methods that share one activity.
 * init stores the activity. initMoPubAd initializes the SDK, and once initialization finishes it
 * sets up the rewarded listener and the interstitial, while the banner is loaded separately by
 * initMoPubBanner. Each reload of the interstitial destroys the old object and builds a new one,
 * with a capped number of delayed retries after failures. The rewarded ad is handled through the
 * static MoPubRewardedAds API by unit id. Load and reward events are sent to AppActivity on the
 * Cocos2d-x GL thread.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.mopub.mobileads.MoPubView;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class Mopub {
    static Activity _activity;
    static DreamPub dreamPub;

    private static String mopubBannerId = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
    private static String mopubInterstitialId = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";
    public static String mopubRewardId = "YOUR_MOPUB_REWARDED_AD_UNIT_ID";


    static MoPubView moPubView;
    /**
     * Set by the banner listener; showMoPubBanner adds the view only while this is true.
     */
    public static boolean isMopBannerReady;

    public static MoPubInterstitial mInterstitial;


    public void init(Activity activity, DreamPub dreamPub){
        _activity=activity;
        Mopub.dreamPub=dreamPub;
    }

    public static void initMoPubBanner() {
        // The view and its listener are built once; later calls reuse the view and only request
        // another ad.
        if(moPubView == null ){
            moPubView = new MoPubView(_activity);
            moPubView.setAdUnitId(mopubBannerId);
            moPubView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);

            moPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView banner) {
                    isMopBannerReady=true;
                    LogUtils.logDebug("", "10600MoPubBannerload");
                }
                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    isMopBannerReady=false;
                    LogUtils.logDebug("", "10666MoPubBannererror "+errorCode.toString());
                }
                @Override
                public void onBannerClicked(MoPubView banner) {
                    // The banner has been clicked.
                }
                @Override
                public void onBannerExpanded(MoPubView banner) {
                    // The banner has expanded. For example, the user clicked an MRAID "Expand"
                    // button, or a video has been clicked.
                }
                @Override
                public void onBannerCollapsed(MoPubView banner) {
                    // The banner has collapsed, and the user has returned to your application.
                }
            });
        }
        // Each call starts a load of a 50-high banner; success or failure arrives through
        // isMopBannerReady.
        moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
    }
    public static void showMoPubBanner(){
        // The call has no effect until a banner has loaded.
        if (isMopBannerReady){
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adParams.gravity = Gravity.BOTTOM;
            if (_activity != null){
                if (((AppActivity)_activity).getFrameLayout() != null){
                    // DreamPub.removeBanner is called each time before the MoPub view is added to
                    // the frame layout.
                    DreamPub.removeBanner();
                    ((AppActivity)_activity).getFrameLayout().addView(moPubView, adParams);
                }
            }
        }
    }

    public static void showMoPubInterstitial() {
        // The call does nothing unless an interstitial exists and reports ready, and it does not
        // start a load.
        if (mInterstitial != null && mInterstitial.isReady()) {
            if (_activity != null){
                // show is posted to the activity's UI thread rather than run on the caller's
                // thread.
                _activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInterstitial.show();
                    }
                });
            }
        }
    }

    /**
     * Counts consecutive interstitial load failures. A successful load resets it to 0, and the
     * failure handler uses it to limit retries.
     */
    static int interstitialLoadFailures;
    public static void initMoPubInterstitial() {
        // Each call destroys the old interstitial object and builds a new one, which is how a
        // reload after dismissal or failure happens.
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        mInterstitial = new MoPubInterstitial(_activity, mopubInterstitialId);
        mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                LogUtils.logDebug("", "1112MoPubInterstitialload");
                // Resetting the count here lets the next run of failures get its four retries
                // again.
                interstitialLoadFailures=0;
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial,MoPubErrorCode errorCode) {
                LogUtils.logDebug("", "11177MoPubInterstitialerror"+errorCode.toString());
                // Up to four retries, each 2000 ms after a failure, happen while
                // interstitialLoadFailures is 0 to 3; the count still rises after that, so retries
                // stop until a load succeeds.
                if( interstitialLoadFailures<4){
                    // A new Timer is created for each retry; it runs the task once and is then
                    // cancelled, so that its thread ends.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        public void run() {
                            // The Timer is cancelled from inside its own task, so each retry timer
                            // fires once and then ends.
                            timer.cancel();
                            // The rebuild is posted back to the UI thread because a Timer task
                            // runs on the timer's own background thread.
                            _activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initMoPubInterstitial();
                                }
                            });
                        }
                    };
                    timer.schedule(task, 2000);
                }
                // Worked through: failures with the count at 0, 1, 2 and 3 each schedule a retry;
                // the fifth failure finds 4 and schedules none, and the count goes on rising.
                interstitialLoadFailures++;
            }
            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                LogUtils.logDebug("", "112222");
            }
            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                LogUtils.logDebug("", "11288");
            }
            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                LogUtils.logDebug("", "11322");
                // A dismissed interstitial is spent, so a new object is built and loaded for the
                // next show call.
                initMoPubInterstitial();
            }
        });
        // The load result comes back through the listener, whose onInterstitialLoaded resets the
        // failure count.
        mInterstitial.load();
    }

    public static void showMoPRewardedAd() {
        // Shows without checking availability; showMoPubRewardedAds checks for a ready ad first.
        MoPubRewardedAds.showRewardedAd(mopubRewardId);
    }

    private static MoPubRewardedAdListener rewardedAdListener;
    public static void initMopRewarded() {
        LogUtils.logDebug("",
                "410000 ");
        // A new listener object is created on each call and set as the rewarded listener below.
        rewardedAdListener = new MoPubRewardedAdListener() {
            public void onRewardedAdLoadSuccess(String adUnitId) {
                LogUtils.logDebug("",
                        "41444MoPubRewardedload " + adUnitId);
                ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.RewardedVideoAdvLoaded();
                    }
                });
            }

            public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                LogUtils.logDebug("",
                        "41999MoPubRewardederror "+errorCode);
                // Tries again 2000 ms later, so that a failed load does not leave the unit empty.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MoPubRewardedAds.loadRewardedAd(mopubRewardId);
                    }
                }, 2000);
            }
            public void onRewardedAdStarted(String adUnitId) {
                LogUtils.logDebug("",
                        "42777 " + adUnitId);
            }
            public void onRewardedAdClosed(String adUnitId) {
                LogUtils.logDebug("",
                        "44444        " + adUnitId);
                // The unit is reloaded as soon as an ad closes so that the next show call can find
                // one.
                MoPubRewardedAds.loadRewardedAd(mopubRewardId);
            }
            public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
                LogUtils.logDebug("",
                        "44666 " + reward+"   "+reward);
                ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each completion grants the fixed pair of "coins" and 10, whatever the
                        // MoPubReward holds.
                        AppActivity.RewardedVideoComplete("coins", 10);
                    }
                });
            }
            public void onRewardedAdClicked(String adUnitId) {

            }
            public void onRewardedAdShowError(String adUnitId, MoPubErrorCode errorCode) {
                // A failed show also starts a reload of the same unit.
                MoPubRewardedAds.loadRewardedAd(mopubRewardId);
            }
        };
        MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);
        // The listener is set before the first load so that the load result reaches it.
        MoPubRewardedAds.loadRewardedAd(mopubRewardId);
    }

    public static void showMoPubRewardedAds(){
        // The ad is shown only when MoPub reports one for this unit; otherwise the call does
        // nothing.
        if(MoPubRewardedAds.hasRewardedAd(mopubRewardId))
            showMoPRewardedAd();
    }
    public static void initMoPubAd(){

        // The SDK configuration is built with the interstitial unit id.
        final SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mopubInterstitialId).build();
        MoPub.initializeSdk(_activity, sdkConfiguration, new SdkInitializationListener() {
            public void onInitializationFinished() {
                // MoPub SDK initialized.
                LogUtils.logDebug("",
                        "32222222222222" );
                // The rewarded ad and the interstitial are set up only after the SDK reports that
                // initialization has finished, with the rewarded ad first.
                initMopRewarded();
                initMoPubInterstitial();
            }
        });
    }

}
