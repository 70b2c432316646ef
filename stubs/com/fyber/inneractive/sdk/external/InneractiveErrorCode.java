// Stand-in for the Fyber (DT) Marketplace SDK: load error codes.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    INVALID_INPUT
}
