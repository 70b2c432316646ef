/*
 * A vertical LinearLayoutManager that records the requested delta of each vertical scroll step in
 * a public field. It also registers itself for child attach and detach events on every
 * RecyclerView it is attached to.
 */
package com.test.opensetdemo.ad.draw;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    public int scrollDistance;

    /**
     * The Context-only LinearLayoutManager constructor uses the default vertical orientation
     * without reverse layout, so a null Context still gives a vertical layout.
     */
    protected VerticalLayoutManager() {
        super((Context) null);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Registering here is what routes the two child attach and detach callbacks below to this
        // manager for that RecyclerView.
        view.addOnChildAttachStateChangeListener(this);
        super.onAttachedToWindow(view);
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested dy before the superclass clamps it; at a list edge the returned
        // distance can be smaller than scrollDistance.
        scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                break;
            default:
                break;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
