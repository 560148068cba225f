/*
 * Clips the image drawing to a rounded rectangle that is rebuilt from the current size on every
 * draw. The corner radius comes from the radius attribute or, in circle mode, is half the shorter
 * side.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentalor.stock.R;

/**
 * Image clipped to a circle, or to a rectangle with rounded corners.
 */
public class YLCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private boolean circle;
    private float radius;

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YLCircleImageView);
        circle = a.getBoolean(R.styleable.YLCircleImageView_circle, false);
        radius = a.getDimension(R.styleable.YLCircleImageView_radius, 0);
        a.recycle();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // Circle mode on a 100x100 view gives radius 50, a full circle; on 100x60 it gives 30,
        // which rounds the short ends fully. A zero radius leaves the plain rectangle.
        float r = circle ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clip.addRoundRect(rect, r, r, Path.Direction.CW);
        // save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
