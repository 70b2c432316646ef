/*
 * Checks the Fyber adapters registered under the key dt: registration, init driven by the app id,
 * failure on an empty spot, and the values an impression sets. Ecpm, country and parent id are
 * filled only between impression and destroy, so the two helpers below are asserted on both sides
 * of that window. Only the registries are reset between tests; the SDK's own static fields keep
 * their values.
 */
package com.kc.openset.advertisers.fyber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.advertisers.AdapterHost;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.config.AdapterType;
import com.kc.openset.advertisers.bash.AdvertisersConfigBridge;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.advertisers.bash.OriginalLoadConfigBeanBridge;
import com.kc.openset.util.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FyberTest extends AdapterHost {

    @Before
    public void setUp() {
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        BaseInit.INIT_STATES.clear();
        AdvertisersConfigBridge.INIT_CONFIGS.clear();
        AdvertisersConfigBridge.LOAD_CONFIGS.clear();
    }

    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void configRegistersInitAndAllThreeAdaptersFromOneBuilder() {
        FyberConfig config = new FyberConfig();
        config.initialize();
        assertSame(FyberConfig.class, AdvertisersConfigBridge.INIT_CONFIGS.get(0).sdkConfigClass);
        assertEquals("dt", AdvertisersConfigBridge.INIT_CONFIGS.get(0).advertisers);
        config.addAdapter();
        List<OriginalLoadConfigBeanBridge.Entry> entries = AdvertisersConfigBridge.LOAD_CONFIGS.get(0).entries;
        assertEquals(3, entries.size());
        assertEquals(AdapterType.ADAPTER_TYPE_BANNER, entries.get(0).adapterType);
        assertSame(FyberBannerAdapter.class, entries.get(0).sdkAdapterClass);
        assertEquals(AdapterType.ADAPTER_TYPE_INTERSTITIAL, entries.get(1).adapterType);
        assertSame(FyberInterstitialAdapter.class, entries.get(1).sdkAdapterClass);
        assertEquals(AdapterType.ADAPTER_TYPE_REWARD, entries.get(2).adapterType);
        assertSame(FyberRewardAdapter.class, entries.get(2).sdkAdapterClass);
        assertEquals("dt", entries.get(2).advertisers);
        assertEquals(InneractiveAdManager.getVersion(), config.getCurrentVersion());
        assertEquals("#unknow", config.getMaxAdapterVersion());
    }

    @Test
    public void sdkInitSucceedsWithAnAppIdAndFailsWithout() {
        new FyberConfig().init("app-7", "name", null);
        assertEquals(BaseInit.SUCCESS, BaseInit.getInitState("dt"));
        assertEquals("app-7", InneractiveAdManager.appId);
        BaseInit.getInstance(FyberSdkInit.class).init("", "name", null);
        assertEquals(BaseInit.FAILED, BaseInit.getInitState("dt"));
    }

    @Test
    public void emptySpotFailsTheLoad() {
        BaseAdBridge[] adapters = {new FyberBannerAdapter(), new FyberInterstitialAdapter(), new FyberRewardAdapter()};
        for (BaseAdBridge adapter : adapters) {
            adapter(adapter, "").toLoadAd();
            assertFalse(adapter.isUsable());
        }
        assertEquals(List.of("loadFailed", "loadFailed", "loadFailed"), events);
        assertEquals("INVALID_INPUT", details.get(0)[0]);
    }

    private void assertImpressionValues(BaseAdBridge adapter) {
        // Ecpm is the SDK's pricing value times 100, the country follows the default locale, and
        // the parent id has 36 characters.
        assertEquals(InneractiveAdSpot.pricingValue * 100, adapter.getEcpm(), 1e-9);
        assertEquals(Locale.getDefault().getCountry(), adapter.getCountry());
        assertEquals(36, adapter.getParentAdId().length());
    }

    private static void assertNoImpressionValues(BaseAdBridge adapter) {
        // Zero and empty strings are the state before an impression and after destroy.
        assertEquals(0, adapter.getEcpm(), 0);
        assertEquals("", adapter.getCountry());
        assertEquals("", adapter.getParentAdId());
    }

    @Test
    public void bannerBindsItsViewAndTakesValuesFromTheImpression() {
        FyberBannerAdapter banner = adapter(new FyberBannerAdapter(), "spot-1");
        banner.toLoadAd();
        assertTrue(banner.isUsable());
        // toShowAd only hands the layout over; the impression, and the values it sets, come once
        // the test attaches the layout to the activity.
        banner.toShowAd(activity);
        assertNoImpressionValues(banner);
        View layout = (View) details.get(1)[0];
        activity.setContentView(layout);
        assertImpressionValues(banner);
        layout.findViewWithTag("ad").performClick();
        // Reads the private spot field to fire the internal-browser close callback directly; the
        // event list checked next shows it adds no event.
        InneractiveAdSpot spot = (InneractiveAdSpot) ReflectionHelpers.getField(banner, "spot");
        spot.getSelectedUnitController().eventsListener.onAdWillCloseInternalBrowser(spot);
        assertEquals(List.of("loadSuccess", "viewToShow", "impression", "click"), events);
        // The click's payload, at index 3, is the layout itself.
        assertSame(layout, details.get(3)[0]);

        // Neither bid outcome reports anything to the listener, so the count stays at 4.
        banner.bidSuccess(new LossAdData("bigo", 100));
        banner.bidFail(new WinAdData("bigo", 300), true);
        assertEquals(4, events.size());
        banner.destroyAd();
        assertFalse(banner.isUsable());
        assertNoImpressionValues(banner);
    }

    @Test
    public void interstitialShowsAndIsDismissed() {
        FyberInterstitialAdapter interstitial = adapter(new FyberInterstitialAdapter(), "spot-2");
        interstitial.toLoadAd();
        assertTrue(interstitial.isUsable());
        // An interstitial has no view to attach, so its impression values appear as soon as
        // toShowAd runs.
        assertNoImpressionValues(interstitial);
        interstitial.toShowAd(activity);
        assertImpressionValues(interstitial);
        content().findViewWithTag("ad").performClick();
        content().findViewWithTag("close").performClick();
        assertEquals(List.of("loadSuccess", "impression", "click", "close"), events);
        interstitial.destroyAd();
        assertNoImpressionValues(interstitial);
    }

    @Test
    public void rewardRewardsWhenTheVideoEnds() {
        FyberRewardAdapter reward = adapter(new FyberRewardAdapter(), "spot-3");
        reward.toLoadAd();
        reward.toShowAd(activity);
        // Three seconds of looper time let the video end, which puts reward before close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ViewGroup) content()).findViewWithTag("close").performClick();
        assertEquals(List.of("loadSuccess", "impression", "reward", "close"), events);
        reward.destroyAd();
        assertFalse(reward.isUsable());
    }
}
