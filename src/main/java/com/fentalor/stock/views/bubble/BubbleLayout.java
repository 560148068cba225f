/*
 * Draws a speech-bubble background, with an optional arrow on one edge, behind its child views.
 * The constructor reads size, color, stroke and shadow attributes, and growPadding then adds the
 * arrow, stroke and shadow to the padding so children stay inside the bubble body. Setters that
 * change one of those sizes or the direction wrap the change in shrinkPadding and growPadding; the
 * other setters request a layout. onLayout rebuilds the BubbleDrawable from the current fields,
 * and dispatchDraw paints it before the children.
 */
package com.fentalor.stock.views.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import bubble.ArrowDirection;
import bubble.BubbleDrawable;

import app.util2.UIUtil;

public class BubbleLayout extends FrameLayout {
    /**
     * A non-positive stroke width, including this default, adds nothing to the padding in
     * shrinkPadding and growPadding.
     */
    public static float DEFAULT_STROKE_WIDTH = -1;
    private ArrowDirection arrowDirection;
    private float arrowHeight;
    private float arrowPosition;
    private float arrowWidth;
    private int bubbleColor;
    private BubbleDrawable bubbleDrawable;
    private float cornersRadius;
    private int shadowColor;
    private int shadowSize;
    private int strokeColor;
    private float strokeWidth;

