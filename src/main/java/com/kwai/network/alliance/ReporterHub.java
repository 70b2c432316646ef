package com.kwai.network.alliance;

/**
 * The event reporters, one per kind.
 */
public final class ReporterHub {
    public static final EventReporter pageReporter = new EventReporter("page");
    public static final EventReporter netReporter = new EventReporter("net");
}
