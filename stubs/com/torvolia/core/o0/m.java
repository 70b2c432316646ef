// Stand-in for the torvolia (TopOn) SDK internals: the SDK config and its switches (mno: the extra-request mode; om0o: 1 when the WebView check is on).
package com.torvolia.core.o0;

public class m {
    public boolean extraRequestMode;
    public int webViewCheck;

    public boolean mno() {
        return extraRequestMode;
    }

    public int om0o() {
        return webViewCheck;
    }
}
