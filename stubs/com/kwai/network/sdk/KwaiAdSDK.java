// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): init with an app id and a token makes the loader manager; an empty one answers onFail and leaves none.
package com.kwai.network.sdk;

import android.content.Context;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.constant.KwaiError;

public class KwaiAdSDK {
    public static int initCount;
    public static SdkConfig config;
    public static Context context;
    public static KwaiAdLoaderManager loaderManager;

    public static String getSDKVersion() {
        return "1.2.8";
    }

    public static void init(Context context, SdkConfig config) {
        initCount++;
        KwaiAdSDK.config = config;
        KwaiAdSDK.context = context;
        if (config.appId == null || config.appId.isEmpty() || config.token == null || config.token.isEmpty()) {
            config.initCallback.onFail(KwaiError.INVALID_PARAMS, "app id or token is empty");
            return;
        }
        loaderManager = new KwaiAdLoaderManager();
        config.initCallback.onSuccess();
    }

    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }
}
