/*
 * Process-wide singleton that holds the ad SDK's init state: the application Context, a weak
 * reference to the current Activity, foreground tracking and a cached WebView probe. o(Context, o)
 * runs only once. It stores the context, registers activity lifecycle callbacks and posts a task
 * that runs first-init setup through o(o) and then starts the probe. o(boolean) records foreground
 * changes, saving the time the app went to the background in field o and passing it to a one-shot
 * m callback on return. A one-shot n callback set through o(n) receives the outcome when m() runs.
 */
package com.torvolia.basead;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torvolia.basead.m.o.m;
import com.torvolia.basead.m.o.n;
import com.torvolia.basead.mm.om;
import com.torvolia.core.api.TUSDKGlobalSetting;
import com.torvolia.core.common.n.o0n;
import com.torvolia.core.common.ooo.m00;
import com.torvolia.core.common.ooo.on;
import com.torvolia.core.common.ooo.ono;

import app.base.sdk.helper.SdkHelper;

import java.lang.ref.WeakReference;

public class n_2 {
    private static volatile n_2 instance;
    private WeakReference<Activity> activityRef;
    private Context appContext;
    /**
     * Time in milliseconds when the app last went to the background, written by o(false).
     */
    public long o;
    private m foregroundCallback;
    private n resultCallback;
    /**
     * Stays null until the background probe finishes, then holds TRUE or FALSE.
     */
    private volatile Boolean webViewAvailable;

    public boolean m_3;
    public boolean n;
    /**
     * Guards o(Context, o) so that only the first call does the setup.
     */
    private boolean initStarted;

    private volatile boolean inForeground;
    /**
     * Becomes true at the first foreground change reported to o(boolean) and stays true.
     */
    private volatile boolean stateChangeSeen;
    /**
     * Stays null until it is read from a config whose mno() is false.
     */
    private volatile Boolean webViewCheckOn;
    private final String tag = getClass().getSimpleName();

    private final String firstInitKey;

    public interface o {
        void fail(String message);

        void success();
    }

    private n_2() {
        firstInitKey = "adx_first_init";
        m_3 = false;
        n = false;
        initStarted = false;
    }

    public static void m(n_2 target) {
        target.checkWebView();
    }

    private void checkWebView() {
        // The WebView probe result is cached in webViewAvailable and never recomputed once set.
        if (webViewAvailable != null) {
            return;
        }
        // If config.mno() is true, the switch stays null and the probe is skipped on this call.
        if (webViewCheckOn == null) {
            com.torvolia.core.o0.m config = SdkHelper.getSdkConfig(SdkHelper.getSdkConfigKey());
            if (!config.mno()) {
                webViewCheckOn = config.om0o() == 1;
            }
        }
        if (webViewCheckOn == null || !webViewCheckOn) {
            return;
        }
        // Checks once in the background whether a WebView can be created.
        o0n.m().m(new Runnable() {
             @Override
             public final void run() {
                 WebView wv = null;
                 // Any Throwable from construction counts as unavailable.
                 try { wv = new WebView(n_2.n(n_2.this)); } catch (Throwable ignored) {}
                 if (wv != null) {
                     // The probe view is destroyed at once; only whether construction succeeded is
                     // kept.
                     try { wv.destroy(); } catch (Throwable ignored) {}
                     n_2.o(n_2.this, Boolean.TRUE);
                 } else {
                     n_2.o(n_2.this, Boolean.FALSE);
                 }
             }
        });
    }

    /**
     * These static accessors let the anonymous Runnables reach the private fields.
     */
    public static Context n(n_2 target) {
        return target.appContext;
    }

    public static Boolean o(n_2 target, Boolean available) {
        target.webViewAvailable = available;
        return available;
    }

    public static Boolean o0(n_2 target) {
        return target.webViewAvailable;
    }

