// Stand-in for the BiGo ads SDK: a reward video, a full-screen placeholder whose video ends, and rewards,
// after a few seconds.
package sg.bigo.ads.api;

import android.app.Activity;

import com.kc.openset.ad.AdPlaceholder;

public class RewardVideoAd extends Ad {
    public static final long VIDEO_MS = 3000;

    public RewardVideoAd(AdBid bid, String creativeId) {
        super(bid, creativeId);
    }

    public void show(Activity activity) {
        final AdInteractionListener shown = listener;
        showFullScreen(activity, "BiGo reward video");
        AdPlaceholder.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((RewardAdInteractionListener) shown).onAdRewarded();
            }
        }, VIDEO_MS);
    }
}
