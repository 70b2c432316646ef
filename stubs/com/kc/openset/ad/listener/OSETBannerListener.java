// Stand-in for the OSET ad SDK's banner ad callback.
package com.kc.openset.ad.listener;

import android.view.View;

public interface OSETBannerListener {
    void onLoad(View view);

    void onShow(View view);

    void onError(String code, String message);

    void onClick(View view);

    void onClose(View view);
}
