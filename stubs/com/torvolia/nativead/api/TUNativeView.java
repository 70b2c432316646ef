// Stand-in for the torvolia (TopOn) mediation SDK: the container a template native ad is rendered into.
package com.torvolia.nativead.api;

import android.content.Context;

public class TUNativeView extends TUNativeAdView {
    public TUNativeView(Context context) {
        super(context);
    }
}
