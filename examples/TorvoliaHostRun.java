// Does the torvolia SDK's part (a stand-in here) for its BidMachine adapters: init the network, ask each
// adapter for its bid request info, then load, show and destroy a banner, an interstitial and a native
// ad, printing what the adapters tell the SDK. Run: see README.md.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.api.TUBidRequestInfo;
import com.torvolia.core.api.TUBidRequestInfoListener;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.common.n.ooo;
import com.torvolia.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.torvolia.nativead.unitgroup.api.CustomNativeAd;
import com.torvolia.network.bidmachine.BmaTUAdapter;
import com.torvolia.network.bidmachine.BmaTUBannerAdapter;
import com.torvolia.network.bidmachine.BmaTUInitManager;
import com.torvolia.network.bidmachine.BmaTUInterstitialAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import io.bidmachine.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class TorvoliaHostRun {
    /**
     * Holds the ads passed to the most recent onAdCacheLoaded. The native flow reads its first
     * element as the CustomNativeAd.
     */
    Object[] loaded;

    static void print(String line) {
        System.out.println("  SDK hears: " + line);
    }

    /**
     * Runs only the tasks already due on the main looper and leaves the clock where it is, so
     * delayed work stays pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks the adapter for its bid request info, installs a load listener, loads with the same
     * extras, then idles so callbacks posted to the main looper run before the caller checks
     * readiness. The listener is installed before the load, so a result reported at once is still
     * caught. Both the bid request and the load get null as their third argument.
     */
    void loadAndBid(ooo adapter, Activity activity, Map<String, Object> extras) {
        System.out.println("-- " + adapter.getClass().getSimpleName() + " (" + adapter.getNetworkName() + " " + adapter.getNetworkSDKVersion() + ")");
        adapter.getBidRequestInfo(activity, extras, null, new TUBidRequestInfoListener() {
            public void onSuccess(TUBidRequestInfo info) { print("bid request info " + info.toRequestJSONObject()); }
            public void onFailed(String error) { print("bid request info failed: " + error); }
        });
        adapter.setLoadListener(new TUCustomLoadListener() {
            public void onAdCacheLoaded(Object... ads) { loaded = ads; print("onAdCacheLoaded"); }
            public void onAdLoadError(String code, String message) { print("onAdLoadError " + code + " " + message); }
        });
        adapter.loadCustomNetworkAd(activity, extras, null);
        idle();
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd.foreground = activity;
        // One extras map is shared by init and by every adapter's bid request and load.
        Map<String, Object> extras = new HashMap<>();
        extras.put("source_id", "demo-source");
        extras.put("unit_id", "demo-unit");
        extras.put("size", "320x50");
        System.out.println("initSDK");
        BmaTUInitManager.getInstance().initSDK(activity, extras, null);
        // Runs what initSDK posted to the main looper before the first adapter starts loading.
        idle();

        BmaTUBannerAdapter banner = new BmaTUBannerAdapter();
        banner.setImpressionEventListener(new CustomBannerAdapter.EventListener() {
            public void onBannerAdShow() { print("onBannerAdShow"); }
            public void onBannerAdClicked() { print("onBannerAdClicked"); }
        });
        loadAndBid(banner, activity, extras);
        print("ready " + banner.isAdReady());
        View bannerView = banner.getBannerView();
        // The banner view becomes the activity's content, so the click below reaches the view
        // tagged "ad" inside it.
        activity.setContentView(bannerView);
        bannerView.findViewWithTag("ad").performClick();
        banner.destory();

        BmaTUInterstitialAdapter interstitial = new BmaTUInterstitialAdapter();
        interstitial.setImpressListener(new CustomInterstitialAdapter.EventListener() {
            public void onInterstitialAdShow() { print("onInterstitialAdShow"); }
            public void onInterstitialAdVideoStart() { print("onInterstitialAdVideoStart"); }
            public void onInterstitialAdVideoError(String code, String message) { print("onInterstitialAdVideoError " + message); }
            public void onInterstitialAdClicked() { print("onInterstitialAdClicked"); }
            public void onInterstitialAdClose() { print("onInterstitialAdClose"); }
        });
        loadAndBid(interstitial, activity, extras);
        print("ready " + interstitial.isAdReady());
        // Removes the banner left from the previous step, so the "ad" and "close" lookups find
        // only the interstitial's views.
        ViewGroup screen = activity.findViewById(android.R.id.content);
        screen.removeAllViews();
        interstitial.show(activity);
        screen.findViewWithTag("ad").performClick();
        screen.findViewWithTag("close").performClick();
        interstitial.destory();

        loadAndBid(new BmaTUAdapter(), activity, extras);
        // The native ad comes only through onAdCacheLoaded. If this load failed, loaded still
        // holds whatever the interstitial load passed, or is null, and the cast or the index would
        // throw.
        CustomNativeAd nativeAd = (CustomNativeAd) loaded[0];
        print("ready " + nativeAd.isReady());
        // The listener is attached before prepare, so an impression reported during prepare
        // reaches it.
        nativeAd.setNativeEventListener(new CustomNativeAd.EventListener() {
            public void onAdImpressed() { print("onAdImpressed"); }
            public void onAdClicked() { print("onAdClicked"); }
        });
        FrameLayout container = new FrameLayout(activity);
        // prepare gets a container that is not on screen yet. It becomes the content only
        // afterwards, and then the click goes to the view tagged "ad" inside it.
        nativeAd.prepare(container);
        activity.setContentView(container);
        container.findViewWithTag("ad").performClick();
    }
}
