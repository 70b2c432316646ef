/*
 * Loads and shows a banner through the Inneractive ad-spot API and passes its events to the
 * BaseBannerBridge callbacks. toLoadAd creates a spot with a view unit controller and requests an
 * ad, and the request listener reports whether the load succeeded or failed. toShowAd then takes
 * the selected controller, installs the events listener, binds it to a new FrameLayout and hands
 * that layout to bannerLoadToShow. The impression callback stores ImpressionData, which the eCPM,
 * country and id getters read, so they return 0 or empty strings before any impression and after
 * destroyAd. toLoadAd must run before toShowAd, because only toLoadAd assigns spot.
 */
package com.kc.openset.advertisers.fyber;

import android.app.Activity;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseBannerBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;

import java.lang.ref.WeakReference;

/**
 * Fyber Banner广告适配器
 */
public class FyberBannerAdapter extends BaseBannerBridge {
    // 广告填充
    private ImpressionData impressionData;
    // banner SDK广告对象
    private InneractiveAdSpot spot;
    // 广告view
    private WeakReference<FrameLayout> layoutRef;

    @Override
    public boolean isUsable() {
        // A null spot means toLoadAd has not run yet or destroyAd has cleared it. Otherwise the
        // SDK's own readiness flag decides.
        if (spot == null) return false;
        return spot.isReady();
    }

    @Override
    public String getLogTag() {
        return "FyberBannerAdapter";
    }

    @Override
    public void toLoadAd() {
        // 创建广告spot
        spot = InneractiveAdSpotManager.get().createSpot();

        // 抽象，定义事件侦听器的关键组件
        InneractiveAdViewUnitController adViewController = new InneractiveAdViewUnitController();
        // The view controller is attached before the request, and toShowAd later casts
        // getSelectedUnitController back to this type, so the two must stay the same controller
        // class.
        spot.addUnitController(adViewController);
        // 添加广告加载监听
        spot.setRequestListener(createRequestListener());

        // 广告加载请求
        InneractiveAdRequest request = new InneractiveAdRequest(getPosId());
        // The outcome arrives asynchronously through the request listener, which is registered
        // above before the request is sent.
        spot.requestAd(request);
    }

    @Override
    public void toShowAd(Activity activity) {
        // Built from the application context rather than the activity. The width matches the
        // parent and the height wraps the banner content.
        FrameLayout layout = new FrameLayout(activity.getApplicationContext());
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Needs spot to be non-null and to hold the view controller added in toLoadAd.
        InneractiveAdViewUnitController controller=(InneractiveAdViewUnitController)spot.getSelectedUnitController();
        // 设置当前view并添加监听
        controller.setEventsListener(createEventsListener());
        controller.bindView(layout);
        // Only a weak reference is kept, so once nothing else holds the layout the impression and
        // click callbacks pass null to doAdImp and doAdClick.
        layoutRef = new WeakReference<>(layout);
        // The base bridge receives the layout after the ad is bound into it.
        bannerLoadToShow(layout);
    }

    @Override
    public void destroyAd() {
        // 销毁SDK广告
        if (spot != null) {
            // Clearing spot, impressionData and layoutRef makes isUsable return false and the
            // getters fall back to 0 and empty strings. A repeated call only clears the fields
            // again.
            spot.destroy();
            spot = null;
        }
        impressionData = null;
        layoutRef = null;
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {
        // Bidding is not supported, so win and loss notices are only logged.
        LogUtilsBridge.writeD("FyberBannerAdapter", "bidSuccess:DT(Fyber) don't support bidding");
    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isSame) {
        LogUtilsBridge.writeD("FyberBannerAdapter", "bidFail:DT(Fyber) don't support bidding");
    }

    @Override
    public double getEcpm() {
        // Returns 0 before the first two-argument impression callback. After that callback, the
        // impression's pricing value is converted through BaseAdBridge.convertToCents.
        return (impressionData == null) ? 0 : BaseAdBridge.convertToCents(impressionData.getPricing().getValue());
    }

    @Override
    public String getCountry() {
        return (impressionData == null) ? "" : impressionData.getCountry();
    }

    @Override
    public String getParentAdId() {
        return (impressionData == null) ? "" : impressionData.getImpressionId();
    }

    @Override
    public String getAdvertisers() {
        return FyberConfig.ADVERTISERS;
    }

    @Override
    public String getAdFront() {
        return FyberConfig.FRONT;
    }

    @Override
    public String getSonPlat() {
        return "";
    }

    /**
     * 广告加载监听
     *
     * @return 返回一个监听器
     */
    private InneractiveAdSpot.RequestListener createRequestListener() {
        return new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                doAdLoadSuccess();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorType) {
                // The SDK error code's text is used as the failure code, paired with a fixed
                // message that names the banner type.
                doAdLoadFailed(errorType.toString(), "DT(Fyber) banner ad load fail");
            }
        };
    }

    /**
     * 广告侦听器
     *
     * @return 返回一个监听器
     */
    private InneractiveUnitController.EventsListener createEventsListener() {
        return new InneractiveAdViewEventsListenerWithImpressionData() {
            @Override
            public void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData) {
                // The data is stored before doAdImp runs, so the eCPM, country and id getters
                // already see it when the impression is reported.
                FyberBannerAdapter.this.impressionData = impressionData;
                doAdImp(layoutRef == null ? null : layoutRef.get());
            }

            @Override
            public void onAdImpression(InneractiveAdSpot adSpot) {
                // This variant carries no ImpressionData, so it is only logged. Impressions are
                // reported only from the two-argument overload.
                LogUtilsBridge.writeD("FyberBannerAdapter", "onAdImpression one param");
            }

            @Override
            public void onAdClicked(InneractiveAdSpot spot) {
                doAdClick(layoutRef == null ? null : layoutRef.get());
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {
                LogUtilsBridge.writeD("FyberBannerAdapter", "onAdWillOpenExternalApp");
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError displayError) {
                // A display error becomes a show failure with the fixed code 70031 and the SDK's
                // error text.
                doAdShowFail(70031, displayError.toString());
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                // The click that opened the internal browser was already reported by onAdClicked.
                LogUtilsBridge.writeD("FyberBannerAdapter", "onAdWillCloseInternalBrowser");
            }

            @Override
            public void onAdResized(InneractiveAdSpot spot) {
                LogUtilsBridge.writeD("FyberBannerAdapter", "onAdResized");
            }

            @Override
            public void onAdExpanded(InneractiveAdSpot spot) {
                LogUtilsBridge.writeD("FyberBannerAdapter", "onAdExpanded");
            }

            @Override
            public void onAdCollapsed(InneractiveAdSpot spot) {
                LogUtilsBridge.writeD("FyberBannerAdapter", "onAdCollapsed");
            }
        };
    }
}
