/*
 * Loads an SDK banner view and serves it through the native bridge. toLoadAd builds a TUBannerView
 * as wide as the screen, asks for a 320×50 dp ad and starts loading; the banner listener then
 * reports load, click, impression, close and refresh-failure events through the do* methods. The
 * view is held weakly in mAtBannerViewWR, which isUsable, toShowAd and the callbacks read, and
 * strongly in mAtBannerView. The callbacks store the latest TUAdInfo for the reporting getters,
 * and destroyAd destroys the view and clears all three fields.
 */
package com.kc.openset.advertisers.tpn;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.ad.base.bridge.BaseNativeBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.torvolia.banner.api.TUBannerListener;
import com.torvolia.banner.api.TUBannerView;
import com.torvolia.core.api.TUAdInfo;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Fills a native slot with a banner view.
 */
public class TPNNativeViewAdapter extends BaseNativeBridge {
    private static final String TAG = "TPNNativeAdapter";
    private static final String ADVERTISERS = "topon";
    private static final String FRONT = "TopOn";
    private TUAdInfo mAtAdInfo;
    /**
     * Every read goes through this weak reference, each time checking both the field and its
     * referent for null.
     */
    private WeakReference<TUBannerView> mAtBannerViewWR;
    /**
     * Keeps the view alive from load until destroyAd, so that it can still be shown.
     */
    private TUBannerView mAtBannerView;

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
        return mAtAdInfo != null ? mAtAdInfo.getShowId() : "tpn_banner";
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
        // eCPM times 100 through decimal arithmetic, so 2.5 becomes 250.0; with no ad info yet the
        // result is 0.
        return mAtAdInfo != null ? new BigDecimal(100).multiply(BigDecimal.valueOf(mAtAdInfo.getEcpm())).doubleValue() : 0;
    }

    @Override
    public boolean isUsable() {
        // Checks only that a view from toLoadAd is still referenced; the load result is not
        // consulted.
        return mAtBannerViewWR != null && mAtBannerViewWR.get() != null;
    }

    @Override
    public void destroyAd() {
        if (mAtBannerViewWR != null && mAtBannerViewWR.get() != null) {
            // The banner view is destroyed before the references are dropped, after which isUsable
            // returns false.
            mAtBannerViewWR.get().destroy();
        }
        mAtBannerViewWR = null;
        mAtBannerView = null;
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
        TUBannerView tuBannerView = new TUBannerView(getActivity());
        mAtBannerViewWR = new WeakReference<>(tuBannerView);
        mAtBannerView = tuBannerView;
        // The view spans the screen width in pixels, with a wrap-content height.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        tuBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener and placement id are set before loadAd so that the load result is
        // delivered.
        tuBannerView.setBannerAdListener(getBannerListener());
        tuBannerView.setPlacementId(getPosId());
        HashMap<String, Object> localExtra = new HashMap<>();
        //广告位宽度
        localExtra.put("key_width", dip2px(320));
        //广告位高度
        localExtra.put("key_height", dip2px(50));
        // The requested ad size is 320×50 dp in pixels, which differs from the view's own
        // full-screen width.
        tuBannerView.setLocalExtra(localExtra);
        tuBannerView.loadAd();
    }

    @Override
    public void toShowAd(Activity activity) {
        // Hands the loaded banner view on to show, as TPNNativeAdapter does with its view.
        viewLoadToShow(mAtBannerViewWR == null ? null : mAtBannerViewWR.get());
    }

    /**
     * Rounds dp times screen density to the nearest pixel: at density 2.75, 320 dp gives 880 + 0.5
     * = 880.5, cast to 880, and 50 dp gives 137.5 + 0.5 = 138.
     */
    public int dip2px(int dip) {
        float s = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dip * s + 0.5f);
    }

    private TUBannerListener getBannerListener() {
        return new TUBannerListener() {
            @Override
            public void onBannerLoaded() {
                doAdLoadSuccess();
            }

            @Override
            public void onBannerFailed(com.torvolia.core.api.AdError adError) {
                doAdLoadFailed(adError.getCode(), adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                // The view argument is null after destroyAd.
                doAdClick(mAtBannerViewWR == null ? null : mAtBannerViewWR.get());
            }

            @Override
            public void onBannerShow(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                doAdImp(mAtBannerViewWR == null ? null : mAtBannerViewWR.get());
            }

            @Override
            public void onBannerClose(TUAdInfo atAdInfo) {
                mAtAdInfo = atAdInfo;
                doAdClose(mAtBannerViewWR == null ? null : mAtBannerViewWR.get());
            }

            @Override
            public void onBannerAutoRefreshed(TUAdInfo atAdInfo) {
                // An auto refresh replaces the stored ad info, so the getters then describe the
                // refreshed ad.
                mAtAdInfo = atAdInfo;
                LogUtilsBridge.writeD(TAG, "onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(com.torvolia.core.api.AdError adError) {
                // A failed auto refresh is reported as a show failure rather than a load failure.
                doAdShowFail(adError.getCode(), adError.getFullErrorInfo());
            }
        };
    }

}
