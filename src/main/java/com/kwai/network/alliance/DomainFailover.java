package com.kwai.network.alliance;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Domain failover: whether it is still on, and the reporter of each CDN request's result.
 */
public final class DomainFailover {
    public static volatile boolean enabled = true;

    public static final Reporter reporter = new Reporter();

    /** Reports a CDN request's result through the net reporter. */
    public static final class Reporter {
        public void report(String url, boolean success, long costMs, int code, String message) {
            JSONObject data = new JSONObject();
            try {
                data.put("url", url);
                data.put("success", success);
                data.put("cost", costMs);
                data.put("code", code);
                data.put("message", message);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            ReporterHub.netReporter.report("domain_failover_cdn_request_result", data);
        }
    }
}
