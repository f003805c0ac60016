/*
 * Starts AppActivity fully under Robolectric and checks two things: the package's launch intent
 * opens AppActivity and every ad of the three networks is loaded once it is up, and showing one
 * network's banner leaves it alone on the frame layout.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;

import com.ironsource.mediationsdk.IronSource;
import com.mopub.mobileads.MoPubRewardedAds;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;

public class AppActivityTest extends AppTestBase {
    @Test
    public void startsTheThreeNetworksAndLoadsTheirAds() {
        start();
        // Resolves the launcher entry from the manifest, so a renamed or moved activity fails
        // here.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("player.love.marble.windy");
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        assertTrue(FacebookM.isAdBannerReady);
        assertTrue(FacebookM.interstitialAd.isAdLoaded());
        assertTrue(FacebookM.isFacebookMRewardedReady);
        assertTrue(Ironsource.isAdBannerReady);
        assertTrue(Ironsource.isInterstitialAdReady);
        assertTrue(IronSource.isRewardedVideoAvailable());
        assertTrue(Mopub.isMopBannerReady);
        assertTrue(Mopub.mInterstitial.isReady());
        assertTrue(MoPubRewardedAds.hasRewardedAd(Mopub.mopubRewardId));
        assertTrue(AppActivity.rewardedVideoReady);
    }

    @Test
    public void showingABannerTakesTheOthersOff() {
        start();
        FacebookM.showFacebookMBanner();
        Ironsource.showIronsourceBanner();
        assertOnlyBanner(Ironsource.banner, Gravity.BOTTOM);
        Mopub.showMoPubBanner();
        // Shown twice in a row: the second call must still leave exactly one child on the layout.
        Mopub.showMoPubBanner();
        assertOnlyBanner(Mopub.moPubView, Gravity.BOTTOM);
        FacebookM.showFacebookMBanner();
        assertOnlyBanner(FacebookM.adView, Gravity.BOTTOM | Gravity.CENTER);
    }
}
