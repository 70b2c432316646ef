// Stand-in for the torvolia (TopOn) mediation SDK: a native ad request for a placement; it fills (an empty placement id fails).
package com.torvolia.nativead.api;

import android.content.Context;

import com.kc.openset.ad.AdPlaceholder;
import com.torvolia.core.api.AdError;

import java.util.Map;

public class TUNative {
    public final String placementId;
    public final TUNativeNetworkListener listener;
    public Map<String, Object> localExtra;
    public NativeAd nativeAd;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * The result is reported synchronously here, whereas the real SDK calls back later, after its
     * network request.
     */
    public void makeAdRequest() {
        if (AdPlaceholder.isEmpty(placementId)) {
            listener.onNativeAdLoadFail(new AdError(AdError.NO_FILL, "placement id is empty"));
            return;
        }
        nativeAd = new NativeAd();
        listener.onNativeAdLoaded();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
