package com.kc.openset.advertisers.max.kw.heper;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Reads the MAX custom parameters.
 */
@Keep
public class KwaiMediationHelper {

    /**
     * The value under key as a string (a number is given in its string form), or defaultValue
     * when the key is absent or null.
     */
    public static String optBundleValue(@NonNull Bundle bundle, String key, String defaultValue) {
        Object value = bundle.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
