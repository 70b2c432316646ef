// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): the init callback.
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
