/*
 * Shows an ad feedback dialog built with the myoffer_feedback_dialog style. It hands the dialog
 * the callback, ad info and config and shows it, logging any failure instead of throwing. o()
 * reports whether the last dialog built is on screen.
 */
package com.torvolia.basead;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.common.on.oom;
import com.torvolia.core.common.on.ooo;
import com.torvolia.core.common.ooo.o0o;

import app.base.sdk.helper.SdkHelper;

public final class oo_2 {
    /**
     * Holds the last dialog built, which is replaced on each show call.
     */
    private com.torvolia.basead.oo.o dialog;

    public interface o {
        void m();

        void o();
    }

    public final void o(Context context, ooo adInfo, oom config, o callback) {
        try {
            // A dialog window needs an Activity, so a non-Activity context is swapped for the one
            // n_2 holds, which can be null.
            Context dialogContext = !(context instanceof Activity) ? n_2.o().n() : context;
            dialog = new com.torvolia.basead.oo.o(dialogContext, o0o.o(context, "myoffer_feedback_dialog", "style"));
            dialog.o(callback, adInfo, config);
            dialog.show();
        } catch (Throwable tr) {
            SdkHelper.logError("show feedback dialog error", tr.getMessage() + ", " + o0o.o(tr.getStackTrace()));
        }
    }

    public final boolean o() {
        return dialog != null && dialog.isShowing();
    }
}
