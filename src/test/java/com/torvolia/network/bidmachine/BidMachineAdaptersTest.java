/*
 * Robolectric tests of the BidMachine adapters: BmaTUInitManager's one-time initialization, plus
 * loading, showing, bid-request info and expiry in the banner, interstitial and native adapters.
 * Each test nulls the manager's static instance and zeroes BidMachine's counters, so totals start
 * fresh. Each test also shares one resumed activity, which is set as InterstitialAd.foreground.
 * Every callback appends a label to calls; init and load answers arrive only once the main looper
 * runs, so idle(0) marks where they land and idle(3601) moves virtual time past an ad's lifetime.
 */
package com.torvolia.network.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBidRequestInfo;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.torvolia.nativead.unitgroup.api.CustomNativeAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class BidMachineAdaptersTest {
    /**
     * Assertions compare the whole list, so order and count both matter.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Reflection nulls the static instance so getInstance starts without the previous test's
        // init state; initializeCalls and testMode are reset because the checks read them as
        // totals for this test alone.
        Field instance = BmaTUInitManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BidMachine.initializeCalls = 0;
        BidMachine.testMode = false;
        // The same activity is set as InterstitialAd.foreground and later passed to show, and the
        // shown views are looked up under its content view.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd.foreground = activity;
    }

    /**
     * Builds the two keys every adapter here reads: source_id, which BidMachine receives as its
     * source id and JSON carries as account_id, and unit_id, which becomes the placement id.
     */
    private static Map<String, Object> extras(String sourceId, String unitId) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("source_id", sourceId);
        extras.put("unit_id", unitId);
        return extras;
    }

    /**
     * The error is appended straight after fail with no space, so in expected failure labels the
     * separator after fail comes from the error text itself.
     */
    private MediationInitCallback callback(String name) {
        return new MediationInitCallback() {
            public void onSuccess() { calls.add(name + " ok"); }
            public void onFail(String error) { calls.add(name + " fail" + error); }
        };
    }

    /**
     * Keeps the loaded ads in loaded so the native test can take the ad object from index 0.
     */
    private final TUCustomLoadListener loadListener = new TUCustomLoadListener() {
        public void onAdCacheLoaded(Object... ads) { calls.add("loaded"); loaded = ads; }
        public void onAdLoadError(String code, String message) { calls.add("loadError " + message); }
    };
    private Object[] loaded;

    /**
     * Advances the main looper's virtual clock by whole seconds, running tasks due by then;
     * idle(0) runs only what is already due.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void initStartsOnceAndAnswersQueuedCallersTogether() {
        BmaTUInitManager manager = BmaTUInitManager.getInstance();
        Map<String, Object> extras = extras("src-1", "u");
        // Consent values come in mixed types, a Boolean and strings. The checks below show that
        // each is read by its value: true gives Y as the privacy string's third character, "false"
        // gives coppa FALSE, and "1" gives consent TRUE and test mode.
        extras.put("app_ccpa_switch", true);
        extras.put("app_coppa_switch", "false");
        extras.put("gdpr_consent", "1");
        extras.put("is_test", "1");
        manager.initSDK(activity, extras, callback("a"));
        // The second call comes while the first is still pending and must not start BidMachine
        // again.
        manager.initSDK(activity, extras, callback("b"));
        assertEquals(1, BidMachine.initializeCalls);
        assertEquals("src-1", BidMachine.sourceId);
        assertEquals("1YY-", BidMachine.usPrivacyString);
        assertEquals(Boolean.FALSE, BidMachine.coppa);
        assertEquals(Boolean.TRUE, BidMachine.consent);
        assertTrue(BidMachine.testMode);
        // Both callers wait until the looper runs, and then they are answered in the order they
        // called.
        assertTrue(calls.isEmpty());
        idle(0);
        assertEquals(List.of("a ok", "b ok"), calls);
        // Once initialized, a new caller is answered at once, before any idling, and
        // initializeCalls stays at 1.
        manager.initSDK(activity, extras, callback("c"));
        assertEquals("c ok", calls.get(2));
        assertEquals(1, BidMachine.initializeCalls);
    }

    @Test
    public void emptySourceIdFailsEveryCallerAndTheNextCallTriesAgain() {
        BmaTUInitManager manager = BmaTUInitManager.getInstance();
        // An empty source_id fails at once, with no idling, and leaves no pending state.
        manager.initSDK(activity, extras("", "u"), callback("a"));
        assertEquals(List.of("a fail | bidmachine init failed: source_id is empty"), calls);
        Map<String, Object> extras = extras("src-2", "u");
        // "0" gives N as the third character, where true gave Y in the previous test.
        extras.put("app_ccpa_switch", "0");
        manager.initSDK(activity, extras, callback("b"));
        assertEquals("1YN-", BidMachine.usPrivacyString);
        // is_test is absent here and setUp cleared the flag, so test mode stays off.
        assertFalse(BidMachine.testMode);
        idle(0);
        // The failed attempt does not block a retry: b succeeds after one idle, at index 1 behind
        // a's failure.
        assertEquals("b ok", calls.get(1));
    }

    /**
     * Puts either the info object or the error string into answers, so each call's answer is found
     * by its index.
     */
    private TUBidRequestInfoListener bidListener(List<Object> answers) {
        return new TUBidRequestInfoListener() {
            public void onSuccess(TUBidRequestInfo info) { answers.add(info); }
            public void onFailed(String error) { answers.add(error); }
        };
    }

    @Test
    public void bidRequestInfoCarriesTokenIdsAndBannerSize() throws Exception {
        List<Object> answers = new ArrayList<>();
        Map<String, Object> extras = extras("src-3", "unit-3");
        // Size is given as WxH; 300x250 appears in the token and as integer width and height in
        // the JSON.
        extras.put("size", "300x250");
        new BmaTUBannerAdapter().getBidRequestInfo(activity, extras, null, bidListener(answers));
        idle(0);
        BmaBidRequestInfo info = (BmaBidRequestInfo) answers.get(0);
        assertTrue(info.isValid());
        assertTrue(info.bidToken.startsWith("Banner_300x250-"));
        JSONObject json = info.toRequestJSONObject();
        assertEquals("unit-3", json.getString("unit_id"));
        assertEquals("src-3", json.getString("account_id"));
        assertEquals(info.bidToken, json.getString("bid_token"));
        assertEquals(300, json.getInt("ad_width"));
        assertEquals(250, json.getInt("ad_height"));

        // The native adapter is read without idling, so it must answer at once, and its JSON has
        // no size fields.
        new BmaTUAdapter().getBidRequestInfo(activity, extras, null, bidListener(answers));
        assertFalse(((BmaBidRequestInfo) answers.get(1)).toRequestJSONObject().has("ad_width"));
        // 1x1 yields no usable token, so the listener gets the failure text instead of an info
        // object.
        extras.put("size", "1x1");
        new BmaTUBannerAdapter().getBidRequestInfo(activity, extras, null, bidListener(answers));
        assertEquals("Network BidToken or Custom bid info is Empty.", answers.get(2));
        assertEquals(AdsFormat.Rewarded, BmaTUInitManager.getAdsFormat(1, null));
        assertNull(BmaTUInitManager.getAdsFormat(2, null));
    }

    @Test
    public void bannerLoadsShowsAndReportsEvents() {
        BmaTUBannerAdapter banner = new BmaTUBannerAdapter();
        banner.setLoadListener(loadListener);
        banner.setImpressionEventListener(new CustomBannerAdapter.EventListener() {
            public void onBannerAdShow() { calls.add("show"); }
            public void onBannerAdClicked() { calls.add("click"); }
        });
        // An empty unit_id fails at once with a load error, ahead of the valid load below.
        banner.loadCustomNetworkAd(activity, extras("src", ""), null);
        banner.loadCustomNetworkAd(activity, extras("src", "unit-b"), null);
        // The valid load is not ready until the looper runs its posted answer.
        assertFalse(banner.isAdReady());
        idle(0);
        assertTrue(banner.isAdReady());
        assertEquals("unit-b", banner.getNetworkPlacementId());
        View view = banner.getBannerView();
        // Show is recorded after loaded and before the click, once the view is attached.
        activity.setContentView(view);
        view.findViewWithTag("ad").performClick();
        assertEquals(List.of("loadError bidmachine: unit_id or context is empty", "loaded", "show", "click"), calls);
        // After destory the banner has no view to return.
        banner.destory();
        assertNull(banner.getBannerView());
    }

    @Test
    public void interstitialShowsOnceAndAnExpiredAdReportsAVideoError() {
        BmaTUInterstitialAdapter interstitial = new BmaTUInterstitialAdapter();
        interstitial.setLoadListener(loadListener);
        interstitial.setImpressListener(new CustomInterstitialAdapter.EventListener() {
            public void onInterstitialAdShow() { calls.add("show"); }
            public void onInterstitialAdVideoStart() { calls.add("videoStart"); }
            public void onInterstitialAdVideoError(String code, String message) { calls.add("videoError " + message); }
            public void onInterstitialAdClicked() { calls.add("click"); }
            public void onInterstitialAdClose() { calls.add("close"); }
        });
        interstitial.loadCustomNetworkAd(activity, extras("src", "unit-i"), null);
        idle(0);
        assertTrue(interstitial.isAdReady());
        // One show records videoStart before show.
        interstitial.show(activity);
        View content = activity.findViewById(android.R.id.content);
        content.findViewWithTag("ad").performClick();
        // The close control's click records close.
        content.findViewWithTag("close").performClick();
        // A second show of the same ad reports the expired-or-unshowable error, so a loaded
        // interstitial shows only once.
        interstitial.show(activity);
        assertEquals(List.of("loaded", "videoStart", "show", "click", "close",
                "videoError interstitialAd is Expired or interstitialAd is can't Show()"), calls);

        interstitial.loadCustomNetworkAd(activity, extras("src", "unit-i"), null);
        // 3601 s of virtual time are enough for a fresh, unshown ad to stop being ready, and
        // showing it then gives the same error.
        idle(3601);
        assertFalse(interstitial.isAdReady());
        interstitial.show(activity);
        assertEquals("videoError interstitialAd is Expired or interstitialAd is can't Show()", calls.get(calls.size() - 1));
        // After destory, show reports a null ad instead.
        interstitial.destory();
        interstitial.show(activity);
        assertEquals("videoError interstitialAd is null", calls.get(calls.size() - 1));
    }

    @Test
    public void nativeLoadsAsACustomNativeAdUntilItExpires() {
        BmaTUAdapter adapter = new BmaTUAdapter();
        adapter.setLoadListener(loadListener);
        adapter.loadCustomNetworkAd(activity, extras("src", "unit-n"), null);
        idle(0);
        // The loaded ad arrives as the first element of the varargs passed to onAdCacheLoaded.
        BmaTUNativeAd ad = (BmaTUNativeAd) loaded[0];
        assertTrue(ad.isReady());
        ad.setNativeEventListener(new CustomNativeAd.EventListener() {
            public void onAdImpressed() { calls.add("impression"); }
            public void onAdClicked() { calls.add("click"); }
        });
        FrameLayout container = new FrameLayout(activity);
        // prepare fills the container, which is then attached; a click on its ad view records
        // impression before click.
        ad.prepare(container);
        activity.setContentView(container);
        container.findViewWithTag("ad").performClick();
        assertEquals(List.of("loaded", "impression", "click"), calls);
        // The same 3601 s end the native ad's readiness.
        idle(3601);
        assertFalse(ad.isReady());
    }
}
