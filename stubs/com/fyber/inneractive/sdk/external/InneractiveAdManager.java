// Stand-in for the Fyber (DT) Marketplace SDK: init answers at once; an empty app id fails.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {

    public enum InitStatus {
        SUCCESSFULLY,
        INVALID_APP_ID
    }

    public interface InitListener {
        void onInitialized(InitStatus status);
    }

    public static String appId;

    public static String getVersion() {
        // Fixed here, whatever Fyber SDK version the app actually bundles.
        return "8.3.3";
    }

    public static void initialize(Context context, String appId, InitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onInitialized(InitStatus.INVALID_APP_ID);
            return;
        }
        InneractiveAdManager.appId = appId;
        listener.onInitialized(InitStatus.SUCCESSFULLY);
    }
}