    /**
     * Reports whether WebView use is allowed. It returns true when checking is off, when
     * config.mno() is true or when the probe has not finished, and otherwise returns the probe
     * result. Example: om0o() returns 1 and the probe stored FALSE, so this returns false.
     */
    public final boolean om() {
        if (webViewCheckOn != null && !webViewCheckOn) {
            return true;
        }
        com.torvolia.core.o0.m config = SdkHelper.getSdkConfig(SdkHelper.getSdkConfigKey());
        if (config.mno()) {
            return true;
        }
        // Unlike checkWebView, this reads the switch again on every call that reaches this line.
        webViewCheckOn = config.om0o() == 1;
        if (!webViewCheckOn) {
            return true;
        }
        checkWebView();
        if (webViewAvailable != null) {
            return webViewAvailable;
        }
        return true;
    }

    public final boolean on() {
        return stateChangeSeen;
    }

    public final Context oo() {
        return appContext;
    }

    public static n_2 o() {
        // Double-checked locking; instance is volatile so other threads see a fully built instance.
        if (instance == null) {
            synchronized (n_2.class) {
                if (instance == null) {
                    instance = new n_2();
                }
            }
        }
        return instance;
    }

    public static String o(n_2 target) {
        return target.tag;
    }

    /**
     * Success means n is true and m_3 is false; for example, n true with m_3 true reports false.
     * Both flags reset even when no callback is pending, and the callback is used only once.
     */
    public final void m() {
        boolean success = !m_3 && n;
        if (resultCallback != null) {
            resultCallback.o(success);
            resultCallback = null;
        }
        n = false;
        m_3 = false;
    }

