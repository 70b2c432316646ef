// Stand-in for the BiGo ads SDK: what every loaded ad has (bid, creative id, expiry, listener, destroy),
// and the placeholder a full-screen ad shows.
package sg.bigo.ads.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;

public class Ad {
    /** An ad may be shown for an hour after it loads. */
    public static final long EXPIRY_MS = 60 * 60 * 1000L;

    public final AdBid bid;
    public final String creativeId;
    public final long loadedAt = SystemClock.elapsedRealtime();
    public boolean destroyed;
    public AdInteractionListener listener;

    public Ad(AdBid bid, String creativeId) {
        this.bid = bid;
        this.creativeId = creativeId;
    }

    public AdBid getBid() {
        return bid;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean isExpired() {
        return destroyed || SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    public void destroy() {
        destroyed = true;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A placeholder box: a tap reports a click, its close control a close. */
    public View placeholder(Context context, String word) {
        return AdPlaceholder.create(context, word, Color.rgb(0, 105, 92), new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }

    /** Shows the placeholder over the activity and reports it opened and seen. */
    public View showFullScreen(Activity activity, String word) {
        View box = placeholder(activity, word);
        AdPlaceholder.showFullScreen(activity, box);
        listener.onAdOpened();
        listener.onAdImpression();
        return box;
    }
}
