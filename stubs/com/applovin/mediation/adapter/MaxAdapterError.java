// Stand-in for the AppLovin MAX SDK, adapter side: an adapter's error, with its code.
package com.applovin.mediation.adapter;

public class MaxAdapterError {
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5209, "Internal error");
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(-5210, "Not initialized");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-5211, "Timeout");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-5212, "Ad not ready");

    public final int code;
    public final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
