// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        /** The stand-in serves every ad unit alike, so the unit named here changes nothing. */
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
