// Stand-in for the torvolia (TopOn) SDK internals: the app's placement settings by placement id.
package com.torvolia.core.o0;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class nm {
    public static final nm INSTANCE = new nm();

    public final Map<String, n0> placements = new HashMap<>();

    public static nm o(Context context) {
        return INSTANCE;
    }

    public n0 o(String placementId) {
        return placements.get(placementId);
    }
}
