/*
 * Base for Kwai ad-load callbacks. Each callback writes a log line through the injected log
 * listener, prefixed with the subclass's adType(). The failure and success callbacks also keep the
 * last error or loaded ad in public fields, where they can be read after the callback.
 */
package com.kc.openset.advertisers.max.kw.feature.base.adb;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

@Keep
public abstract class AbsAdLoadListener<T> implements AdLoadListener<T> {

    @NonNull
    public final ILogListener mLogListener;
    /**
     * Null until a load fails. A later success does not clear it, so after repeated loads both
     * this and mAdResult can be set.
     */
    @Nullable
    public KwaiError mKwaiError = null;
    /**
     * Null until a load succeeds. A later failure leaves the earlier ad in place.
     */
    @Nullable
    public T mAdResult = null;

    public AbsAdLoadListener(@NonNull ILogListener logListener) {
        mLogListener = logListener;
    }


    @Override
    public void onAdLoadFailed(@Nullable String errorLogId, @NonNull KwaiError kwaiError) {
        mLogListener.logInfo(adType() + " onAdLoadFailed trackId = " + errorLogId + " code = " + kwaiError.getCode() + " msg = " + kwaiError.getMsg());
        mKwaiError = kwaiError;
    }

    @Override
    public void onAdLoadStart(@Nullable String trackId) {
        mLogListener.logInfo(adType() + " onAdLoadStart trackId = " + trackId);
    }

    @Override
    public void onAdLoadSuccess(@Nullable String trackId, @NonNull T data) {
        mLogListener.logInfo(adType() + " onAdLoadSuccess trackId = " + trackId);
        mAdResult = data;
    }

    /**
     * Label that starts every log line of this listener, e.g. "KwaiInterstitialAd onAdLoadStart
     * trackId = ...".
     */
    @NonNull
    public abstract String adType();

}
