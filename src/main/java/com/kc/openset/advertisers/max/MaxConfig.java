package com.kc.openset.advertisers.max;

import java.math.BigDecimal;

/**
 * MAX helpers for the MAX adapters.
 */
public class MaxConfig {

    /**
     * MAX gives the revenue of one impression in USD, while every adapter reports its eCPM (per
     * thousand impressions) in cents: 0.002 gives 200.0.
     */
    public static double getFormatEcpm(double revenue) {
        return BigDecimal.valueOf(revenue).multiply(new BigDecimal(1000)).multiply(new BigDecimal(100)).doubleValue();
    }
}
