/*
 * Robolectric tests that drive n_2 and oo_2 only through their callbacks, recorded values and the
 * main looper's virtual clock. Every test starts from a nulled static instance field on n_2, an
 * emptied SdkHelper config map and cleared request state, so nothing built by one test carries
 * into the next. Callbacks append labels to the shared calls list, and idleMs advances the looper
 * so posted work runs at an exact millisecond, which lets each test pin down both the order and
 * the timing of answers.
 */
package com.torvolia.basead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.torvolia.core.common.n.o0n;
import com.torvolia.core.common.on.oom;
import com.torvolia.core.common.on.ooo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.sdk.helper.SdkHelper;

@RunWith(RobolectricTestRunner.class)
public class TorvoliaInternalsTest {
    /**
     * Ordered record of callback invocations; assertions compare the whole list, so both order and
     * count matter, and JUnit builds a new list for each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * setAccessible lets the reset reach the instance field even if it is not public; clearing
     * CONFIGS makes SdkHelper.getSdkConfig build a new config on its next call, so a switch set by
     * one test never leaks into another.
     */
    @Before
    public void setUp() throws Exception {
        Field instance = n_2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SdkHelper.CONFIGS.clear();
        o0n.m().extraRequestUrl = "";
        com.torvolia.core.common.m.m.o().sent.clear();
    }

