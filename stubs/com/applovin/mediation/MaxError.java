// Stand-in for the AppLovin MAX SDK: an error, with the mediated network's own code and message.
package com.applovin.mediation;

public class MaxError {
    public static final int INVALID_AD_UNIT_ID = -5603;
    public static final int AD_NOT_READY = -24;

    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Always 0 here; MAX gives the mediated network's own code.
     */
    public int getMediatedNetworkErrorCode() {
        return 0;
    }

    public String getMediatedNetworkErrorMessage() {
        return "";
    }
}
