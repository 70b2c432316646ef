// Stand-in for the OSET ad SDK: the placeholder ad view that its ad calls show in place of a network's ad.
package com.kc.openset.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A solid coloured box with a word on it: a tap on the box reports a click, a tap on its "X" (tag
 * "close") removes the box and reports a close, once.
 */
public final class AdPlaceholder {
    public static final String EMPTY_POS_ID_CODE = "70001";
    public static final String EMPTY_POS_ID_MESSAGE = "pos id is empty";
    public static final String NO_FILL_CODE = "70002";
    public static final String NO_FILL_MESSAGE = "no fill";
    /** Whether the networks have an ad for a request; when not, every ad call answers no fill. */
    public static boolean fill = true;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static FrameLayout create(Context context, String word, int color, final Runnable onClick, final Runnable onClose) {
        final FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        TextView label = new TextView(context);
        label.setText(word);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setTag("ad");
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.run();
            }
        });
        box.addView(label, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        close.setTag("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close(box, onClose);
            }
        });
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return box;
    }

    /** Removes a box that is still shown and then reports the close; a box already gone does nothing. */
    public static void close(View box, Runnable onClose) {
        ViewGroup parent = (ViewGroup) box.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(box);
        onClose.run();
    }

    /** Shows the box over the whole content of the activity, as a full-screen ad does. */
    public static void showFullScreen(Activity activity, View box) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(box, new FrameLayout.LayoutParams(-1, -1));
    }

    public static boolean isEmpty(String posId) {
        return posId == null || posId.isEmpty();
    }

    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
