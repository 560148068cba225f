/*
 * Draws a separator between consecutive list rows. The nested Builder collects colour, thickness
 * and side insets, resolving resource ids through its context, and build passes them to the
 * private constructor. getItemOffsets reserves the thickness below each row and onDraw paints it
 * there. Both skip the final row through isLast, so no trailing line or space appears. Only the
 * bottom offset is ever set, so the decoration suits vertical lists.
 */
package com.fentalor.stock.views.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and height under every row but the last, inset by the left and right
 * margins.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
    }

    /**
     * A detached or removed view (NO_POSITION) and a missing adapter are also treated as last, so
     * they get no gap and no line. Example: with 5 items, positions 0 to 3 get a divider and
     * position 4 does not.
     */
    private static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The horizontal extent is computed once per draw, from the parent's padding plus the
        // builder margins.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin and translationY keeps the line attached to the row while item
            // animations move it.
            float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Colour and size keep these values unless color/colorResId or size/sizeResId override
         * them. Both margins start at 0.
         */
        private int color = 0xFFE5E5E5;
        private int size = 1;
        private int marginLeft;
        private int marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * The colour is resolved through ContextCompat so the lookup works across API levels, then
         * stored as color() would store it.
         */
        public Builder colorResId(int colorResId) {
            return color(ContextCompat.getColor(context, colorResId));
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            // getDimensionPixelSize rounds the dimension to whole pixels and never rounds a
            // nonzero size down to 0.
            return size(context.getResources().getDimensionPixelSize(sizeResId));
        }

        public Builder margin(int leftMargin, int rightMargin) {
            marginLeft = leftMargin;
            marginRight = rightMargin;
            return this;
        }

        /**
         * Applies the same inset to both sides.
         */
        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margin(context.getResources().getDimensionPixelSize(leftMarginId),
                    context.getResources().getDimensionPixelSize(rightMarginId));
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
