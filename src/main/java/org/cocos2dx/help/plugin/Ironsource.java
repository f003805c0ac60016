/*
 * Wraps ironSource mediation ads: a banner, an interstitial and a rewarded video, with state kept
 * in static fields shared by all callers. init stores the activity and initializes the SDK with
 * the app key. initIronsourceAd then registers the rewarded and interstitial listeners and starts
 * their loads, while the banner is created and loaded separately by initIronsourceBanner. The
 * listeners keep ready flags up to date, reload after an ad is closed, and send rewarded events to
 * AppActivity on the Cocos2d-x GL thread. The show methods place the banner into the game's frame
 * layout or ask the SDK to play the full-screen ads.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.LogUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class Ironsource {

    private static String  sourceId = "YOUR_IRONSOURCE_APP_KEY";
    private static String  sourceBannerId = "YOUR_IRONSOURCE_BANNER_ID";
    private static String  sourceInterstitialId = "YOUR_IRONSOURCE_INTERSTITIAL_ID";
    private static String  sourceRewardId = "YOUR_IRONSOURCE_REWARD_ID";

    static Activity _activity;
    private static DreamPub dreamPub;
    /**
     * Set true in every availability callback, whatever the reported value, and set false when a
     * reward is granted.
     */
    public static boolean m_isRewardedAdLoaded2 = false;

    static public IronSourceBannerLayout banner;
    /**
     * Set by the banner listener; showIronsourceBanner adds the banner only while this is true.
     */
    public static boolean isAdBannerReady;

    /**
     * Tracks whether the SDK last reported an interstitial ready or a load failure.
     */
    public static boolean isInterstitialAdReady;

    public void init(Activity activity, DreamPub dreamPub){
        _activity=activity;
        Ironsource.dreamPub=dreamPub;
        // This first initialization passes only the app key; the banner and rewarded set-up
        // methods initialize again for their own ad units.
        IronSource.init(activity, sourceId);

    }

    public void initIronsourceAd(){
        // The rewarded listener is registered and its unit initialized before the interstitial
        // listener is set up and its first load requested.
        initIronsourceReward();
        initIronsourceInterstitial();
    }

//   初始化Banner
    public static void initIronsourceBanner() {
        // Each call initializes the banner unit again and creates a new banner layout, which
        // replaces the one held in the static field.
        IronSource.init(_activity, sourceId, IronSource.AD_UNIT.BANNER);
        banner = IronSource.createBanner(_activity, ISBannerSize.BANNER);

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
//                通知Android已将加载横幅广告。
                LogUtils.logDebug("","4444IronsourceBannerload   ");
                // The layout is made visible only when an ad has actually arrived, and the ready
                // flag lets showIronsourceBanner attach it.
                banner.setVisibility(View.VISIBLE);
                isAdBannerReady=true;

            }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
//                通知Android，横幅广告加载失败，或在广告单位上限或丢失互联网连接的情况下。
                LogUtils.logDebug("","51111IronsourceBannererror   "+error.toString());
                isAdBannerReady=false;
            }
            @Override
            public void onBannerAdClicked() {
//                通知Android用户已单击横幅广告。
            }
            @Override
            public void onBannerAdScreenPresented() {
//                通知Android已向用户显示全屏内容资源。 Android将最小化您的应用.

            }
            @Override
            public void onBannerAdScreenDismissed() {
//                通知Android全屏内容资源已关闭，应用程序
//                再次将变得活动。 Android还将触发横幅广告再加载
                IronSource.loadBanner(banner);
            }
            @Override
            public void onBannerAdLeftApplication() {
//                当用户单击横幅广告时，Android将最小化您的应用.
            }
        });
        // This starts the first load; its result comes back through the listener above.
        IronSource.loadBanner(banner);
    }

    public static void destroyIronsourceBanner(){
        if (banner != null){
            IronSource.destroyBanner(banner);
        }
    }


//    Banner的展示
    public static void showIronsourceBanner(){
        // Nothing is attached until a banner load has succeeded.
        if (isAdBannerReady){
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            adParams.gravity = Gravity.BOTTOM;
            if (_activity != null){
                if (((AppActivity)_activity).getFrameLayout() != null){
                    // DreamPub.removeBanner is always called just before the ironSource banner is
                    // added.
                    DreamPub.removeBanner();
                    ((AppActivity)_activity).getFrameLayout().addView(banner, adParams);
                }
            }
        }

    }


