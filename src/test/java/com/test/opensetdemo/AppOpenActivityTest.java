/*
 * Checks the launch screen's choice between showing the open ad and moving straight on to
 * MainActivity. Moving on means starting MainActivity and finishing. The SDK singleton's init and
 * initError fields and the static AdPlaceholder.fill steer that choice, so each test resets them
 * before it runs.
 */
package com.test.opensetdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.kc.openset.ad.AdPlaceholder;
import com.kc.openset.config.OSETSDK;
import com.test.opensetdemo.ad.AppOpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppOpenActivityTest {

    @Before
    public void resetSdk() {
        OSETSDK.getInstance().init = false;
        OSETSDK.getInstance().initError = null;
        AdPlaceholder.fill = true;
    }

    private static void assertOpenedMain(AppOpenActivity activity) {
        // If nothing was started, the call returns null and the next line fails with a
        // NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applicationStartsAndLogsVersion() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("aaaaaaaadfsdf")) {
            // The application class logs at ERROR level under this tag during startup, and the
            // test looks for a marker in that message.
            logged |= item.type == Log.ERROR && item.msg.contains("stand-in");
        }
        assertTrue(logged);
    }

    @Test
    public void launchShowsAppOpenAdThenOpensMainWhenItCloses() {
        // After setup the SDK reports init and one ad is shown with nothing started yet. Three
        // seconds of looper time later the ad is gone and MainActivity has opened.
        AppOpenActivity activity = Robolectric.buildActivity(AppOpenActivity.class).setup().get();
        assertTrue(OSETSDK.getInstance().isInit());
        assertEquals(1, activity.adContainer.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, activity.adContainer.getChildCount());
        assertOpenedMain(activity);
    }

    @Test
    public void closeAfterClickWaitsForResume() {
        ActivityController<AppOpenActivity> controller = Robolectric.buildActivity(AppOpenActivity.class).setup();
        AppOpenActivity activity = controller.get();
        // A click followed by pause makes the later close set isClosed without starting anything.
        // Only resume moves on, so the next screen never opens while the activity is paused.
        activity.adContainer.findViewWithTag("ad").performClick();
        controller.pause();
        activity.adContainer.findViewWithTag("close").performClick();
        assertTrue(activity.isClosed);
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.resume();
        assertOpenedMain(activity);
    }

    @Test
    public void initErrorGoesStraightToMain() {
        // An init error skips the ad entirely.
        OSETSDK.getInstance().initError = "offline";
        AppOpenActivity activity = Robolectric.buildActivity(AppOpenActivity.class).setup().get();
        assertEquals(0, activity.adContainer.getChildCount());
        assertOpenedMain(activity);
    }

    @Test
    public void adErrorGoesStraightToMain() {
        // A failed ad request also goes straight to the main screen.
        AdPlaceholder.fill = false;
        AppOpenActivity activity = Robolectric.buildActivity(AppOpenActivity.class).setup().get();
        assertEquals(0, activity.adContainer.getChildCount());
        assertOpenedMain(activity);
    }

    @Test
    public void alreadyInitialisedSdkShowsTheAdAtOnce() {
        // With init already true, the initError value is never consulted and the ad shows at once.
        OSETSDK.getInstance().init = true;
        OSETSDK.getInstance().initError = "not asked";
        AppOpenActivity activity = Robolectric.buildActivity(AppOpenActivity.class).setup().get();
        assertEquals(1, activity.adContainer.getChildCount());
    }
}
