/*
 * Reserves grid spacing in getItemOffsets without drawing. The column, found from position %
 * spanCount, decides how horizontalSpace is split between an item's left and right sides. Every
 * row after the first gets verticalSpace above it. Without a GridLayoutManager the grid is treated
 * as a single column.
 */
package com.fentalor.stock.views.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid gaps: horizontalSpace between the columns and verticalSpace between the rows, none at the
 * outer edges.
 */
public class CommenDecoration2 extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public CommenDecoration2(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Left grows and right shrinks with the column, so neighbouring sides add up to
        // horizontalSpace while the outer edges stay 0. Example: with horizontalSpace 10 and 2
        // columns, column 0 gets 0/5 and column 1 gets 5/0.
        outRect.set(column * horizontalSpace / spanCount, position >= spanCount ? verticalSpace : 0,
                horizontalSpace - (column + 1) * horizontalSpace / spanCount, 0);
    }
}
