// Stand-in for the torvolia (TopOn) mediation SDK: a network's interstitial adapter, and what it tells the SDK of a shown interstitial.
package com.torvolia.interstitial.unitgroup.api;

import android.app.Activity;

import com.torvolia.core.common.n.ooo;

public abstract class CustomInterstitialAdapter extends ooo {

    public interface EventListener {
        void onInterstitialAdShow();

        void onInterstitialAdVideoStart();

        void onInterstitialAdVideoError(String errorCode, String errorMessage);

        void onInterstitialAdClicked();

        void onInterstitialAdClose();
    }

    public EventListener mImpressListener;

    public void setImpressListener(EventListener listener) {
        mImpressListener = listener;
    }

    public abstract boolean isAdReady();

    public abstract void show(Activity activity);
}
