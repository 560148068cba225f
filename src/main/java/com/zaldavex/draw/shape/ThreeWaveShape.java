package com.zaldavex.draw.shape;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A corrective wave: three waves through four points, lettered A to C at their ends.
 */
public class ThreeWaveShape extends Shape {
    public ThreeWaveShape() {
        super(22, 4);
    }

    @Override
    protected void drawExtra(Canvas canvas, Rect rect) {
        drawLabels(canvas, 'A');
    }
}
