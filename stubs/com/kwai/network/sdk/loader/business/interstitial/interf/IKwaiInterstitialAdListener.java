// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): an interstitial ad's show-time callback.
package com.kwai.network.sdk.loader.business.interstitial.interf;

import com.kwai.network.sdk.constant.KwaiError;

public interface IKwaiInterstitialAdListener {
    void onAdShow();

    void onAdShowFailed(KwaiError kwaiError);

    void onAdClick();

    void onAdPlayComplete();

    void onAdClose();
}
