// Stand-in for the OSET ad SDK's bid win data: the other bidder and its price in cents.
package com.kc.openset.ad.base.bridge;

public class WinAdData {
    public final String advertisers;
    public final double price;

    public WinAdData(String advertisers, double price) {
        this.advertisers = advertisers;
        this.price = price;
    }

    public String getAdvertisers() {
        return advertisers;
    }

    public double getPrice() {
        return price;
    }
}
