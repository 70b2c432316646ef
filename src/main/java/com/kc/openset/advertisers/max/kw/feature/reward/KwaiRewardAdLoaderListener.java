/*
 * Load callback for Kwai rewarded ads that reports each outcome to AppLovin MAX. Each override
 * first calls the base class, which logs and keeps the error or the ad in its public fields, and
 * then notifies MAX. As a result, mAdResult already holds the ad when onRewardedAdLoaded is
 * called.
 */
package com.kc.openset.advertisers.max.kw.feature.reward;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.kc.openset.advertisers.max.kw.feature.base.adb.AbsAdLoadListener;
import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;

@Keep
public class KwaiRewardAdLoaderListener extends AbsAdLoadListener<KwaiRewardAd> {

    @NonNull
    private final MaxRewardedAdapterListener mMaxRewardedAdapterListener;

    public KwaiRewardAdLoaderListener(@NonNull ILogListener logListener, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        super(logListener);
        mMaxRewardedAdapterListener = maxRewardedAdapterListener;
    }

    @Override
    public void onAdLoadFailed(@Nullable String errorLogId, @NonNull KwaiError kwaiError) {
        super.onAdLoadFailed(errorLogId, kwaiError);
        // Kwai's code and message go into the MaxAdapterError as they are.
        mMaxRewardedAdapterListener.onRewardedAdLoadFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
    }

    @Override
    public void onAdLoadSuccess(@Nullable String trackId, @NonNull KwaiRewardAd data) {
        super.onAdLoadSuccess(trackId, data);
        mMaxRewardedAdapterListener.onRewardedAdLoaded();
    }

    @NonNull
    @Override
    public String adType() {
        // Prefix for this listener's log lines, e.g. "KwaiRewardAd onAdLoadSuccess trackId = ...".
        return "KwaiRewardAd";
    }

}
