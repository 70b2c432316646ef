// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): a reward loader's config, its load and show-time listeners.
package com.kwai.network.sdk.loader.business.reward.data;

import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;
import com.kwai.network.sdk.loader.common.interf.AdLoadListener;

public class KwaiRewardAdConfig {
    public AdLoadListener<KwaiRewardAd> loadListener;
    public IKwaiRewardAdListener adListener;

    public static class Builder {
        public final KwaiRewardAdConfig config = new KwaiRewardAdConfig();

        public Builder(AdLoadListener<KwaiRewardAd> loadListener) {
            config.loadListener = loadListener;
        }

        public Builder withKwaiRewardAdListener(IKwaiRewardAdListener adListener) {
            config.adListener = adListener;
            return this;
        }

        public KwaiRewardAdConfig build() {
            return config;
        }
    }
}
