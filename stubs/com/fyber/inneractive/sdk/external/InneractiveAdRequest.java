// Stand-in for the Fyber (DT) Marketplace SDK: an ad request for a spot id.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    public final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
