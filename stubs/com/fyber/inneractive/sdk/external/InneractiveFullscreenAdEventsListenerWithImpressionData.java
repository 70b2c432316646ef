// Stand-in for the Fyber (DT) Marketplace SDK: a full-screen ad's events listener.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListenerWithImpressionData extends InneractiveUnitController.EventsListener {
    void onAdDismissed(InneractiveAdSpot adSpot);
}
