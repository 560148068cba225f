package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A parallelogram with three corners at the points; the fourth completes it.
 */
public class ParallelogramShape extends Shape {
    public ParallelogramShape() {
        super(8, 3);
    }

    @Override
    protected Path buildPath(Rect rect) {
        Path path = super.buildPath(rect);
        if (isDrawDone()) {
            path.lineTo(point(0).getX() + point(2).getX() - point(1).getX(), point(0).getY() + point(2).getY() - point(1).getY());
            path.close();
        }
        return path;
    }
}
