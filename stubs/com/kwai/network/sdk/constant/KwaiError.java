// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): an error with its code.
package com.kwai.network.sdk.constant;

public class KwaiError {
    public static final int INVALID_PARAMS = 40001;

    public final int code;
    public final String msg;

    public KwaiError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}
