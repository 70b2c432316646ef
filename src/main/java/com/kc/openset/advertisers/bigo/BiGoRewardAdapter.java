/*
 * Adapts a BIGO rewarded video ad to the BaseRewardBridge contract. toLoadAd requests an ad for
 * getPosId(), and the load listener either stores the ad and its bid or reports failure. toShowAd
 * attaches the interaction listener and shows the ad on the given activity, and destroyAd clears
 * both fields. The stored AdBid supplies the eCPM and the win and loss notices, and the stored ad
 * supplies the creative id and usability. toShowAd calls mRewardVideoAd directly, so it must
 * follow a successful load.
 */
package com.kc.openset.advertisers.bigo;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseRewardBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.util.LogUtils;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

public class BiGoRewardAdapter extends BaseRewardBridge {

    private static final String TAG = "BiGoRewardAdapter";
    private static final String ADVERTISERS = "bigo";
    private static final String FRONT = "BiGo";
    /**
     * Set only by a load that carries a bid, and null before that and after destroyAd.
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * This is the bid of the last loaded ad. It is null when the load had none or after destroyAd.
     */
    private AdBid mAdBid;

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
        if (mRewardVideoAd != null) {
            return mRewardVideoAd.getCreativeId();
        }
        return "BiGo_Reward";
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
        if (mAdBid != null) {
            // The bid price is converted with convertToCents, and 0 is returned when no bid is
            // held.
            return BaseAdBridge.convertToCents(mAdBid.getPrice());
        }
        return 0;
    }

    @Override
    public void bidSuccess(LossAdData lossAdData) {
        if (mAdBid != null) {
            // The runner-up network id comes from lossAdData, and a null lossAdData is looked up
            // as an empty name.
            mAdBid.notifyWin(BaseAdBridge.getSecondPrice(getPrice()), BiGoInitAdapter.getNetworkId(lossAdData == null ? "" : lossAdData.getAdvertisers()));
        }
    }

    @Override
    public void bidFail(WinAdData winAdData, boolean isTopLoss) {
        if (mAdBid != null) {
            // The loss notice carries the winner's price in USD and its network id. The last
            // argument is 1 for a top loss and 101 otherwise.
            if (isTopLoss) {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 1);
            } else {
                mAdBid.notifyLoss(BaseAdBridge.convertToUSD(winAdData.getPrice()), BiGoInitAdapter.getNetworkId(winAdData.getAdvertisers()), 101);
            }
        }
    }

    @Override
    public boolean isUsable() {
        // Returns false before a load, after destroyAd, or once the network marks the ad expired.
        return mRewardVideoAd != null && !mRewardVideoAd.isExpired();
    }

    @Override
    public void toLoadAd() {
        // Loading is asynchronous, and only the listener below sets the fields.
        new RewardVideoAdLoader.Builder().withAdLoadListener(getAdLoadListener()).build().loadAd(new RewardVideoAdRequest.Builder().withSlotId(getPosId()).build());
    }

    @Override
    public void toShowAd(Activity activity) {
        // The listener is attached right before show, so this showing's events reach the bridge.
        mRewardVideoAd.setAdInteractionListener(getActionListener());
        mRewardVideoAd.show(activity);
    }

    @Override
    public void destroyAd() {
        // Both fields are cleared, so until the next load isUsable returns false and getEcpm
        // returns 0.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
            mRewardVideoAd = null;
        }
        mAdBid = null;
    }

    private AdLoadListener<RewardVideoAd> getAdLoadListener() {
        return new AdLoadListener<RewardVideoAd>() {
            @Override
            public void onAdLoaded(@NonNull RewardVideoAd rewardVideoAd) {
                // Stored before the check, so a bid-less load also drops any earlier bid.
                mAdBid = rewardVideoAd.getBid();
                if (mAdBid == null) {
                    // A bid-less ad cannot be priced. It is destroyed and the load is reported as
                    // failed.
                    rewardVideoAd.destroy();
                    doAdLoadFailed(70020, "BiGoRewardAdapter mAdBid is null");
                    return;
                }
                mRewardVideoAd = rewardVideoAd;
                doAdLoadSuccess();
            }

            @Override
            public void onError(@NonNull AdError adError) {
                // The error code and message are passed through unchanged.
                doAdLoadFailed(adError.getCode(), adError.getMessage());
            }
        };
    }

    private RewardAdInteractionListener getActionListener() {
        return new RewardAdInteractionListener() {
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
                // Errors during display are reported as show failures.
                doAdShowFail(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                // Opening is only logged; impressions come through onAdImpression.
                LogUtils.writeD(TAG, "onAdOpened");
            }

            @Override
            public void onAdRewarded() {
                // The reward is forwarded as its own event, separate from the close.
                doAdReward();
            }

            @Override
            public void onAdClosed() {
                doAdClose();
            }
        };
    }
}
