// Stand-in for the torvolia (TopOn) mediation SDK: the view a native ad shows in.
package com.torvolia.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class TUNativeAdView extends FrameLayout {
    public TUNativeAdView(Context context) {
        super(context);
    }
}
