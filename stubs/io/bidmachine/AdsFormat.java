// Stand-in for the BidMachine SDK (io.bidmachine): the ad formats.
package io.bidmachine;

public enum AdsFormat {
    Banner_320x50,
    Banner_300x250,
    Banner_728x90,
    Interstitial,
    Rewarded,
    Native
}
