/*
 * Exposes one loaded reward ad through KwaiRewardAd, backed by a RewardDataHolder. isReady and
 * show share the showed flag: after show runs, isReady reports false, and a further show still
 * proceeds but marks the data as a repeat show. show reports a page-show-start event, registers
 * the data in RewardDataRegistry and opens the reward fragment inside an empty shell activity.
 */
package com.kwai.network.alliance;

import android.app.Activity;

import androidx.core.os.BundleKt;

import com.kwai.network.feature.reward.kwai.KwaiRewardFragment;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.common.interf.IKwaiBidController;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class RewardAdWrapper implements KwaiRewardAd {
    public final RewardDataHolder rewardData;

    public boolean showed;

    // by lazy
    public final Lazy<RewardBidController> bidController = LazyKt.lazy(new Function0<RewardBidController>() {
        @Override
        public RewardBidController invoke() {
            return new RewardBidController(rewardData);
        }
    });

    public RewardAdWrapper(RewardDataHolder rewardData) {
        this.rewardData = rewardData;
    }

    @Override
    public String getPrice() {
        String price = rewardData.adInfo.price;
        // A missing price comes back as an empty string, never null.
        return price == null ? "" : price;
    }

    /**
     * The bid controller is built from rewardData on the first call, and later calls return that
     * same instance.
     */
    @Override
    public IKwaiBidController getBidController() {
        return bidController.getValue();
    }

    @Override
    public boolean isReady() {
        boolean readyRiaid = AllianceUtils.isRiaidReady("alliance_reward", rewardData.riaidData.getValue());
        String trackId = rewardData.trackId;
        TrackLogger.INSTANCE.log(trackId, "reward riaid = " + readyRiaid + " showed = " + showed);
        // Both must hold: the RIAID content for "alliance_reward" is ready and the ad has not been
        // shown yet.
        return readyRiaid && !showed;
    }

    @Override
    public void show(Activity activity) {
        try {
            // Checked before showed is set, so only the second and later calls mark repeatShow.
            if (showed) {
                rewardData.repeatShow = true;
            }
            showed = true;

            String trackId = rewardData.trackId;
            TrackLogger.INSTANCE.log(trackId, "showRewardAd");

            Long creativeId = rewardData.adInfo.creativeId;
            // report page show will enter
            JSONObject extraJson = new JSONObject();
            if (trackId != null) {
                extraJson.put("track_id", trackId);
            }
            if (creativeId != null) {
                extraJson.put("creative_id", creativeId.longValue());
            }
            extraJson.put("activity_orientation", AllianceUtils.getActivityOrientation(activity));
            extraJson.put("display_rotation", AllianceUtils.getDisplayRotation(activity));
            ReporterHub.pageReporter.report("alliance_page_show_start", extraJson);
            // Registration comes before the activity starts, and the bundle carries only
            // rewardData's hash code as a string under key_reward_data, not the data itself.
            RewardDataRegistry.register(rewardData);

            // show fragment
            AllianceEmptyShellActivity.Companion.start(activity, KwaiRewardFragment.class,
                    BundleKt.bundleOf(new Pair<>("key_reward_data",
                            String.valueOf(rewardData.hashCode()))));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
