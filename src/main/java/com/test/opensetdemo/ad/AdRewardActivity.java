/*
 * Rewarded video demo. initViews starts loading a video for the placement and user id as soon as
 * the screen is built, before any tap, and hands the button's taps to RewardClickListener. The
 * static rewardListener only logs each callback under one tag.
 */
package com.test.opensetdemo.ad;

import android.util.Log;
import android.widget.Button;

import com.kc.openset.ad.listener.OSETRewardListener;
import com.kc.openset.ad.reward.OSETRewardVideo;
import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.BaseActivity;

import app.demo.ad.listener.RewardClickListener;

public class AdRewardActivity extends BaseActivity {

    /**
     * Static, so it holds no reference to any activity instance and is shared by all of them.
     */
    public static final OSETRewardListener rewardListener = new OSETRewardListener() {

        @Override
        public void onShow(String posId) {
            Log.d("ssad-AdRewardActivity", "onShow");
        }

        @Override
        public void onVideoStart() {
            Log.d("ssad-AdRewardActivity", "onVideoStart");
        }

        @Override
        public void onVideoEnd(String posId) {
            Log.d("ssad-AdRewardActivity", "onVideoEnd");
        }

        @Override
        public void onError(String posId, String errMsg) {
            Log.d("ssad-AdRewardActivity", "onError");
        }

        @Override
        public void onClick() {
            Log.d("ssad-AdRewardActivity", "onClick");
        }

        @Override
        public void onClose(String posId) {
            Log.d("ssad-AdRewardActivity", "onClose");
        }

        @Override
        public void onReward(String msg, double reward) {
            // Only the message is logged; the reward amount is dropped.
            Log.d("ssad-AdRewardActivity", "onReward-" + msg);
        }

        @Override
        public void onServiceResponse(int code) {

        }
    };

    public Button preloadButton;

    @Override
    public void initViews() {
        initTitleBar("激励视频");
        preloadButton = findViewById(R.id.btn_preload);

        // Loading begins in initViews, which BaseActivity runs once per onCreate, so each new
        // instance of this screen starts a fresh load.
        OSETRewardVideo.getInstance()
                .setContext(this)
                .setPosId("YOUR_REWARD_VIDEO_POS_ID")
                .setUserId("aaaa")
                .startLoad();

        preloadButton.setOnClickListener(new RewardClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reward;
    }
}
