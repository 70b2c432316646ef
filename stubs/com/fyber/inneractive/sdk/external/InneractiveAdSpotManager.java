// Stand-in for the Fyber (DT) Marketplace SDK: makes ad spots.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpotManager {
    public static final InneractiveAdSpotManager INSTANCE = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return INSTANCE;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }
}
