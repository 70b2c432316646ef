// Stand-in for the torvolia (TopOn) mediation SDK: a network's banner adapter, and what it tells the SDK of a shown banner.
package com.torvolia.banner.unitgroup.api;

import android.view.View;

import com.torvolia.core.common.n.ooo;

public abstract class CustomBannerAdapter extends ooo {

    public interface EventListener {
        void onBannerAdShow();

        void onBannerAdClicked();
    }

    public EventListener mImpressionEventListener;

    public void setImpressionEventListener(EventListener listener) {
        mImpressionEventListener = listener;
    }

    public abstract View getBannerView();

    public abstract boolean isAdReady();
}