    public final Activity n() {
        WeakReference<Activity> ref = activityRef;
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    public final boolean o0() {
        return inForeground;
    }

    public final synchronized void o(final Context context, final o callback) {
        // Later calls report success at once, even while the first init is still running or has
        // failed.
        if (initStarted) {
            callback.success();
            return;
        }
        initStarted = true;
        // Only the application context is kept; an Activity argument goes into the weak reference
        // instead.
        appContext = context.getApplicationContext();
        if (context instanceof Activity) {
            o((Activity) context);
        } else {
            // For a non-Activity context, the Activity that o0n supplies is recorded instead.
            o(o0n.m().mm0());
        }
        inForeground = o0n.m().n0o();
        stateChangeSeen = false;
        ((Application) appContext).registerActivityLifecycleCallbacks(new com.torvolia.basead.m.o_2());
        // The posted task runs the first-init setup and then the WebView probe, in that order.
        com.torvolia.core.common.ooo.m.m.o().n(new Runnable() {
            @Override
            public final void run() {
                // Reports only the first result to the caller.
                o(new o() {
                    // Whichever of fail or success runs first sets this flag. o(o) can call
                    // success from both a delayed task and a listener, and can also call fail from
                    // its catch block.
                    private volatile boolean done = false;

                    @Override
                    public final void fail(String message) {
                        if (!done) {
                            done = true;
                            if (callback != null) {
                                callback.fail(message);
                            }
                        }
                    }

                    @Override
                    public final void success() {
                        if (!done) {
                            done = true;
                            if (callback != null) {
                                callback.success();
                            }
                        }
                    }
                });
                n_2.m(n_2.this);
            }
        });

    }

    public final void o(boolean foreground) {
        if (!stateChangeSeen) {
            stateChangeSeen = true;
        }
        inForeground = foreground;
        if (foreground) {
            if (foregroundCallback != null) {
                // The callback gets the background timestamp and is cleared, so it fires at most
                // once per registration.
                foregroundCallback.o(o);
                foregroundCallback = null;
            }
        } else {
            o = System.currentTimeMillis();
        }

    }

    public final void o(m callback) {
        foregroundCallback = callback;
    }

    /**
     * Setting a new pending callback resets m_3 but leaves n as it is.
     */
    public final void o(n pending) {
        this.resultCallback = pending;
        m_3 = false;
    }

    public final void o(Activity activity) {
        // A null Activity is ignored, and the previous reference is kept.
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public final void o(final o callback) {
        // When m00.n returns false for the first-init key, success is reported at once. Otherwise
        // m00.m is called on that key and success is scheduled two ways. If o0n gives a non-empty
        // o00() and config.mno() is true, a request is also registered using the global inspect
        // interval.
        if (!m00.n(appContext, "torvolia_sdk", "adx_first_init")) {
            callback.success();
        } else {
            m00.m(appContext, "torvolia_sdk", "adx_first_init");
            // Both this 300 ms task and the listener below deliver success; the wrapper in
            // o(Context, o) passes on only the first.
            com.torvolia.core.common.ooo.m.m.o().m(new Runnable() {
                @Override
                public final void run() {
                    if (callback != null) {
                        callback.success();
                    }
                }
            }, 300L);
            com.torvolia.core.common.m.m.o().o(new com.torvolia.core.common.m.m.o() {
                @Override
                public final void o() {
                    if (callback != null) {
                        callback.success();
                    }
                }
            });
            if (!TextUtils.isEmpty(o0n.m().o00())) {
                com.torvolia.core.o0.m config = SdkHelper.getSdkConfig(SdkHelper.getSdkConfigKey());
                if (config != null && config.mno()) {
                    com.torvolia.core.common.m.m.o()
                            .o("f4KUIn7GLGrT26XAm6zaYebAl4wH26rV2eFGJWKUIBdGLGrT26XAm6zaYebAl4wH26rV2eFA2eRp9yxUYekRlWKPKTItLWK1K8vs23wRm8bwJ8H4J85HmuriluOGJWK4vBOGLGrT26XAY6qsYekRJ8r4KGtGITm4KTZGm6zHJpvZ2QMRl3wT2WKPKTK6I3K1K8vs23wU9eztlEFAm6oGJWK4vnSGLGrT26XAY6qsYekRJ8R7KGtGITmUKTZGm6zHJpvZ2QMRl3wP9uxRJ8R7KGtGITmtKTZGm6zHJpvZ2QMRl3wHfWKPKTKaIGK1K8vs23wU9eztlEFA2u7GJWK4vBdGLGrT26XAY6qsYekRJpMZKGtGITFUKTZGm6zHJpvZ2QMRl3wUl4KPKTKXL3K1K8vs23wU9eztlEFA5eSGJWK4vB7GLGrT26XAY6qsYekRJpxQKGtGITFCKTZGm6zHJpvZ2QMRl3w62GKPKThGLGrT26XA5ebsm8bsJpxq26rq24KPKTK6vWK1K8vs23wX26HsYek79EhA5eHtlWKPKTK6vGK1K8vs23wXY8b6lECs96hAmEw7Y8zVlWrz",
                                    1, TUSDKGlobalSetting.mInspectInterval, 1, true);
                }
            }
        }
        // The resource update checks run on both branches above.
        try {
            if (om.o().m()) {

                new StringBuilder("initAdRequestingResource needToUpdateOmsdkJs:").append(ono.o().m(appContext))
                        .append(",needToUpdateWebInjectContent:").append(ono.o().o0(appContext));
                if (ono.o().m(appContext) || ono.o().o0(appContext)) {
                    o0n.m();
                    // The update work is posted through o0n.o instead of running on the calling
                    // thread.
                    o0n.o(new Runnable() {
                        @Override
                        public final void run() {
                            ono.o().n(n_2.n(n_2.this));
                            ono.o().oo(n_2.n(n_2.this));
                        }
                    });
                }
            }
    
            new StringBuilder("needToUpdateOptionalResConfigMap:").append(on.o().m(appContext));
            if (on.o().m(appContext)) {
                o0n.m();
                o0n.o(new Runnable() {
                    @Override
                    public final void run() {
                        on.o().n(n_2.n(n_2.this));
                    }
                });
            }
        } catch (Throwable e) {
          // Through the wrapper in o(Context, o), this failure is dropped if success was already
          // delivered.
          callback.fail(e.getMessage());
        }
    }
}
