// Stand-in for the BiGo ads SDK: a banner ad, its view a placeholder reported seen once it is on screen.
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;

import sg.bigo.ads.BigoAdSdk;

public class BannerAd extends Ad {
    public View adView;

    public BannerAd(AdBid bid, String creativeId) {
        super(bid, creativeId);
    }

    public View adView() {
        if (adView == null) {
            adView = placeholder(BigoAdSdk.context, "BiGo banner");
            adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    listener.onAdImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
        }
        return adView;
    }
}
