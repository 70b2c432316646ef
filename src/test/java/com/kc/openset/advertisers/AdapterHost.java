/*
 * Gives each test a fresh activity and connects adapters to a listener that appends to two
 * parallel lists: events.get(i) names an event and details.get(i) holds its payload. The adapter
 * method sets the position id, activity and listener, then returns the same adapter.
 */
package com.kc.openset.advertisers;

import android.app.Activity;

import com.kc.openset.ad.base.bridge.BaseAdBridge;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the OSET host's part for an adapter test: an activity, and a listener recording each event
 * the adapter reports with what came with it.
 */
public abstract class AdapterHost {
    protected final List<String> events = new ArrayList<>();
    protected final List<Object[]> details = new ArrayList<>();
    protected Activity activity;

    @Before
    public void buildActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected <T extends BaseAdBridge> T adapter(T adapter, String posId) {
        adapter.setPosId(posId);
        adapter.setActivity(activity);
        adapter.setListener((event, detail) -> {
            events.add(event);
            details.add(detail);
        });
        return adapter;
    }
}
