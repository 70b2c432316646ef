/*
 * Drives the adapter through its load-then-show lifecycle. Two recording listeners append event
 * names to the shared calls list, so each test checks callback order as one list. setUp resets
 * static state that would otherwise carry over between tests in the same JVM: the proxy's
 * initialized flag and the stub SDK's init count and loader manager. Load results are posted to
 * the main looper, so tests idle the Robolectric looper before they expect "loaded" or a load
 * failure.
 */
package com.kc.openset.advertisers.max.kw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.loader.common.AdLoader;
import com.kwai.network.sdk.loader.common.KwaiAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class KwaiMaxMediationAdapterTest {
    /**
     * Both listeners write here, so interstitial and rewarded events share one ordered log; errors
     * and rewards are appended through their toString.
     */
    private final List<String> calls = new ArrayList<>();
    private final KwaiMaxMediationAdapter adapter = new KwaiMaxMediationAdapter();
    private Activity activity;

    private final MaxInterstitialAdapterListener interstitialListener = new MaxInterstitialAdapterListener() {
        public void onInterstitialAdLoaded() { calls.add("loaded"); }
        public void onInterstitialAdLoadFailed(MaxAdapterError error) { calls.add("loadFailed " + error); }
        public void onInterstitialAdDisplayed() { calls.add("displayed"); }
        public void onInterstitialAdDisplayFailed(MaxAdapterError error) { calls.add("displayFailed " + error); }
        public void onInterstitialAdClicked() { calls.add("clicked"); }
        public void onInterstitialAdHidden() { calls.add("hidden"); }
    };

    private final MaxRewardedAdapterListener rewardedListener = new MaxRewardedAdapterListener() {
        public void onRewardedAdLoaded() { calls.add("loaded"); }
        public void onRewardedAdLoadFailed(MaxAdapterError error) { calls.add("loadFailed " + error); }
        public void onRewardedAdDisplayed() { calls.add("displayed"); }
        public void onRewardedAdDisplayFailed(MaxAdapterError error) { calls.add("displayFailed " + error); }
        public void onRewardedAdClicked() { calls.add("clicked"); }
        public void onRewardedAdHidden() { calls.add("hidden"); }
        public void onUserRewarded(MaxReward reward) { calls.add("rewarded " + reward); }
    };

    @Before
    public void setUp() throws Exception {
        // sInitialized is static on the proxy; without this reset, SDK init done by an earlier
        // test would be skipped here and the initCount assertions would fail.
        Field initialized = KwaiMaxMediationAdapterProxy.class.getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
        // initCount, loaderManager, config and context are static fields on the stub SDK class, so
        // they must be cleared for every test.
        KwaiAdSDK.initCount = 0;
        KwaiAdSDK.loaderManager = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every load reads appId, token, appName, domain and storeUrl from this bundle to configure
     * the SDK, and tagId and floorPrice to build the request; an empty appId makes init fail and
     * an empty tagId makes the load fail.
     */
    private static MaxAdapterResponseParameters params(String appId, String tagId) {
        Bundle custom = new Bundle();
        custom.putString("appId", appId);
        custom.putString("token", "tok");
        custom.putString("appName", "Demo");
        custom.putString("domain", "demo.example");
        custom.putString("storeUrl", "https://store.example/demo");
        custom.putString("tagId", tagId);
        // Stored as a double, it reaches the request as the string "0.35" under "bidfloor".
        custom.putDouble("floorPrice", 0.35);
        return new MaxAdapterResponseParameters(custom);
    }

    /**
     * Advances the main looper clock and runs every task due by then; idle(0) runs only tasks that
     * are already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void initializeReportsSuccessAtOnce() {
        List<MaxAdapter.InitializationStatus> statuses = new ArrayList<>();
        // initialize reports success at once and never touches the SDK; SDK init is deferred to
        // the first load.
        adapter.initialize(new MaxAdapterInitializationParameters(null), activity, (status, message) -> statuses.add(status));
        assertEquals(List.of(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS), statuses);
        assertEquals(0, KwaiAdSDK.initCount);
        assertEquals(KwaiAdSDK.getSDKVersion(), adapter.getSdkVersion());
        assertEquals(KwaiAdSDK.getSDKVersion(), adapter.getAdapterVersion());
    }

    @Test
    public void firstLoadInitsTheSdkOnceWithTheCustomParameters() {
        // Two loads of different formats, one init: the second load finds the shared flag already
        // set.
        adapter.loadInterstitialAd(params("app-1", "tag-1"), activity, interstitialListener);
        adapter.loadRewardedAd(params("app-1", "tag-2"), activity, rewardedListener);
        assertEquals(1, KwaiAdSDK.initCount);
        assertEquals("app-1", KwaiAdSDK.config.appId);
        assertEquals("tok", KwaiAdSDK.config.token);
        assertEquals("Demo", KwaiAdSDK.config.appName);
        assertEquals("demo.example", KwaiAdSDK.config.appDomain);
        assertEquals("https://store.example/demo", KwaiAdSDK.config.appStoreUrl);
        // The SDK is given the application context, not the activity.
        assertSame(activity.getApplicationContext(), KwaiAdSDK.context);
    }

    @Test
    public void failedInitGivesNotInitializedAndLetsTheNextLoadTryAgain() {
        // With an empty appId, init fails and the load reports NOT_INITIALIZED at once, before any
        // looper idle.
        adapter.loadInterstitialAd(params("", "tag-1"), activity, interstitialListener);
        assertEquals(List.of("loadFailed " + MaxAdapterError.NOT_INITIALIZED), calls);
        adapter.loadRewardedAd(params("app-1", "tag-1"), activity, rewardedListener);
        // A count of 2 shows the failed init left the flag unset, so the next load initialized
        // again.
        assertEquals(2, KwaiAdSDK.initCount);
        // Delivers the rewarded load callback that was posted to the main looper.
        idle(0);
        assertEquals("loaded", calls.get(1));
    }

    @Test
    public void requestsCarryTagIdMediationTypeAndFloorPrice() {
        adapter.loadInterstitialAd(params("app-1", "tag-i"), activity, interstitialListener);
        adapter.loadRewardedAd(params("app-1", "tag-r"), activity, rewardedListener);
        // The stub loader manager keeps the last request each loader received, one loader per
        // format.
        KwaiAdRequest interstitial = KwaiAdSDK.loaderManager.interstitialLoader.lastRequest;
        KwaiAdRequest reward = KwaiAdSDK.loaderManager.rewardLoader.lastRequest;
        assertEquals("tag-i", interstitial.tagId);
        assertEquals("tag-r", reward.tagId);
        for (KwaiAdRequest request : new KwaiAdRequest[]{interstitial, reward}) {
            // Both formats carry the same mediation type "1" and the floor price from the bundle.
            assertEquals("1", request.extParams.get("knMediationType"));
            assertEquals("0.35", request.extParams.get("bidfloor"));
        }
    }

    @Test
    public void interstitialShowsWhenReadyAndNotAgain() {
        adapter.loadInterstitialAd(params("app-1", "tag-1"), activity, interstitialListener);
        idle(0);
        // Show takes null parameters and uses the ad kept from the load.
        adapter.showInterstitialAd(null, activity, interstitialListener);
        View content = activity.findViewById(android.R.id.content);
        // The stub ad adds views tagged "ad" and "close" under the content root; a click gives
        // "clicked" and a close gives "hidden".
        content.findViewWithTag("ad").performClick();
        content.findViewWithTag("close").performClick();
        // The ad is consumed by the first show, so a second show fails with AD_NOT_READY.
        adapter.showInterstitialAd(null, activity, interstitialListener);
        assertEquals(List.of("loaded", "displayed", "clicked", "hidden", "displayFailed " + MaxAdapterError.AD_NOT_READY), calls);
    }

    @Test
    public void rewardedReachesOnUserRewardedWithMaxsReward() {
        MaxReward reward = new MaxReward("coins", 10);
        // onUserRewarded hands back this same MaxReward, which prints as "10 coins".
        adapter.setReward(reward);
        adapter.loadRewardedAd(params("app-1", "tag-1"), activity, rewardedListener);
        idle(0);
        adapter.showRewardedAd(null, activity, rewardedListener);
        // The three seconds of idle come before the close, so "rewarded" lands between "displayed"
        // and "hidden" in the asserted order.
        idle(3);
        activity.findViewById(android.R.id.content).findViewWithTag("close").performClick();
        assertEquals(List.of("loaded", "displayed", "rewarded 10 coins", "hidden"), calls);
        adapter.showRewardedAd(null, activity, rewardedListener);
        assertEquals("displayFailed " + MaxAdapterError.AD_NOT_READY, calls.get(4));
    }

    @Test
    public void showGivesTheLoadErrorTimeoutOrInternalError() {
        // With nothing loaded, both formats report INTERNAL_ERROR.
        adapter.showRewardedAd(null, activity, rewardedListener);
        adapter.showInterstitialAd(null, activity, interstitialListener);
        assertEquals(List.of("displayFailed " + MaxAdapterError.INTERNAL_ERROR, "displayFailed " + MaxAdapterError.INTERNAL_ERROR), calls);
        calls.clear();

        // An empty tag id makes the load fail, but only once the looper runs; until then the load
        // is in flight.
        adapter.loadRewardedAd(params("app-1", ""), activity, rewardedListener);
        adapter.loadInterstitialAd(params("app-1", ""), activity, interstitialListener);
        // Showing while a load is still in flight reports TIMEOUT.
        adapter.showRewardedAd(null, activity, rewardedListener);
        adapter.showInterstitialAd(null, activity, interstitialListener);
        assertEquals(List.of("displayFailed " + MaxAdapterError.TIMEOUT, "displayFailed " + MaxAdapterError.TIMEOUT), calls);
        calls.clear();

        idle(0);
        adapter.showRewardedAd(null, activity, rewardedListener);
        adapter.showInterstitialAd(null, activity, interstitialListener);
        // Prefixed with "load" or "display", this reads "loadFailed 40001 ..." and "displayFailed
        // 40001 ...": each listener first gets the load error, and a later show repeats that same
        // error.
        String error = "Failed 40001 tag id is empty";
        assertEquals(List.of("load" + error, "load" + error, "display" + error, "display" + error), calls);
    }

    @Test
    public void aNewLoadOrOnDestroyReleasesTheLoaders() {
        adapter.loadInterstitialAd(params("app-1", "tag-1"), activity, interstitialListener);
        adapter.loadRewardedAd(params("app-1", "tag-1"), activity, rewardedListener);
        AdLoader<?, ?> firstInterstitial = KwaiAdSDK.loaderManager.interstitialLoader;
        AdLoader<?, ?> firstReward = KwaiAdSDK.loaderManager.rewardLoader;
        // A second load of the same format releases the loader made by the previous load.
        adapter.loadInterstitialAd(params("app-1", "tag-1"), activity, interstitialListener);
        adapter.loadRewardedAd(params("app-1", "tag-1"), activity, rewardedListener);
        assertTrue(firstInterstitial.released && firstReward.released);
        // onDestroy releases the current loaders; afterwards a show behaves as if nothing had been
        // loaded.
        adapter.onDestroy();
        assertTrue(KwaiAdSDK.loaderManager.interstitialLoader.released);
        assertTrue(KwaiAdSDK.loaderManager.rewardLoader.released);
        adapter.showRewardedAd(null, activity, rewardedListener);
        assertEquals(List.of("displayFailed " + MaxAdapterError.INTERNAL_ERROR), calls);
    }
}
