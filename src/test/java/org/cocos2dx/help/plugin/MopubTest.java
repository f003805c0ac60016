/*
 * Tests the Mopub wrapper against the MoPub stub, whose noFill flag makes loads fail. The banner
 * is laid out only once loaded, and a shown interstitial is replaced by a new loaded one. A failed
 * interstitial load is retried four times, at least two seconds apart, and the rewarded ad pays
 * and reloads.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAds;

import org.junit.Test;

import java.time.Duration;

public class MopubTest extends AppTestBase {
    @Test
    public void bannerShowsAtTheBottomOnlyOnceLoaded() {
        start();
        MoPub.noFill = true;
        Mopub.initMoPubBanner();
        Mopub.showMoPubBanner();
        assertEquals(0, activity.getFrameLayout().getChildCount());

        MoPub.noFill = false;
        Mopub.initMoPubBanner();
        Mopub.showMoPubBanner();
        assertOnlyBanner(Mopub.moPubView, Gravity.BOTTOM);
    }

    /** Waits for the failures count to reach failures, as long as timeoutMs, running the UI thread's tasks. */
    private static long awaitFailures(int failures, long timeoutMs) throws InterruptedException {
        long started = System.currentTimeMillis();
        // Sleeps in real time and idles the main looper in between, so work posted to the UI
        // thread from another thread gets run; the result is the time waited in ms.
        while (Mopub.interstitialLoadFailures < failures && System.currentTimeMillis() - started < timeoutMs) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return System.currentTimeMillis() - started;
    }

    @Test
    public void interstitialReloadsAfterDismissalAndRetriesAFailedLoadFourTimes() throws InterruptedException {
        start();
        MoPubInterstitial shown = Mopub.mInterstitial;
        Mopub.showMoPubInterstitial();
        assertFalse(shown.isReady());
        // A shown interstitial is spent; the test expects a new object in its place, already
        // loaded.
        assertNotSame(shown, Mopub.mInterstitial);
        assertTrue(Mopub.mInterstitial.isReady());

        MoPub.noFill = true;
        Mopub.showMoPubInterstitial();
        assertEquals(1, Mopub.interstitialLoadFailures);
        for (int failures = 2; failures <= 5; failures++) {
            // Each of failures 2 to 5 must come at least 2000 ms after the previous one and within
            // 4000 ms of it: four retries after the first failure.
            assertTrue(awaitFailures(failures, 4000) >= 2000);
            assertEquals(failures, Mopub.interstitialLoadFailures);
        }
        // Three more seconds must bring no sixth failure, and no java.util.Timer thread may be
        // left running.
        awaitFailures(6, 3000);
        assertEquals(5, Mopub.interstitialLoadFailures);
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith("Timer-")));

        MoPub.noFill = false;
        Mopub.initMoPubInterstitial();
        assertEquals(0, Mopub.interstitialLoadFailures);
    }

    @Test
    public void rewardedAdPaysTenCoinsAndReloadsOnCloseAndAfterAFailedLoad() {
        start();
        assertRewardedAdPaysAndReloads(Mopub::showMoPubRewardedAds, () -> MoPub.noFill = true,
                () -> MoPubRewardedAds.hasRewardedAd(Mopub.mopubRewardId));

        MoPub.noFill = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MoPubRewardedAds.hasRewardedAd(Mopub.mopubRewardId));
    }
}
