// Stand-in for the OSET ad SDK's reward video: a full-screen placeholder whose "video" ends after a few seconds.
package com.kc.openset.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;
import com.kc.openset.ad.listener.OSETRewardListener;

public class OSETRewardVideo {
    public static final long VIDEO_MS = 3000;
    public static final OSETRewardVideo INSTANCE = new OSETRewardVideo();

    public Context context;
    public String posId;
    public String userId;
    public boolean loaded;

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    public OSETRewardVideo setContext(Context context) {
        this.context = context;
        return this;
    }

    public OSETRewardVideo setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public OSETRewardVideo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void startLoad() {
        loaded = !AdPlaceholder.isEmpty(posId) && AdPlaceholder.fill;
    }

    public void showAd(Activity activity, final OSETRewardListener listener) {
        final String shownPosId = posId;
        if (AdPlaceholder.isEmpty(shownPosId)) {
            listener.onError(shownPosId, AdPlaceholder.EMPTY_POS_ID_MESSAGE);
            return;
        }
        if (!loaded) {
            listener.onError(shownPosId, "no reward video loaded");
            return;
        }
        loaded = false;
        final String rewardedUser = userId;
        View box = AdPlaceholder.create(activity, "Reward video", Color.rgb(74, 20, 140), new Runnable() {
            @Override
            public void run() {
                listener.onClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onClose(shownPosId);
            }
        });
        AdPlaceholder.showFullScreen(activity, box);
        listener.onShow(shownPosId);
        listener.onVideoStart();
        AdPlaceholder.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoEnd(shownPosId);
                listener.onReward(rewardedUser, 1);
            }
        }, VIDEO_MS);
    }
}
