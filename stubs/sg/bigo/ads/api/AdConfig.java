// Stand-in for the BiGo ads SDK: the init config.
package sg.bigo.ads.api;

public class AdConfig {
    public boolean debug;
    public String appId;

    public static class Builder {
        public final AdConfig config = new AdConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
