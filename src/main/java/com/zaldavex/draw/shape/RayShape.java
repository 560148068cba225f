package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A ray from the first point through the second.
 */
public class RayShape extends Shape {
    public RayShape() {
        super(2, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        extendedLine(path, point(0), point(1), false);
        return path;
    }
}
