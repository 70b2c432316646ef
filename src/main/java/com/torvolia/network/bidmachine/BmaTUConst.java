/*
 * Holds the network's firm id constant and resolves the BidMachine SDK version by reflection,
 * caching the result in the static version field.
 */
package com.torvolia.network.bidmachine;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class BmaTUConst {

    public static final int NETWORK_FIRM_ID = 65;

    public static String version = "";

    /**
     * Reads the static VERSION field of io.bidmachine.BidMachine only while version is empty. If
     * the class or field is missing, or the value is empty, the hardcoded fallback is stored
     * instead. Later calls return the cached value without using reflection.
     */
    public static String getNetworkVersion() {
        try {
            if (TextUtils.isEmpty(version)) {
                Class<?> sdkClass = Class.forName("io.bidmachine.BidMachine");

                Field sdkVersion = sdkClass.getDeclaredField("VERSION");
                sdkVersion.setAccessible(true);
                version = (String) sdkVersion.get(null);
            }
        } catch (Throwable e) {

        }
        try {
            if (TextUtils.isEmpty(version)) {
                version = "3.1.1";
            }
        } catch (Throwable e) {

        }
        return version;
    }

    public static class DEBUGGER_CONFIG {
        public static final int BID_MACHINE_NETWORK = NETWORK_FIRM_ID;
    }
}
