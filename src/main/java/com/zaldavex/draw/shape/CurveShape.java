package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A smooth curve from the first point to the third, bent towards the second.
 */
public class CurveShape extends Shape {
    public CurveShape() {
        super(12, 3);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        path.moveTo(point(0).getX(), point(0).getY());
        path.quadTo(point(1).getX(), point(1).getY(), point(2).getX(), point(2).getY());
        return path;
    }
}