    private n_2.o callback() {
        return new n_2.o() {
            public void fail(String message) { calls.add("fail " + message); }
            public void success() { calls.add("success"); }
        };
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs every task due by then;
     * idleMs(0) runs only tasks that are already due.
     */
    private static void idleMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstInitRunsOnceAndReportsSuccessOnceAfterTheDelay() {
        // setup() takes the activity through create, start and resume before it is passed in.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        n_2 sdk = n_2.o();
        sdk.o(activity, callback());
        assertSame(RuntimeEnvironment.getApplication(), sdk.oo());
        assertSame(activity, sdk.n());
        // 299 ms leave calls empty and the next 1 ms adds success, so the answer is due exactly
        // 300 ms after the call; the further 1000 ms must add nothing.
        idleMs(299);
        assertTrue(calls.isEmpty());
        idleMs(1);
        assertEquals(List.of("success"), calls);
        idleMs(1000);
        assertEquals(1, calls.size());

        // The repeat call on the same object must answer before any idling.
        sdk.o(activity, callback());
        assertEquals(List.of("success", "success"), calls);

        // the registered lifecycle callbacks track the last activity and the background
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing is called on sdk between building second and this check.
        assertSame(second, sdk.n());
    }

    @Test
    public void theFirstInitStepRunsOnlyWhileItsFlagIsUnset() throws Exception {
        // The first pass takes the full path, including the 300 ms wait.
        n_2.o().o(RuntimeEnvironment.getApplication(), callback());
        idleMs(300);
        Field instance = n_2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Only the static instance field is cleared; whatever the first pass set elsewhere
        // survives the reset.
        instance.set(null, null);
        n_2.o().o(RuntimeEnvironment.getApplication(), callback());
        // idleMs(0) is enough here, so the second object must answer without the 300 ms wait.
        idleMs(0);
        assertEquals(List.of("success", "success"), calls);
    }

    @Test
    public void theExtraRequestsListenerCanAnswerBeforeTheDelay() {
        // A non-empty extra request URL together with extraRequestMode on the current config
        // selects the early-answer path.
        o0n.m().extraRequestUrl = "https://config.invalid/";
        SdkHelper.getSdkConfig(SdkHelper.getSdkConfigKey()).extraRequestMode = true;
        n_2.o().o(RuntimeEnvironment.getApplication(), callback());
        // Success after idleMs(0) shows that the answer did not wait for the 300 ms delay.
        idleMs(0);
        assertEquals(List.of("success"), calls);
        // The first sent entry must begin with this fixed prefix.
        assertTrue(com.torvolia.core.common.m.m.o().sent.get(0).startsWith("f4KUIn7GLGrT26XAm6zaYebAl4wH"));
        // The delay still runs out, but it must not add a second success.
        idleMs(300);
        assertEquals(1, calls.size());
    }

    @Test
    public void aPendingCallbackGetsTheBackgroundTimeOnce() {
        n_2 sdk = n_2.o();
        assertFalse(sdk.on());
        List<Long> times = new ArrayList<>();
        // The cast picks the overload of o that takes com.torvolia.basead.m.o.m;
        // mAnswersThePendingResultOnce passes the n interface to another overload with the same
        // name.
        sdk.o((com.torvolia.basead.m.o.m) times::add);
        sdk.o(false);
        assertTrue(sdk.on());
        assertFalse(sdk.o0());
        // The public long field o is read here so it can be compared with the value the callback
        // receives.
        long backgroundAt = sdk.o;
        sdk.o(true);
        // Two o(true) calls give one entry equal to backgroundAt, so the pending callback is used
        // only once.
        sdk.o(true);
        assertEquals(List.of(backgroundAt), times);
        assertTrue(sdk.o0());
    }

    @Test
    public void webViewProbeRunsOnlyWhenItsSwitchIsOn() {
        // setUp cleared CONFIGS and webViewCheck is never set here, so the switch is off.
        n_2 off = n_2.o();
        off.o(RuntimeEnvironment.getApplication(), callback());
        idleMs(0);
        // Null even after idling shows that nothing ran, while om() is already true.
        assertNull(n_2.o0(off));
        assertTrue(off.om());
    }

    @Test
    public void webViewProbeAnswersOmOnceItHasRun() {
        // The switch is set on the same config object that getSdkConfig returns for the current
        // key.
        SdkHelper.getSdkConfig(SdkHelper.getSdkConfigKey()).webViewCheck = 1;
        n_2 sdk = n_2.o();
        sdk.o(RuntimeEnvironment.getApplication(), callback());
        // Before idling nothing has run yet, so o0 gives null while om() is already true.
        assertNull(n_2.o0(sdk));
        assertTrue(sdk.om());
        idleMs(0);
        // After idleMs(0) the result is Boolean.TRUE; assertEquals is used because o0 returns an
        // object that may be null.
        assertEquals(Boolean.TRUE, n_2.o0(sdk));
        assertTrue(sdk.om());
    }

    @Test
    public void mAnswersThePendingResultOnce() {
        n_2 sdk = n_2.o();
        List<Boolean> results = new ArrayList<>();
        sdk.o((com.torvolia.basead.m.o.n) results::add);
        sdk.n = true;
        // Two m() calls with n set give one result, true, so the second call finds nothing
        // pending.
        sdk.m();
        sdk.m();
        sdk.o((com.torvolia.basead.m.o.n) results::add);
        sdk.n = true;
        // With m_3 also set, the next answer is false, giving [true, false], and n ends cleared.
        sdk.m_3 = true;
        sdk.m();
        assertEquals(List.of(true, false), results);
        assertFalse(sdk.n);
    }

    private oo_2.o dialogCallback() {
        return new oo_2.o() {
            public void m() { calls.add("submit"); }
            public void o() { calls.add("close"); }
        };
    }

    @Test
    public void feedbackDialogShowsOnAnActivityAndOnlyLogsAFailure() {
        oo_2 feedback = new oo_2();
        assertFalse(feedback.o());
        Application app = RuntimeEnvironment.getApplication();
        // Given only the application and no activity from n_2, nothing is shown and the call must
        // not throw.
        feedback.o(app, new ooo(), new oom(), dialogCallback());
        assertFalse(feedback.o());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Handing n_2 a resumed activity lets the same call show a dialog.
        n_2.o().o(activity);
        feedback.o(app, new ooo(), new oom(), dialogCallback());
        assertTrue(feedback.o());
        // The content view's first child is a ViewGroup whose child at index 1 records submit when
        // clicked.
        android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(1).performClick();
        assertEquals(List.of("submit"), calls);
        // After submit, o() reports false again.
        assertFalse(feedback.o());
    }
}
