// Stand-in for the torvolia (TopOn) SDK internals: the OM SDK script and the web inject content: each needs an update until it has been updated.
package com.torvolia.core.common.ooo;

import android.content.Context;

public class ono {
    public static final ono INSTANCE = new ono();

    public boolean omsdkJsUpdated;
    public boolean webInjectUpdated;

    public static ono o() {
        return INSTANCE;
    }

    public boolean m(Context context) {
        return !omsdkJsUpdated;
    }

    public boolean o0(Context context) {
        return !webInjectUpdated;
    }

    public void n(Context context) {
        omsdkJsUpdated = true;
    }

    public void oo(Context context) {
        webInjectUpdated = true;
    }
}
