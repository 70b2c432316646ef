// Stand-in for the OSET ad SDK's native feed ad callback.
package com.kc.openset.ad.listener;

import android.view.View;

public interface OSETNativeListener {
    void onLoad(View view);

    void onRenderSuccess(View view);

    void onRenderFail(View view);

    void onShow(View view);

    void onError(String code, String message);

    void onClick(View view);

    void onClose(View view);
}
