// Stand-in for the torvolia (TopOn) mediation SDK: a native ad's close button callback.
package com.torvolia.nativead.api;

import com.torvolia.core.api.TUAdInfo;

public interface TUNativeDislikeListener {
    void onAdCloseButtonClick(TUNativeAdView view, TUAdInfo adInfo);
}
