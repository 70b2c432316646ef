/*
 * Adapts a BIGO splash ad to the BaseSplashBridge contract. toLoadAd requests an ad for
 * getPosId(), and the load listener either stores the ad and its bid or reports failure. toShowAd
 * attaches the interaction listener and shows the ad through the activity, and destroyAd clears
 * both fields. The stored AdBid drives eCPM and the win and loss notices, and the stored SplashAd
 * drives the creative id and isUsable. toShowAd uses mSplashAd directly, so it must follow a
 * successful load. Clicks, impressions, errors and closes go to the bridge, while skip, finish and
 * open are only logged.
 */
package com.kc.openset.advertisers.bigo;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseSplashBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.base.bridge.utils.LogUtilsBridge;
import com.kc.openset.util.LogUtils;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public class BiGoSplashAdapter extends BaseSplashBridge {

    private static final String TAG = "BiGoSplashAdapter";
    private static final String ADVERTISERS = "bigo";
    private static final String FRONT = "BiGo";
    /**
     * This is the bid of the last loaded splash. It is null when that load had none, before any
     * load and after destroyAd.
     */
    private AdBid mAdBid;
    /**
     * Set only by a load with a bid, and released and nulled by destroyAd.
     */
    private SplashAd mSplashAd;

    @Override
    public String getAdvertisers() {
        return ADVERTISERS;
    }

    @Override
    public String getAdFront() {
        return FRONT;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public String getParentAdId() {
        // Returns the creative id when an ad is held, otherwise the fixed fallback.
        if (mSplashAd != null) {
            return mSplashAd.getCreativeId();
        }
        return "BiGo_Splash";
    }

    @Override
    public String getSonPlat() {
        return "";
    }

    @Override
    public String getCountry() {
        return "";
    }

    @Override
    public double getEcpm() {
        // The price is converted with convertToCents, or 0 when no bid is held.
        if (mAdBid != null) {
            return BaseAdBridge.convertToCents(mAdBid.getPrice());
        }
        return 0;
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {
        if (mAdBid != null) {
            // The win notice uses the bridge's second price from getPrice() and the runner-up's
            // network id. A null lossAdData is looked up as an empty name.
            mAdBid.notifyWin(BaseAdBridge.getSecondPrice(getPrice()), BiGoInitAdapter.getNetworkId(lossAdData == null ? "" : lossAdData.getAdvertisers()));
        }
    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isTopLoss) {
        if (mAdBid != null) {
            // The loss notice uses the winner's price in USD and network id, with 1 for a top loss
            // and 101 otherwise.
            if (isTopLoss) {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 1);
            } else {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 101);
            }
        }
    }

    @Override
    public boolean isUsable() {
        // Returns false before a load, after destroyAd, or when the network reports the ad
        // expired.
        return mSplashAd != null && !mSplashAd.isExpired();
    }

    @Override
    public void toLoadAd() {
        // The request is sent asynchronously, and its outcome arrives in the listener from
        // getAdLoadListener.
        new SplashAdLoader.Builder().withAdLoadListener(getAdLoadListener()).build().loadAd(new SplashAdRequest.Builder().withSlotId(getPosId()).build());
    }

    @Override
    public void toShowAd(Activity activity, ViewGroup viewGroup) {
        // The listener is attached before show so that events from this showing reach the bridge.
        mSplashAd.setAdInteractionListener(getActionListener());
        mSplashAd.show(activity);
    }

    @Override
    public void destroyAd() {
        // After this, isUsable returns false and getEcpm returns 0 until a new load succeeds.
        if (mSplashAd != null) {
            mSplashAd.destroy();
            mSplashAd = null;
        }
        mAdBid = null;
    }

    private AdLoadListener<SplashAd> getAdLoadListener() {
        return new AdLoadListener<SplashAd>() {
            @Override
            public void onAdLoaded(@NonNull SplashAd splashAd) {
                // Assigned before the check, so a bid-less splash also clears a previous bid.
                mAdBid = splashAd.getBid();
                // A splash without a bid cannot be priced. It is destroyed and the load is reported
                // as failed.
                if (mAdBid == null) {
                    splashAd.destroy();
                    doAdLoadFailed(70020, "BiGoSplashAdapter mAdBid is null");
                    return;
                }
                mSplashAd = splashAd;
                doAdLoadSuccess();
            }

            @Override
            public void onError(@NonNull AdError adError) {
                // The network error is passed through with its own code and message.
                doAdLoadFailed(adError.getCode(), adError.getMessage());
            }
        };
    }

    private SplashAdInteractionListener getActionListener() {
        return new SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                doAdClick();
            }

            @Override
            public void onAdImpression() {
                doAdImp();
            }

            @Override
            public void onAdError(@NonNull AdError adError) {
                doAdShowFail(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                LogUtils.writeD(TAG, "onAdOpened");
            }

            @Override
            public void onAdClosed() {
                // Close is the only end-of-display event forwarded to the bridge; skip and finish
                // below are only logged.
                doAdClose();
            }

            @Override
            public void onAdSkipped() {
                // A skip is only logged and does not close the ad for the bridge by itself.
                LogUtilsBridge.writeD(TAG, "onAdSkipped");
            }

            @Override
            public void onAdFinished() {
                LogUtilsBridge.writeD(TAG, "onAdFinished");
            }
        };
    }

}
