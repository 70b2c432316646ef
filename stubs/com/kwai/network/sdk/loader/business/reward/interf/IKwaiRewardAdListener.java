// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a reward ad's show-time callback.
package com.kwai.network.sdk.loader.business.reward.interf;

import com.kwai.network.sdk.constant.KwaiError;

public interface IKwaiRewardAdListener {
    void onAdShow();

    void onAdShowFailed(KwaiError kwaiError);

    void onAdClick();

    void onAdPlayComplete();

    void onRewardEarned();

    void onAdClose();
}
