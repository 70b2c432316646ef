/*
 * Checks RewardAdWrapper built from a RewardDataHolder: the price text, the cached bid controller,
 * readiness, and what show does. Ready needs non-empty riaid data and lasts until the first show.
 * Show reports a page-show event with the track id, creative id and activity orientation,
 * registers the data under its hashCode string, adds a KwaiRewardFragment, and a second show sets
 * repeatShow.
 */
package com.kwai.network.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kc.openset.advertisers.max.kw.KwaiMaxMediationAdapter;
import com.kc.openset.advertisers.max.kw.feature.reward.KwaiRewardAdListener;
import com.kwai.network.feature.reward.kwai.KwaiRewardFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.LazyKt;

@RunWith(RobolectricTestRunner.class)
public class RewardAdWrapperTest {

    private static RewardDataHolder data(String price, String riaid) {
        // Creative id 77 and "track-9" are what the page-show report must carry; the RiaidModel is
        // built lazily from the riaid string.
        return new RewardDataHolder(new RewardDataHolder.AdInfo(price, 77L), LazyKt.lazy(() -> new RiaidModel(riaid)), "track-9", new KwaiRewardAdListener(new KwaiMaxMediationAdapter(), null, null));
    }

    @Test
    public void priceIsEmptyWhenNone() {
        // A null price reads as the empty string.
        assertEquals("", new RewardAdWrapper(data(null, "r")).getPrice());
        assertEquals("2.5", new RewardAdWrapper(data("2.5", "r")).getPrice());
        RewardAdWrapper ad = new RewardAdWrapper(data("1", "r"));
        // getBidController returns the same object each time.
        assertSame(ad.getBidController(), ad.getBidController());
    }

    @Test
    public void readyOnlyWithRiaidDataAndUntilShown() throws Exception {
        // Empty riaid data leaves the ad not ready.
        assertFalse(new RewardAdWrapper(data("1", "")).isReady());
        RewardDataHolder data = data("1", "template");
        RewardAdWrapper ad = new RewardAdWrapper(data);
        assertTrue(ad.isReady());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity);
        // One show consumes the ad, and a first show leaves repeatShow false.
        assertFalse(ad.isReady());
        assertFalse(data.repeatShow);

        assertEquals("alliance_page_show_start", ReporterHub.pageReporter.lastEvent);
        JSONObject extra = ReporterHub.pageReporter.lastExtra;
        assertEquals("track-9", extra.getString("track_id"));
        assertEquals(77L, extra.getLong("creative_id"));
        assertEquals(AllianceUtils.getActivityOrientation(activity), extra.getInt("activity_orientation"));
        // The data is registered under String.valueOf(hashCode()).
        assertSame(data, RewardDataRegistry.get(String.valueOf(data.hashCode())));
        assertTrue(activity.getFragmentManager().getFragments().get(0) instanceof KwaiRewardFragment);

        ad.show(activity);
        // A show after the ad was consumed sets repeatShow.
        assertTrue(data.repeatShow);
    }
}
