// Stand-in for the BiGo ads SDK: an error with its code.
package sg.bigo.ads.api;

public class AdError {
    public static final int ERROR_CODE_INVALID_REQUEST = 1001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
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
