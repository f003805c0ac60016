// Stand-in for the Facebook Audience Network SDK and its ad service, which are not to be had here:
// only the members that FacebookM calls. Loads fill unless a test sets AudienceNetworkAds.noFill.
package com.facebook.ads;

import android.os.SystemClock;

/** A full-screen ad: loaded, invalidated an hour after its load, and played once by show(). */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    static final long VALID_MS = 60 * 60 * 1000;

    private L listener;
    private long loadedAt = -1;

    public LoadAdConfig.Builder<L> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        loadedAt = SystemClock.elapsedRealtime();
        if (!config.fill(this)) {
            loadedAt = -1;
        }
    }

    public boolean isAdLoaded() {
        return loadedAt >= 0;
    }

    public boolean isAdInvalidated() {
        return SystemClock.elapsedRealtime() - loadedAt >= VALID_MS;
    }

    /**
     * Plays through to the close before returning, unlike the SDK.
     */
    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        loadedAt = -1;
        play(listener);
        return true;
    }

    /** Plays the ad to its end, the viewer closing it at once. */
    abstract void play(L listener);

    public void destroy() {
        loadedAt = -1;
    }
}
