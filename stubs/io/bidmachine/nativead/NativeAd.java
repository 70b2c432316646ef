// Stand-in for the BidMachine SDK (io.bidmachine): a native ad; registered with a container it shows the placeholder there, seen once on screen.
package io.bidmachine.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.bidmachine.BidMachineAd;
import io.bidmachine.utils.BMError;

public class NativeAd extends BidMachineAd {
    public NativeListener listener;

    public NativeAd(Context context) {
        super(context);
    }

    public void setListener(NativeListener listener) {
        this.listener = listener;
    }

    /**
     * Reports loaded before returning and makes no network request, unlike the SDK, which loads
     * over the network and calls back later.
     */
    public void load(NativeRequest request) {
        if (!fill(request)) {
            listener.onAdLoadFailed(this, new BMError(BMError.NO_FILL, "placement id is empty"));
            return;
        }
        expireLater(() -> listener.onAdExpired(this));
        listener.onAdLoaded(this);
    }

    public void registerView(ViewGroup container) {
        container.addView(placeholder(container.getContext(), "BidMachine native", () -> listener.onAdClicked(this), () -> {
        }));
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                shown = true;
                listener.onAdImpression(NativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
