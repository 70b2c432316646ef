// Stand-in for the OSET ad SDK's entry point: init answers at once; an empty app key answers an error.
package com.kc.openset.config;

import android.content.Context;

import com.kc.openset.listener.OSETInitListener;

public class OSETSDK {
    public static final OSETSDK INSTANCE = new OSETSDK();

    public boolean init;
    public String appKey;
    /** A failure the SDK's server answers init with (none unless set). */
    public String initError;

    public static OSETSDK getInstance() {
        return INSTANCE;
    }

    public boolean isInit() {
        return init;
    }

    public String getVersionName() {
        // The version name is a fixed string in this stub; the real SDK returns the version of the
        // build that is linked in.
        return "stand-in";
    }

    public void init(Context context, String appKey, OSETInitListener listener) {
        if (appKey == null || appKey.isEmpty()) {
            listener.onError("app key is empty");
            return;
        }
        if (initError != null) {
            listener.onError(initError);
            return;
        }
        this.appKey = appKey;
        init = true;
        listener.onSuccess();
    }
}
