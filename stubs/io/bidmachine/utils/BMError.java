// Stand-in for the BidMachine SDK (io.bidmachine): an error with its code.
package io.bidmachine.utils;

public class BMError {
    public static final int NO_FILL = 103;

    public final int code;
    public final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
