// Stand-in for the Fyber (DT) Marketplace SDK: the full-screen unit controller; it shows a full-screen placeholder whose video ends, and rewards when
// a rewarded listener is set, after a few seconds; its close control dismisses it.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

import com.kc.openset.ad.AdPlaceholder;

import java.util.ArrayList;
import java.util.List;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    public final List<InneractiveFullscreenVideoContentController> contentControllers = new ArrayList<>();

    public static final long VIDEO_MS = 3000;

    public InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        contentControllers.add(controller);
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    public void show(Activity activity) {
        final InneractiveAdSpot shown = spot;
        final EventsListener listener = eventsListener;
        AdPlaceholder.showFullScreen(activity, placeholder(activity, "Fyber full screen", new Runnable() {
            @Override
            public void run() {
                ((InneractiveFullscreenAdEventsListenerWithImpressionData) listener).onAdDismissed(shown);
            }
        }));
        impression();
        if (rewardedListener != null) {
            final InneractiveFullScreenAdRewardedListener rewarded = rewardedListener;
            // The reward fires after a fixed delay even if the placeholder was closed first, not
            // when a real video completes.
            AdPlaceholder.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rewarded.onAdRewarded(shown);
                }
            }, VIDEO_MS);
        }
    }
}
