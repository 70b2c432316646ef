// Stand-in for the BiGo ads SDK: the Splash ad loader.
package sg.bigo.ads.api;

public class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {

    @Override
    public SplashAd create(AdBid bid, String creativeId, SplashAdRequest request) {
        return new SplashAd(bid, creativeId);
    }

    public static class Builder extends AdLoader.Builder<SplashAdLoader, SplashAd> {
        public Builder() {
            super(new SplashAdLoader());
        }
    }
}
