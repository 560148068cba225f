/*
 * Draws a circle centred on the first point whose radius is the screen distance to the second, or
 * the base polyline until both exist.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A circle around the first point through the second.
 */
public class CircleShape extends Shape {
    public CircleShape() {
        super(14, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        // E.g. points (0,0) and (3,4) give radius 5.
        float r = (float) Math.hypot(point(1).getX() - point(0).getX(), point(1).getY() - point(0).getY());
        path.addCircle(point(0).getX(), point(0).getY(), r, Path.Direction.CW);
        return path;
    }
}
