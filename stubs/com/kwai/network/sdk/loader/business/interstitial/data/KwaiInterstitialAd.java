// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): an interstitial ad.
package com.kwai.network.sdk.loader.business.interstitial.data;

import android.app.Activity;

public interface KwaiInterstitialAd {
    boolean isReady();

    void show(Activity activity);
}
