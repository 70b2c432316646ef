package app.demo.novel;

import android.view.View;

import com.test.opensetdemo.content.NovelActivity;

import java.util.Objects;

public final class NovelClickListener implements View.OnClickListener {
    public final NovelActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NovelActivity novelActivity = this.activity;
        // Throws NullPointerException on click if the listener was constructed with a null
        // activity.
        Objects.requireNonNull(novelActivity);
    }

    public NovelClickListener(NovelActivity activity) {
        this.activity = activity;
    }
}
