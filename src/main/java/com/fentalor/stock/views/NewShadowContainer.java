/*
 * Works as a FrameLayout, and while shadow drawing is on it first paints a rounded rectangle
 * inside the padding, filled with the container colour and carrying a paint shadow layer. Every
 * look value is read from XML attributes in the constructor. Only setDrawShadow can change what is
 * drawn afterward.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import android.widget.FrameLayout;

public class NewShadowContainer extends FrameLayout {

    private int shadowColor;
    private int backgroundColor;
    private final float shadowRadius;
    private final float cornerRadius;
    private final float shadowDx;
    private final float shadowDy;
    private boolean drawShadow;

    private final Paint shadowPaint;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawShadow) {
            // Switches the view to a software layer before drawing so that the paint's shadow
            // layer is rendered on the rectangle. The check makes the switch happen only once.
            if (getLayerType() != LAYER_TYPE_SOFTWARE) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
            // The rectangle stays inside the padding, which leaves room for the shadow to spread.
            // Children are drawn afterward, on top of it.
            canvas.drawRoundRect(
                    getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(),
                    cornerRadius, cornerRadius, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    public void setDrawShadow(boolean drawShadow) {
        // The same value causes no redraw. postInvalidate lets this be called off the UI thread.
        if (this.drawShadow == drawShadow) {
            return;
        }
        this.drawShadow = drawShadow;
        postInvalidate();
    }

    public NewShadowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewShadowContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The fill defaults to the white colour resource and the shadow colour to red. All
        // distances default to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        shadowColor = a.getColor(R.styleable.ShadowContainer_sc_shadowColor, Color.RED);
        backgroundColor = ResUtils.getColor(a.getResourceId(R.styleable.ShadowContainer_sc_containerBackground, R.color.white));
        shadowRadius = a.getDimension(R.styleable.ShadowContainer_sc_shadowRadius, 0);
        cornerRadius = a.getDimension(R.styleable.ShadowContainer_sc_cornerRadius, 0);
        shadowDx = a.getDimension(R.styleable.ShadowContainer_sc_shadowDx, 0);
        shadowDy = a.getDimension(R.styleable.ShadowContainer_sc_shadowDy, 0);
        drawShadow = a.getBoolean(R.styleable.ShadowContainer_sc_drawShadow, true);
        a.recycle();

        // The paint fills with the container colour, and its shadow uses the radius, offsets and
        // colour read above. A radius of 0 removes the shadow layer.
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(backgroundColor);
        shadowPaint.setShadowLayer(
                shadowRadius,
                shadowDx, shadowDy, shadowColor);
    }

}
