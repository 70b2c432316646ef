// Stand-in for the OSET ad SDK's global settings that adapters read.
package com.kc.openset.config;

public class GlobalConfigBridge {
    public static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
