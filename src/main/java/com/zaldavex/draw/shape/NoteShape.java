/*
 * Draws a note at one point. buildPath outlines a box sized to the measured text, and drawExtra
 * writes the text inside it, half a text height in from the left and up from the bottom.
 */
package com.zaldavex.draw.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import lantedor.DrawEnv;

/**
 * A note: its text in a box at one point.
 */
public class NoteShape extends Shape {
    public NoteShape() {
        super(16, 1);
    }

    @Override
    protected Path buildPath(Rect rect) {
        Path path = new Path();
        String text = getDrawText() == null ? "" : getDrawText();
        // drawExtra reuses the text size set here, which works because draw builds the path before
        // calling it.
        paint.setTextSize(DrawEnv.INSTANCE.getConfig().getTextSize());
        float pad = paint.getTextSize() / 2;
        float x = point(0).getX();
        float y = point(0).getY();
        // The box height is the text size plus twice the padding, e.g. size 20 gives a 40 px box.
        path.addRect(x, y - paint.getTextSize() - pad * 2, x + paint.measureText(text) + pad * 2, y, Path.Direction.CW);
        return path;
    }

    @Override
    protected void drawExtra(Canvas canvas, Rect rect) {
        if (getDrawText() == null) return;
        paint.setStyle(Paint.Style.FILL);
        float pad = paint.getTextSize() / 2;
        canvas.drawText(getDrawText(), point(0).getX() + pad, point(0).getY() - pad, paint);
    }
}
