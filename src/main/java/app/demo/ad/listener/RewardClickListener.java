package app.demo.ad.listener;

import android.view.View;

import com.kc.openset.ad.reward.OSETRewardVideo;
import com.test.opensetdemo.ad.AdRewardActivity;

import java.util.Objects;

public final class RewardClickListener implements View.OnClickListener {
    public final AdRewardActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdRewardActivity adRewardActivity = this.activity;
        // Throws NullPointerException if the listener was built with a null activity. The ad is
        // shown with AdRewardActivity's static rewardListener.
        Objects.requireNonNull(adRewardActivity);
        OSETRewardVideo.getInstance().showAd(adRewardActivity, AdRewardActivity.rewardListener);
    }

    public RewardClickListener(AdRewardActivity activity) {
        this.activity = activity;
    }
}
