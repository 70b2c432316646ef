// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a request for an ad of a tag id, with extra parameters.
package com.kwai.network.sdk.loader.common;

import java.util.HashMap;
import java.util.Map;

public class KwaiAdRequest {
    public final String tagId;
    public final Map<String, String> extParams = new HashMap<>();

    public KwaiAdRequest(String tagId) {
        this.tagId = tagId;
    }
}
