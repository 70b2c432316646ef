// Stand-in for the AppLovin MAX SDK: the SDK instance and its configuration.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
