// Stand-in for the OSET ad SDK's reward adapter base.
package com.kc.openset.ad.base.bridge;

import android.app.Activity;

public abstract class BaseRewardBridge extends BaseAdBridge {
    public abstract void toShowAd(Activity activity);
}
