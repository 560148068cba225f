/*
 * Decorates a list laid out side by side. It reserves a gap to the right of every item and paints
 * the theme's listDivider drawable into that gap, spanning the parent's vertical content area. The
 * constructor reads the drawable once and takes the gap width from its intrinsic width.
 * getItemOffsets reserves that width, and onDraw paints in it.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListVertivalDivider extends RecyclerView.ItemDecoration {

    private int dividerSize;
    private Drawable divider;
    private Paint dividerPaint;

    /**
     * Holds a single attribute, so the drawable is read at index 0.
     */
    private static int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Draws the theme's list divider, as wide as the drawable.
     */
    public RecyclerListVertivalDivider(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // The gap width is the drawable's intrinsic width in pixels.
        dividerSize = divider.getIntrinsicWidth();
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // left and right here carry the vertical span, from the top padding to the measured height
        // minus the bottom padding, and are passed as the top and bottom of the bounds.
        int left = parent.getPaddingTop();
        int right = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // 计算子view个数
        int childSize = parent.getChildCount();
        // for 遍历所有子view
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            // view本身还带有 android:layout_marginRight 属性
            RecyclerView.LayoutParams params
                    = (RecyclerView.LayoutParams) child.getLayoutParams();

            // 算出分隔线的左右位置
            int top = child.getRight() + params.rightMargin;
            int bottom = top + dividerSize;
            // 如果传入了分隔 drawable
            if (divider != null) {
                // 这是 drawable 的范围
                divider.setBounds(top, left, bottom, right);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(top, left, bottom, right, dividerPaint);
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves dividerSize right of each item.
        outRect.set(0, 0, dividerSize, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Drawn in onDraw, so the dividers sit beneath the item views.
        drawVertical(c, parent);
    }
}
