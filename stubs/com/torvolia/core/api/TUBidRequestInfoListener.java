// Stand-in for the torvolia (TopOn) mediation SDK: the answer to a bid request info call.
package com.torvolia.core.api;

public interface TUBidRequestInfoListener {
    void onSuccess(TUBidRequestInfo bidRequestInfo);

    void onFailed(String errorMessage);
}
