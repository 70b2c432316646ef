/*
 * Drives o, built on the view n, against a placement registered as "p-1" and counts n's refreshes
 * field while Robolectric advances the main looper clock. setUp turns auto refresh on with a 5000
 * ms interval, and each test then changes fields to reach another timing case. Every expected
 * count is checked at exact millisecond boundaries, so the timing rules show in where a count
 * changes.
 */
package com.torvolia.banner.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.torvolia.banner.o.n;
import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.common.on.o0mm;
import com.torvolia.core.o0.n0;
import com.torvolia.core.o0.nm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerRefreshTest {
    /**
     * JUnit creates a new instance per test, so these objects never carry counts from one test
     * into the next.
     */
    private final n view = new n();
    private final o refresh = new o(view);
    private final n0 placement = new n0();

    @Before
    public void setUp() {
        placement.autoRefresh = 1;
        placement.refreshInterval = 5000;
        // The placement is put into the placements map reached through nm.o with a null Context,
        // under the id passed to o next.
        nm.o((android.content.Context) null).placements.put("p-1", placement);
        refresh.o("p-1");
    }

    private static void idle(long ms) {
        // Runs every main-looper task that falls due within the given milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void refreshesAtThePlacementsIntervalUntilStopped() {
        refresh.m();
        assertTrue(refresh.o());
        // Nothing fires by 4999 ms, and the first refresh lands at exactly 5000. Calling m twice
        // more still yields one refresh in the next 5000 ms (count 2, not 3). After n, 20 seconds
        // pass with no further refresh.
        idle(4999);
        assertEquals(0, view.refreshes);
        idle(1);
        assertEquals(1, view.refreshes);
        assertFalse(refresh.o());
        refresh.m();
        refresh.m();
        idle(5000);
        assertEquals(2, view.refreshes);
        refresh.n();
        idle(20000);
        assertEquals(2, view.refreshes);
    }

    private static CustomBannerAdapter adapterWithInterval(long interval) {
        CustomBannerAdapter adapter = new CustomBannerAdapter() {
            public View getBannerView() { return null; }
            public boolean isAdReady() { return false; }
            public void loadCustomNetworkAd(android.content.Context c, java.util.Map<String, Object> s, java.util.Map<String, Object> l) { }
            public void getBidRequestInfo(android.content.Context c, java.util.Map<String, Object> s, java.util.Map<String, Object> l, com.torvolia.core.api.TUBidRequestInfoListener b) { }
            public String getNetworkSDKVersion() { return ""; }
            public String getNetworkName() { return ""; }
            public boolean setUserDataConsent(android.content.Context c, boolean a, boolean b) { return true; }
            public String getNetworkPlacementId() { return ""; }
            public void destory() { }
        };
        // unitGroupInfo.refreshInterval is the only value these cases vary; the other overrides
        // are empty stubs.
        adapter.unitGroupInfo = new o0mm();
        adapter.unitGroupInfo.refreshInterval = interval;
        return adapter;
    }

    @Test
    public void modeTwoTakesTheUnitGroupsIntervalNeverUnderTwoSeconds() {
        placement.refreshMode = 2;
        // With refreshMode 2 the expected delays are 3000 ms for 3000, 2000 ms for 1500 (not
        // 1500), and the placement's 5000 ms for 0.
        refresh.o(adapterWithInterval(3000));
        refresh.m();
        idle(3000);
        assertEquals(1, view.refreshes);

        refresh.o(adapterWithInterval(1500));
        refresh.m();
        idle(1999);
        assertEquals(1, view.refreshes);
        idle(1);
        assertEquals(2, view.refreshes);

        refresh.o(adapterWithInterval(0));
        refresh.m();
        idle(4999);
        assertEquals(2, view.refreshes);
        idle(1);
        assertEquals(3, view.refreshes);
    }

    @Test
    public void noTimerWithoutAutoRefreshOrPlacementAndAGoneViewStopsIt() {
        // With autoRefresh at 0, o() is false after m(). The same holds for an o that was never
        // given a placement id.
        placement.autoRefresh = 0;
        refresh.m();
        assertFalse(refresh.o());
        o noPlacement = new o(view);
        noPlacement.m();
        assertFalse(noPlacement.o());

        placement.autoRefresh = 1;
        // With field m holding a WeakReference to null, 5000 ms pass without a refresh and field n
        // ends up null.
        refresh.m = new java.lang.ref.WeakReference<>(null);
        refresh.m();
        idle(5000);
        assertEquals(0, view.refreshes);
        assertEquals(null, refresh.n);
    }
}
