// Stand-in for the BidMachine SDK (io.bidmachine): told the bid token.
package io.bidmachine;

public interface BidTokenCallback {
    void onCollected(String bidToken);
}
