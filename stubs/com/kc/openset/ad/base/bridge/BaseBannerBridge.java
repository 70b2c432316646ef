// Stand-in for the OSET ad SDK's banner adapter base.
package com.kc.openset.ad.base.bridge;

import android.app.Activity;

public abstract class BaseBannerBridge extends BaseAdBridge {
    public abstract void toShowAd(Activity activity);
}
