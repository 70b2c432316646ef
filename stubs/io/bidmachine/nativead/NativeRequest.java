// Stand-in for the BidMachine SDK (io.bidmachine): a native ad request.
package io.bidmachine.nativead;

import io.bidmachine.AdRequest;

public class NativeRequest extends AdRequest {
    public io.bidmachine.MediaAssetType[] mediaAssetTypes;

    public static class Builder {
        public final NativeRequest request = new NativeRequest();

        public Builder setPlacementId(String placementId) {
            request.placementId = placementId;
            return this;
        }

        public Builder setBidPayload(String bidPayload) {
            request.bidPayload = bidPayload;
            return this;
        }

        public Builder setMediaAssetTypes(io.bidmachine.MediaAssetType... types) {
            request.mediaAssetTypes = types;
            return this;
        }

        public NativeRequest build() {
            return request;
        }
    }
}
