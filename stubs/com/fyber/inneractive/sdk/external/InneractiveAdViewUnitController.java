// Stand-in for the Fyber (DT) Marketplace SDK: the banner unit controller; it binds the placeholder into the given view, seen once on screen.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.widget.FrameLayout;

public class InneractiveAdViewUnitController extends InneractiveUnitController {

    public void bindView(FrameLayout layout) {
        View banner = placeholder(layout.getContext(), "Fyber banner", new Runnable() {
            @Override
            public void run() {
            }
        });
        layout.addView(banner, new FrameLayout.LayoutParams(-1, -2));
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                impression();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}
