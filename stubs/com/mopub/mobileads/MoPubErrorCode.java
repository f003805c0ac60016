// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.mobileads;

/**
 * MoPub defines many more codes.
 */
public enum MoPubErrorCode {
    NO_FILL,
    AD_NOT_AVAILABLE
}
