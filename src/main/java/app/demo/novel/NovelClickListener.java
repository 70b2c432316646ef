/*
 * Click listener bound to a NovelActivity. A tap only checks that the held activity is non-null
 * and throws NullPointerException otherwise.
 */
package app.demo.novel;

import android.view.View;

import com.test.opensetdemo.content.NovelActivity;

import java.util.Objects;

public final class NovelClickListener implements View.OnClickListener {
    public final NovelActivity activity;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
    }

    public NovelClickListener(NovelActivity activity) {
        this.activity = activity;
    }
}
