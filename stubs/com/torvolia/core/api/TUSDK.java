// Stand-in for the torvolia (TopOn) mediation SDK: its global switches.
package com.torvolia.core.api;

public class TUSDK {
    public static boolean networkLogDebug;

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }
}
