// Stand-in for the OSET ad SDK's log helper for adapters.
package com.kc.openset.ad.base.bridge.utils;

import android.util.Log;

public class LogUtilsBridge {
    public static void writeD(String tag, String message) {
        Log.d(tag, message);
    }
}
