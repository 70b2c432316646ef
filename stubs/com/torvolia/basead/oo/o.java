// Stand-in for the torvolia (TopOn) SDK internals: the feedback dialog: a message and two buttons, "Submit" (callback m) and "Close" (callback o).
package com.torvolia.basead.oo;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvolia.basead.oo_2;
import com.torvolia.core.common.on.oom;
import com.torvolia.core.common.on.ooo;

public class o extends Dialog {
    public o(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void o(final oo_2.o callback, ooo adInfo, oom config) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText("Tell us what is wrong with this ad");
        layout.addView(message);
        Button submit = new Button(getContext());
        submit.setText("Submit");
        submit.setOnClickListener(v -> {
            dismiss();
            callback.m();
        });
        layout.addView(submit);
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(v -> {
            dismiss();
            callback.o();
        });
        layout.addView(close);
        setContentView(layout);
    }
}
