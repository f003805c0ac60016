// Stand-in for the Facebook Audience Network SDK and its ad service, which are not to be had here:
// only the members that FacebookM calls. Loads fill unless a test sets AudienceNetworkAds.noFill.
package com.facebook.ads;

/** What loadAd takes: the listener that the load reports to. */
public final class LoadAdConfig<L extends AdListener> {
    final L listener;

    private LoadAdConfig(L listener) {
        this.listener = listener;
    }

    public static final class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }

    /** Fills the load of ad, or fails it with no fill; true when it filled. */
    boolean fill(Ad ad) {
        if (AudienceNetworkAds.noFill) {
            listener.onError(ad, AdError.NO_FILL);
            return false;
        }
        listener.onAdLoaded(ad);
        return true;
    }
}
