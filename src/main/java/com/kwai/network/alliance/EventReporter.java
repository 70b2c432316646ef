package com.kwai.network.alliance;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reports events of one kind (page, net) with their extra JSON, keeping the last one reported.
 */
public final class EventReporter {
    public final String kind;
    public String lastEvent;
    public JSONObject lastExtra;

    public EventReporter(String kind) {
        this.kind = kind;
    }

    public void report(String event, JSONObject extra) {
        lastEvent = event;
        lastExtra = extra;
        Log.i("EventReporter", kind + " " + event + " " + extra);
    }
}
