// Stand-in for the BiGo ads SDK: a Splash ad request.
package sg.bigo.ads.api;

public class SplashAdRequest extends AdRequest {

    public static class Builder extends AdRequest.Builder<SplashAdRequest> {
        public Builder() {
            super(new SplashAdRequest());
        }
    }
}
