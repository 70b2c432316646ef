// Stand-in for the OSET ad SDK's native feed ad: a placeholder ad view, answered on the main thread after the
// call returns, as a network answers, and reported shown once it is on screen.
package com.kc.openset.ad._native;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.ad.AdPlaceholder;
import com.kc.openset.ad.listener.OSETNativeListener;

public class OSETNative {
    public static final OSETNative INSTANCE = new OSETNative();

    public Context context;
    public String posId;

    public static OSETNative getInstance() {
        return INSTANCE;
    }

    public OSETNative setContext(Context context) {
        this.context = context;
        return this;
    }

    public OSETNative setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public void loadAd(final Activity activity, final OSETNativeListener listener) {
        AdPlaceholder.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                answer(activity, listener);
            }
        });
    }

    /**
     * The real SDK would request an ad from its networks, but this stub makes no request: an empty
     * pos id or a cleared AdPlaceholder.fill gives onError, and otherwise it builds a local 150 dp
     * placeholder box.
     */
    public void answer(Activity activity, final OSETNativeListener listener) {
        if (AdPlaceholder.isEmpty(posId)) {
            listener.onError(AdPlaceholder.EMPTY_POS_ID_CODE, AdPlaceholder.EMPTY_POS_ID_MESSAGE);
            return;
        }
        if (!AdPlaceholder.fill) {
            listener.onError(AdPlaceholder.NO_FILL_CODE, AdPlaceholder.NO_FILL_MESSAGE);
            return;
        }
        final View[] ad = new View[1];
        ad[0] = AdPlaceholder.create(activity, "Native ad", Color.rgb(230, 81, 0), new Runnable() {
            @Override
            public void run() {
                listener.onClick(ad[0]);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onClose(ad[0]);
            }
        });
        ad[0].setLayoutParams(new ViewGroup.LayoutParams(-1, AdPlaceholder.dp(activity, 150)));
        ad[0].addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                listener.onShow(view);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        listener.onLoad(ad[0]);
        listener.onRenderSuccess(ad[0]);
    }
}
