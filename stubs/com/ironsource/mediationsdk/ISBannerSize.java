// Stand-in for the IronSource mediation SDK and its ad service, which are not to be had here:
// only the members that Ironsource calls. Loads fill unless a test sets IronSource.noFill.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
