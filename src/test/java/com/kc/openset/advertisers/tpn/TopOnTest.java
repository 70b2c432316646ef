/*
 * Checks the TopOn-based interstitial, native and native-view adapters, plus the BidMachine init,
 * on top of AdapterHost. The host supplies the activity, an adapter(...) factory taking a
 * placement id, and events/details lists that record bridge callbacks together with their
 * arguments. Each test loads, shows, clicks the stub's tagged views and then checks event order,
 * eCPM, usability and destroy.
 */
package com.kc.openset.advertisers.tpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.advertisers.AdapterHost;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.advertisers.bidmachine.BidMachineInitAdapter;
import com.torvolia.banner.api.TUBannerView;
import com.torvolia.core.api.TUAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopOnTest extends AdapterHost {

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void interstitialLoadsShowsAndPricesFromTheAdInfo() {
        TPNInterstitialAdapter interstitial = adapter(new TPNInterstitialAdapter(), "p-1");
        // The interstitial loads without waiting for SDK init.
        assertFalse(interstitial.isInitBeforeLoad());
        interstitial.toLoadAd();
        assertTrue(interstitial.isUsable());
        // Before show the eCPM is 0 and the parent ad id is the fixed "tpn_interstitial"; both are
        // filled in from the ad info at show time.
        assertEquals(0, interstitial.getEcpm(), 0);
        assertEquals("tpn_interstitial", interstitial.getParentAdId());
        interstitial.toShowAd(activity);
        // The eCPM is the ad info value times 100; for example, 0.5 gives 50.
        assertEquals(TUAdInfo.ecpmValue * 100, interstitial.getEcpm(), 1e-9);
        assertEquals("TopOn", interstitial.getSonPlat());
        // At show, the parent ad id is replaced by a 36-character id.
        assertEquals(36, interstitial.getParentAdId().length());
        content().findViewWithTag("ad").performClick();
        content().findViewWithTag("close").performClick();
        assertEquals(List.of("loadSuccess", "impression", "click", "close"), events);
        interstitial.destroyAd();
        assertFalse(interstitial.isUsable());

        // An empty placement id makes the load fail, so "loadFailed" is the fifth event.
        adapter(new TPNInterstitialAdapter(), "").toLoadAd();
        assertEquals("loadFailed", events.get(4));
    }

    @Test
    public void nativeShowsATemplateAdInAThreeToFourSlot() {
        TPNNativeAdapter nativeAdapter = adapter(new TPNNativeAdapter(), "p-2");
        // Showing before any load fails and passes 70046 as the first detail.
        nativeAdapter.toShowAd(activity);
        assertEquals(List.of("showFailed"), events);
        assertEquals(70046, details.get(0)[0]);

        nativeAdapter.toLoadAd();
        // The first show right after a load still fails (third event) while the ad stays usable;
        // only the next show hands over a view.
        nativeAdapter.toShowAd(activity);
        assertEquals("showFailed", events.get(2));
        assertTrue(nativeAdapter.isUsable());
        nativeAdapter.toShowAd(activity);
        View view = (View) details.get(3)[0];
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The view height is 3 * width / 4 in integer pixels; for example, a width of 320 gives
        // 240.
        assertEquals(3 * width / 4, view.getLayoutParams().height);
        activity.setContentView(view);
        view.findViewWithTag("ad").performClick();
        view.findViewWithTag("close").performClick();
        assertEquals(List.of("showFailed", "loadSuccess", "showFailed", "viewToShow", "impression", "click", "close"), events);
        // The close event carries the same view that was handed over for showing.
        assertSame(view, details.get(6)[0]);
        assertEquals(TUAdInfo.ecpmValue * 100, nativeAdapter.getEcpm(), 1e-9);
        nativeAdapter.destroyAd();
        assertFalse(nativeAdapter.isUsable());
    }

    @Test
    public void nativeViewHandsItsBannerOnAtShow() {
        TPNNativeViewAdapter nativeView = adapter(new TPNNativeViewAdapter(), "p-3");
        nativeView.toLoadAd();
        // Runs GC until a throwaway weak reference clears, so anything the adapter held only
        // weakly would be gone before usability is checked.
        WeakReference<Object> collected = new WeakReference<>(new Object());
        while (collected.get() != null) {
            System.gc();
        }
        assertTrue(nativeView.isUsable());
        nativeView.toShowAd(activity);
        assertEquals(List.of("loadSuccess", "viewToShow"), events);
        TUBannerView banner = (TUBannerView) details.get(1)[0];
        // The banner's local extras hold 320 × 50 dp converted to pixels by the adapter's own
        // dip2px.
        assertEquals(nativeView.dip2px(320), banner.localExtra.get("key_width"));
        assertEquals(nativeView.dip2px(50), banner.localExtra.get("key_height"));
        ((ViewGroup) content()).addView(banner);
        banner.findViewWithTag("ad").performClick();
        banner.findViewWithTag("close").performClick();
        assertEquals(List.of("loadSuccess", "viewToShow", "impression", "click", "close"), events);
        assertSame(banner, details.get(4)[0]);
        nativeView.destroyAd();
        // destroyAd destroys the banner that was handed out and leaves the adapter unusable.
        assertTrue(banner.destroyed);
        assertFalse(nativeView.isUsable());
    }

    @Test
    public void bidMachineInitSucceedsAtOnce() {
        // getInstance returns the init instance for the class; with a null config, init marks the
        // "bidmachine" key SUCCESS at once.
        BidMachineInitAdapter init = BaseInit.getInstance(BidMachineInitAdapter.class);
        init.init("bidmachine", "app", null);
        assertEquals(BaseInit.SUCCESS, BaseInit.getInitState("bidmachine"));
        assertEquals("3.1.1", init.getCurrentVersion());
        assertEquals("3.1.1.0", init.getMaxAdapterVersion());
    }
}