//初始化 上屏广告（插屏）
    public static void initIronsourceInterstitial(){
        // Registers the interstitial callbacks before the first load, so the ready or failed
        // result of that load reaches them.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                LogUtils.logDebug("","108888IronsourceInterstitialload  ");
//                通知Android应用程序视频已就绪。
                isInterstitialAdReady=true;
            }
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
//                通知Android，由于丢失互联网连接或无需将任何广告加载到您的应用。
                LogUtils.logDebug("","1155IronsourceInterstitialerror   "+error.toString());
                isInterstitialAdReady=false;
            }
            @Override
            public void onInterstitialAdOpened() {
//                通知Android插页式广告资源已经被打开，应用程序将变得不活动。
                LogUtils.logDebug("","13222   ");
            }
            @Override
            public void onInterstitialAdShowSucceeded() {
//                通知Android应用程序正在显示广告
                LogUtils.logDebug("","16555   ");
            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
//                通知Android，由于有关广告加载和缓存的技术问题，您提供的插页式广告资源无法显示
                LogUtils.logDebug("","14999   "+error.toString());
            }
            @Override
            public void onInterstitialAdClicked() {
//                通知Android用户已单击插页式广告;
            }
            @Override
            public void onInterstitialAdClosed() {
//                通知Android插页式广告资源已经关闭，应用程序正在重新激活.
                LogUtils.logDebug("","1399   ");
                // A closed interstitial is spent, so a new load begins and the next show call has
                // an ad.
                IronSource.loadInterstitial();
            }
        });

        IronSource.loadInterstitial();
    }


//    初始化广告激励
    public static void initIronsourceReward(){
        // Registers the rewarded callbacks before the unit is initialized below, so the first
        // availability report reaches this listener.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            /**
             * 当用户点击输入视频广告时调用.
             */
            @Override
            public void onRewardedVideoAdOpened() {
            }

            /**
             * 调用用户何时关闭激励视频广告.
             * 关闭后重新初始化激励广告。
             */

            @Override
            public void onRewardedVideoAdClosed() {
                LogUtils.logDebug("", "23777");
                // On close, the whole set-up runs again: a new listener is registered and the
                // rewarded unit is initialized once more.
                initIronsourceReward();
            }

            /**
             * 无论广告是否可用。
             * @param available 值为true表示RV广告已加载并准备就绪 false表示不可用。
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                LogUtils.logDebug("", "71111111111IronsourceRewardload   " + available);
                // Set for either value of available; with false, the engine is still told that an
                // ad has loaded.
                m_isRewardedAdLoaded2 = true;
                ((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppActivity.RewardedVideoAdvLoaded();
                    }
                });
            }

            /**
             * 用户获得奖励时调用此函数。
             * @param placement -用户所获得的奖励。
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                LogUtils.logDebug("", "81111   " + placement);
                // The flag drops once the reward is granted, and the reward is then passed to the
                // engine on the GL thread.
                m_isRewardedAdLoaded2 = false;
                ((Cocos2dxActivity) Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each reward is the fixed pair of "coins" and 10, whatever the placement
                        // reports.
                        AppActivity.RewardedVideoComplete("coins", 10);
                    }
                });
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            /**
             * 当无法显示广告时，将调用此方法，而无需调用广告加载和缓存方面的技术原因。
             * @param error — 出现技术问题的原因。
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
                LogUtils.logDebug("", "944444IronsourceRewarderror   " + error);
            }

            /**
             * 调用用户何时单击输入视频广告.
             * @param placement -用户所点击的广告的位置.
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });

       // Initializes the rewarded unit after its listener is set; the SDK then reports
       // availability through onRewardedVideoAvailabilityChanged.
       IronSource.init(_activity,sourceId, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.isRewardedVideoPlacementCapped(sourceRewardId);
    }

//  调用展示广告  展示插屏广告  此处是插屏位置id
    public static void showIronsourceInterstitial(){
        // Queries the placement info and cap status for the interstitial placement name, then
        // shows the interstitial under that name.
        IronSource.getInterstitialPlacementInfo(sourceInterstitialId);
        IronSource.isInterstitialPlacementCapped(sourceInterstitialId);
        IronSource.showInterstitial(sourceInterstitialId);
    }
    public static void showIronsourceReward(){
        // Readiness is asked of the SDK directly instead of read from m_isRewardedAdLoaded2; when
        // it reports false, nothing is shown.
        boolean hasReward=IronSource.isRewardedVideoAvailable();
        LogUtils.logDebug("", "264444  " + hasReward);
        if(hasReward){
            IronSource.showRewardedVideo(sourceRewardId);
        }
    }



}
