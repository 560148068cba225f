/*
 * Reserves and paints a solid gap after each RecyclerView item. getItemOffsets makes room for the
 * gap and onDraw fills that same strip with the paint colour. Both read the thickness through
 * sizeAt, so the drawn strip always matches the reserved space. The two public constructors choose
 * between one fixed thickness and a per-position array, and both pass their values to the private
 * constructor.
 */
package com.fentalor.stock.views.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of one colour after every item: under it in a vertical list (orientation 1), to its
 * right in a horizontal one (orientation 0). The thickness is the same for all items, or taken per
 * position from an array (0 past its end).
 */
public class CommonItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;
    private final int[] sizes;

    public CommonItemDivider(Context context, int orientation, int size, int color) {
        this(orientation, size, null, color);
    }

    public CommonItemDivider(Context context, int orientation, int[] sizes, int color) {
        this(orientation, 0, sizes, color);
    }

    private CommonItemDivider(int orientation, int size, int[] sizes, int color) {
        this.orientation = orientation;
        this.size = size;
        this.sizes = sizes;
        paint.setColor(color);
    }

    /**
     * When sizes is set, it takes precedence over size. A NO_POSITION (-1) view gets 0. Example:
     * with sizes {4, 8}, position 1 gets 8 and position 2 gets 0.
     */
    private int sizeAt(int position) {
        if (sizes == null) {
            return size;
        }
        return position >= 0 && position < sizes.length ? sizes[position] : 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = sizeAt(parent.getChildAdapterPosition(view));
        // Any orientation value other than VERTICAL (1) is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int size = sizeAt(parent.getChildAdapterPosition(child));
            if (orientation == RecyclerView.VERTICAL) {
                // The strip spans the parent's padded width and starts at the child's bottom edge,
                // inside the space reserved by getItemOffsets.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
