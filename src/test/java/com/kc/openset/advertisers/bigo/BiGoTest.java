/*
 * Checks the BiGo adapters under Robolectric against BigoAdSdk's static state, which each test
 * resets and then inspects. Timed behaviour is driven by advancing the paused main looper with
 * idle: the init timeout, the reward delay, the splash countdown and the splash expiry. The format
 * tests read the shared events and details lists by index, so they depend on the exact order in
 * which an adapter reports. Bid reports are checked on the AdBid of the last loaded ad.
 */
package com.kc.openset.advertisers.bigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.advertisers.AdapterHost;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.ad.config.AdapterType;
import com.kc.openset.advertisers.bash.AdvertisersConfigBridge;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.advertisers.bash.OriginalInitConfigBeanBridge;
import com.kc.openset.advertisers.bash.OriginalLoadConfigBeanBridge;
import com.kc.openset.util.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class BiGoTest extends AdapterHost {

    @Before
    public void setUp() {
        // Every static registry that the adapters and the SDK write to outlives a test, so it is
        // cleared here; otherwise INIT_CONFIGS.get(0) or the bigo init state could come from an
        // earlier test.
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        BigoAdSdk.initialized = false;
        BigoAdSdk.config = null;
        BigoAdSdk.CONSENT.clear();
        BigoAdSdk.context = RuntimeEnvironment.getApplication();
        BaseInit.INSTANCES.clear();
        BaseInit.INIT_STATES.clear();
        AdvertisersConfigBridge.INIT_CONFIGS.clear();
        AdvertisersConfigBridge.LOAD_CONFIGS.clear();
    }

    /**
     * Moves the main looper's clock forward and runs every task posted within that span; nothing
     * timed happens in these tests without it.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Full-screen formats attach their views to this content frame instead of reporting one, so
     * the tests look up tagged views here.
     */
    private View content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void configRegistersInitAndEveryAdapter() {
        // initialize registers exactly one init config, and addAdapter registers one load config
        // whose five entries follow the order banner, reward, interstitial, splash, native.
        BiGoConfig config = new BiGoConfig();
        config.initialize();
        OriginalInitConfigBeanBridge init = AdvertisersConfigBridge.INIT_CONFIGS.get(0);
        assertSame(BiGoConfig.class, init.sdkConfigClass);
        assertEquals("bigo", init.advertisers);
        assertEquals("BiGo", init.advertisersName);
        assertEquals("5.1.0", init.miniSupportVersion);
        assertEquals("sg.bigo.ads.BigoAdSdk", init.checkPackageList[0]);

        config.addAdapter();
        List<OriginalLoadConfigBeanBridge.Entry> entries = AdvertisersConfigBridge.LOAD_CONFIGS.get(0).entries;
        AdapterType[] types = {AdapterType.ADAPTER_TYPE_BANNER, AdapterType.ADAPTER_TYPE_REWARD,
                AdapterType.ADAPTER_TYPE_INTERSTITIAL, AdapterType.ADAPTER_TYPE_SPLASH, AdapterType.ADAPTER_TYPE_NATIVE};
        Class<?>[] classes = {BiGoBannerAdapter.class, BiGoRewardAdapter.class, BiGoInterstitialAdapter.class,
                BiGoSplashAdapter.class, BiGoNativeAdapter.class};
        assertEquals(5, entries.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(types[i], entries.get(i).adapterType);
            assertEquals("bigo", entries.get(i).advertisers);
            assertSame(classes[i], entries.get(i).sdkAdapterClass);
        }

        // The current version is read from the SDK at run time, while the three adapter-version
        // getters return fixed strings.
        assertEquals(BigoAdSdk.getSDKVersionName(), config.getCurrentVersion());
        assertEquals("5.3.0.0", config.getMaxAdapterVersion());
        assertEquals("6.5.15", config.getTpnAdapterVersion());
        assertEquals("5.3.0.2", config.getSsAdapterVersion());
        // init passes the app id into the SDK config and leaves one BaseInit instance in STARTED,
        // because no looper time has passed for the SDK's callback.
        config.init("app-1", "key", null);
        assertEquals("app-1", BigoAdSdk.config.appId);
        assertEquals(1, BaseInit.INSTANCES.size());
        assertEquals(BaseInit.STARTED, BaseInit.getInitState("bigo"));
    }

    @Test
    public void initSucceedsOnceTheSdkCallsBack() {
        BiGoInitAdapter init = BaseInit.getInstance(BiGoInitAdapter.class);
        init.init("app-1", "key", null);
        assertEquals(Boolean.TRUE, BigoAdSdk.CONSENT.get(ConsentOptions.GDPR));
        assertEquals(Boolean.TRUE, BigoAdSdk.CONSENT.get(ConsentOptions.CCPA));
        assertEquals(BaseInit.STARTED, BaseInit.getInitState("bigo"));
        idle(5);
        assertEquals(BaseInit.SUCCESS, BaseInit.getInitState("bigo"));
    }

    @Test
    public void initFailsAfterFiveSecondsWithoutTheSdk() {
        BaseInit.getInstance(BiGoInitAdapter.class).init("", "key", null);
        idle(4);
        assertEquals(BaseInit.STARTED, BaseInit.getInitState("bigo"));
        idle(1);
        assertEquals(BaseInit.FAILED, BaseInit.getInitState("bigo"));
    }

    @Test
    public void initOfAnInitialisedSdkSucceedsAtOnceAndStillSetsConsent() {
        BigoAdSdk.initialized = true;
        BaseInit.getInstance(BiGoInitAdapter.class).init("app-1", "key", null);
        assertEquals(BaseInit.SUCCESS, BaseInit.getInitState("bigo"));
        assertNull(BigoAdSdk.config);
        assertEquals(2, BigoAdSdk.CONSENT.size());
    }

    @Test
    public void priceAndNetworkHelpers() {
        assertEquals(150.0, BiGoInitAdapter.convertToCents(1.5), 0);
        assertEquals(1.23, BiGoInitAdapter.convertToUSD(123.0), 0);
        assertEquals(0.05, BiGoInitAdapter.convertToUSD(5), 0);
        assertEquals(150.0, BiGoInitAdapter.getSecondPrice(2.5), 1e-9);
        assertEquals(0, BiGoInitAdapter.getSecondPrice(1), 0);
        assertEquals("Liftoff", BiGoInitAdapter.getNetworkId("vungle"));
        assertEquals("ironSource", BiGoInitAdapter.getNetworkId("ironsource"));
        assertEquals("bigo", BiGoInitAdapter.getNetworkId("bigo"));
    }

    /**
     * Returns new instances on each call in the order banner, interstitial, reward, splash,
     * native, which differs from the registration order; fallbackIds below follows this order.
     */
    private BaseAdBridge[] allAdapters() {
        return new BaseAdBridge[]{new BiGoBannerAdapter(), new BiGoInterstitialAdapter(), new BiGoRewardAdapter(),
                new BiGoSplashAdapter(), new BiGoNativeAdapter()};
    }

    @Test
    public void emptySlotFailsTheLoadOfEveryAdapter() {
        for (BaseAdBridge adapter : allAdapters()) {
            adapter(adapter, "").toLoadAd();
            assertFalse(adapter.isUsable());
            assertEquals(0, adapter.getEcpm(), 0);
        }
        assertEquals(List.of("loadFailed", "loadFailed", "loadFailed", "loadFailed", "loadFailed"), events);
        assertEquals("slot id is empty", details.get(0)[1]);
    }

    @Test
    public void bidsReportWinsAndLossesWithPricesAndReasons() {
        // These are the parent ids before a load, by position in allAdapters; after a load the id
        // becomes the loaded ad's creative id, and ecpm goes from 0 to 150.
        String[] fallbackIds = {"BiGo_Banner", "BiGo_Interstitial", "BiGo_Reward", "BiGo_Splash", "BiGo_Native"};
        BaseAdBridge[] adapters = allAdapters();
        for (int i = 0; i < adapters.length; i++) {
            BaseAdBridge adapter = adapter(adapters[i], "slot");
            assertEquals(fallbackIds[i], adapter.getParentAdId());
            assertEquals(0, adapter.getEcpm(), 0);
            adapter.toLoadAd();
            // Bid reports are recorded on the ad this adapter just loaded, so the test keeps that
            // ad's bid.
            AdBid bid = AdLoader.lastLoaded.getBid();
            assertEquals(AdLoader.lastLoaded.getCreativeId(), adapter.getParentAdId());
            assertEquals(150.0, adapter.getEcpm(), 0);
            assertEquals("bigo", adapter.getAdvertisers());
            assertEquals("BiGo", adapter.getAdFront());

            // With the adapter's price set to 250 and a losing bid of 120, a win reports winPrice
            // 2.49 and the loser's display name; a null loss data resets winBidder to an empty
            // string.
            adapter.setPrice(250);
            adapter.bidSuccess(new LossAdData("vungle", 120));
            assertEquals(2.49, bid.winPrice, 1e-9);
            assertEquals("Liftoff", bid.winBidder);
            adapter.bidSuccess(null);
            assertEquals("", bid.winBidder);
            // A loss reports the winner's price in dollars (123 gives 1.23) and its display name;
            // the boolean selects the reason, 1 for true and 101 for false.
            adapter.bidFail(new WinAdData("mintegral", 123), true);
            assertEquals(1.23, bid.lossPrice, 0);
            assertEquals("Mintegral", bid.lossBidder);
            assertEquals(1, bid.lossReason);
            adapter.bidFail(new WinAdData("pangle", 300), false);
            assertEquals(101, bid.lossReason);

            adapter.destroyAd();
            assertFalse(adapter.isUsable());
        }
    }

    private void assertEventsAfter(int from, String... expected) {
        assertEquals(List.of(expected), events.subList(from, events.size()));
    }

    @Test
    public void bannerShowsItsViewAndReportsEvents() {
        BiGoBannerAdapter banner = adapter(new BiGoBannerAdapter(), "slot");
        banner.toLoadAd();
        assertTrue(banner.isUsable());
        banner.toShowAd(activity);
        assertEquals("viewToShow", events.get(1));
        View view = (View) details.get(1)[0];
        activity.setContentView(view);
        // The tags ad and close mark the views the test presses; the click event's payload, at
        // index 3, is the same banner view.
        view.findViewWithTag("ad").performClick();
        view.findViewWithTag("close").performClick();
        assertEventsAfter(1, "viewToShow", "impression", "click", "close");
        assertSame(view, details.get(3)[0]);
        banner.destroyAd();
        assertFalse(banner.isUsable());
    }

    @Test
    public void interstitialShowsFullScreenAndReportsEvents() {
        BiGoInterstitialAdapter interstitial = adapter(new BiGoInterstitialAdapter(), "slot");
        interstitial.toLoadAd();
        assertTrue(interstitial.isUsable());
        interstitial.toShowAd(activity);
        content().findViewWithTag("ad").performClick();
        content().findViewWithTag("close").performClick();
        assertEventsAfter(0, "loadSuccess", "impression", "click", "close");
        interstitial.destroyAd();
        assertEquals("BiGo_Interstitial", interstitial.getParentAdId());
        assertEquals(0, interstitial.getEcpm(), 0);
    }

    @Test
    public void rewardRewardsWhenTheVideoEnds() {
        BiGoRewardAdapter reward = adapter(new BiGoRewardAdapter(), "slot");
        reward.toLoadAd();
        reward.toShowAd(activity);
        assertEventsAfter(0, "loadSuccess", "impression");
        idle(3);
        content().findViewWithTag("close").performClick();
        assertEventsAfter(0, "loadSuccess", "impression", "reward", "close");
    }

    @Test
    public void splashShowsAndClosesAfterItsCountdown() {
        BiGoSplashAdapter splash = adapter(new BiGoSplashAdapter(), "slot");
        splash.toLoadAd();
        assertTrue(splash.isUsable());
        splash.toShowAd(activity, new FrameLayout(activity));
        content().findViewWithTag("ad").performClick();
        idle(3);
        assertEventsAfter(0, "loadSuccess", "impression", "click", "close");
        assertNull(content().findViewWithTag("ad"));
    }

    @Test
    public void splashExpiresAfterAnHour() {
        BiGoSplashAdapter splash = adapter(new BiGoSplashAdapter(), "slot");
        splash.toLoadAd();
        idle(3600);
        assertTrue(splash.isUsable());
        idle(1);
        assertFalse(splash.isUsable());
    }

    @Test
    public void nativeBuildsItsViewAndReportsEvents() {
        // The native view comes from a layout whose title shows the ad's title text and carries
        // tag 2; the three presses yield one click and one close, and the click's payload is the
        // native view itself.
        BiGoNativeAdapter nativeAdapter = adapter(new BiGoNativeAdapter(), "slot");
        nativeAdapter.toLoadAd();
        assertTrue(nativeAdapter.isUsable());
        nativeAdapter.toShowAd(activity);
        ViewGroup view = (ViewGroup) details.get(1)[0];
        assertEquals("BiGo native ad", ((android.widget.TextView) view.findViewById(R.id.native_title)).getText().toString());
        assertEquals(2, view.findViewById(R.id.native_title).getTag());
        activity.setContentView(view);
        view.findViewById(R.id.native_cta).performClick();
        view.findViewById(R.id.native_warning).performClick();
        view.findViewById(R.id.native_option_view).performClick();
        assertEventsAfter(1, "viewToShow", "impression", "click", "close");
        assertSame(view, details.get(3)[0]);

        nativeAdapter.destroyAd();
        assertFalse(nativeAdapter.isUsable());
        assertEquals("BiGo_Native", nativeAdapter.getParentAdId());
    }
}
