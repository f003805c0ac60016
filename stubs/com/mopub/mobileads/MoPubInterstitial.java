// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MoPub;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before load returns; MoPub reports the result asynchronously.
     */
    public void load() {
        ready = !MoPub.noFill;
        if (ready) {
            listener.onInterstitialLoaded(this);
        } else {
            listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        }
    }

    /** Releases the ad and its listener. */
    public void destroy() {
        ready = false;
        listener = null;
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows a ready ad, which the viewer closes at once; false when none is ready. */
    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        listener.onInterstitialShown(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
