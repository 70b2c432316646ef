// Stand-in for the BidMachine SDK (io.bidmachine): told once the SDK is initialised.
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
