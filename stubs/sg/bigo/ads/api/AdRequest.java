// Stand-in for the BiGo ads SDK: an ad request for a slot, and the builder the typed requests share.
package sg.bigo.ads.api;

public class AdRequest {
    public String slotId;
    public AdSize[] adSizes;

    public static class Builder<R extends AdRequest> {
        public final R request;

        public Builder(R request) {
            this.request = request;
        }

        public Builder<R> withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder<R> withAdSizes(AdSize... adSizes) {
            request.adSizes = adSizes;
            return this;
        }

        public R build() {
            return request;
        }
    }
}
