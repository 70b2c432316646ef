package com.kc.openset.advertisers.max.kw;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;

/**
 * The Kwai adapter class that AppLovin MAX loads. Every call is handed to a
 * KwaiMaxMediationAdapterProxy made with this adapter, which in turn asks it for the reward MAX set
 * and for logging.
 */
@Keep
public class KwaiMaxMediationAdapter extends MediationAdapterBase implements MaxAdapter, MaxInterstitialAdapter, MaxRewardedAdapter, ILogListener {
    private static final String TAG = "KwaiMaxMediationAdapter";

    private final KwaiMaxMediationAdapterProxy mProxy = new KwaiMaxMediationAdapterProxy(this);

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener onCompletionListener) {
        mProxy.initialize(parameters, activity, onCompletionListener);
    }

    @Override
    public String getSdkVersion() {
        return mProxy.getSdkVersion();
    }

    @Override
    public String getAdapterVersion() {
        return mProxy.getAdapterVersion();
    }

    @Override
    public void onDestroy() {
        mProxy.onDestroy();
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        mProxy.loadInterstitialAd(parameters, activity, listener);
    }

    @Override
    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        mProxy.showInterstitialAd(parameters, activity, listener);
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        mProxy.loadRewardedAd(parameters, activity, listener);
    }

    @Override
    public void showRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        mProxy.showRewardedAd(activity, listener);
    }

    /**
     * The reward MAX set for the ad.
     */
    @Nullable
    public MaxReward getMaxReward() {
        return getReward();
    }

    @Override
    public void logInfo(@NonNull String message) {
        Log.i(TAG, message);
    }

    @Override
    public void logError(@NonNull String message, @Nullable Throwable err) {
        Log.e(TAG, message, err);
    }
}
