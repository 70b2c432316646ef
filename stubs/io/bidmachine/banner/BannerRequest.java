// Stand-in for the BidMachine SDK (io.bidmachine): a banner ad request.
package io.bidmachine.banner;

import io.bidmachine.AdRequest;

public class BannerRequest extends AdRequest {
    public BannerSize size;

    public static class Builder {
        public final BannerRequest request = new BannerRequest();

        public Builder setPlacementId(String placementId) {
            request.placementId = placementId;
            return this;
        }

        public Builder setBidPayload(String bidPayload) {
            request.bidPayload = bidPayload;
            return this;
        }

        public Builder setSize(BannerSize size) {
            request.size = size;
            return this;
        }

        public BannerRequest build() {
            return request;
        }
    }
}
