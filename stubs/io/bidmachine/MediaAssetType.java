// Stand-in for the BidMachine SDK (io.bidmachine): the media a native ad may carry.
package io.bidmachine;

public enum MediaAssetType {
    All
}
