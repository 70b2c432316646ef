// Stand-in for the torvolia (TopOn) SDK internals: once-only flags kept in SharedPreferences: n answers whether a flag is still unset, m sets it.
package com.torvolia.core.common.ooo;

import android.content.Context;

public class m00 {
    public static boolean n(Context context, String file, String key) {
        return !context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void m(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
