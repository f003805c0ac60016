// Stand-in for the Facebook Audience Network SDK and its ad service, which are not to be had here:
// only the members that FacebookM calls. Loads fill unless a test sets AudienceNetworkAds.noFill.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
