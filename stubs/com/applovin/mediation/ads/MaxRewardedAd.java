// Stand-in for the AppLovin MAX SDK: one rewarded ad per ad unit id; a load fills (an empty ad unit id fails), a show displays a
// full-screen placeholder whose video ends, and rewards, after a few seconds; its close control hides it; a
// show with no ad ready fails to display.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.kc.openset.ad.AdPlaceholder;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    public static final long VIDEO_MS = 3000;
    public static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    /** The network that fills, and the revenue (USD) of one impression, in the stand-in. */
    public static String networkName = "AppLovin";
    public static double revenue = 0.002;

    public final String adUnitId;
    public MaxRewardedAdListener listener;
    public MaxAd ad;

    public MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers synchronously and fills every non-empty id; MAX loads asynchronously and may report
     * no fill.
     */
    public void loadAd() {
        if (adUnitId == null || adUnitId.isEmpty()) {
            listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.INVALID_AD_UNIT_ID, "ad unit id is empty"));
            return;
        }
        ad = new MaxAd(networkName, revenue);
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd(Activity activity) {
        final MaxAd shown = ad;
        final MaxRewardedAdListener events = listener;
        if (shown == null) {
            events.onAdDisplayFailed(new MaxAd(networkName, 0), new MaxError(MaxError.AD_NOT_READY, "ad is not ready"));
            return;
        }
        ad = null;
        AdPlaceholder.showFullScreen(activity, AdPlaceholder.create(activity, "MAX reward video", Color.rgb(1, 87, 155), new Runnable() {
            @Override
            public void run() {
                events.onAdClicked(shown);
            }
        }, new Runnable() {
            @Override
            public void run() {
                events.onAdHidden(shown);
            }
        }));
        events.onAdDisplayed(shown);
        // The reward fires VIDEO_MS later even if the ad was hidden first; MAX rewards when the
        // network reports the reward earned.
        AdPlaceholder.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                events.onUserRewarded(shown, new MaxReward("coins", 1));
            }
        }, VIDEO_MS);
    }

    public void destroy() {
        ad = null;
        INSTANCES.remove(adUnitId);
    }
}
