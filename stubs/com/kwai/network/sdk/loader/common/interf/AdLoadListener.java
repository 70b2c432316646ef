// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a loader's callback.
package com.kwai.network.sdk.loader.common.interf;

import com.kwai.network.sdk.constant.KwaiError;

public interface AdLoadListener<T> {
    void onAdLoadStart(String trackId);

    void onAdLoadSuccess(String trackId, T data);

    void onAdLoadFailed(String trackId, KwaiError kwaiError);
}
