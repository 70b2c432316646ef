// Stand-in for the torvolia (TopOn) mediation SDK: an interstitial for a placement; a load fills (an empty placement id fails), a show puts a
// placeholder over the activity and reports the impression; click and close come from the placeholder.
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.kc.openset.ad.AdPlaceholder;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public class TUInterstitial {
    public final String placementId;
    public TUInterstitialListener listener;
    public boolean ready;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The result is reported synchronously inside load here, whereas the real SDK reports it
     * later, once its network request ends.
     */
    public void load() {
        if (AdPlaceholder.isEmpty(placementId)) {
            listener.onInterstitialAdLoadFail(new AdError(AdError.NO_FILL, "placement id is empty"));
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        final TUAdInfo info = new TUAdInfo();
        AdPlaceholder.showFullScreen(activity, AdPlaceholder.create(activity, "TopOn interstitial", Color.rgb(41, 98, 255),
                () -> listener.onInterstitialAdClicked(info), () -> listener.onInterstitialAdClose(info)));
        listener.onInterstitialAdShow(info);
    }
}
