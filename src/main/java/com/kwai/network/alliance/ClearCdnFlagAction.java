/*
 * Zero-argument callback that clears ThirdCdnHelper.cdnUpdating, ending the current CDN round so a
 * later requestThirdCdn call can start another.
 */
package com.kwai.network.alliance;

public final class ClearCdnFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final ClearCdnFlagAction INSTANCE = new ClearCdnFlagAction();

    @Override
    public kotlin.Unit invoke() {
        ThirdCdnHelper.cdnUpdating = false;
        return kotlin.Unit.INSTANCE;
    }

    public ClearCdnFlagAction() {
        super(0);
    }
}