    public BubbleLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BubbleLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Attributes missing from the layout fall back to the defaults in each call: an 8dp by 8dp
        // arrow 12dp along its edge, no corner radius, white fill, gray stroke, the arrow on the
        // LEFT and no shadow.
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.BubbleLayout);
        this.arrowWidth = typedArray.getDimension(R.styleable.BubbleLayout_bl_arrowWidth, UIUtil.dpToPx(8.0f));
        this.arrowHeight = typedArray.getDimension(R.styleable.BubbleLayout_bl_arrowHeight, UIUtil.dpToPx(8.0f));
        this.cornersRadius = typedArray.getDimension(R.styleable.BubbleLayout_bl_cornersRadius, 0.0f);
        this.arrowPosition = typedArray.getDimension(R.styleable.BubbleLayout_bl_arrowPosition, UIUtil.dpToPx(12.0f));
        // The bubble color is read as a resource id and resolved through ResUtils, so this
        // attribute is used as a color resource reference rather than a literal color.
        if (typedArray.hasValue(R.styleable.BubbleLayout_bl_bubbleColor)) {
            this.bubbleColor = ResUtils.getColor(typedArray.getResourceId(R.styleable.BubbleLayout_bl_bubbleColor, R.color.white));
        } else {
            this.bubbleColor = ResUtils.getColor(R.color.white);
        }
        this.strokeWidth = typedArray.getDimension(R.styleable.BubbleLayout_bl_strokeWidth, DEFAULT_STROKE_WIDTH);
        this.strokeColor = typedArray.getColor(R.styleable.BubbleLayout_bl_strokeColor, Color.GRAY);
        this.arrowDirection = ArrowDirection.fromInt(typedArray.getInt(R.styleable.BubbleLayout_bl_arrowDirection, ArrowDirection.LEFT.getValue()));
        this.shadowColor = typedArray.getColor(R.styleable.BubbleLayout_bl_shadowColor, Color.parseColor("#33000000"));
        this.shadowSize = typedArray.getDimensionPixelSize(R.styleable.BubbleLayout_bl_shadowSize, 0);
        // Padding is grown only after every field is set, because growPadding reads
        // arrowDirection, the arrow sizes, strokeWidth and shadowSize.
        typedArray.recycle();
        growPadding();
    }

    /**
     * Undoes growPadding for the current field values; it must run before any of those values
     * change, or the old contribution stays in the padding and the new one is added on top of it.
     */
    private void shrinkPadding() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Only the edge the arrow sits on carries the arrow size: the width for left and right
        // arrows, the height for top and bottom ones; NONE changes no edge.
        switch (this.arrowDirection) {
            case LEFT_CENTER:
            case LEFT:
                paddingLeft = (int) (paddingLeft - this.arrowWidth);
                break;
            case RIGHT_CENTER:
            case RIGHT:
                paddingRight = (int) (paddingRight - this.arrowWidth);
                break;
            case TOP_RIGHT:
            case TOP_CENTER:
            case TOP:
                paddingTop = (int) (paddingTop - this.arrowHeight);
                break;
            case BOTTOM_RIGHT:
            case BOTTOM_CENTER:
            case BOTTOM:
                paddingBottom = (int) (paddingBottom - this.arrowHeight);
                break;
        }
        float stroke = this.strokeWidth;
        if (stroke > 0.0f) {
            paddingLeft = (int) (((float) paddingLeft) - stroke);
            paddingRight = (int) (((float) paddingRight) - stroke);
            paddingTop = (int) (((float) paddingTop) - stroke);
            paddingBottom = (int) (((float) paddingBottom) - stroke);
        }
        int shadow = this.shadowSize;
        if (shadow > 0) {
            paddingLeft -= shadow;
            paddingRight -= shadow;
            paddingTop -= shadow;
            paddingBottom -= shadow;
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Adds the arrow size to its edge and the stroke and shadow to all four edges. For example,
     * padding 4 on each side, a LEFT arrow 8 wide, stroke 2 and shadow 3 give left 4+8+2+3 = 17
     * and 4+2+3 = 9 on the other edges.
     */
    private void growPadding() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        switch (this.arrowDirection) {
            case LEFT_CENTER:
            case LEFT:
                paddingLeft = (int) (((float) paddingLeft) + this.arrowWidth);
                break;
            case RIGHT_CENTER:
            case RIGHT:
                paddingRight = (int) (((float) paddingRight) + this.arrowWidth);
                break;
            case TOP_RIGHT:
            case TOP_CENTER:
            case TOP:
                paddingTop = (int) (((float) paddingTop) + this.arrowHeight);
                break;
            case BOTTOM_RIGHT:
            case BOTTOM_CENTER:
            case BOTTOM:
                paddingBottom = (int) (((float) paddingBottom) + this.arrowHeight);
                break;
        }
        float stroke = this.strokeWidth;
        if (stroke > 0.0f) {
            paddingLeft = (int) (((float) paddingLeft) + stroke);
            paddingRight = (int) (((float) paddingRight) + stroke);
            paddingTop = (int) (((float) paddingTop) + stroke);
            paddingBottom = (int) (((float) paddingBottom) + stroke);
        }
        int shadow = this.shadowSize;
        if (shadow > 0) {
            paddingLeft += shadow;
            paddingRight += shadow;
            paddingTop += shadow;
            paddingBottom += shadow;
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * The rect is inset by shadowSize on every side, and arrowOffset is the arrow's offset along
     * the edge the arrow sits on. If the size is negative, the previous drawable is kept.
     */
    private void computeBubbleRect(int left, int right, int top, int bottom) {
        if (right >= left && bottom >= top) {
            // onLayout passes 0 to width and 0 to height, so the rect is in the view's own
            // coordinates; a 100 by 60 view with shadow 4 gives (4, 4, 96, 56).
            RectF rectF = new RectF((float) (this.shadowSize + left), (float) (this.shadowSize + top), (float) (right - this.shadowSize), (float) (bottom - this.shadowSize));
            float arrowOffset = this.arrowPosition;
            float drawArrowWidth = this.arrowWidth;
            float drawArrowHeight = this.arrowHeight;
            // arrowOffset starts as arrowPosition measured from the start of the edge; the
            // centered and right-hand cases replace it.
            switch (this.arrowDirection) {
                case NONE:
                    // Only the drawn arrow size is cleared; the fields and getters keep their values.
                    drawArrowWidth = 0.0f;
                    drawArrowHeight = 0.0f;
                    break;
                case LEFT_CENTER:
                case RIGHT_CENTER:
                    // Continuing the example, a rect 52 high with an arrow height of 8 gives (52 -
                    // 8) / 2 = 22.
                    arrowOffset = (rectF.height() - this.arrowHeight) / 2.0f;
                    break;
                case TOP_CENTER:
                case BOTTOM_CENTER:
                    arrowOffset = (rectF.width() - this.arrowWidth) / 2.0f;
                    break;
                case TOP_RIGHT:
                case BOTTOM_RIGHT:
                    // Measures arrowPosition from the right end instead: a rect 92 wide, position
                    // 12 and arrow width 8 give 92 - 12 - 8 = 72.
                    arrowOffset = (rectF.width() - this.arrowPosition) - this.arrowWidth;
                    break;
            }
            // A new drawable is built on every layout pass, so values changed by setters that call
            // requestLayout show up here.
            this.bubbleDrawable = new BubbleDrawable(rectF, drawArrowWidth, this.cornersRadius, drawArrowHeight, arrowOffset, this.strokeWidth, this.strokeColor, this.bubbleColor, this.arrowDirection, this.shadowSize, this.shadowColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The drawable is null until the first layout; drawing it before super.dispatchDraw keeps
        // the children on top of the bubble.
        BubbleDrawable drawable = this.bubbleDrawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Setters that affect padding shrink with the old value and grow with the new one; the
     * drawable keeps the old value until onLayout runs again.
     */
    public BubbleLayout setArrowPosition(float arrowPosition) {
        shrinkPadding();
        this.arrowPosition = arrowPosition;
        growPadding();
        return this;
    }

    /**
     * Color-only setters leave the padding alone and call requestLayout so that onLayout rebuilds
     * the drawable.
     */
    public BubbleLayout setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        requestLayout();
        return this;
    }

    public BubbleLayout setArrowHeight(float arrowHeight) {
        shrinkPadding();
        this.arrowHeight = arrowHeight;
        growPadding();
        return this;
    }

    public BubbleLayout setArrowWidth(float arrowWidth) {
        shrinkPadding();
        this.arrowWidth = arrowWidth;
        growPadding();
        return this;
    }

    public ArrowDirection getArrowDirection() {
        return this.arrowDirection;
    }

    public float getArrowHeight() {
        return this.arrowHeight;
    }

    public float getArrowPosition() {
        return this.arrowPosition;
    }

    public float getArrowWidth() {
        return this.arrowWidth;
    }

    public int getBubbleColor() {
        return this.bubbleColor;
    }

    public float getCornersRadius() {
        return this.cornersRadius;
    }

    public int getShadowColor() {
        return this.shadowColor;
    }

    public int getShadowSize() {
        return this.shadowSize;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public BubbleLayout setShadowSize(int shadowSize) {
        shrinkPadding();
        this.shadowSize = shadowSize;
        growPadding();
        return this;
    }

    public BubbleLayout setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        requestLayout();
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The bubble is rebuilt after the children are laid out, using the view's current size
        // rather than the left, top, right and bottom given by the parent.
        computeBubbleRect(0, getWidth(), 0, getHeight());
    }

    public BubbleLayout setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
        requestLayout();
        return this;
    }

    /**
     * Switching, say, from LEFT to TOP moves the arrow allowance from the left padding to the top
     * padding, while stroke and shadow are removed and added back unchanged.
     */
    public BubbleLayout setArrowDirection(ArrowDirection arrowDirection) {
        shrinkPadding();
        this.arrowDirection = arrowDirection;
        growPadding();
        return this;
    }
}
