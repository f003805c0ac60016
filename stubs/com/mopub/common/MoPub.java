// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.common;

import android.content.Context;

/**
 * initializeSdk calls back at once, unlike MoPub, which initializes asynchronously.
 */
public final class MoPub {
    /** Set only by a test: every load then fails with NO_FILL. */
    public static boolean noFill;

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener sdkInitializationListener) {
        sdkInitializationListener.onInitializationFinished();
    }
}
