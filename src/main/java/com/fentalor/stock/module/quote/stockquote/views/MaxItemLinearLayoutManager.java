/*
 * A linear layout manager that sizes the RecyclerView to its items. Height is the sum of the
 * measured heights of the first items, capped at maxItemCount when that is positive. Width is the
 * size given by the width spec.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxItemLinearLayoutManager extends LinearLayoutManager {

    private int maxItemCount;
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int itemCount = state.getItemCount();
        if (itemCount > 0) {
            // Example: 10 items with maxItemCount 4 measures only positions 0 to 3, while a
            // maxItemCount of zero or less measures all 10.
            if (itemCount > maxItemCount && maxItemCount > 0) {
                itemCount = maxItemCount;
            }
            int measuredWidth = 0;
            int measuredHeight = 0;
            View view;
            for (int i=0; i<itemCount; i++) {
                view = recycler.getViewForPosition(i);
                if (view != null) {
                    measureChild(view, widthSpec, heightSpec);
                    // Width comes from the spec rather than the child, so the result is the spec
                    // size once any view is measured.
                    int measuredWidth1 = View.MeasureSpec.getSize(widthSpec);
                    int measureHeight = view.getMeasuredHeight();
                    if(measuredWidth <= measuredWidth1){
                        measuredWidth = measuredWidth1;
                    }
                    measuredHeight += measureHeight;
                }
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    };

    protected MaxItemLinearLayoutManager() {
        super(null);
    }

}
