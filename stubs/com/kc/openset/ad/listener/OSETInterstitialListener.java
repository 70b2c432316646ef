// Stand-in for the OSET ad SDK's interstitial ad callback.
package com.kc.openset.ad.listener;

public interface OSETInterstitialListener {
    void onShow();

    void onError(String code, String message);

    void onClose();

    void onClick();
}
