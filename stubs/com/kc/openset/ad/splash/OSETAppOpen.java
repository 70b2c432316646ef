// Stand-in for the OSET ad SDK's app-open ad: a placeholder in the given frame that closes itself after a countdown.
package com.kc.openset.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.ad.AdPlaceholder;
import com.kc.openset.ad.listener.OSETAppOpenListener;

public class OSETAppOpen {
    public static final long COUNTDOWN_MS = 3000;
    public static final OSETAppOpen INSTANCE = new OSETAppOpen();

    public String posId;

    public static OSETAppOpen getInstance() {
        return INSTANCE;
    }

    public OSETAppOpen setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void show(Activity activity, ViewGroup container, final OSETAppOpenListener listener) {
        if (AdPlaceholder.isEmpty(posId)) {
            listener.onError(AdPlaceholder.EMPTY_POS_ID_CODE, AdPlaceholder.EMPTY_POS_ID_MESSAGE);
            return;
        }
        if (!AdPlaceholder.fill) {
            listener.onError(AdPlaceholder.NO_FILL_CODE, AdPlaceholder.NO_FILL_MESSAGE);
            return;
        }
        final Runnable onClose = new Runnable() {
            @Override
            public void run() {
                listener.onClose();
            }
        };
        final View box = AdPlaceholder.create(activity, "App-open ad", Color.rgb(27, 94, 32), new Runnable() {
            @Override
            public void run() {
                listener.onClick();
            }
        }, onClose);
        container.addView(box, new ViewGroup.LayoutParams(-1, -1));
        listener.onShow();
        AdPlaceholder.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdPlaceholder.close(box, onClose);
            }
        }, COUNTDOWN_MS);
    }
}
