// Stand-in for the BiGo ads SDK: a native ad's texts, and the views the app registers for it (seen once on
// screen, the clickable views report clicks, the options view closes it).
package sg.bigo.ads.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class NativeAd extends Ad {

    public NativeAd(AdBid bid, String creativeId) {
        super(bid, creativeId);
    }

    /**
     * The texts are fixed here, where the SDK returns those of the loaded ad.
     */
    public String getTitle() {
        return "BiGo native ad";
    }

    public String getDescription() {
        return "A placeholder native ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getWarning() {
        return "";
    }

    public String getAdvertiser() {
        return "BiGo";
    }

    public void registerViewForInteraction(ViewGroup adView, MediaView mediaView, ImageView iconView,
            AdOptionsView optionsView, List<View> clickableViews) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClicked();
            }
        };
        for (View view : clickableViews) {
            view.setOnClickListener(click);
        }
        optionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClosed();
            }
        });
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
}
