// Stand-in for the OSET ad SDK's log helper.
package com.kc.openset.util;

import android.util.Log;

public class LogUtils {
    public static void writeD(String tag, String message) {
        Log.d(tag, message);
    }
}
