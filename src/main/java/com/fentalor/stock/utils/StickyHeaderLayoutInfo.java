/*
 * Answers RecyclerPagingHelper queries from the RecyclerView's LinearLayoutManager: canLoadMore
 * returns whether its layout is reversed, and getItemSpacing returns its orientation, 0 for
 * horizontal and 1 for vertical.
 */
package com.fentalor.stock.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderLayoutInfo implements RecyclerPagingHelper {

    private void requireLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Any other layout manager, or none at all since null fails instanceof, throws
        // IllegalStateException before the cast.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public boolean canLoadMore(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    @Override
    public int getItemSpacing(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

}
