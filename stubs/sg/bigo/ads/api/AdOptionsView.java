// Stand-in for the BiGo ads SDK: a native ad's options control.
package sg.bigo.ads.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("X");
    }
}
