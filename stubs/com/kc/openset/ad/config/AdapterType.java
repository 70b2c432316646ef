// Stand-in for the OSET ad SDK's ad adapter types.
package com.kc.openset.ad.config;

public enum AdapterType {
    ADAPTER_TYPE_BANNER,
    ADAPTER_TYPE_INTERSTITIAL,
    ADAPTER_TYPE_NATIVE,
    ADAPTER_TYPE_REWARD,
    ADAPTER_TYPE_SPLASH
}
