// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a reward ad.
package com.kwai.network.sdk.loader.business.reward.data;

import android.app.Activity;

import com.kwai.network.sdk.loader.common.interf.IKwaiBidController;

public interface KwaiRewardAd {
    String getPrice();

    IKwaiBidController getBidController();

    boolean isReady();

    void show(Activity activity);
}
