// Stand-in for the BiGo ads SDK: a Native ad request.
package sg.bigo.ads.api;

public class NativeAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder<NativeAdRequest> {
        public Builder() {
            super(new NativeAdRequest());
        }
    }
}
