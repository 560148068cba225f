package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A triangle with its corners at the points.
 */
public class TriangleShape extends Shape {
    public TriangleShape() {
        super(7, 3);
    }

    @Override
    protected Path buildPath(Rect rect) {
        Path path = super.buildPath(rect);
        if (isDrawDone()) {
            path.close();
        }
        return path;
    }
}
