// Stand-in for the AppLovin MAX SDK: a loaded ad, the network that filled it and the revenue (USD) of its impression.
package com.applovin.mediation;

/**
 * A constructible class here; MAX's MaxAd is an interface.
 */
public class MaxAd {
    public final String networkName;
    public final double revenue;

    public MaxAd(String networkName, double revenue) {
        this.networkName = networkName;
        this.revenue = revenue;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }
}
