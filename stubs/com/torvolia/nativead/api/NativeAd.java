// Stand-in for the torvolia (TopOn) mediation SDK: a loaded template (express) native ad; rendered, it shows a placeholder seen once on screen,
// whose tap clicks and whose close control reports the close button.
package com.torvolia.nativead.api;

import android.graphics.Color;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;
import com.torvolia.core.api.TUAdInfo;

public class NativeAd {
    public final TUAdInfo info = new TUAdInfo();
    public TUNativeEventListener eventListener;
    public TUNativeDislikeListener dislikeListener;
    public boolean destroyed;

    /**
     * Always true in this stub, whereas the real SDK answers per ad, false for self-rendered ones.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public void setNativeEventListener(TUNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(TUNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(final TUNativeView view, View customView) {
        view.addView(AdPlaceholder.create(view.getContext(), "TopOn native", Color.rgb(41, 98, 255),
                () -> eventListener.onAdClicked(view, info), () -> dislikeListener.onAdCloseButtonClick(view, info)));
    }

    public void prepare(final TUNativeView view, View prepareInfo) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                eventListener.onAdImpressed(view, info);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void destory() {
        destroyed = true;
    }
}
