package com.kwai.network.alliance;

/**
 * The EventLogService: writes each event to the SDK's log.
 */
public final class LogcatEventLogService implements EventLogService {
    @Override
    public void log(String eventName, String value) {
        Logger.debug("EventLog", eventName + " " + value);
    }
}
