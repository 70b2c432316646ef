/*
 * Sends debug log lines prefixed with a track id through one shared instance, so every entry for a
 * load carries that prefix.
 */
package com.kwai.network.alliance;

import android.util.Log;

/**
 * Logs what happens to one load, under its track id.
 */
public final class TrackLogger {
    public static final TrackLogger INSTANCE = new TrackLogger();

    public void log(String trackId, String message) {
        Log.d("TrackLogger", trackId + ": " + message);
    }
}
