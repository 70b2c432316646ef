// Stand-in for the BidMachine SDK (io.bidmachine): a interstitial ad request.
package io.bidmachine.interstitial;

import io.bidmachine.AdRequest;

public class InterstitialRequest extends AdRequest {

    public static class Builder {
        public final InterstitialRequest request = new InterstitialRequest();

        public Builder setPlacementId(String placementId) {
            request.placementId = placementId;
            return this;
        }

        public Builder setBidPayload(String bidPayload) {
            request.bidPayload = bidPayload;
            return this;
        }

        public InterstitialRequest build() {
            return request;
        }
    }
}
