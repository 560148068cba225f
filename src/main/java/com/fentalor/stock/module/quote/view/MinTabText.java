/*
 * A skinnable tab label that, while selected, draws an accent-coloured bar along its bottom edge
 * beneath the text. The bar runs from the left padding to the view width minus the right compound
 * drawable. setSelected invalidates the view so onDraw redraws or clears the bar.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import com.fentalor.stock.utils.DensityUtils;

public class MinTabText extends SkinCompatTextView {

    private Rect textRect = new Rect();

    private float indicatorHeight;
    private GradientDrawable indicatorDrawable = new GradientDrawable();
    private int indicatorColor;
    /**
     * Intrinsic width of the right compound drawable, read once at construction and 0 when there
     * is none.
     */
    private int drawableWidth;

    public MinTabText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinTabText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        indicatorColor = context.getResources().getColor(R.color.colorAccent);

        indicatorHeight = DensityUtils.dpToPx(2.0F);

        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable.
        if (getCompoundDrawables()[2] != null) {
            drawableWidth = getCompoundDrawables()[2].getIntrinsicWidth();
        }
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        // Top and bottom both start at the full height, so the bar fills only the last
        // indicatorHeight pixels.
        int top = getHeight();
        int bottom = getHeight();
        int width = getWidth();

        if (isInEditMode()) {
            return;
        }

        if (isSelected()) {
            textRect.left = 0;
            textRect.right = (width - drawableWidth);
        } else {
            textRect.left = 0;
            // A zero-width rect gives empty bounds, so nothing visible is drawn when the tab is
            // not selected.
            textRect.right = 0;
        }

        if (indicatorHeight > 0.0F) {
            indicatorDrawable.setColor(indicatorColor);
            // Example: width 100, right drawable 20, left padding 10, height 40 and an indicator
            // of 4px give bounds (10, 36, 90, 40).
            indicatorDrawable.setBounds(textRect.left + paddingLeft, top - (int) indicatorHeight, paddingLeft + textRect.right, bottom);

            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection does not otherwise change what onDraw paints, so the view is invalidated to
        // add or remove the bar.
        invalidate();
    }
}
