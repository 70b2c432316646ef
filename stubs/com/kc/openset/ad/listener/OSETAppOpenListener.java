// Stand-in for the OSET ad SDK's app-open ad callback.
package com.kc.openset.ad.listener;

public interface OSETAppOpenListener {
    void onShow();

    void onError(String code, String message);

    void onClose();

    void onClick();
}
