/*
 * A RecyclerView that switches between itself plus a companion view and a placeholder view,
 * depending on whether its adapter has items. The state is computed only when setEmptyView is
 * called, so callers must call it again after the data changes.
 */
package com.zhy.hearthabit.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows an empty view in its place while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With no items, emptyView shows and this list and otherView hide; with items the reverse.
     */
    public void setEmptyView(View emptyView, View otherView) {
        // A missing adapter counts as empty, so calling this before setAdapter always shows the
        // placeholder.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        otherView.setVisibility(empty ? GONE : VISIBLE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
