// Stand-in for the BiGo ads SDK: the Native ad loader.
package sg.bigo.ads.api;

public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {

    @Override
    public NativeAd create(AdBid bid, String creativeId, NativeAdRequest request) {
        return new NativeAd(bid, creativeId);
    }

    public static class Builder extends AdLoader.Builder<NativeAdLoader, NativeAd> {
        public Builder() {
            super(new NativeAdLoader());
        }
    }
}
