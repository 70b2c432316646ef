// Stand-in for the BiGo ads SDK: a splash ad, a full-screen placeholder that finishes and closes itself after
// a countdown.
package sg.bigo.ads.api;

import android.app.Activity;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;

public class SplashAd extends Ad {
    public static final long COUNTDOWN_MS = 3000;

    public SplashAd(AdBid bid, String creativeId) {
        super(bid, creativeId);
    }

    public void show(Activity activity) {
        final AdInteractionListener shown = listener;
        final View box = showFullScreen(activity, "BiGo splash");
        AdPlaceholder.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (box.getParent() != null) {
                    ((SplashAdInteractionListener) shown).onAdFinished();
                    AdPlaceholder.close(box, new Runnable() {
                        @Override
                        public void run() {
                            shown.onAdClosed();
                        }
                    });
                }
            }
        }, COUNTDOWN_MS);
    }
}
