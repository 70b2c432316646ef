// Calls torvolia's internals as its SDK (a stand-in here) does: the first init, foreground tracking, the
// WebView check, the feedback dialog and the banner refresh timer, printing what comes back. Run: see README.md.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torvolia.banner.m.o;
import com.torvolia.banner.o.n;
import com.torvolia.basead.n_2;
import com.torvolia.basead.oo_2;
import com.torvolia.core.common.on.oom;
import com.torvolia.core.common.on.ooo;
import com.torvolia.core.o0.n0;
import com.torvolia.core.o0.nm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.base.sdk.helper.SdkHelper;

@RunWith(RobolectricTestRunner.class)
public class TorvoliaInternalsRun {

    static void idleMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void run() {
        // Sets webViewCheck to 1 before the first init, so the later om() call runs with that
        // setting already in place.
        SdkHelper.getSdkConfig(SdkHelper.getSdkConfigKey()).webViewCheck = 1;
        // Only create() here. The activity is started and resumed later as separate steps, after
        // the first init has had its time.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        n_2 sdk = n_2.o();
        sdk.o(activity, new n_2.o() {
            public void fail(String message) { System.out.println("first init failed: " + message); }
            public void success() { System.out.println("first init: success"); }
        });
        // 300 ms of looper time, so the first init's success or failure callback can print.
        idleMs(300);
        controller.start().resume();
        // The listener is registered after the first resume. The stop and restart that follow are
        // then the trip to the background and back that it prints.
        sdk.o((com.torvolia.basead.m.o.m) time -> System.out.println("back from the background that began at " + time));
        controller.pause().stop();
        System.out.println("after stop: foreground " + sdk.o0());
        controller.start().resume();
        System.out.println("after start: foreground " + sdk.o0() + ", WebView usable " + sdk.om());

        oo_2 feedback = new oo_2();
        feedback.o(activity, new ooo(), new oom(), new oo_2.o() {
            public void m() { System.out.println("feedback submitted"); }
            public void o() { System.out.println("feedback closed"); }
        });
        System.out.println("feedback dialog showing: " + feedback.o());

        // The placement asks for auto refresh every 10000 ms and is stored under
        // "banner-placement", the same key passed to the refresh timer below. Over 30 s of looper
        // time, that interval gives about three refreshes.
        n0 placement = new n0();
        placement.autoRefresh = 1;
        placement.refreshInterval = 10000;
        nm.o(activity).placements.put("banner-placement", placement);
        n bannerView = new n();
        o refresh = new o(bannerView);
        refresh.o("banner-placement");
        refresh.m();
        idleMs(30000);
        System.out.println("banner refreshes in 30 s at 10 s: " + bannerView.refreshes);
        // The second 30 s of looper time runs after n(), and the count printed next is compared
        // with the one above.
        refresh.n();
        idleMs(30000);
        System.out.println("after stop, refreshes: " + bannerView.refreshes);
    }
}
