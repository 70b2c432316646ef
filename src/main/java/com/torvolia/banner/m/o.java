/*
 * Drives timed auto-refresh of one banner view, held only through a weak reference. m() looks up
 * placement settings for the id given to o(String), picks an interval and wraps it with
 * refreshTask in an n object, then calls its o(). When refreshTask runs, it clears
 * refreshScheduled and asks the banner to refresh. If the banner has been collected, it calls n()
 * instead, which calls n() on the held object and drops it. o() reports whether a refresh is still
 * pending.
 */
package com.torvolia.banner.m;

import android.text.TextUtils;

import com.torvolia.banner.unitgroup.api.CustomBannerAdapter;
import com.torvolia.core.common.n.o0n;
import com.torvolia.core.common.o0n.n;
import com.torvolia.core.common.on.o0mm;
import com.torvolia.core.o0.n0;
import com.torvolia.core.o0.nm;

import java.lang.ref.WeakReference;

public class o {
    public CustomBannerAdapter o0;
    public WeakReference<com.torvolia.banner.o.n> m;
    public n n;
    public String o_4;
    private Runnable refreshTask;
    private boolean refreshScheduled = false;

    public o(com.torvolia.banner.o.n bannerView) {
        this.m = new WeakReference<>(bannerView);
        // Clears the pending flag first, so o() already reads false while the banner refreshes.
        this.refreshTask = new Runnable() {
            @Override
            public final void run() {
                o.o(o.this);

                o.m(o.this);
            }
        };
    }

    public static boolean o(o target) {
        target.refreshScheduled = false;
        return false;
    }

    public static void m(o target) {
        com.torvolia.banner.o.n view = target.m != null ? target.m.get() : null;
        if (view != null) {
            view.timeUpRefreshView();
        } else {
            target.n();
        }
    }

    private void o0() {
        com.torvolia.banner.o.n view = this.m != null ? this.m.get() : null;
        if (view != null) {
            view.timeUpRefreshView();
        } else {
            n();
        }
    }

    public final synchronized void m() {
        // Without a placement id there are no settings to look up, so nothing is scheduled.
        if (TextUtils.isEmpty(this.o_4)) {
            return;
        }
        n0 info = nm.o(o0n.m().on()).o(this.o_4);
        // Releases any previous n object first, so a repeated call replaces the old one instead of
        // adding a second.
        if (this.n != null) {
            n();
        }
        // Only placements whose o00n() is 1 get auto-refresh; for others refreshScheduled keeps
        // its old value.
        if (info != null && info.o00n() == 1) {
            this.refreshScheduled = true;

            o0mm unitGroupInfo;
            long timeout;
            // The unit-group value oom0() is used only when mn() is 2 and an adapter with
            // unit-group info is set. Otherwise, or when it is not positive, o0o0() is used.
            // Example: oom0() gives 0 and o0o0() gives 1500, so the floor below raises the
            // interval to 2000.
            if (info.mn() == 2 && this.o0 != null && (unitGroupInfo = this.o0.getUnitGroupInfo()) != null) {
                timeout = unitGroupInfo.oom0();
            } else {
                timeout = 0;
            }
            if (timeout <= 0) {
                timeout = info.o0o0();
            }
            // The refresh interval never drops below two seconds.
            if (timeout <= 2000) {
                timeout = 2000;
            }
            this.n = new n(timeout, this.refreshTask, false);
            this.n.o();
        }
    }

    public final synchronized void n() {
        if (this.n != null) {
            this.n.n();
        }
        // May be called repeatedly; it leaves the refreshScheduled flag unchanged.
        this.n = null;
    }

    public final void o(String id) {
        this.o_4 = id;
    }

    public final boolean o() {
        return this.refreshScheduled;
    }

    public final void o(CustomBannerAdapter adapter) {
        this.o0 = adapter;
    }
}
