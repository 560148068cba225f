/*
 * Draws a one-point flag: a pole twice the configured circle diameter tall, rising from the point,
 * with a triangular pennant to its right.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

import lantedor.DrawEnv;

/**
 * A marker (a small flag) at one point.
 */
public class MarkerShape extends Shape {
    public MarkerShape() {
        super(15, 1);
    }

    @Override
    protected Path buildPath(Rect rect) {
        // There is no isDrawDone check, so this needs the single point placed before it runs.
        Path path = new Path();
        float size = DrawEnv.INSTANCE.getConfig().getCircleDiameter();
        float x = point(0).getX();
        float y = point(0).getY();
        path.moveTo(x, y);
        path.lineTo(x, y - size * 2);
        path.lineTo(x + size, y - size * 1.5f);
        path.lineTo(x, y - size);
        return path;
    }
}
