package com.kwai.network.alliance;

import com.kwai.network.sdk.loader.common.interf.IKwaiBidController;

/**
 * The bid controller of one reward ad.
 */
public final class RewardBidController implements IKwaiBidController {
    public final RewardDataHolder rewardData;

    public RewardBidController(RewardDataHolder rewardData) {
        this.rewardData = rewardData;
    }
}
