/*
 * Bridges AppLovin MAX custom-adapter calls to the Kwai ad SDK for interstitial and rewarded
 * formats, and sends logging and reward lookup back to the owning KwaiMaxMediationAdapter. Each
 * load first initializes the Kwai SDK if no init has been started, or if the last one failed. It
 * then builds a loader for that format: the load listener is kept in a field, and the ad listener
 * reports to the MAX listener. Each request carries the tag id and floor price parsed from the MAX
 * parameters. A show reads the kept load listener's result or error, so it must follow a load of
 * the same format on the same proxy. onDestroy releases both loaders.
 */
package com.kc.openset.advertisers.max.kw;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.advertisers.max.kw.feature.base.adb.AbsAdLoadListener;
import com.kc.openset.advertisers.max.kw.feature.base.interf.ILogListener;
import com.kc.openset.advertisers.max.kw.feature.interstitial.KwaiInterstitialAdListener;
import com.kc.openset.advertisers.max.kw.feature.interstitial.KwaiInterstitialAdLoaderListener;
import com.kc.openset.advertisers.max.kw.feature.reward.KwaiRewardAdListener;
import com.kc.openset.advertisers.max.kw.feature.reward.KwaiRewardAdLoaderListener;
import com.kc.openset.advertisers.max.kw.model.KwaiInitialize;
import com.kc.openset.util.ContextUtils;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.kwai.network.sdk.loader.common.KwaiAdRequest;
import com.kwai.network.sdk.loader.common.interf.IKwaiAdLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class KwaiMaxMediationAdapterProxy implements KwaiRewardAdListener.IRewardListener, ILogListener {

    /**
     * Static, so KwaiAdSDK.init starts at most once across all proxies. It is set before init is
     * called and cleared only in onFail, so a later load tries init again.
     */
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);
    private static final String TAG = "KwaiMaxMediationAdapterProxy";
    /**
     * Owner that receives every log call and supplies the reward.
     */
    private KwaiMaxMediationAdapter mKwaiMaxMediationAdapter;
    /**
     * Held only so releaseReward can release it; null before the first rewarded load and after a
     * release.
     */
    @Nullable
    private IKwaiAdLoader<KwaiRewardAdRequest> mRewardLoader = null;

    /**
     * Holds the interstitial load's result or error for showInterstitialAd; null before a load and
     * after releaseInterstitial.
     */
    @Nullable
    private KwaiInterstitialAdLoaderListener mKwaiInterstitialAdLoaderListener = null;
    @Nullable
    private IKwaiAdLoader<KwaiInterstitialAdRequest> mInterstitialLoader = null;


    /**
     * Rewarded counterpart, read by showRewardedAd.
     */
    @Nullable
    private KwaiRewardAdLoaderListener mKwaiRewardAdLoaderListener = null;

    public KwaiMaxMediationAdapterProxy(KwaiMaxMediationAdapter adapter) {
        mKwaiMaxMediationAdapter = adapter;
    }

    /**
     * Every request gets a fixed knMediationType entry and the floor price string exactly as
     * KwaiInitialize parsed it.
     */
    private void appendExtInfo(@NonNull KwaiAdRequest kwaiAdRequest, String bidFloorPrice) {
        kwaiAdRequest.extParams.put("knMediationType", "1");
        kwaiAdRequest.extParams.put("bidfloor", bidFloorPrice);
    }

    private void initSDK(MaxAdapterResponseParameters parameters, Activity activity) {
        // Only the caller that flips false to true initializes, so two loads at the same moment
        // cannot both call KwaiAdSDK.init.
        if (sInitialized.compareAndSet(false, true)) {
            Context context;

            // Without an activity it falls back to ContextUtils; otherwise it passes the
            // application context, not the activity itself.
            if (activity == null) {
                context = ContextUtils.getContext();
            } else {
                context = activity.getApplicationContext();
            }

            // Parses the MAX response parameters into the app id, token, name, domain and store
            // URL used by the SDK config below.
            KwaiInitialize kwaiInitialize = new KwaiInitialize(parameters);
            logInfo("KwaiMediationAdapterBase init params" + kwaiInitialize);
            SdkConfig config = new SdkConfig.Builder()
                    .appId(kwaiInitialize.appId)
                    .token(kwaiInitialize.token)
                    .appName(kwaiInitialize.appName)
                    .appDomain(kwaiInitialize.domain)
                    .appStoreUrl(kwaiInitialize.storeUrl)
                    .debug(true)//是否debug
                    .setInitCallback(new KwaiInitCallback() {
                        @Override
                        public void onFail(int code, String msg) {
                            logInfo("KwaiMediationAdapterBase initialize onFail code = " + code + ", msg = " + msg);
                            // Clearing the flag lets the next initSDK call try again.
                            sInitialized.set(false);
                        }

                        @Override
                        public void onSuccess() {
                            logInfo("KwaiMediationAdapterBase initialize onSuccess");
                        }
                    })
                    .build();

            KwaiAdSDK.init(context, config);
        }
    }

    /**
     * Dropping the listener as well means a later showInterstitialAd finds no listener and reports
     * INTERNAL_ERROR instead of showing an earlier result.
     */
    private void releaseInterstitial() {
        if (mInterstitialLoader != null) {
            mInterstitialLoader.release();
            mInterstitialLoader = null;
        }

        mKwaiInterstitialAdLoaderListener = null;
    }

    private void releaseReward() {
        if (mRewardLoader != null) {
            mRewardLoader.release();
            mRewardLoader = null;
        }

        mKwaiRewardAdLoaderListener = null;
    }

    /**
     * Builds KwaiAdSDKImpl by reflection and calls its getSDKVersion. Any exception, such as a
     * missing class, no public no-arg constructor or a failed invoke, is logged, and
     * KwaiAdSDK.getSDKVersion is returned instead.
     */
    public String getAdapterVersion() {
        try {
            Class<?> clazz = Class.forName("com.kwai.network.sdk.impl.KwaiAdSDKImpl");
            Constructor<?> constructor = clazz.getConstructor();
            Object instance = constructor.newInstance();
            Method method = clazz.getMethod("getSDKVersion");
            return (String) method.invoke(instance);
        } catch (Exception e) {
            LogUtilsBridge.writeD(TAG, "反射获取Kwai SDK 版本号失败 errorMessage=" + e);
        }

        return KwaiAdSDK.getSDKVersion();
    }

    @Override
    @Nullable
    public MaxReward getMaxReward() {
        // May be null; the reward comes entirely from the MAX adapter.
        return mKwaiMaxMediationAdapter.getMaxReward();
    }

    /**
     * Same lookup and fallback as getAdapterVersion.
     */
    public String getSdkVersion() {
        try {
            Class<?> clazz = Class.forName("com.kwai.network.sdk.impl.KwaiAdSDKImpl");
            Constructor<?> constructor = clazz.getConstructor();
            Object instance = constructor.newInstance();
            Method method = clazz.getMethod("getSDKVersion");
            return (String) method.invoke(instance);
        } catch (Exception e) {
            LogUtilsBridge.writeD(TAG, "反射获取Kwai SDK 版本号失败 errorMessage=" + e);
        }

        return KwaiAdSDK.getSDKVersion();
    }

    /**
     * Reports success at once without touching the Kwai SDK; the real initialization waits for the
     * first load, whose response parameters carry the app id and token.
     */
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        logInfo("KwaiMediationAdapterBase initialize");

        onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "init success");
    }

    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        initSDK(parameters, activity);
        logInfo("loadInterstitialAd");
        // A null manager ends the load right away with NOT_INITIALIZED, through the MAX listener.
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            // Kept in a field so showInterstitialAd can read this load's result or error. Each
            // load releases the previous loader and replaces the previous listener.
            releaseInterstitial();
            mKwaiInterstitialAdLoaderListener = new KwaiInterstitialAdLoaderListener(this, listener);
            IKwaiAdLoader<KwaiInterstitialAdRequest> interstitialLoader = kwaiAdLoaderManager.buildInterstitialAdLoader(
                    new KwaiInterstitialAdConfig.Builder(mKwaiInterstitialAdLoaderListener)
                            .withKwaiInterstitialAdListener(new KwaiInterstitialAdListener(this, listener))
                            .build());
            // Kept so that onDestroy releases it.
            mInterstitialLoader = interstitialLoader;
            // The same parameters are parsed again, here for the tag id and floor price of this
            // request.
            KwaiInitialize kwaiInitialize = new KwaiInitialize(parameters);
            String tagId = kwaiInitialize.tagId;
            String bidFloorPrice = kwaiInitialize.floorPrice;

            logInfo("loadInterstitialAd tagId = " + tagId + ", floorPrice = " + bidFloorPrice);
            KwaiInterstitialAdRequest kwaiInterstitialAdRequest = new KwaiInterstitialAdRequest(tagId);
            appendExtInfo(kwaiInterstitialAdRequest, bidFloorPrice);
            // The outcome is stored on mKwaiInterstitialAdLoaderListener, where showInterstitialAd
            // looks for it.
            interstitialLoader.loadAd(kwaiInterstitialAdRequest);

        } else {
            logInfo("loadInterstitialAd kwaiAdLoaderManager is null");
            listener.onInterstitialAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        // Init runs on each load, but after the first success it is a no-op.
        initSDK(parameters, activity);
        logInfo("loadRewardedAd");
        KwaiAdLoaderManager kwaiAdLoaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (kwaiAdLoaderManager != null) {
            // Releases any earlier reward loader and replaces its listener. Passing this as the
            // reward source makes getMaxReward come from the MAX adapter.
            releaseReward();
            mKwaiRewardAdLoaderListener = new KwaiRewardAdLoaderListener(this, listener);
            IKwaiAdLoader<KwaiRewardAdRequest> rewardLoader = kwaiAdLoaderManager.buildRewardAdLoader(
                    new KwaiRewardAdConfig.Builder(mKwaiRewardAdLoaderListener)
                            .withKwaiRewardAdListener(new KwaiRewardAdListener(this, this, listener))
                            .build());
            mRewardLoader = rewardLoader;
            KwaiInitialize kwaiInitialize = new KwaiInitialize(parameters);
            String tagId = kwaiInitialize.tagId;
            String bidFloorPrice = kwaiInitialize.floorPrice;
            logInfo("loadRewardedAd tagId = " + tagId + ", floorPrice = " + bidFloorPrice);
            KwaiRewardAdRequest kwaiRewardAdRequest = new KwaiRewardAdRequest(tagId);
            appendExtInfo(kwaiRewardAdRequest, bidFloorPrice);
            // The outcome is stored on mKwaiRewardAdLoaderListener, where showRewardedAd looks for
            // it.
            rewardLoader.loadAd(kwaiRewardAdRequest);

        } else {
            logInfo("loadRewardedAd kwaiAdLoaderManager is null");
            // Load failure reported with NOT_INITIALIZED; no loader is built and the earlier
            // listener stays in place.
            listener.onRewardedAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    @Override
    public void logError(@NonNull String message, @Nullable Throwable err) {
        mKwaiMaxMediationAdapter.logError(message, err);
    }

    @Override
    public void logInfo(@NonNull String message) {
        mKwaiMaxMediationAdapter.logInfo(message);
    }

    /**
     * After this, either show reports INTERNAL_ERROR until a new load builds fresh listeners.
     */
    public void onDestroy() {
        releaseInterstitial();
        releaseReward();
    }

    public void showInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        logInfo("showInterstitialAd");
        // Read once into a local, so every check below sees the same listener even if the field is
        // replaced meanwhile.
        AbsAdLoadListener loadListener = mKwaiInterstitialAdLoaderListener;
        if (loadListener != null) {
            // Order of cases: a ready result is shown; a result that is not ready gives
            // AD_NOT_READY; no result but a stored KwaiError passes its code and message; neither
            // gives TIMEOUT.
            KwaiInterstitialAd kwaiInterstitialAd = (KwaiInterstitialAd) loadListener.mAdResult;
            if (kwaiInterstitialAd != null) {
                if (kwaiInterstitialAd.isReady()) {
                    logInfo("showInterstitialAd ad show");
                    // The listener argument here is used only on the failure paths.
                    kwaiInterstitialAd.show(activity);
                } else {
                    logInfo("showInterstitialAd ad is not ready");
                    listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                }
            } else {
                KwaiError kwaiError = loadListener.mKwaiError;
                if (kwaiError != null) {
                    logInfo("showInterstitialAd code = " + kwaiError.getCode() + " msg = " + kwaiError.getMsg());
                    listener.onInterstitialAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
                } else {
                    logInfo("showInterstitialAd time out");
                    listener.onInterstitialAdDisplayFailed(MaxAdapterError.TIMEOUT);
                }
            }
        } else {
            logInfo("showInterstitialAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            // No interstitial load since construction or since the last release.
            listener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }

    public void showRewardedAd(Activity activity, MaxRewardedAdapterListener listener) {
        logInfo("showRewardedAd");
        // Same local read as for interstitials, over the reward load listener.
        AbsAdLoadListener loadListener = mKwaiRewardAdLoaderListener;
        if (loadListener != null) {
            // Same case order as showInterstitialAd, reported through the rewarded display-failure
            // callback.
            KwaiRewardAd kwaiRewardAd = (KwaiRewardAd) loadListener.mAdResult;
            if (kwaiRewardAd != null) {
                if (kwaiRewardAd.isReady()) {
                    logInfo("showRewardedAd ad show");
                    kwaiRewardAd.show(activity);
                } else {
                    logInfo("showRewardedAd ad is not ready");
                    listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                }
            } else {
                KwaiError kwaiError = loadListener.mKwaiError;
                if (kwaiError != null) {
                    logInfo("showRewardedAd code = " + kwaiError.getCode() + " msg = " + kwaiError.getMsg());
                    // The Kwai code and message are copied into a MaxAdapterError unchanged.
                    listener.onRewardedAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
                } else {
                    logInfo("showRewarded time out");
                    listener.onRewardedAdDisplayFailed(MaxAdapterError.TIMEOUT);
                }
            }
        } else {
            logInfo("showRewardedAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            // No rewarded load since construction or since the last release.
            listener.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }
}
