// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a loader.
package com.kwai.network.sdk.loader.common.interf;

public interface IKwaiAdLoader<R> {
    void loadAd(R request);

    void release();
}
