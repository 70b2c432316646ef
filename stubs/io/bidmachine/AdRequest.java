// Stand-in for the BidMachine SDK (io.bidmachine): what every ad request carries: its placement and the bid payload.
package io.bidmachine;

public class AdRequest {
    public String placementId;
    public String bidPayload;
}
