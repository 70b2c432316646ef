// Stand-in for the BiGo ads SDK: a loader answers a request that has a slot id with an ad carrying a
// bid, and an empty slot id with an error.
package sg.bigo.ads.api;

public abstract class AdLoader<T extends Ad, R extends AdRequest> {
    /** The bid, in USD, that the stand-in network answers with. */
    public static double bidPrice = 1.5;
    public static int loads;
    public static Ad lastLoaded;

    public AdLoadListener<T> listener;

    public abstract T create(AdBid bid, String creativeId, R request);

    /**
     * Answers at once, on the caller's thread, with a fixed bidPrice; the SDK requests an ad over
     * the network and calls back later.
     */
    public void loadAd(R request) {
        if (request.slotId == null || request.slotId.isEmpty()) {
            listener.onError(new AdError(AdError.ERROR_CODE_INVALID_REQUEST, "slot id is empty"));
            return;
        }
        loads++;
        T ad = create(new AdBid(bidPrice), request.slotId + "-" + loads, request);
        lastLoaded = ad;
        listener.onAdLoaded(ad);
    }

    public static class Builder<L extends AdLoader<T, ?>, T extends Ad> {
        public final L loader;

        public Builder(L loader) {
            this.loader = loader;
        }

        public Builder<L, T> withAdLoadListener(AdLoadListener<T> listener) {
            loader.listener = listener;
            return this;
        }

        public L build() {
            return loader;
        }
    }
}
