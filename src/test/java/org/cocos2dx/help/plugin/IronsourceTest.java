/*
 * Runs the Ironsource wrapper against the IronSource stub, whose noFill flag forces failed loads.
 * It covers the banner, the interstitial's ready flag and the rewarded video.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;

public class IronsourceTest extends AppTestBase {
    @Test
    public void bannerShowsAtTheBottomOnlyOnceLoadedAndIsDestroyed() {
        start();
        IronSource.noFill = true;
        Ironsource.initIronsourceBanner();
        assertFalse(Ironsource.isAdBannerReady);
        Ironsource.showIronsourceBanner();
        assertEquals(0, activity.getFrameLayout().getChildCount());

        IronSource.noFill = false;
        Ironsource.initIronsourceBanner();
        // After a failed load followed by a good one, the banner must be visible.
        assertEquals(View.VISIBLE, Ironsource.banner.getVisibility());
        Ironsource.showIronsourceBanner();
        assertOnlyBanner(Ironsource.banner, Gravity.BOTTOM);
        Ironsource.destroyIronsourceBanner();
        assertTrue(Ironsource.banner.isDestroyed());
    }

    @Test
    public void interstitialReloadsAfterCloseAndAFailedLoadClearsReady() {
        start();
        // Clearing the flag first shows that the show-and-close sets it true again on its own, by
        // reloading after the close.
        Ironsource.isInterstitialAdReady = false;
        Ironsource.showIronsourceInterstitial();
        assertTrue(Ironsource.isInterstitialAdReady);

        // With no fill, the reload after this show fails and must clear the ready flag.
        IronSource.noFill = true;
        Ironsource.showIronsourceInterstitial();
        assertFalse(Ironsource.isInterstitialAdReady);
    }

    @Test
    public void rewardedVideoPaysTenCoinsAndIsSetUpAgainOnClose() {
        start();
        assertRewardedAdPaysAndReloads(Ironsource::showIronsourceReward, () -> IronSource.noFill = true,
                IronSource::isRewardedVideoAvailable);
    }
}
