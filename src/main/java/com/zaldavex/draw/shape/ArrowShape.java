/*
 * Draws a segment between two points with an arrow head at the second. Once both points exist, two
 * short strokes leave the end point, each turned 150 degrees from the segment's direction.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

import com.zaldavex.draw.DrawPoint;

/**
 * A segment with an arrow head at its second point.
 */
public class ArrowShape extends Shape {
    public ArrowShape() {
        super(3, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        Path path = super.buildPath(rect);
        if (isDrawDone()) {
            DrawPoint a = point(0);
            DrawPoint b = point(1);
            double angle = Math.atan2(b.getY() - a.getY(), b.getX() - a.getX());
            // The head length follows the stroke width, e.g. width 3 gives strokes 15 px long.
            float head = getDrawConfig().getStrokeWidth() * 5;
            for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                path.moveTo(b.getX(), b.getY());
                path.lineTo((float) (b.getX() + head * Math.cos(angle + side)), (float) (b.getY() + head * Math.sin(angle + side)));
            }
        }
        return path;
    }
}
