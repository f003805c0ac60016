// Stand-in for the IronSource mediation SDK and its ad service, which are not to be had here:
// only the members that Ironsource calls. Loads fill unless a test sets IronSource.noFill.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return "placement name: " + placementName;
    }
}
