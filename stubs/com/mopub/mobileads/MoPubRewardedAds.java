// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.mobileads;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MoPubRewardedAds {
    private static MoPubRewardedAdListener listener;
    /** The ad units that hold a loaded ad. */
    private static Set<String> cached = new HashSet<>();

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    /**
     * Reports before returning, unlike MoPub, whose loads finish asynchronously.
     */
    public static void loadRewardedAd(String adUnitId) {
        if (MoPub.noFill) {
            listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
            return;
        }
        cached.add(adUnitId);
        listener.onRewardedAdLoadSuccess(adUnitId);
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return cached.contains(adUnitId);
    }

    /** Plays a cached ad to its end, after which the viewer closes it. */
    public static void showRewardedAd(String adUnitId) {
        if (!cached.remove(adUnitId)) {
            listener.onRewardedAdShowError(adUnitId, MoPubErrorCode.AD_NOT_AVAILABLE);
            return;
        }
        listener.onRewardedAdStarted(adUnitId);
        listener.onRewardedAdCompleted(Collections.singleton(adUnitId), new MoPubReward("", 0));
        listener.onRewardedAdClosed(adUnitId);
    }
}
