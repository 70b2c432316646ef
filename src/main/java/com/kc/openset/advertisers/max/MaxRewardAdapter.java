/*
 * Adapts an AppLovin MAX rewarded ad to the BaseRewardBridge lifecycle. toLoadAd gets a
 * MaxRewardedAd for the position id and activity, attaches a listener and starts loading. The
 * listener turns each MAX event into the matching doAd* call. The latest MaxAd from any callback
 * feeds the reporting getters (network name, eCPM, parent id). The static isCanLoad gate is
 * cleared on load success and set again on hide, display failure, a not-ready isUsable check or
 * destroyAd, so a new load is only accepted once the previous ad is closed or gone.
 */
package com.kc.openset.advertisers.max;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.kc.openset.ad.base.bridge.BaseRewardBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;

public class MaxRewardAdapter extends BaseRewardBridge {

    private static final String TAG = "MaxRewardAdapter";
    private static final String FRONT = "MAX";
    private static final String ADVERTISERS = "max";
    // Shared by all instances: a new load is refused while a loaded ad has not been shown or closed yet.
    private static boolean isCanLoad = true;
    /**
     * Replaced on each accepted load; isUsable, toShowAd and destroyAd all act on whichever
     * instance the last load set.
     */
    private MaxRewardedAd maxRewardedAd;
    /**
     * Updated by every callback except load failure, so it reflects the ad last reported by MAX;
     * null before the first callback and after destroyAd, and in that case the getters return
     * fallbacks.
     */
    private MaxAd maxAd;

    @Override
    public void toLoadAd() {
        if (isCanLoad) {
            maxRewardedAd = MaxRewardedAd.getInstance(getPosId(), getActivity());
            // The listener is bound before loadAd so the load result reaches this adapter.
            bindListener(maxRewardedAd);
            maxRewardedAd.loadAd();
        } else {
            // Reported through the bridge as a load failure instead of starting a load while an
            // earlier loaded ad is still pending.
            doAdLoadFailed(70045, "Max广告还未曝光，无法继续加载下一条");
        }

    }


    private void bindListener(MaxRewardedAd ad) {
        ad.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
                MaxRewardAdapter.this.maxAd = ad;
                doAdReward();
            }

            @Override
            public void onAdLoaded(@NonNull MaxAd ad) {
                MaxRewardAdapter.this.maxAd = ad;
                // From here every toLoadAd is refused until onAdHidden, onAdDisplayFailed, a false
                // isUsable or destroyAd sets the flag back.
                isCanLoad = false;
                doAdLoadSuccess();
            }

            @Override
            public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
                // Passes both MAX's own code and message and those of the mediated network.
                doAdLoadFailed(maxError.getCode(), maxError.getMessage(), maxError.getMediatedNetworkErrorCode(), maxError.getMediatedNetworkErrorMessage());
            }

            @Override
            public void onAdDisplayed(@NonNull MaxAd ad) {
                MaxRewardAdapter.this.maxAd = ad;
                doAdImp();
            }

            @Override
            public void onAdHidden(@NonNull MaxAd ad) {
                MaxRewardAdapter.this.maxAd = ad;
                isCanLoad = true;
                doAdClose();
            }

            @Override
            public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError maxError) {
                MaxRewardAdapter.this.maxAd = ad;
                // A failed display also reopens loading, because this ad will not reach
                // onAdHidden.
                isCanLoad = true;
                doAdShowFail(maxError.getCode(), maxError.getMessage(), maxError.getMediatedNetworkErrorCode(), maxError.getMediatedNetworkErrorMessage());
            }

            @Override
            public void onAdClicked(@NonNull MaxAd ad) {
                MaxRewardAdapter.this.maxAd = ad;
                doAdClick();
            }
        });
    }

    @Override
    public boolean isUsable() {
        boolean ready = false;
        if (maxRewardedAd != null) {
            ready = maxRewardedAd.isReady();
        }
        // A not-ready result also reopens loading, so an ad that MAX no longer reports ready does
        // not block the next toLoadAd.
        if (!ready) {
            isCanLoad = true;
        }
        return ready;
    }

    @Override
    public void toShowAd(Activity activity) {
        maxRewardedAd.showAd(activity);
    }


    @Override
    public String getAdFront() {
        return FRONT;
    }

    @Override
    public String getAdvertisers() {
        if (maxAd != null) {
            // For example, a network name "X" gives "max-X"; with no ad it is just "max".
            return ADVERTISERS + "-" + maxAd.getNetworkName();
        } else {
            return ADVERTISERS;
        }
    }

    @Override
    public String getSonPlat() {
        if (maxAd != null) {
            return maxAd.getNetworkName();
        } else {
            return "";
        }
    }

    @Override
    public double getEcpm() {
        if (maxAd != null) {
            // Revenue from the last reported ad, converted by MaxConfig; 0 when none.
            return MaxConfig.getFormatEcpm(maxAd.getRevenue());
        } else {
            return 0;
        }
    }

    @Override
    public String getCountry() {
        // Taken from the SDK configuration, not from the loaded ad, so it works before any load.
        AppLovinSdkConfiguration configuration = AppLovinSdk.getInstance(getContext()).getConfiguration();
        return configuration.getCountryCode();
    }

    @Override
    public void destroyAd() {
        if (maxRewardedAd != null) {
            maxRewardedAd.destroy();
        }
        // Reset even when nothing was loaded, so destroying always unblocks the next load.
        isCanLoad = true;
        maxAd = null;
    }

    @Override
    public String getParentAdId() {
        if (maxAd != null) {
            // For example, network "X" gives "X-Reward"; with no ad the fallback is "Max-Reward".
            return maxAd.getNetworkName() + "-Reward";
        } else {
            return "Max-Reward";
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void bidSuccess(LossAdData data) {

    }

    @Override
    public void bidFail(WinAdData data, boolean isMax) {

    }
}
