// Stand-in for the Kwai ads SDK (com.kwai.network.sdk): builds the loaders. An interstitial is a plain placeholder that reports show, click and close; a
// reward ad is the alliance's RewardAdWrapper over the loaded data.
package com.kwai.network.sdk.api;

import android.app.Activity;
import android.graphics.Color;

import com.kc.openset.ad.AdPlaceholder;
import com.kwai.network.alliance.RewardAdWrapper;
import com.kwai.network.alliance.RewardDataHolder;
import com.kwai.network.alliance.RiaidModel;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAd;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;
import com.kwai.network.sdk.loader.common.AdLoader;

import kotlin.LazyKt;

public class KwaiAdLoaderManager {
    /** The price the stand-in network's ads carry. */
    public static String price = "1.5";

    public AdLoader<KwaiInterstitialAdRequest, KwaiInterstitialAd> interstitialLoader;
    public AdLoader<KwaiRewardAdRequest, KwaiRewardAd> rewardLoader;

    public AdLoader<KwaiInterstitialAdRequest, KwaiInterstitialAd> buildInterstitialAdLoader(final KwaiInterstitialAdConfig config) {
        interstitialLoader = new AdLoader<KwaiInterstitialAdRequest, KwaiInterstitialAd>(config.loadListener) {
            @Override
            public KwaiInterstitialAd create(KwaiInterstitialAdRequest request, String trackId) {
                return new PlaceholderInterstitialAd(config.adListener);
            }
        };
        return interstitialLoader;
    }

    public AdLoader<KwaiRewardAdRequest, KwaiRewardAd> buildRewardAdLoader(final KwaiRewardAdConfig config) {
        rewardLoader = new AdLoader<KwaiRewardAdRequest, KwaiRewardAd>(config.loadListener) {
            @Override
            public KwaiRewardAd create(KwaiRewardAdRequest request, final String trackId) {
                RewardDataHolder.AdInfo adInfo = new RewardDataHolder.AdInfo(price, (long) loads);
                return new RewardAdWrapper(new RewardDataHolder(adInfo,
                        LazyKt.lazy(() -> new RiaidModel("reward video of " + request.tagId)), trackId, config.adListener));
            }
        };
        return rewardLoader;
    }

    public static class PlaceholderInterstitialAd implements KwaiInterstitialAd {
        public final IKwaiInterstitialAdListener listener;
        public boolean shown;

        public PlaceholderInterstitialAd(IKwaiInterstitialAdListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isReady() {
            return !shown;
        }

        @Override
        public void show(Activity activity) {
            shown = true;
            AdPlaceholder.showFullScreen(activity, AdPlaceholder.create(activity, "Kwai interstitial", Color.rgb(255, 80, 0),
                    listener::onAdClick, listener::onAdClose));
            listener.onAdShow();
        }
    }
}
