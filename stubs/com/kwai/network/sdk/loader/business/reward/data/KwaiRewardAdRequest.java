// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a reward ad request.
package com.kwai.network.sdk.loader.business.reward.data;

import com.kwai.network.sdk.loader.common.KwaiAdRequest;

public class KwaiRewardAdRequest extends KwaiAdRequest {
    public KwaiRewardAdRequest(String tagId) {
        super(tagId);
    }
}
