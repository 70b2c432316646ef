/*
 * Click listener that shows the reward video through the OSET singleton, passing
 * AdRewardActivity's static reward listener.
 */
package app.demo.ad.listener;

import android.view.View;

import com.kc.openset.ad.reward.OSETRewardVideo;
import com.test.opensetdemo.ad.AdRewardActivity;

import java.util.Objects;

public final class RewardClickListener implements View.OnClickListener {
    public final AdRewardActivity activity;

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException here if the listener was built with a null activity, before
        // the SDK is called.
        Objects.requireNonNull(activity);
        OSETRewardVideo.getInstance().showAd(activity, AdRewardActivity.rewardListener);
    }

    public RewardClickListener(AdRewardActivity activity) {
        this.activity = activity;
    }
}
