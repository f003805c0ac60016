// Stand-in for the MoPub SDK and its ad service, which are not to be had here: only the members
// that Mopub calls. Loads fill unless a test sets MoPub.noFill.
package com.mopub.common;

public class MoPubReward {
    private final String label;
    private final int amount;

    public MoPubReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MoPubReward: " + amount + " " + label;
    }
}
