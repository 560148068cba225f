/*
 * Draws a line through both points, run far past each end by extendedLine with backwards set, or
 * the base polyline until both exist.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A straight line through two points, extended both ways.
 */
public class LineShape extends Shape {
    public LineShape() {
        super(1, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        extendedLine(path, point(0), point(1), true);
        return path;
    }
}
