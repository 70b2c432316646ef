// Stand-in for the torvolia (TopOn) SDK internals: the activity lifecycle callbacks that tell n_2 the last activity and when the app goes to the
// foreground (its first started activity) or the background (its last stopped one).
package com.torvolia.basead.m;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torvolia.basead.n_2;

public class o_2 implements Application.ActivityLifecycleCallbacks {
    public int started;

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            n_2.o().o(true);
        }
    }

    public void onActivityResumed(Activity activity) {
        n_2.o().o(activity);
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            n_2.o().o(false);
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
