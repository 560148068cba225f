package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

import com.zaldavex.draw.DrawPoint;

/**
 * Fibonacci fan: rays from the first point through the Fibonacci levels of the move to the second.
 */
public class FibonacciFanShape extends Shape {
    public FibonacciFanShape() {
        super(24, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        for (double level : FibonacciShape.LEVELS) {
            if (level == 0) continue;
            float y = (float) (point(0).getY() + (point(1).getY() - point(0).getY()) * level);
            extendedLine(path, point(0), new DrawPoint(point(1).getX(), y), false);
        }
        return path;
    }
}
