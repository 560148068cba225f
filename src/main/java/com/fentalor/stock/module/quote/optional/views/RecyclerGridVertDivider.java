/*
 * Gives grid items half the horizontal spacing on each side and adds vertical spacing under every
 * row except the last.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerGridVertDivider extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;
    private int spanCount;

    public RecyclerGridVertDivider(int verticalSpacing, int horizontalSpacing, int spanCount) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int verticalCount = parent.getAdapter().getItemCount();
        // The row count is rounded up. For example, 7 items in 3 columns give 3 rows.
        int verticalSpace = (verticalCount+spanCount-1)/spanCount;
        // This is the view's adapter position.
        int currentposition = parent.getChildAdapterPosition(view);
        // The item's row number is counted from 1. In that example, position 5 is in row 2 and
        // gets bottom spacing, while position 6 is in row 3 and gets none.
        int verticalLookX = (currentposition+spanCount)/spanCount;
        outRect.set(horizontalSpacing/2, 0, horizontalSpacing/2, (verticalLookX<verticalSpace)?verticalSpacing:0);
    }
}
