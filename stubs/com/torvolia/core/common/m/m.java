// Stand-in for the torvolia (TopOn) SDK internals: the SDK's request sender: a sent request completes on the main thread and tells the listeners
// waiting for it. The request text is handed on as it is.
package com.torvolia.core.common.m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class m {
    public interface o {
        void o();
    }

    public static final m INSTANCE = new m();

    public final List<o> listeners = new ArrayList<>();
    public final List<String> sent = new ArrayList<>();

    public static m o() {
        return INSTANCE;
    }

    public void o(o listener) {
        listeners.add(listener);
    }

    public void o(String request, int type, long interval, int retries, boolean encoded) {
        sent.add(request);
        new Handler(Looper.getMainLooper()).post(() -> {
            List<o> waiting = new ArrayList<>(listeners);
            listeners.clear();
            for (o listener : waiting) {
                listener.o();
            }
        });
    }
}
