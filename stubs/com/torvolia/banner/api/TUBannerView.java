// Stand-in for the torvolia (TopOn) mediation SDK: a banner view for a placement; a load fills it with a placeholder (an empty placement id
// fails), seen once on screen; click and close come from the placeholder.
package com.torvolia.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;
import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

import java.util.Map;

public class TUBannerView extends android.widget.FrameLayout {
    public TUBannerListener listener;
    public String placementId;
    public Map<String, Object> localExtra;
    public boolean destroyed;

    public TUBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(TUBannerListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        // In this stub, any placement id that is not empty fills at once and synchronously, before
        // loadAd returns; the real mediation SDK loads over the network and can fail for other
        // reasons.
        if (AdPlaceholder.isEmpty(placementId)) {
            listener.onBannerFailed(new AdError(AdError.NO_FILL, "placement id is empty"));
            return;
        }
        final TUAdInfo info = new TUAdInfo();
        removeAllViews();
        addView(AdPlaceholder.create(getContext(), "TopOn banner", Color.rgb(41, 98, 255),
                () -> listener.onBannerClicked(info), () -> listener.onBannerClose(info)));
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                listener.onBannerShow(info);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        listener.onBannerLoaded();
    }

    public void destroy() {
        // In this stub, destroy only sets a flag: it removes no views and keeps the listener.
        destroyed = true;
    }
}
