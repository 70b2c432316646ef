package com.kwai.network.alliance;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The queued event records, and the event config (null until it is known).
 */
public final class EventQueueHolder {
    public volatile EventConfig config;
    public volatile ConcurrentLinkedQueue<EventRecord> queue = new ConcurrentLinkedQueue<>();
}
