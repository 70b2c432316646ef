// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): the init config.
package com.kwai.network.sdk.api;

public class SdkConfig {
    public String appId;
    public String token;
    public String appName;
    public String appDomain;
    public String appStoreUrl;
    public boolean debug;
    public KwaiInitCallback initCallback;

    public static class Builder {
        public final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder token(String token) {
            config.token = token;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appDomain(String appDomain) {
            config.appDomain = appDomain;
            return this;
        }

        public Builder appStoreUrl(String appStoreUrl) {
            config.appStoreUrl = appStoreUrl;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback initCallback) {
            config.initCallback = initCallback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
