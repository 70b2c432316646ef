// Stand-in for the BiGo ads SDK: a Banner ad request.
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder<BannerAdRequest> {
        public Builder() {
            super(new BannerAdRequest());
        }
    }
}
