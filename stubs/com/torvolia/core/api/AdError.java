// Stand-in for the torvolia (TopOn) mediation SDK: an error with its code.
package com.torvolia.core.api;

public class AdError {
    public static final String NO_FILL = "4001";

    public final String code;
    public final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ] desc:[ " + desc + " ]";
    }
}
