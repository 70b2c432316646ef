package com.kwai.network.alliance;

/**
 * One event waiting to be logged: its name, its sample rate (0 to 1) and the value logged for it.
 */
public final class EventRecord {
    public final String eventName;
    public final float sampleRate;
    public final String value;

    public EventRecord(String eventName, float sampleRate, String value) {
        this.eventName = eventName;
        this.sampleRate = sampleRate;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
