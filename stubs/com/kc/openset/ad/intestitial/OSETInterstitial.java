// Stand-in for the OSET ad SDK's interstitial ad: a full-screen placeholder over the activity.
package com.kc.openset.ad.intestitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;
import com.kc.openset.ad.listener.OSETInterstitialListener;

public class OSETInterstitial {
    public static final OSETInterstitial INSTANCE = new OSETInterstitial();

    public Context context;
    public String posId;

    public static OSETInterstitial getInstance() {
        return INSTANCE;
    }

    public OSETInterstitial setContext(Context context) {
        this.context = context;
        return this;
    }

    public OSETInterstitial setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    /**
     * The real SDK loads an ad over the network, but this stub loads nothing and, in this same
     * call, lays a placeholder over the activity's content.
     */
    public void showAd(Activity activity, final OSETInterstitialListener listener) {
        if (AdPlaceholder.isEmpty(posId)) {
            listener.onError(AdPlaceholder.EMPTY_POS_ID_CODE, AdPlaceholder.EMPTY_POS_ID_MESSAGE);
            return;
        }
        if (!AdPlaceholder.fill) {
            listener.onError(AdPlaceholder.NO_FILL_CODE, AdPlaceholder.NO_FILL_MESSAGE);
            return;
        }
        View box = AdPlaceholder.create(activity, "Interstitial ad", Color.rgb(183, 28, 28), new Runnable() {
            @Override
            public void run() {
                listener.onClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onClose();
            }
        });
        AdPlaceholder.showFullScreen(activity, box);
        listener.onShow();
    }
}
