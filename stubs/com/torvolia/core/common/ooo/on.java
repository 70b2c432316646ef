// Stand-in for the torvolia (TopOn) SDK internals: the optional resource config map: it needs an update until it has been updated.
package com.torvolia.core.common.ooo;

import android.content.Context;

public class on {
    public static final on INSTANCE = new on();

    public boolean updated;

    public static on o() {
        return INSTANCE;
    }

    public boolean m(Context context) {
        return !updated;
    }

    public void n(Context context) {
        updated = true;
    }
}
