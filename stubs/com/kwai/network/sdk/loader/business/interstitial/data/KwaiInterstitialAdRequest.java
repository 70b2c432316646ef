// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): an interstitial ad request.
package com.kwai.network.sdk.loader.business.interstitial.data;

import com.kwai.network.sdk.loader.common.KwaiAdRequest;

public class KwaiInterstitialAdRequest extends KwaiAdRequest {
    public KwaiInterstitialAdRequest(String tagId) {
        super(tagId);
    }
}
