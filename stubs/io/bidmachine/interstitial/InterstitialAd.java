// Stand-in for the BidMachine SDK (io.bidmachine): an interstitial; shown, a placeholder over the app's current activity.
package io.bidmachine.interstitial;

import android.app.Activity;

import com.kc.openset.ad.AdPlaceholder;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.BMError;

public class InterstitialAd extends BidMachineAd {
    /** The activity the stand-in shows full-screen ads over (the SDK tracks the foreground one). */
    public static Activity foreground;

    public InterstitialListener listener;

    public InterstitialAd(android.content.Context context) {
        super(context);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded before returning and makes no network request, unlike the SDK, which loads
     * over the network and calls back later.
     */
    public void load(InterstitialRequest request) {
        if (!fill(request)) {
            listener.onAdLoadFailed(this, new BMError(BMError.NO_FILL, "placement id is empty"));
            return;
        }
        expireLater(() -> listener.onAdExpired(this));
        listener.onAdLoaded(this);
    }

    public void show() {
        shown = true;
        AdPlaceholder.showFullScreen(foreground, placeholder(foreground, "BidMachine interstitial",
                () -> listener.onAdClicked(this), () -> listener.onAdClosed(this, true)));
        listener.onAdImpression(this);
    }
}
