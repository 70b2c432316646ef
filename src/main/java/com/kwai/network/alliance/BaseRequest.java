package com.kwai.network.alliance;

/**
 * A request of the SDK: the url it goes to.
 */
public class BaseRequest {
    public String url;
}
