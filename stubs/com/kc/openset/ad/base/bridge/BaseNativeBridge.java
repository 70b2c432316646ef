// Stand-in for the OSET ad SDK's native adapter base.
package com.kc.openset.ad.base.bridge;

import android.app.Activity;

public abstract class BaseNativeBridge extends BaseAdBridge {
    public abstract void toShowAd(Activity activity);
}
