/*
 * Computes per-item gaps for linear or grid RecyclerViews through getItemOffsets alone. Nothing is
 * drawn, so the gaps show the parent's background. The span count comes from a GridLayoutManager;
 * otherwise one column is assumed. Each item's column decides how the cross-axis space is split
 * between its two sides.
 */
package com.fentalor.stock.views.itemdivider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal space between items, across the columns of a grid as well; with includeEdge also around
 * the outside. The orientation (1 vertical, 0 horizontal) is the direction the rows follow each
 * other in.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;
    private final int orientation;

    public SpaceItemDecoration(int space, boolean includeEdge, int orientation) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // The column is derived from the position alone, which assumes every item takes exactly
        // one span.
        int column = position % spanCount;
        int across, before;
        int after = 0;
        if (includeEdge) {
            // With edges, the cross-axis space is shared out so every column ends up equally wide.
            // Example: with space 12 and 3 columns, column 0 gets 12/4, column 1 gets 8/8 and
            // column 2 gets 4/12. Each gap between columns sums to 12, and both outer edges get
            // 12.
            across = space - column * space / spanCount;
            after = (column + 1) * space / spanCount;
            // Only the first row gets the leading edge; every later row is separated by the end
            // space of the row before it.
            before = position < spanCount ? space : 0;
        } else {
            // Without edges, the outer sides stay 0. Example: with space 12 and 3 columns, the
            // pairs are 0/8, 4/4 and 8/0, so each inner gap is still 12.
            across = column * space / spanCount;
            after = space - (column + 1) * space / spanCount;
            before = position >= spanCount ? space : 0;
        }
        int end = includeEdge ? space : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(across, before, after, end);
        } else {
            // In horizontal orientation the axes swap: rows advance left to right, so before/end
            // go to left/right and the column split goes to top/bottom.
            outRect.set(before, across, end, after);
        }
    }
}
