// Stand-in for the torvolia (TopOn) mediation SDK: a network's native ad as the SDK shows it: prepared into a container, it tells the SDK of its
// impression and clicks.
package com.torvolia.nativead.unitgroup.api;

import android.view.ViewGroup;

public abstract class CustomNativeAd {

    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();
    }

    public EventListener mEventListener;

    public void setNativeEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public abstract boolean isReady();

    public abstract void prepare(ViewGroup container);

    public void notifyAdImpression() {
        if (mEventListener != null) {
            mEventListener.onAdImpressed();
        }
    }

    public void notifyAdClicked() {
        if (mEventListener != null) {
            mEventListener.onAdClicked();
        }
    }
}
