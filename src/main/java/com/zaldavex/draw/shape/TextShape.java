/*
 * Draws text at the first point in the line colour. When the shape is active, it also outlines the
 * box that buildPath builds around the text. That same box is the area checkInPath tests for
 * touches. Nothing is drawn until text is set.
 */
package com.zaldavex.draw.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import lantedor.DrawEnv;

/**
 * Text placed on the chart: the first point anchors it and the second, offset to the right, ends
 * its line.
 */
public class TextShape extends Shape {
    public TextShape() {
        super(5, 2);
    }

    /** How far right of the anchor the second point goes. */
    public float getOffset() {
        // Scales with the configured text size, e.g. size 12 gives 48.
        return DrawEnv.INSTANCE.getConfig().getTextSize() * 4;
    }

    @Override
    protected Path buildPath(Rect rect) {
        Path path = new Path();
        float size = DrawEnv.INSTANCE.getConfig().getTextSize();
        float x = point(0).getX();
        float y = point(0).getY();
        // The box is never narrower than the offset, so short or missing text still leaves an area
        // to touch.
        float width = getDrawText() == null ? getOffset() : Math.max(getOffset(), textWidth(size));
        // The box reaches one text size above the anchor's baseline and a quarter of that below
        // it.
        path.addRect(x, y - size, x + width, y + size / 4, Path.Direction.CW);
        return path;
    }

    private float textWidth(float size) {
        paint.setTextSize(size);
        return paint.measureText(getDrawText());
    }

    @Override
    public void draw(Canvas canvas, Rect rect) {
        // This replaces Shape.draw entirely, so no point circles or dash effect are drawn.
        if (getPoints().isEmpty() || getDrawText() == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getDrawConfig().getLineColor());
        paint.setTextSize(DrawEnv.INSTANCE.getConfig().getTextSize());
        canvas.drawText(getDrawText(), point(0).getX(), point(0).getY(), paint);
        if (isActive()) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(buildPath(rect), paint);
        }
    }
}
