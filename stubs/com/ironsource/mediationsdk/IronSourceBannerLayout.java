// Stand-in for the IronSource mediation SDK and its ad service, which are not to be had here:
// only the members that Ironsource calls. Loads fill unless a test sets IronSource.noFill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** A banner: a plain orange strip of the banner's height. */
public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener listener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setMinimumHeight((int) (size.height * activity.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(255, 111, 0));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Reports before returning, unlike the SDK's asynchronous load.
     */
    void load() {
        if (destroyed) {
            return;
        }
        if (IronSource.noFill) {
            listener.onBannerAdLoadFailed(IronSource.NO_FILL);
        } else {
            listener.onBannerAdLoaded();
        }
    }

    void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
