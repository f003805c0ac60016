/*
 * Drives the FacebookM ads against the Audience Network stub, whose noFill flag makes loads fail.
 * It checks the banner's placement, the interstitial's callback order as read from the log, the
 * rewarded video's coin credit and reload, and what destroying the activity releases.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class FacebookMTest extends AppTestBase {
    /**
     * Messages logged under the FacebookM tag, in order; ShadowLog keeps them until cleared, so
     * each check clears it first.
     */
    private static List<String> logs() {
        return ShadowLog.getLogsForTag("FacebookM").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerShowsAtTheBottomOnlyOnceLoaded() {
        start();
        AudienceNetworkAds.noFill = true;
        FacebookM.initFacebookMBanner();
        FacebookM.showFacebookMBanner();
        assertEquals(0, activity.getFrameLayout().getChildCount());

        AudienceNetworkAds.noFill = false;
        FacebookM.initFacebookMBanner();
        FacebookM.showFacebookMBanner();
        assertOnlyBanner(FacebookM.adView, Gravity.BOTTOM | Gravity.CENTER);
    }

    @Test
    public void interstitialReloadsAfterDismissalAndAnInvalidatedAdIsReloadedThenShown() {
        start();
        ShadowLog.clear();
        FacebookM.showFacebookMInterstitial();
        assertEquals(List.of("Interstitial ad displayed.", "Interstitial ad impression logged!", "Interstitial ad dismissed.",
                "Interstitial ad is loaded and ready to be displayed!"), logs());
        assertTrue(FacebookM.interstitialAd.isAdLoaded());

        // An hour of main-looper time makes the stub's interstitial invalidated, because it
        // measures validity from its load time. The next show must then log a fresh load before
        // the display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        ShadowLog.clear();
        FacebookM.showFacebookMInterstitial();
        assertEquals(List.of("Interstitial ad is loaded and ready to be displayed!", "Interstitial ad displayed.",
                "Interstitial ad impression logged!", "Interstitial ad dismissed.", "Interstitial ad is loaded and ready to be displayed!"), logs());
    }

    @Test
    public void rewardedVideoPaysTenCoinsAndReloadsOnCloseAndAfterAFailedLoad() {
        start();
        assertRewardedAdPaysAndReloads(FacebookM::showFacebookMRewardedVideoAd, () -> AudienceNetworkAds.noFill = true,
                () -> FacebookM.isFacebookMRewardedReady);

        AudienceNetworkAds.noFill = false;
        // With fill restored, the test expects the rewarded video to be loaded again within two
        // seconds of looper time, with no further call from the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(FacebookM.isFacebookMRewardedReady);
    }

    @Test
    public void destroyReleasesTheBannerAndTheInterstitialAndANewActivityGetsANewBanner() {
        start();
        AdView banner = FacebookM.adView;
        InterstitialAd interstitial = FacebookM.interstitialAd;
        controller.destroy();
        // Destroying the activity must destroy the Facebook banner and drop the loaded
        // interstitial, and must also destroy the IronSource banner, as DreamPub.onDestroy does.
        assertTrue(banner.isAdInvalidated());
        assertFalse(interstitial.isAdLoaded());
        assertTrue(Ironsource.banner.isDestroyed());

        start();
        FacebookM.showFacebookMBanner();
        assertOnlyBanner(FacebookM.adView, Gravity.BOTTOM | Gravity.CENTER);
        assertFalse(FacebookM.adView.isAdInvalidated());
    }
}
