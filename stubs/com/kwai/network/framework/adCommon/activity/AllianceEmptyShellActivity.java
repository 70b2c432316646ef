// Stand-in for the Kwai ads SDK's empty shell page that hosts an ad fragment: start() puts the fragment,
// with its arguments, over the calling activity's content.
package com.kwai.network.framework.adCommon.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public class AllianceEmptyShellActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Activity activity, Class<? extends Fragment> fragmentClass, Bundle arguments) {
            try {
                Fragment fragment = fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(arguments);
                activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
