/*
 * Zero-argument callback that makes ThirdCdnHelper request the next CDN host in its list;
 * ThirdCdnHelper passes it as each request's failure callback.
 */
package com.kwai.network.alliance;

public final class RequestNextCdnAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final RequestNextCdnAction INSTANCE = new RequestNextCdnAction();

    @Override
    public kotlin.Unit invoke() {
        ThirdCdnHelper.tryNextCdn(ThirdCdnHelper.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public RequestNextCdnAction() {
        super(0);
    }
}
