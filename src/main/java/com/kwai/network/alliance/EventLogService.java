package com.kwai.network.alliance;

/**
 * Where sampled events are logged.
 */
public interface EventLogService {
    void log(String eventName, String value);
}
