// Stand-in for the OSET ad SDK's splash adapter base.
package com.kc.openset.ad.base.bridge;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseSplashBridge extends BaseAdBridge {
    public abstract void toShowAd(Activity activity, ViewGroup viewGroup);
}
