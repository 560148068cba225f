package com.zaldavex.draw.shape;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * An impulse wave: five waves through six points, numbered 1 to 5 at their ends.
 */
public class WaveShape extends Shape {
    public WaveShape() {
        super(11, 6);
    }

    @Override
    protected void drawExtra(Canvas canvas, Rect rect) {
        drawLabels(canvas, '1');
    }
}
