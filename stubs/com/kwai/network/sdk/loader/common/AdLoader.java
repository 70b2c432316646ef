// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a loader answers on the main thread with onAdLoadStart, then the ad (an empty tag id fails with
// a KwaiError).
package com.kwai.network.sdk.loader.common;

import android.os.Handler;
import android.os.Looper;

import com.kwai.network.sdk.constant.KwaiError;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;
import com.kwai.network.sdk.loader.common.interf.IKwaiAdLoader;

public abstract class AdLoader<R extends KwaiAdRequest, T> implements IKwaiAdLoader<R> {
    public static int loads;

    public final AdLoadListener<T> listener;
    public R lastRequest;
    public boolean released;

    public AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    public abstract T create(R request, String trackId);

    @Override
    public void loadAd(final R request) {
        lastRequest = request;
        final String trackId = "track-" + (++loads);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoadStart(trackId);
                // In this stub, every request with a non-empty tag id succeeds, and it never
                // reaches a network; a real ad network can also answer a valid request with no
                // fill.
                if (request.tagId == null || request.tagId.isEmpty()) {
                    listener.onAdLoadFailed(trackId, new KwaiError(KwaiError.INVALID_PARAMS, "tag id is empty"));
                    return;
                }
                listener.onAdLoadSuccess(trackId, create(request, trackId));
            }
        });
    }

    @Override
    public void release() {
        // In this stub, release only sets a flag and does not stop callbacks from a load that has
        // already been posted.
        released = true;
    }
}
