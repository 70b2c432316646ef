/*
 * Wraps BIGO banner ads for the BaseBannerBridge bidding flow. toLoadAd asks for a banner-sized ad
 * for the position id. On a load with a bid, the listener keeps the bid in mAdBid and the ad in a
 * weak reference, which isUsable, toShowAd, getParentAdId and the interaction callbacks read.
 * getEcpm reports the bid price converted to cents. After the auction, bidSuccess or bidFail pass
 * the result to the bid object.
 */
package com.kc.openset.advertisers.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseBannerBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;

import java.lang.ref.WeakReference;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

public class BiGoBannerAdapter extends BaseBannerBridge {


    /**
     * 日志Tag
     */
    private static final String TAG = "BiGoBannerAdapter";

    /**
     * 平台名称
     */
    private static final String FRONT = "BiGo";

    /**
     * 平台口令
     */
    private static final String ADVERTISERS = "bigo";
    /**
     * Weak, so the banner can be collected while this adapter still exists; a cleared reference
     * makes isUsable false and getParentAdId fall back to "BiGo_Banner".
     */
    private WeakReference<BannerAd> mWeakReferenceBannerAd;

    /**
     * Overwritten on every onAdLoaded (null when that load had no bid) and not cleared by
     * destroyAd, so getEcpm and the bid notifications keep using the last value.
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
        if (mWeakReferenceBannerAd != null && mWeakReferenceBannerAd.get() != null) {
            return mWeakReferenceBannerAd.get().getCreativeId();
        }
        return "BiGo_Banner";
    }

    @Override
    public String getSonPlat() {
        return "";
    }

    @Override
    public boolean isUsable() {
        return mWeakReferenceBannerAd != null && mWeakReferenceBannerAd.get() != null && !mWeakReferenceBannerAd.get().isExpired();
    }

    @Override
    public void toLoadAd() {
        new BannerAdLoader.Builder().withAdLoadListener(getAdLoadListener()).build().loadAd(new BannerAdRequest.Builder().withSlotId(getPosId()).withAdSizes(AdSize.BANNER).build());
    }

    @Override
    public void toShowAd(Activity activity) {
        mWeakReferenceBannerAd.get().setAdInteractionListener(getActionListener());
        bannerLoadToShow(mWeakReferenceBannerAd.get().adView());
    }

    private AdLoadListener<BannerAd> getAdLoadListener() {
        return new AdLoadListener<BannerAd>() {
            @Override
            public void onAdLoaded(@NonNull BannerAd bannerAd) {
                // The bid is read before the ad is stored. A load without a bid is reported as
                // failed and the ad is destroyed.
                mAdBid = bannerAd.getBid();
                if (mAdBid == null) {
                    bannerAd.destroy();
                    doAdLoadFailed(70020, "BiGoBannerAdapter mAdBid is null");
                    return;
                }
                mWeakReferenceBannerAd = new WeakReference<>(bannerAd);
                doAdLoadSuccess();
            }

            @Override
            public void onError(@NonNull AdError adError) {
                doAdLoadFailed(adError.getCode(), adError.getMessage());
            }
        };
    }

    private AdInteractionListener getActionListener() {
        // Click, close and impression each report the current banner view, or null if the weak
        // reference has been cleared; onAdOpened only logs.
        return new AdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (mWeakReferenceBannerAd != null && mWeakReferenceBannerAd.get() != null) {
                    doAdClick(mWeakReferenceBannerAd.get().adView());
                } else {
                    doAdClick(null);
                }
            }

            @Override
            public void onAdClosed() {
                if (mWeakReferenceBannerAd != null && mWeakReferenceBannerAd.get() != null) {
                    doAdClose(mWeakReferenceBannerAd.get().adView());
                } else {
                    doAdClose(null);
                }
            }

            @Override
            public void onAdError(@NonNull AdError adError) {

                doAdShowFail(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                if (mWeakReferenceBannerAd != null && mWeakReferenceBannerAd.get() != null) {
                    doAdImp(mWeakReferenceBannerAd.get().adView());
                } else {
                    doAdImp(null);
                }
            }

            @Override
            public void onAdOpened() {
                LogUtilsBridge.writeD(TAG, "onAdOpened");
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
        if (mWeakReferenceBannerAd != null && mWeakReferenceBannerAd.get() != null) {
            mWeakReferenceBannerAd.get().destroy();
        }
    }
}
