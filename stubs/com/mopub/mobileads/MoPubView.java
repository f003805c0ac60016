// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;

/** A banner: a plain green strip of the banner's height. */
public class MoPubView extends FrameLayout {
    public enum MoPubAdSize {
        HEIGHT_50(50);

        private final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0, 150, 80));
    }

    /** The stand-in serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(MoPubAdSize adSize) {
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MoPubAdSize adSize) {
        setAdSize(adSize);
        // Reports before returning, unlike MoPub, which loads asynchronously.
        if (MoPub.noFill) {
            listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        } else {
            listener.onBannerLoaded(this);
        }
    }
}
