// Stand-in for the BidMachine SDK (io.bidmachine): what every ad has: loaded for a placement (an empty one fails), an hour until it expires,
// shown once, and the placeholder it shows (a tap clicks, the close control closes).
package io.bidmachine;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;

public abstract class BidMachineAd {
    public static final long EXPIRY_MS = 60 * 60 * 1000L;

    public final Context context;
    public AdRequest request;
    public long loadedAt = -1;
    public boolean shown;
    public boolean destroyed;

    public BidMachineAd(Context context) {
        this.context = context;
    }

    /** Loads the request; false when its placement id is empty. */
    public boolean fill(AdRequest request) {
        this.request = request;
        // This takes the place of the real load: nothing is requested and only an empty placement
        // id fails, whereas the real SDK requests the ad over the network.
        if (AdPlaceholder.isEmpty(request.placementId)) {
            return false;
        }
        loadedAt = SystemClock.elapsedRealtime();
        return true;
    }

    /** Tells onExpired once the ad has expired, unless it was destroyed. */
    public void expireLater(final Runnable onExpired) {
        AdPlaceholder.HANDLER.postDelayed(() -> {
            if (!destroyed) {
                onExpired.run();
            }
        }, EXPIRY_MS + 1);
    }

    public boolean isExpired() {
        return loadedAt >= 0 && SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MS;
    }

    public boolean canShow() {
        return loadedAt >= 0 && !shown && !destroyed && !isExpired();
    }

    public View placeholder(Context context, String word, Runnable onClick, Runnable onClose) {
        return AdPlaceholder.create(context, word, Color.rgb(0, 150, 136), onClick, onClose);
    }

    public void destroy() {
        destroyed = true;
    }
}
