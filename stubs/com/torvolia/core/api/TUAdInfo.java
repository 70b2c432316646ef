// Stand-in for the torvolia (TopOn) mediation SDK: what a shown ad was: its show id, network, country and eCPM (USD).
package com.torvolia.core.api;

import java.util.Locale;
import java.util.UUID;

public class TUAdInfo {
    /** The eCPM, in USD, of the stand-in network's ads. */
    public static double ecpmValue = 1.2;

    public final String showId = UUID.randomUUID().toString();
    public final double ecpm = ecpmValue;

    public String getShowId() {
        return showId;
    }

    /**
     * Always "TopOn" here, whereas the real SDK names the network that served the ad.
     */
    public String getNetworkName() {
        return "TopOn";
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public double getEcpm() {
        return ecpm;
    }
}
