/*
 * Wraps BIGO popup ads as interstitials for BaseInterstitialBridge. toLoadAd asks for a popup for
 * the position id. A load with a bid stores mAdBid and mPopupAd, which isUsable, toShowAd and
 * getParentAdId read, and getEcpm reports the bid price in cents. Show callbacks go to the
 * bridge's reporting methods, and after the auction bidSuccess or bidFail tell the bid the result.
 * destroyAd releases the ad and clears both fields.
 */
package com.kc.openset.advertisers.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseInterstitialBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.util.LogUtils;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.popup.PopupAd;
import sg.bigo.ads.api.popup.PopupAdLoader;
import sg.bigo.ads.api.popup.PopupAdRequest;

public class BiGoInterstitialAdapter extends BaseInterstitialBridge {


    /**
     * 日志Tag
     */
    private static final String TAG = "BiGoInterstitialAdapter";

    /**
     * 平台名称
     */
    private static final String FRONT = "BiGo";

    /**
     * 平台口令
     */
    private static final String ADVERTISERS = "bigo";

    /**
     * Held by a strong reference; it is set only by a load that has a bid and set to null only by
     * destroyAd.
     */
    private PopupAd mPopupAd;

    /**
     * Overwritten on every onAdLoaded, so a later load without a bid leaves it null while an
     * earlier mPopupAd is kept; getEcpm then returns 0 and the bid notifications are skipped.
     */
    private AdBid mAdBid;

    @Override
    public String getAdFront() {
        return FRONT;
    }


    @Override
    public String getAdvertisers() {
        return ADVERTISERS;
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public double getEcpm() {
        if (mAdBid != null) {
            return BaseAdBridge.convertToCents(mAdBid.getPrice());
        }
        return 0;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public String getParentAdId() {
        if (mPopupAd != null) {
            return mPopupAd.getCreativeId();
        }
        return "BiGo_Interstitial";
    }

    @Override
    public String getSonPlat() {
        return "";
    }

    @Override
    public boolean isUsable() {
        return mPopupAd != null && !mPopupAd.isExpired();
    }

    @Override
    public void toLoadAd() {
        new PopupAdLoader.Builder().withAdLoadListener(getAdLoadListener()).build().loadAd(new PopupAdRequest.Builder().withSlotId(getPosId()).build());
    }

    @Override
    public void toShowAd(Activity activity) {
        mPopupAd.setAdInteractionListener(getActionListener());
        mPopupAd.show(activity);
    }

    private AdLoadListener<PopupAd> getAdLoadListener() {
        return new AdLoadListener<PopupAd>() {
            @Override
            public void onAdLoaded(@NonNull PopupAd popupAd) {
                // The bid is read before the ad is stored. Without a bid, the load is reported as
                // failed, the ad is destroyed and mPopupAd keeps its previous value.
                mAdBid = popupAd.getBid();
                if (mAdBid == null) {
                    popupAd.destroy();
                    doAdLoadFailed(70020, "BiGoRewardAdapter mAdBid is null");
                    return;
                }
                mPopupAd = popupAd;
                doAdLoadSuccess();
            }

            @Override
            public void onError(@NonNull AdError adError) {
                doAdLoadFailed(adError.getCode(), adError.getMessage());
            }
        };
    }

    private AdInteractionListener getActionListener() {
        // Click, close, impression and show errors map one to one to the bridge's reporting
        // methods, with no view argument; onAdOpened only logs.
        return new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                doAdClick();
            }

            @Override
            public void onAdClosed() {
                doAdClose();
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                doAdShowFail(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                doAdImp();
            }

            @Override
            public void onAdOpened() {
                LogUtils.writeD(TAG, "onAdOpened");
            }
        };
    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isLose) {
        if (mAdBid != null) {
            if (isLose) {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 1);
            } else {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 101);
            }
        }
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {
        if (mAdBid != null) {
            // A null lossAdData maps to "", which getNetworkId returns unchanged.
            mAdBid.notifyWin(BaseAdBridge.getSecondPrice(getPrice()), BiGoInitAdapter.getNetworkId(lossAdData == null ? "" : lossAdData.getAdvertisers()));
        }
    }

    @Override
    public void destroyAd() {
        if (mPopupAd != null) {
            mPopupAd.destroy();
            mPopupAd = null;
        }
        mAdBid = null;
    }
}
