package com.kwai.network.alliance;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers of the alliance ads.
 */
public final class AllianceUtils {
    /** Runs the SDK's background tasks one after another. */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** RIAID data is ready when it was made and has something to render. */
    public static boolean isRiaidReady(String scene, RiaidModel model) {
        boolean ready = model != null && model.renderData != null && !model.renderData.isEmpty();
        TrackLogger.INSTANCE.log(scene, "riaid ready = " + ready);
        return ready;
    }

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2). */
    public static int getActivityOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }

    /** Surface.ROTATION_0 to ROTATION_270 (0 to 3). */
    public static int getDisplayRotation(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay().getRotation();
    }
}
