// Stand-in for the torvolia (TopOn) SDK internals: its global settings.
package com.torvolia.core.api;

public class TUSDKGlobalSetting {
    public static long mInspectInterval = 60000;
}
