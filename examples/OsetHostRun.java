// Does the OSET host's part for the ad network adapters, as the OSET SDK (a stand-in here) would: register
// each advertiser config, init it, then for each adapter it registers: load, show when usable (a tap on the
// ad, then its close), report a bid win and a loss, destroy; printing what comes back. Run: see README.md.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.ad.base.bridge.BaseAdBridge;
import com.kc.openset.ad.base.bridge.BaseBannerBridge;
import com.kc.openset.ad.base.bridge.BaseInterstitialBridge;
import com.kc.openset.ad.base.bridge.BaseNativeBridge;
import com.kc.openset.ad.base.bridge.BaseRewardBridge;
import com.kc.openset.ad.base.bridge.BaseSplashBridge;
import com.kc.openset.ad.base.bridge.LossAdData;
import com.kc.openset.ad.base.bridge.WinAdData;
import com.kc.openset.advertisers.bash.AdvertisersConfigBridge;
import com.kc.openset.advertisers.bash.BaseConfig;
import com.kc.openset.advertisers.bash.BaseInit;
import com.kc.openset.advertisers.bash.OriginalLoadConfigBeanBridge;
import com.kc.openset.advertisers.bigo.BiGoConfig;
import com.kc.openset.advertisers.fyber.FyberConfig;
import com.kc.openset.advertisers.bidmachine.BidMachineInitAdapter;
import com.kc.openset.advertisers.max.MaxRewardAdapter;
import com.kc.openset.advertisers.tpn.TPNInterstitialAdapter;
import com.kc.openset.advertisers.tpn.TPNNativeAdapter;
import com.kc.openset.advertisers.tpn.TPNNativeViewAdapter;
import com.kc.openset.util.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdLoader;

@RunWith(RobolectricTestRunner.class)
public class OsetHostRun {
    /**
     * The activity shared by every runAdapter call. It is set once in run, before any adapter
     * touches it.
     */
    Activity activity;

    /**
     * Moves the main looper's clock on by the given seconds and runs the posted and delayed tasks
     * due in that span.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void run() throws Exception {
        // ContextUtils must hold the application before any config or init runs, because
        // FyberSdkInit.init takes its context from it.
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        // For BigO, the bid printer reads the win and loss notices stored on the last loaded
        // AdLoader's bid. Those notices exist only after runAdapter has called bidSuccess and
        // bidFail.
        BaseConfig bigo = new BiGoConfig();
        initAndRun(bigo, "bigo", "bigo-app-id", () -> {
            AdBid bid = AdLoader.lastLoaded.getBid();
            System.out.println("    bid notices: win " + bid.winPrice + " (" + bid.winBidder + "), loss " + bid.lossPrice
                    + " (" + bid.lossBidder + ", reason " + bid.lossReason + ")");
        });
        // Fyber's adapters get a printer that prints a fixed line instead of reading any recorded
        // bid.
        initAndRun(new FyberConfig(), "dt", "fyber-app-id", BIDDING_LOGGED_ONLY);
        System.out.println("== MAX (no config of its own: the host loads the adapter)");
        // The MAX and TopOn adapters have no BaseConfig here, so they skip initAndRun and go
        // straight to runAdapter with a type string written out by hand.
        Runnable ignored = () -> System.out.println("    bid win and loss: ignored");
        runAdapter("ADAPTER_TYPE_REWARD", new MaxRewardAdapter(), ignored);
        System.out.println("== TopOn (no config of its own: the host loads the adapters)");
        runAdapter("ADAPTER_TYPE_INTERSTITIAL", new TPNInterstitialAdapter(), ignored);
        runAdapter("ADAPTER_TYPE_NATIVE", new TPNNativeAdapter(), ignored);
        runAdapter("ADAPTER_TYPE_NATIVE", new TPNNativeViewAdapter(), ignored);
        System.out.println("== BidMachine init");
        // init gets a null listener, so the result is read afterwards through getInitState under
        // the same "bidmachine" key.
        BidMachineInitAdapter bidMachine = BaseInit.getInstance(BidMachineInitAdapter.class);
        bidMachine.init("bidmachine", "app-id", null);
        System.out.println("init: " + BaseInit.getInitState("bidmachine") + " (SDK " + bidMachine.getCurrentVersion() + ")");
    }

    static final Runnable BIDDING_LOGGED_ONLY = () -> System.out.println("    bid win and loss: logged only");

    /**
     * Registers a network's config and adapters, starts its init, and prints the init state twice:
     * at once, and again after five seconds of looper time, so a state that changes asynchronously
     * shows the change. The adapters then each run through runAdapter.
     */
    void initAndRun(BaseConfig config, String advertisers, String appId, Runnable printBid) throws Exception {
        System.out.println("== " + config.getClass().getSimpleName() + " (SDK " + config.getCurrentVersion() + ")");
        config.initialize();
        config.addAdapter();
        config.init(appId, "app-key", null);
        System.out.println("init: " + BaseInit.getInitState(advertisers));
        idle(5);
        System.out.println("init: " + BaseInit.getInitState(advertisers));
        // Takes the last entry of LOAD_CONFIGS, so addAdapter must have just appended this
        // config's entry. Each adapter class listed there is built through its no-argument
        // constructor, which it must therefore have.
        OriginalLoadConfigBeanBridge load = AdvertisersConfigBridge.LOAD_CONFIGS.get(AdvertisersConfigBridge.LOAD_CONFIGS.size() - 1);
        for (OriginalLoadConfigBeanBridge.Entry entry : load.entries) {
            BaseAdBridge adapter = (BaseAdBridge) entry.sdkAdapterClass.getDeclaredConstructor().newInstance();
            runAdapter(entry.adapterType + "", adapter, printBid);
        }
    }

