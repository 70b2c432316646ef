package com.kwai.network.alliance;

/**
 * The event report config; events are flushed only once it is known.
 */
public final class EventConfig {
}
