// Stand-in for the Facebook Audience Network SDK and its ad service, which are not to be had here:
// only the members that FacebookM calls. Loads fill unless a test sets AudienceNetworkAds.noFill.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
