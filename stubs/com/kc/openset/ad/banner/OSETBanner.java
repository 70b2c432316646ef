// Stand-in for the OSET ad SDK's banner ad: a placeholder banner view handed to the listener.
package com.kc.openset.ad.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.ad.AdPlaceholder;
import com.kc.openset.ad.listener.OSETBannerListener;

public class OSETBanner {
    public static final OSETBanner INSTANCE = new OSETBanner();

    public Context context;
    public String posId;

    public static OSETBanner getInstance() {
        return INSTANCE;
    }

    public OSETBanner setContext(Context context) {
        this.context = context;
        return this;
    }

    public OSETBanner setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    /**
     * The real SDK requests a banner over the network, but this stub answers inside loadAd itself,
     * before it returns, with a 50 dp placeholder or an error.
     */
    public void loadAd(Activity activity, final OSETBannerListener listener) {
        if (AdPlaceholder.isEmpty(posId)) {
            listener.onError(AdPlaceholder.EMPTY_POS_ID_CODE, AdPlaceholder.EMPTY_POS_ID_MESSAGE);
            return;
        }
        if (!AdPlaceholder.fill) {
            listener.onError(AdPlaceholder.NO_FILL_CODE, AdPlaceholder.NO_FILL_MESSAGE);
            return;
        }
        final View[] banner = new View[1];
        banner[0] = AdPlaceholder.create(activity, "Banner ad", Color.rgb(13, 71, 161), new Runnable() {
            @Override
            public void run() {
                listener.onClick(banner[0]);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onClose(banner[0]);
            }
        });
        banner[0].setLayoutParams(new ViewGroup.LayoutParams(-1, AdPlaceholder.dp(activity, 50)));
        listener.onLoad(banner[0]);
        listener.onShow(banner[0]);
    }
}
