// Stand-in for the OSET ad SDK's holder of the application context, which the host sets at start.
package com.kc.openset.util;

import android.content.Context;

public class ContextUtils {
    public static Context context;

    public static void setContext(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
