/*
 * Load callback for Kwai interstitial ads that reports each outcome to AppLovin MAX. Each override
 * first runs the base class, which logs and stores the error or the ad in its public fields, and
 * then notifies MAX. Because of that order, mAdResult already holds the ad when
 * onInterstitialAdLoaded is called. Load start is handled by the base class alone and only logged.
 */
package com.kc.openset.advertisers.max.kw.feature.interstitial;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.kc.openset.advertisers.max.kw.feature.base.adb.AbsAdLoadListener;
import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;

@Keep
public class KwaiInterstitialAdLoaderListener extends AbsAdLoadListener<KwaiInterstitialAd> {

    @NonNull
    private final MaxInterstitialAdapterListener mMaxInterstitialAdapterListener;

    public KwaiInterstitialAdLoaderListener(@NonNull ILogListener logListener, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        super(logListener);
        this.mMaxInterstitialAdapterListener = maxInterstitialAdapterListener;
    }

    @Override
    public void onAdLoadFailed(@Nullable String errorLogId, @NonNull KwaiError kwaiError) {
        super.onAdLoadFailed(errorLogId, kwaiError);
        // Kwai's error code and message are copied unchanged into the MaxAdapterError, with no
        // mapping to other codes.
        mMaxInterstitialAdapterListener.onInterstitialAdLoadFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
    }

    @Override
    public void onAdLoadSuccess(@Nullable String trackId, @NonNull KwaiInterstitialAd data) {
        super.onAdLoadSuccess(trackId, data);
        mMaxInterstitialAdapterListener.onInterstitialAdLoaded();
    }

    @NonNull
    @Override
    public String adType() {
        // Prefix for this listener's log lines, e.g. "KwaiInterstitialAd onAdLoadFailed trackId =
        // ...".
        return "KwaiInterstitialAd";
    }

}
