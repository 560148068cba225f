/*
 * A custom view that fills a triangle spanning its full bounds, pointing right, left, down or up
 * as set by an XML attribute or setDirection. The fill colour comes from the tri_color resource or
 * falls back to backgroundSecond, resolved through ResUtils at runtime. applySkin re-resolves the
 * colour and redraws when the skin changes.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import skin.SkinAware;

public class Triangle extends View implements SkinAware {

    private Paint paint;
    private Path path;
    private int direction;
    /**
     * Kept as a resource id rather than a colour, so applySkin can resolve it again after a skin
     * change.
     */
    private int colorRes = 0;

    public Triangle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Triangle);
        // The direction defaults to 1 (right); a colour of 0 means none was given.
        direction = a.getInt(R.styleable.Triangle_tri_direction, 1);
        colorRes = a.getResourceId(R.styleable.Triangle_tri_color, 0);
        a.recycle();
        if (colorRes != 0) {
            paint.setColor(resolveColor(colorRes));
        } else {
            paint.setColor(resolveColor(R.color.backgroundSecond));
        }
        path = new Path();
    }

    @ColorInt
    private int resolveColor(@ColorRes int colorResId) {
        // Layout preview reads the resource directly; at runtime the colour goes through
        // ResUtils.
        if (!this.isInEditMode()) {
            return ResUtils.getColor(colorResId);
        } else {
            return this.getResources().getColor(colorResId);
        }
    }

    /**
     * Same colour choice as initAttributes; invalidate redraws with the updated paint.
     */
    @Override
    public void applySkin() {
        if (colorRes != 0) {
            paint.setColor(resolveColor(colorRes));
        } else {
            paint.setColor(resolveColor(R.color.backgroundSecond));
        }
        invalidate();
    }

    public Triangle(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * The path is rebuilt on each draw from the current size. After reset it starts at the
     * top-left origin, so right runs (0,0) to (w, h/2) to (0, h) and down runs (0,0) to (w, 0) to
     * (w/2, h). Left and up move their start point first, and any direction other than 1, 2 or 3
     * draws up.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        if (direction == 1) {//右
            path.lineTo(getWidth(), getHeight() / 2f);
            path.lineTo(0f, getHeight());
            path.close();
        } else if (direction == 2) {//左
            path.moveTo(0f, getHeight() / 2f);
            path.lineTo(getWidth(), 0f);
            path.lineTo(getWidth(), getHeight());
            path.close();
        } else if (direction == 3) {//下
            path.lineTo(getWidth(), 0f);
            path.lineTo(getWidth() / 2f, getHeight());
            path.close();
        } else {//上
            path.moveTo(0f, getHeight());
            path.lineTo(getWidth() / 2f, 0f);
            path.lineTo(getWidth(), getHeight());
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Values other than 1 to 3 draw the upward triangle.
     */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

}
