/*
 * Draws a text tab that paints a solid bar along its bottom edge when selected. The bar starts at
 * the left padding and spans the view width minus the width of the right compound drawable. When
 * the tab is unselected, the bar collapses to zero width. setSelected requests a redraw so the bar
 * follows the selection state.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import app.util2.UIUtil;

/**选中时在底部绘制指示条的TabText
 */
public class MinTabText extends SkinCompatTextView {

    /**
     * 指示器
     */
    private Rect mIndicatorRect = new Rect();
    /**
     * This drawable is reused on every draw; only its color and bounds change.
     */
    private GradientDrawable mIndicatorDrawable = new GradientDrawable();
    /**
     * Measured in pixels, with a default of 2dp; a value of 0 or less turns the bar off.
     */
    private float mIndicatorHeight; // 指示器高度
    private int mIndicatorColor; // 指示器颜色
    /**
     * Width of the right compound drawable, read once in the constructor; it stays 0 if no
     * drawable was set then.
     */
    private int drawableWidth;

    public MinTabText(Context context) {
        this(context, null);
    }

    public MinTabText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinTabText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化指示器
        mIndicatorColor = context.getResources().getColor(R.color.colorAccent);
        mIndicatorHeight = UIUtil.dpToPx(2.0F);

        Drawable[] compoundDrawables = getCompoundDrawables();
        // Index 2 of getCompoundDrawables is the right drawable, and drawables set after
        // construction are not measured.
        if(compoundDrawables[2] != null){
            drawableWidth =  compoundDrawables[2].getIntrinsicWidth();// 获取到图标的宽度
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = this.getPaddingLeft();
        int height = this.getHeight();
        int width = this.getWidth();

        // 正式绘制指示条
        if (isInEditMode()) {
            // 编辑模式下不绘制指示条
            return;
        }

        // Example: a width of 120, a right drawable of 20, a left padding of 8, a height of 40 and
        // a bar height of 4 give bounds (8, 36, 108, 40).
        if (isSelected()) {
            mIndicatorRect.left = 0;
            mIndicatorRect.right = width - drawableWidth;
        } else {
            // The draw call still runs, but with equal left and right edges it paints nothing
            // visible.
            mIndicatorRect.left = 0;
            mIndicatorRect.right = 0;
        }
        //绘制指示器
        if (mIndicatorHeight > 0) {
            mIndicatorDrawable.setColor(mIndicatorColor);
            // The height is truncated to an int, so a 2.5px setting draws a 2px bar.
            mIndicatorDrawable.setBounds(mIndicatorRect.left + paddingLeft, (height - (int) mIndicatorHeight),
                    mIndicatorRect.right + paddingLeft, height);
            mIndicatorDrawable.draw(canvas);
        }
    }

    /**
     * 指示条的高度
     */
    public void setIndicatorHeight(float indicatorHeight) {
        // This setter does not invalidate the view, so the new height shows on the next redraw.
        mIndicatorHeight = indicatorHeight;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Requests a redraw so onDraw checks isSelected again and resizes the bar.
        this.invalidate();
    }
}
