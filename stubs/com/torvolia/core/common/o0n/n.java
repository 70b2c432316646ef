// Stand-in for the torvolia (TopOn) SDK internals: a repeating timer on the main thread (startNow runs the task once at start).
package com.torvolia.core.common.o0n;

import android.os.Handler;
import android.os.Looper;

public class n {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long interval;
    public final Runnable task;
    public final boolean startNow;
    public boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running) {
                handler.postDelayed(this, interval);
                task.run();
            }
        }
    };

    public n(long interval, Runnable task, boolean startNow) {
        this.interval = interval;
        this.task = task;
        this.startNow = startNow;
    }

    public void o() {
        running = true;
        handler.postDelayed(tick, startNow ? 0 : interval);
    }

    public void n() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