    /**
     * Sets the position id, activity and listener first. Then it loads, gives one second of looper
     * time, and shows only if isUsable is true, followed by the bid notices and destroyAd. On
     * "viewToShow" the listener adds the passed view to the content frame, which is how the show
     * step later finds the views tagged "ad" and "close".
     */
    void runAdapter(String type, final BaseAdBridge adapter, Runnable printBid) {
        final ViewGroup screen = activity.findViewById(android.R.id.content);
        // Clears the views the previous adapter left, so the tag lookups below find only this
        // adapter's views.
        screen.removeAllViews();
        final String name = adapter.getClass().getSimpleName();
        System.out.println("-- " + type + ": " + name);
        adapter.setPosId("demo-slot");
        adapter.setActivity(activity);
        adapter.setListener((event, detail) -> {
            // Cloning keeps the caller's array intact while Views are swapped for their class
            // names in the printout. The unaltered detail[0] is still the view that gets added.
            Object[] shown = detail.clone();
            for (int i = 0; i < shown.length; i++) {
                if (shown[i] instanceof View) {
                    shown[i] = shown[i].getClass().getSimpleName();
                }
            }
            System.out.println("    " + event + " " + Arrays.toString(shown));
            if (event.equals("viewToShow")) {
                screen.addView((View) detail[0]);
            }
        });
        System.out.println("    before load: eCPM " + adapter.getEcpm() + ", ad id " + adapter.getParentAdId());
        adapter.toLoadAd();
        idle(1);
        System.out.println("    advertisers " + adapter.getAdvertisers() + ", son plat '" + adapter.getSonPlat() + "'");
        System.out.println("    usable " + adapter.isUsable() + ", eCPM " + adapter.getEcpm() + ", ad id " + adapter.getParentAdId());
        // Captured before any show, so the two printouts after it compare eCPM, country and ad id
        // before and after the show.
        String beforeShow = "    before show: eCPM " + adapter.getEcpm() + ", country '" + adapter.getCountry() + "', ad id " + adapter.getParentAdId();
        if (adapter.isUsable()) {
            // Picks the toShowAd overload by bridge type, testing splash first. A splash gets a
            // new FrameLayout that is never attached to the screen. An adapter matching none of
            // these bridge types is not shown.
            if (adapter instanceof BaseSplashBridge) {
                ((BaseSplashBridge) adapter).toShowAd(activity, new FrameLayout(activity));
            } else if (adapter instanceof BaseBannerBridge) {
                ((BaseBannerBridge) adapter).toShowAd(activity);
            } else if (adapter instanceof BaseInterstitialBridge) {
                ((BaseInterstitialBridge) adapter).toShowAd(activity);
            } else if (adapter instanceof BaseRewardBridge) {
                ((BaseRewardBridge) adapter).toShowAd(activity);
            } else if (adapter instanceof BaseNativeBridge) {
                ((BaseNativeBridge) adapter).toShowAd(activity);
            }
            // Either lookup may find nothing, because not every format puts tagged views on the
            // screen. The close click is also skipped once the close view has been detached from
            // its parent.
            View ad = screen.findViewWithTag("ad");
            if (ad != null) {
                ad.performClick();
            }
            // Three seconds of looper time let delayed work posted by the show run before the
            // close is tried.
            idle(3);
            View close = screen.findViewWithTag("close");
            if (close != null && close.getParent() != null) {
                close.performClick();
            }
        }
        System.out.println(beforeShow);
        System.out.println("    after show: eCPM " + adapter.getEcpm() + ", country '" + adapter.getCountry() + "', ad id " + adapter.getParentAdId());
        // The price is set to 250 before the notices. bidSuccess is handed a LossAdData for the
        // bidder at 120. bidFail is handed a WinAdData for the winner at 300, with true as its
        // second argument.
        adapter.setPrice(250);
        adapter.bidSuccess(new LossAdData("vungle", 120));
        adapter.bidFail(new WinAdData("mintegral", 300), true);
        printBid.run();
        // destroyAd comes last, and isUsable is read again afterwards to show whether destroying
        // changed it.
        adapter.destroyAd();
        System.out.println("    destroyed: usable " + adapter.isUsable());
    }
}
