// Stand-in for the torvolia (TopOn) mediation SDK: what a network sends to bid.
package com.torvolia.core.api;

import org.json.JSONObject;

public abstract class TUBidRequestInfo {
    public abstract JSONObject toRequestJSONObject();
}
