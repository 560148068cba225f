package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A closed shape with its corners at five points.
 */
public class PolygonShape extends Shape {
    public PolygonShape() {
        super(13, 5);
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
