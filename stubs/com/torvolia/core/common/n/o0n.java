// Stand-in for the torvolia (TopOn) SDK internals: the SDK's state (app context, current activity, foreground, extra-request url) and its task runner,
// which runs tasks on the main thread.
package com.torvolia.core.common.n;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o0n {
    public static final o0n INSTANCE = new o0n();

    public Context context;
    public Activity activity;
    public boolean foreground;
    public String extraRequestUrl = "";

    public static o0n m() {
        return INSTANCE;
    }

    public static void o(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void m(Runnable task) {
        o(task);
    }

    public Context on() {
        return context;
    }

    public Activity mm0() {
        return activity;
    }

    public boolean n0o() {
        return foreground;
    }

    public String o00() {
        return extraRequestUrl;
    }
}
