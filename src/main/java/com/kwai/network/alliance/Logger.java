package com.kwai.network.alliance;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debugError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
