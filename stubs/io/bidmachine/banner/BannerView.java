// Stand-in for the BidMachine SDK (io.bidmachine): a banner view; loaded, it holds the placeholder, seen once on screen.
package io.bidmachine.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.BMError;

public class BannerView extends FrameLayout {
    public final BidMachineAd ad;
    public BannerListener listener;

    public BannerView(Context context) {
        super(context);
        ad = new BidMachineAd(context) {
        };
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public boolean canShow() {
        return ad.canShow();
    }

    /**
     * Calls the listener before returning and makes no network request, where the SDK loads over
     * the network and calls back later.
     */
    public void load(BannerRequest request) {
        if (!ad.fill(request)) {
            listener.onAdLoadFailed(this, new BMError(BMError.NO_FILL, "placement id is empty"));
            return;
        }
        addView(ad.placeholder(getContext(), "BidMachine banner", () -> listener.onAdClicked(this), () -> {
        }));
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                ad.shown = true;
                listener.onAdImpression(BannerView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        ad.expireLater(() -> listener.onAdExpired(this));
        listener.onAdLoaded(this);
    }

    public void destroy() {
        ad.destroy();
    }
}
