/*
 * Tests MaxRewardAdapter with its own listener, which appends the failure code to loadFailed (for
 * example loadFailed70045) so that whole sequences compare as one list. It covers the ecpm
 * conversion, the ids that change once an ad is loaded, and the rule that only one rewarded ad may
 * be loaded at a time across all adapter instances.
 */
package com.kc.openset.advertisers.max;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.ads.MaxRewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MaxRewardAdapterTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // That rule outlives any one adapter, so destroying a throwaway adapter clears whatever an
        // earlier test left behind; the rewarded-ad instance map is emptied too.
        new MaxRewardAdapter().destroyAd();
        MaxRewardedAd.INSTANCES.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MaxRewardAdapter adapter(String adUnitId) {
        MaxRewardAdapter adapter = new MaxRewardAdapter();
        adapter.setPosId(adUnitId);
        adapter.setActivity(activity);
        adapter.setListener((event, detail) -> events.add(event + (event.equals("loadFailed") ? detail[0] : "")));
        return adapter;
    }

    @Test
    public void formatEcpmTurnsOneImpressionsUsdIntoCentsPerThousand() {
        assertEquals(200.0, MaxConfig.getFormatEcpm(0.002), 0);
        assertEquals(123.45, MaxConfig.getFormatEcpm(0.0012345), 0);
    }

    @Test
    public void loadShowAndEventsReachTheHost() {
        MaxRewardAdapter adapter = adapter("unit-1");
        assertEquals("max", adapter.getAdvertisers());
        assertEquals("", adapter.getSonPlat());
        assertEquals("Max-Reward", adapter.getParentAdId());
        assertEquals(0, adapter.getEcpm(), 0);
        adapter.toLoadAd();
        assertTrue(adapter.isUsable());
        assertEquals("max-AppLovin", adapter.getAdvertisers());
        assertEquals("AppLovin", adapter.getSonPlat());
        assertEquals("AppLovin-Reward", adapter.getParentAdId());
        assertEquals(200.0, adapter.getEcpm(), 0);
        assertEquals(Locale.getDefault().getCountry(), adapter.getCountry());

        adapter.toShowAd(activity);
        View content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("ad").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        content.findViewWithTag("close").performClick();
        assertEquals(List.of("loadSuccess", "impression", "click", "reward", "close"), events);

        adapter.destroyAd();
        assertEquals(0, adapter.getEcpm(), 0);
        assertEquals("max", adapter.getAdvertisers());
    }

    @Test
    public void aSecondLoadIsRefusedUntilTheLoadedAdIsDone() {
        MaxRewardAdapter first = adapter("unit-1");
        first.toLoadAd();
        adapter("unit-2").toLoadAd();
        assertEquals(List.of("loadSuccess", "loadFailed70045"), events);

        // hidden
        first.toShowAd(activity);
        activity.findViewById(android.R.id.content).findViewWithTag("close").performClick();
        adapter("unit-2").toLoadAd();
        assertEquals("loadSuccess", events.get(events.size() - 1));

        // found not ready by isUsable
        MaxRewardAdapter third = adapter("unit-3");
        // With the loaded ad gone, a new load is still refused until an isUsable check for unit-2
        // finds it not ready; after that the first unit-3 adapter loads.
        MaxRewardedAd.getInstance("unit-2", activity).ad = null;
        adapter("unit-3").toLoadAd();
        assertEquals("loadFailed70045", events.get(events.size() - 1));
        assertFalse(adapter("unit-2").isUsable());
        third.toLoadAd();
        assertEquals("loadSuccess", events.get(events.size() - 1));

        // failed to display
        MaxRewardedAd.getInstance("unit-3", activity).ad = null;
        // Showing an ad that is gone reports showFailed and releases the hold, so unit-4 loads.
        third.toShowAd(activity);
        assertEquals("showFailed", events.get(events.size() - 1));
        adapter("unit-4").toLoadAd();
        assertEquals("loadSuccess", events.get(events.size() - 1));

        // destroyed
        adapter("unit-5").destroyAd();
        // destroyAd on an adapter that never loaded still releases the hold taken by unit-4.
        adapter("unit-6").toLoadAd();
        assertEquals("loadSuccess", events.get(events.size() - 1));
    }

    @Test
    public void emptyAdUnitFailsTheLoad() {
        adapter("").toLoadAd();
        assertEquals(List.of("loadFailed-5603"), events);
    }
}
