/*
 * Item spacing for a recycler in which only the first three adapter positions get gaps; spacing is
 * given in dp and converted to pixels.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.UIUtil;

public class StockCommendDecoration  extends RecyclerView.ItemDecoration {
    private float spacing;

    public StockCommendDecoration(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Position 0 gets right and bottom gaps, position 1 only a bottom gap and position 2 only
        // a right gap; all others get none.
        switch (position) {
            case 0:
                outRect.set(0, 0, UIUtil.dpToPx(spacing), UIUtil.dpToPx(spacing));
                break;
            case 1:
                outRect.set(0, 0, 0, UIUtil.dpToPx(spacing));
                break;
            case 2:
                outRect.set( 0, 0, UIUtil.dpToPx(spacing), 0);
                break;
            default:
                outRect.set(0, 0, 0, 0);
                break;
        }
    }
}
