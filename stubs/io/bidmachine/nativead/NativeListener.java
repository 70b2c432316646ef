// Stand-in for the BidMachine SDK (io.bidmachine): a native ad's callback.
package io.bidmachine.nativead;

import io.bidmachine.utils.BMError;

public interface NativeListener {
    void onAdLoaded(NativeAd ad);

    void onAdLoadFailed(NativeAd ad, BMError error);

    void onAdExpired(NativeAd ad);

    void onAdShowFailed(NativeAd ad, BMError error);

    void onAdImpression(NativeAd ad);

    void onAdClicked(NativeAd ad);
}
