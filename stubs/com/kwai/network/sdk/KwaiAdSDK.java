// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): init registers the alliance's services (the app
// context, HttpClient, EventLogService, MediaPlayerService) in ServiceManager, as the SDK does; with an app id and a token it
// makes the loader manager, an empty one answers onFail and leaves none.
package com.kwai.network.sdk;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.alliance.AndroidMediaPlayerService;
import com.kwai.network.alliance.EventLogService;
import com.kwai.network.alliance.HttpClient;
import com.kwai.network.alliance.LogcatEventLogService;
import com.kwai.network.alliance.MediaPlayerService;
import com.kwai.network.alliance.UrlHttpClient;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.constant.KwaiError;

public class KwaiAdSDK {
    public static int initCount;
    public static SdkConfig config;
    public static Context context;
    public static KwaiAdLoaderManager loaderManager;

    public static String getSDKVersion() {
        // The version string is fixed in this stub; the real SDK reports the version of the build
        // that is linked in.
        return "1.2.8";
    }

    public static void init(Context context, SdkConfig config) {
        initCount++;
        KwaiAdSDK.config = config;
        KwaiAdSDK.context = context;
        ServiceManager.register(Context.class, context.getApplicationContext());
        ServiceManager.register(HttpClient.class, new UrlHttpClient());
        ServiceManager.register(EventLogService.class, new LogcatEventLogService());
        ServiceManager.register(MediaPlayerService.class, new AndroidMediaPlayerService());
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
