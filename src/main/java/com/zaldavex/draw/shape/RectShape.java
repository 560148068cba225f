/*
 * Draws the axis-aligned rectangle with the two points at opposite corners, showing the base
 * polyline until both exist.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A rectangle with two opposite corners at the points.
 */
public class RectShape extends Shape {
    public RectShape() {
        super(4, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        // min and max order the edges whichever way the user dragged, e.g. points (30,5) and
        // (0,20) give (0,5) to (30,20).
        path.addRect(Math.min(point(0).getX(), point(1).getX()), Math.min(point(0).getY(), point(1).getY()),
                Math.max(point(0).getX(), point(1).getX()), Math.max(point(0).getY(), point(1).getY()), Path.Direction.CW);
        return path;
    }
}
