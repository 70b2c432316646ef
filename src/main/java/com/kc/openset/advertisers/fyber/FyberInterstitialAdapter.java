/*
 * Loads and shows a full-screen interstitial through the Inneractive ad-spot API and passes its
 * events to the BaseInterstitialBridge callbacks. toLoadAd builds a spot whose fullscreen unit
 * controller holds a video content controller, then sends the request. The request listener
 * reports the load result. toShowAd takes the selected controller, installs the events listener
 * and shows the ad in the given activity. Impression, click, dismissal and display errors are
 * mapped to the base callbacks. The ImpressionData stored on impression feeds the eCPM, country
 * and id getters, which return 0 or empty strings until then and after destroyAd.
 */
package com.kc.openset.advertisers.fyber;

import android.app.Activity;

import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseInterstitialBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;

/**
 * Fyber 插屏广告适配器。
 */
public class FyberInterstitialAdapter extends BaseInterstitialBridge {
    // 广告填充
    private ImpressionData impressionData;

    // 当前插屏SDK广告对象
    private InneractiveAdSpot spot;

    @Override
    public boolean isUsable() {
        // False until toLoadAd has created a spot and again after destroyAd. Otherwise the SDK's
        // readiness flag decides.
        if (spot == null) return false;
        return spot.isReady();
    }

    @Override
    public String getLogTag() {
        return "FyberInterstitialAdapter";
    }

    @Override
    public void toLoadAd() {
        // 创建广告spot
        spot = InneractiveAdSpotManager.get().createSpot();
        // 抽象，插页式广告的一般接口
        InneractiveFullscreenUnitController fullscreenController = new InneractiveFullscreenUnitController();
        // 添加广告加载监听
        spot.setRequestListener(createRequestListener());
        // 内容控制器的基类。内容控制器动态加载广告内容，并直接连接到ad视图
        InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
        // The content controller is added before the unit controller is attached to the spot, so
        // the unit is complete when the request goes out.
        fullscreenController.addContentController(videoContentController);

        spot.addUnitController(fullscreenController);

        // 广告加载请求
        InneractiveAdRequest request = new InneractiveAdRequest(getPosId());
        // The result comes back through the request listener registered above.
        spot.requestAd(request);
    }

    @Override
    public void toShowAd(Activity activity) {
        // The cast relies on toLoadAd having attached a fullscreen unit controller. spot must
        // still be non-null here.
        InneractiveFullscreenUnitController controller=(InneractiveFullscreenUnitController)spot.getSelectedUnitController();
        // The listener is set before show, so the callbacks fired during display reach the bridge.
        controller.setEventsListener(createEventsListener());
        controller.show(activity);
    }

    @Override
    public void destroyAd() {
        // 销毁SDK广告
        if (spot != null) {
            // Clearing spot and impressionData makes isUsable return false and the getters return
            // defaults. Repeated calls only clear the fields again.
            spot.destroy();
            spot = null;
        }
        impressionData = null;
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {
        // Bidding is not supported, so both bid notices are only logged.
        LogUtilsBridge.writeD("FyberInterstitialAdapter", "bidSuccess:DT(Fyber) don't support bidding");
    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isSame) {
        LogUtilsBridge.writeD("FyberInterstitialAdapter", "bidFail:DT(Fyber) don't support bidding");
    }

    @Override
    public double getEcpm() {
        // Example: before an impression the result is 0. Afterwards it is the pricing value run
        // through BaseAdBridge.convertToCents.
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
                // The SDK error code's text is used as the failure code, with a fixed interstitial
                // message.
                doAdLoadFailed(errorType.toString(), "DT(Fyber) interstitial ad load fail");
            }
        };
    }

    /**
     * 广告侦听器
     *
     * @return 返回一个监听器
     */
    private InneractiveUnitController.EventsListener createEventsListener() {
        return new InneractiveFullscreenAdEventsListenerWithImpressionData() {
            @Override
            public void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData) {
                // Stored before doAdImp, so the getters hold this impression's data when the
                // bridge is told.
                FyberInterstitialAdapter.this.impressionData = impressionData;
                doAdImp();
            }

            @Override
            public void onAdImpression(InneractiveAdSpot adSpot) {
                // This overload carries no pricing, so it is only logged. doAdImp is called only
                // from the two-argument version.
                LogUtilsBridge.writeD("FyberInterstitialAdapter", "onAdImpression one param");
            }

            @Override
            public void onAdClicked(InneractiveAdSpot adSpot) {
                doAdClick();
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
                LogUtilsBridge.writeD("FyberInterstitialAdapter", "onAdWillOpenExternalApp");
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                // Only logged, because the click was already reported through onAdClicked.
                LogUtilsBridge.writeD("FyberInterstitialAdapter", "onAdWillCloseInternalBrowser");
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot adSpot) {
                // Dismissal is the only event here that reports a close.
                doAdClose();
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError displayError) {
                // A display error becomes a show failure with the fixed code 70031 and the SDK's
                // error text.
                doAdShowFail(70031, displayError.toString());
            }
        };
    }
}
