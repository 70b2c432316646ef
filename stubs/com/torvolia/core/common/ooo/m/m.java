// Stand-in for the torvolia (TopOn) SDK internals: the task executor: runs tasks, or runs them after a delay, on the main thread.
package com.torvolia.core.common.ooo.m;

import android.os.Handler;
import android.os.Looper;

public class m {
    public static final m INSTANCE = new m();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static m o() {
        return INSTANCE;
    }

    public void n(Runnable task) {
        handler.post(task);
    }

    public void m(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }
}
