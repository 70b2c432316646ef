package com.kwai.network.alliance;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

import kotlin.Lazy;

/**
 * What a loaded reward ad carries: its ad info, its RIAID render data (made when first read), the
 * load's track id, whether it was shown again, and the reward listener from the loader's config.
 */
public final class RewardDataHolder {

    public static final class AdInfo {
        public final String price;
        public final Long creativeId;

        public AdInfo(String price, Long creativeId) {
            this.price = price;
            this.creativeId = creativeId;
        }
    }

    public final AdInfo adInfo;
    public final Lazy<RiaidModel> riaidData;
    public final String trackId;
    public final IKwaiRewardAdListener rewardListener;
    public boolean repeatShow;

    public RewardDataHolder(AdInfo adInfo, Lazy<RiaidModel> riaidData, String trackId, IKwaiRewardAdListener rewardListener) {
        this.adInfo = adInfo;
        this.riaidData = riaidData;
        this.trackId = trackId;
        this.rewardListener = rewardListener;
    }
}
