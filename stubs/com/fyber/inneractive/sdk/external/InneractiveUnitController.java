// Stand-in for the Fyber (DT) Marketplace SDK: a unit controller of a spot, its events listener, and the placeholder it shows.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kc.openset.ad.AdPlaceholder;

public abstract class InneractiveUnitController {

    public interface EventsListener {
        void onAdImpression(InneractiveAdSpot adSpot);

        void onAdImpression(InneractiveAdSpot adSpot, ImpressionData impressionData);

        void onAdClicked(InneractiveAdSpot adSpot);

        void onAdWillOpenExternalApp(InneractiveAdSpot adSpot);

        void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot);

        void onAdEnteredErrorState(InneractiveAdSpot adSpot, AdDisplayError displayError);
    }

    public static class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }

    public InneractiveAdSpot spot;
    public EventsListener eventsListener;

    public void setEventsListener(EventsListener listener) {
        eventsListener = listener;
    }

    public void impression() {
        eventsListener.onAdImpression(spot);
        eventsListener.onAdImpression(spot, spot.impression());
    }

    /** A placeholder: a tap reports a click, its close control runs onClose. */
    public View placeholder(Context context, String word, Runnable onClose) {
        return AdPlaceholder.create(context, word, Color.rgb(255, 111, 0), new Runnable() {
            @Override
            public void run() {
                eventsListener.onAdClicked(spot);
            }
        }, onClose);
    }
}
