// Stand-in for the OSET ad SDK's init callback.
package com.kc.openset.listener;

public interface OSETInitListener {
    void onSuccess();

    void onError(String error);
}
