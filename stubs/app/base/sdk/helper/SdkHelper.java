// Stand-in for the torvolia (TopOn) SDK internals: the SDK's config by key, and its error log.
package app.base.sdk.helper;

import android.util.Log;

import com.torvolia.core.o0.m;

import java.util.HashMap;
import java.util.Map;

public class SdkHelper {
    public static final Map<String, m> CONFIGS = new HashMap<>();
    public static String configKey = "default";

    public static String getSdkConfigKey() {
        return configKey;
    }

    public static synchronized m getSdkConfig(String key) {
        m config = CONFIGS.get(key);
        if (config == null) {
            config = new m();
            CONFIGS.put(key, config);
        }
        return config;
    }

    public static void logError(String message, String detail) {
        Log.e("SdkHelper", message + ": " + detail);
    }
}
