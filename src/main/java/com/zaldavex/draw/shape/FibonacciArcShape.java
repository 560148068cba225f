package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * Fibonacci arcs: half circles around the second point at the Fibonacci levels of its distance to the first.
 */
public class FibonacciArcShape extends Shape {
    public FibonacciArcShape() {
        super(25, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        Path path = super.buildPath(rect);
        if (!isDrawDone()) {
            return path;
        }
        float cx = point(1).getX();
        float cy = point(1).getY();
        float r = (float) Math.hypot(point(0).getX() - cx, point(0).getY() - cy);
        float start = point(0).getY() < cy ? 180 : 0;
        for (double level : FibonacciShape.LEVELS) {
            if (level == 0) continue;
            float rr = (float) (r * level);
            path.addArc(cx - rr, cy - rr, cx + rr, cy + rr, start, 180);
        }
        return path;
    }
}
