// Stand-in for the OSET ad SDK's interstitial adapter base.
package com.kc.openset.ad.base.bridge;

import android.app.Activity;

public abstract class BaseInterstitialBridge extends BaseAdBridge {
    public abstract void toShowAd(Activity activity);
}
