// Stand-in for the torvolia (TopOn) mediation SDK: the base of a network's custom ad adapter, as the SDK loads it.
package com.torvolia.core.common.n;

import android.content.Context;

import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.common.on.o0mm;

import java.util.Map;

public abstract class ooo {
    public TUCustomLoadListener mLoadListener;
    public o0mm unitGroupInfo;

    public o0mm getUnitGroupInfo() {
        return unitGroupInfo;
    }

    public void setLoadListener(TUCustomLoadListener listener) {
        mLoadListener = listener;
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, TUBidRequestInfoListener listener);

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract boolean setUserDataConsent(Context context, boolean userDataConsent, boolean isEEA);

    public abstract String getNetworkPlacementId();

    public abstract void destory();
}
