// Stand-in for the torvolia (TopOn) mediation SDK: what a network adapter tells the SDK of a load.
package com.torvolia.core.api;

public interface TUCustomLoadListener {
    void onAdCacheLoaded(Object... ads);

    void onAdLoadError(String errorCode, String errorMessage);
}
