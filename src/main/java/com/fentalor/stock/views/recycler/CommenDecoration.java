/*
 * Sets list spacing through getItemOffsets only, without drawing. Every item gets horizontalSpace
 * on its left and right, and every item after the first gets verticalSpace above it. The list
 * therefore has no space above its first row or below its last.
 */
package com.fentalor.stock.views.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list gap: verticalSpace between rows, horizontalSpace on both sides of each row.
 */
public class CommenDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpace;
    private final int horizontalSpace;

    public CommenDecoration(int verticalSpace, int horizontalSpace) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) get no top gap.
        outRect.set(horizontalSpace, parent.getChildAdapterPosition(view) > 0 ? verticalSpace : 0, horizontalSpace, 0);
    }
}
