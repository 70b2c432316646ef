// Stand-in for the Fyber (DT) Marketplace SDK: a spot requests an ad for a spot id (an empty id fails) and selects its unit controller.
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class InneractiveAdSpot {
    /** The eCPM, in USD, that the stand-in network's impressions are worth. */
    public static double pricingValue = 2.5;

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    public final List<InneractiveUnitController> controllers = new ArrayList<>();
    public RequestListener requestListener;
    public InneractiveUnitController selected;
    public boolean ready;

    public void addUnitController(InneractiveUnitController controller) {
        controller.spot = this;
        controllers.add(controller);
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        if (request.spotId == null || request.spotId.isEmpty()) {
            requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.INVALID_INPUT);
            return;
        }
        // Takes the first controller with no network request and answers at once on the calling
        // thread, where the Fyber SDK fetches an ad first.
        selected = controllers.get(0);
        ready = true;
        requestListener.onInneractiveSuccessfulAdRequest(this);
    }

    public boolean isReady() {
        return ready;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return selected;
    }

    public ImpressionData impression() {
        return new ImpressionData(pricingValue, Locale.getDefault().getCountry(), UUID.randomUUID().toString());
    }

    public void destroy() {
        ready = false;
        selected = null;
    }
}
