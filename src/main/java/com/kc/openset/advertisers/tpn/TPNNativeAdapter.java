/*
 * Adapts an SDK native ad to BaseNativeBridge, supporting only template (express) ads that the SDK
 * renders itself. toLoadAd creates a TUNative with a load listener and requests an ad sized to the
 * screen width at a 4:3 ratio. isUsable then fetches the loaded NativeAd into mNativeAd, and
 * toShowAd renders that ad into a new TUNativeView and hands the view to viewLoadToShow. Event and
 * dislike listeners are attached only at show time and update mAtAdInfo, which feeds the reporting
 * getters. A show therefore needs a load and then an isUsable call that returns true, or it fails
 * with code 70046.
 */
package com.kc.openset.advertisers.tpn;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.kc.openset.ad.base.bridge.BaseNativeBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.nativead.api.NativeAd;
import com.torvolia.nativead.api.TUNative;
import com.torvolia.nativead.api.TUNativeAdView;
import com.torvolia.nativead.api.TUNativeDislikeListener;
import com.torvolia.nativead.api.TUNativeEventListener;
import com.torvolia.nativead.api.TUNativeNetworkListener;
import com.torvolia.nativead.api.TUNativeView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TPNNativeAdapter extends BaseNativeBridge {
    private static final String TAG = "TPNNativeAdapter";
    private static final String ADVERTISERS = "topon";
    private static final String FRONT = "TopOn";
    private TUNative mAtNative;
    /**
     * Set only by isUsable, never by the load callback.
     */
    private NativeAd mNativeAd;
    /**
     * Set by the impression, click and close callbacks, so it stays null until the ad is shown.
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
        return mAtAdInfo != null ? mAtAdInfo.getShowId() : "tpn_native";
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
        // eCPM times 100 through decimal arithmetic, so 0.5 becomes 50.0; with no ad info yet the
        // result is 0.
        return mAtAdInfo != null ? new BigDecimal(100).multiply(BigDecimal.valueOf(mAtAdInfo.getEcpm())).doubleValue() : 0;
    }

    @Override
    public boolean isUsable() {
        if (mAtNative == null) {
            return false;
        }
        // Side effect: each call reads the loaded ad again and overwrites mNativeAd, which
        // toShowAd renders; null means nothing has loaded yet.
        mNativeAd = mAtNative.getNativeAd();
        return mNativeAd != null;
    }

    @Override
    public void destroyAd() {
        if (mNativeAd != null) {
            // The SDK ad object is released before the references are cleared.
            mNativeAd.destory();
        }
        mNativeAd = null;
        mAtNative = null;
        mAtAdInfo = null;
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {

    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isHighBidWin) {
    }

    //是否在加载数据之前需要广告商初始化
    @Override
    public boolean isInitBeforeLoad() {
        return false;
    }

    @Override
    public void toLoadAd() {
        // The load listener is passed in through the constructor, so it is in place before
        // makeAdRequest.
        mAtNative = new TUNative(getActivity(), getPosId(), getNativeLoadListener());
        Map<String, Object> localExtras = new HashMap<>();
        //广告位宽度
        localExtras.put("key_width", getMetrics(getActivity()).widthPixels);
        //广告位高度
        localExtras.put("key_height", 3 * getMetrics(getActivity()).widthPixels / 4);
        // The extras ask for the full screen width and a 4:3 height, multiplying before dividing:
        // a width of 1080 gives 3*1080/4 = 810 px, and integer division means 1081 also gives 810.
        mAtNative.setLocalExtra(localExtras);
        mAtNative.makeAdRequest();
    }

    @Override
    public void toShowAd(Activity activity) {
        // mNativeAd comes only from isUsable, so a show without an earlier successful isUsable
        // call ends here with code 70046.
        if (mNativeAd == null) {
            doAdShowFail(70046, "nativeAd is null");
            return;
        }
        // Only express ads are rendered; a self-rendered ad from the same slot is rejected with
        // code 70047.
        if (mNativeAd.isNativeExpress()) {
            TUNativeView tuNativeView = new TUNativeView(getActivity());
            // The view fills the parent's width and takes the same height as the load request, 3/4
            // of the screen width, measured here through the show activity.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 3 * getMetrics(activity).widthPixels / 4);
            tuNativeView.setLayoutParams(layoutParams);

            // The event listener and the dislike listener are set before rendering, so impression,
            // click and close callbacks are in place before the view is displayed.
            mNativeAd.setNativeEventListener(getNativeEventListener(mNativeAd));

            // Rendering comes before prepare on the same view, and only after both is the view
            // handed to the bridge; both calls pass null as their second argument.
            mNativeAd.renderAdContainer(tuNativeView, null);
            mNativeAd.prepare(tuNativeView, null);

            viewLoadToShow(tuNativeView);
        } else {
            doAdShowFail(70047, "Native ads are misconfigured. The current request is for the template ad API, and the background ad is configured for self-rendering ads. Use the self-rendering API request, or change the backend configuration to template ads");
        }
    }

    //获取分辨率
    public DisplayMetrics getMetrics(Context context) {
        // Fills a fresh DisplayMetrics from the default display of the context's window manager;
        // the callers here use only widthPixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }


    private TUNativeNetworkListener getNativeLoadListener() {
        return new TUNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // Load success only signals the bridge; the ad itself is fetched later by
                // isUsable.
                doAdLoadSuccess();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                doAdLoadFailed(adError.getCode(), adError.getFullErrorInfo());
            }
        };
    }

    private TUNativeEventListener getNativeEventListener(NativeAd nativeAd) {
        // Side effect: the close-button listener is attached to the ad here, so each call also
        // replaces it.
        nativeAd.setDislikeCallbackListener(new TUNativeDislikeListener() {

            @Override
            public void onAdCloseButtonClick(TUNativeAdView tuNativeAdView, TUAdInfo tuAdInfo) {
                mAtAdInfo = tuAdInfo;
                // A close through the dislike button is reported as an ad close for that view.
                doAdClose(tuNativeAdView);
            }
        });
        return new TUNativeEventListener() {
            @Override
            public void onAdImpressed(TUNativeAdView tuNativeAdView, TUAdInfo tuAdInfo) {
                mAtAdInfo = tuAdInfo;
                doAdImp(tuNativeAdView);
            }

            @Override
            public void onAdClicked(TUNativeAdView tuNativeAdView, TUAdInfo tuAdInfo) {
                mAtAdInfo = tuAdInfo;
                doAdClick(tuNativeAdView);
            }

            // The video callbacks only log and leave mAtAdInfo unchanged.
            @Override
            public void onAdVideoStart(TUNativeAdView tuNativeAdView) {
                LogUtilsBridge.writeD(TAG, "onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(TUNativeAdView tuNativeAdView) {
                LogUtilsBridge.writeD(TAG, "onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(TUNativeAdView tuNativeAdView, int progress) {
                LogUtilsBridge.writeD(TAG, "onAdVideoProgress progress=" + progress);
            }
        };
    }

}
