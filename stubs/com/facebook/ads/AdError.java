// Stand-in for the Facebook Audience Network SDK and its ad service, which are not to be had here:
// only the members that FacebookM calls. Loads fill unless a test sets AudienceNetworkAds.noFill.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError: " + errorMessage;
    }
}
