// Stand-in for the AppLovin MAX SDK: the configuration, with the country of the device.
package com.applovin.sdk;

import java.util.Locale;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        // Device locale here, not geo-IP.
        return Locale.getDefault().getCountry();
    }
}
