// Stand-in for the torvolia (TopOn) mediation SDK: a network's init manager, and the helpers that read the server's extras.
package com.torvolia.core.api;

import android.content.Context;

import java.util.Map;

public abstract class TUInitMediation {

    public abstract String getNetworkName();

    public abstract String getNetworkSDKClass();

    public abstract void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback);

    public abstract boolean setUserDataConsent(Context context, boolean userDataConsent, boolean isEEA);

    public abstract String getNetworkVersion();

    public abstract String getAdapterVersion();

    public static String getStringFromMap(Map<String, Object> map, String key) {
        return getStringFromMap(map, key, "");
    }

    public static String getStringFromMap(Map<String, Object> map, String key, String defaultValue) {
        Object value = map == null ? null : map.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** true for Boolean true, or the text "true" or "1". */
    public static boolean getBooleanFromMap(Map<String, Object> map, String key) {
        String value = getStringFromMap(map, key, "false");
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /** The number under key, or 0 when absent or not a number. */
    public static int getIntFromMap(Map<String, Object> map, String key) {
        try {
            return Integer.parseInt(getStringFromMap(map, key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
