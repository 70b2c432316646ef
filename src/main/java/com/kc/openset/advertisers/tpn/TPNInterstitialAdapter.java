/*
 * Adapts an SDK interstitial ad to the BaseInterstitialBridge lifecycle. toLoadAd builds a
 * TUInterstitial for the slot id and attaches one listener, whose callbacks report load success or
 * failure, impressions, clicks, closes and video errors to the bridge through the do* methods. The
 * show, click, close and video callbacks store the latest TUAdInfo in mAtAdInfo, which the
 * reporting getters read, so before any of those fire the getters return fixed fallbacks.
 * destroyAd drops both references, after which isUsable is false until the next load.
 */
package com.kc.openset.advertisers.tpn;

import android.app.Activity;

import com.kc.openset.ad.base.bridge.BaseInterstitialBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.interstitial.api.TUInterstitial;
import com.torvolia.interstitial.api.TUInterstitialListener;

import java.math.BigDecimal;

public class TPNInterstitialAdapter extends BaseInterstitialBridge {
    private static final String TAG = "TPNInterstitialAdapter";
    private static final String ADVERTISERS = "topon";
    private static final String FRONT = "TopOn";
    /**
     * Created anew by each toLoadAd and used by toShowAd without a null check, so a show must
     * follow a load.
     */
    private TUInterstitial mAtInterstitial;
    /**
     * Filled only from listener callbacks and not by load success, so after a load alone it is
     * still null.
     */
    private TUAdInfo mAtAdInfo;

    //前端标识
    @Override
    public String getAdvertisers() {
        return ADVERTISERS;
    }

    //广告商TAG
    @Override
    public String getLogTag() {
        return TAG;
    }

    //广告商广告ID
    @Override
    public String getParentAdId() {
        // Until a callback supplies ad info, the fixed id is reported instead of a show id.
        return mAtAdInfo != null ? mAtAdInfo.getShowId() : "tpn_interstitial";
    }

    //广告平台
    @Override
    public String getAdFront() {
        return FRONT;
    }

    //子广告商
    @Override
    public String getSonPlat() {
        return mAtAdInfo != null ? mAtAdInfo.getNetworkName() : "";
    }

    //国家
    @Override
    public String getCountry() {
        return mAtAdInfo != null ? mAtAdInfo.getCountry() : "";
    }

    @Override
    public double getEcpm() {
        // Multiplies the SDK eCPM by 100 through decimal arithmetic, so 1.23 gives exactly 123.0
        // without binary rounding error; without ad info the result is 0.
        return mAtAdInfo != null ? new BigDecimal(100).multiply(BigDecimal.valueOf(mAtAdInfo.getEcpm())).doubleValue() : 0;
    }

    @Override
    public boolean isUsable() {
        // Creating the object is not enough: the SDK must also report the ad ready.
        return mAtInterstitial != null && mAtInterstitial.isAdReady();
    }

    @Override
    public void destroyAd() {
        // Clearing mAtAdInfo makes the reporting getters return their fallbacks again.
        mAtInterstitial = null;
        mAtAdInfo = null;
    }

    /**
     * Both bid outcome hooks are empty, so bid results have no effect in this adapter.
     */
    @Override
    public void bidSuccess(LossAdData lossAdData) {

    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isHighBidWin) {
    }

    //是否在加载数据之前需要广告商初始化
    @Override
    public boolean isInitBeforeLoad() {
        // Returning false tells the bridge that no SDK initialization step is needed before
        // toLoadAd.
        return false;
    }

    @Override
    public void toLoadAd() {
        mAtInterstitial = new TUInterstitial(getActivity(), getPosId());
        // The listener is attached before load so that the load result callback has somewhere to
        // go.
        mAtInterstitial.setAdListener(getInterstitialListener());
        mAtInterstitial.load();
    }

    @Override
    public void toShowAd(Activity activity) {
        mAtInterstitial.show(activity);
    }

    private TUInterstitialListener getInterstitialListener() {
        return new TUInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                doAdLoadSuccess();
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Load failures pass on the SDK's error code and full error text unchanged.
                doAdLoadFailed(adError.getCode(), adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                doAdClick();
            }

            @Override
            public void onInterstitialAdShow(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                doAdImp();
            }

            @Override
            public void onInterstitialAdClose(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                doAdClose();
            }

            @Override
            public void onInterstitialAdVideoStart(TUAdInfo atAdInfo) {
                // The video start and end callbacks only record the ad info and log.
                mAtAdInfo = atAdInfo;
                LogUtilsBridge.writeD(TAG, "onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                LogUtilsBridge.writeD(TAG, "onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A video playback error is reported as a show failure, not a load failure.
                doAdShowFail(adError.getCode(), adError.getFullErrorInfo());
            }
        };
    }

}
