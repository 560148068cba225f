/*
 * Draws 1dp divider lines in a grid list that mixes grid cells and full-width rows. getItemOffsets
 * reserves space for each item according to its type in the item list. onDraw paints exactly the
 * space the layout manager reports for each visible child, so the lines follow the reserved space.
 * The list must use a GridLayoutManager, and the item list must match the adapter's positions.
 */
package com.fentalor.stock.module.quote.market.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import stock.model.QuoteStockItem;
import stock.model.StockItem;

import app.util2.UIUtil;

import java.util.List;

public class ETFDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    /**
     * Kept by reference and not copied, so later changes to the caller's list are seen at the next
     * layout pass.
     */
    private List<Object> items;

    public ETFDecoration(List<Object> items) {
        this.items = items;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ResUtils.getColor(R.color.dividerColor));
        // SRC_OVER paints the divider color over whatever is already drawn.
        dividerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Positions outside the item list, such as -1 for a view that is being removed, get no
        // offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < items.size()) {
            Object item = items.get(position);
            if (item instanceof QuoteStockItem) {
                // A cell counts as being in the last column when its span index plus its span size
                // reaches the grid's span count.
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                int spanCount = layoutManager.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
                // Example: with 2 spans and span size 1, index 0 gives 0+1=1 and gets a right and
                // a bottom line, while index 1 gives 1+1=2 and gets only a bottom line.
                if (lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) == spanCount) {
                    // 如果在最后一列
                    outRect.set(0, 0, 0, UIUtil.dpToPx(1.0F));
                } else {
                    outRect.set(0, 0, UIUtil.dpToPx(1.0F), UIUtil.dpToPx(1.0F));
                }
            } else if (item instanceof StockItem) {
                // Full rows get only a bottom line; items of any other type get no divider.
                outRect.set(0, 0, 0, UIUtil.dpToPx(1.0F));
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Reads the decoration sizes the layout manager recorded for this child, which include
            // what getItemOffsets set.
            int bottom = layoutManager.getBottomDecorationHeight(child);
            int right = layoutManager.getRightDecorationWidth(child);
            if (right > 0) {
                Rect rightRect = new Rect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom());
                canvas.drawRect(rightRect, dividerPaint);
            }
            if (bottom > 0) {
                // The bottom strip runs on by the right width, so the corner where both lines meet
                // is filled as well.
                Rect bottomRect = new Rect(child.getLeft(), child.getBottom(), child.getRight() + right, child.getBottom() + bottom);
                canvas.drawRect(bottomRect, dividerPaint);
            }
        }
    }
}
