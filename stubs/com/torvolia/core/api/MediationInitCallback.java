// Stand-in for the torvolia (TopOn) mediation SDK: a network init's callback.
package com.torvolia.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMessage);
}
