/*
 * Bridges show-time events of a Kwai interstitial ad to AppLovin MAX. Each Kwai callback logs its
 * name, and all but play completion forward to the matching MaxInterstitialAdapterListener method:
 * click goes to clicked, close to hidden and show to displayed. A show failure becomes a
 * MaxAdapterError carrying Kwai's code and message. The class holds no state beyond the two
 * listeners given at construction.
 */
package com.kc.openset.advertisers.max.kw.feature.interstitial;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

@Keep
public class KwaiInterstitialAdListener implements IKwaiInterstitialAdListener {

    @NonNull
    private final ILogListener mLogListener;
    @NonNull
    private final MaxInterstitialAdapterListener mMaxInterstitialAdapterListener;

    public KwaiInterstitialAdListener(@NonNull ILogListener logListener, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        mLogListener = logListener;
        mMaxInterstitialAdapterListener = maxInterstitialAdapterListener;
    }

    @Override
    public void onAdClick() {
        mLogListener.logInfo("onAdClick");
        mMaxInterstitialAdapterListener.onInterstitialAdClicked();
    }

    @Override
    public void onAdClose() {
        mLogListener.logInfo("onAdClose");
        mMaxInterstitialAdapterListener.onInterstitialAdHidden();
    }

    @Override
    public void onAdPlayComplete() {
        // Only logged; nothing is forwarded to MAX for playback completion.
        mLogListener.logInfo("onAdPlayComplete");
    }

    @Override
    public void onAdShow() {
        mLogListener.logInfo("onAdShow");
        mMaxInterstitialAdapterListener.onInterstitialAdDisplayed();
    }

    @Override
    public void onAdShowFailed(@NonNull KwaiError kwaiError) {
        // The log line appends the KwaiError object itself, so its text comes from KwaiError's
        // string form. The MAX error uses getMsg() instead.
        mLogListener.logInfo("onAdShowFailed code = " + kwaiError.getCode() + " error message = " + kwaiError);
        mMaxInterstitialAdapterListener.onInterstitialAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
    }

}
