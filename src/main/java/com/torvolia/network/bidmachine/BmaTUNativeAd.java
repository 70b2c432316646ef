/*
 * Wraps a BidMachine native ad as a CustomNativeAd. Readiness is a plain flag that starts true and
 * changes only through setReady. Preparing passes the container to the native ad so it can
 * register its view.
 */
package com.torvolia.network.bidmachine;

import android.content.Context;
import android.view.ViewGroup;

import com.torvolia.nativead.unitgroup.api.CustomNativeAd;

import io.bidmachine.nativead.NativeAd;

/**
 * A loaded BidMachine native ad as torvolia's CustomNativeAd. It is ready from its load until it
 * expires.
 */
public class BmaTUNativeAd extends CustomNativeAd {
    public final Context context;
    public final NativeAd nativeAd;
    private boolean ready = true;

    public BmaTUNativeAd(Context context, NativeAd nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void prepare(ViewGroup container) {
        nativeAd.registerView(container);
    }
}
