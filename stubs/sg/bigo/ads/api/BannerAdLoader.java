// Stand-in for the BiGo ads SDK: the Banner ad loader.
package sg.bigo.ads.api;

public class BannerAdLoader extends AdLoader<BannerAd, BannerAdRequest> {

    @Override
    public BannerAd create(AdBid bid, String creativeId, BannerAdRequest request) {
        return new BannerAd(bid, creativeId);
    }

    public static class Builder extends AdLoader.Builder<BannerAdLoader, BannerAd> {
        public Builder() {
            super(new BannerAdLoader());
        }
    }
}
