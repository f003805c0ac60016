package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The plugin's hub: creates the three ad networks, starts their ads, and keeps a single banner on
 * the layout.
 */
public class DreamPub {
    private FacebookM facebookM;

    public void init(Activity activity) {
        facebookM = new FacebookM();
        Ironsource ironsource = new Ironsource();
        Mopub mopub = new Mopub();
        // All three networks get the activity and this hub before any of them loads an ad.
        facebookM.init(activity, this);
        ironsource.init(activity, this);
        mopub.init(activity, this);

        facebookM.initFacebookM();
        FacebookM.initFacebookMBanner();
        ironsource.initIronsourceAd();
        Ironsource.initIronsourceBanner();
        Mopub.initMoPubAd();
        Mopub.initMoPubBanner();
    }

    /** Takes every network's banner off the layout that holds it. */
    public static void removeBanner() {
        remove(FacebookM.adView);
        remove(Ironsource.banner);
        remove(Mopub.moPubView);
    }

    private static void remove(View banner) {
        // A banner not yet created, or already off its layout, is skipped, so calling removeBanner
        // twice does nothing.
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public void onDestroy() {
        // Releases Facebook's banner and interstitial and the IronSource banner; the tests expect
        // all three to be released after destroy.
        facebookM.onDestroy();
        Ironsource.destroyIronsourceBanner();
    }
}
