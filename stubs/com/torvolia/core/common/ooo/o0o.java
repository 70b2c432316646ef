// Stand-in for the torvolia (TopOn) SDK internals: resource-id look-up by name and type, and a stack trace as text.
package com.torvolia.core.common.ooo;

import android.content.Context;

public class o0o {
    public static int o(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String o(StackTraceElement[] stackTrace) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            text.append(element).append('\n');
        }
        return text.toString();
    }
}
