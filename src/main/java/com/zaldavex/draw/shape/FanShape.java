package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

import com.zaldavex.draw.DrawPoint;

/**
 * Gann fan: rays from the first point at the Gann angles (1x8 to 8x1) of the box it spans with the second.
 */
public class FanShape extends Shape {
    public FanShape() {
        super(18, 2);
    }

    private static final float[] RATIOS = {1 / 8f, 1 / 4f, 1 / 3f, 1 / 2f, 1, 2, 3, 4, 8};

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        float dx = point(1).getX() - point(0).getX();
        float dy = point(1).getY() - point(0).getY();
        for (float ratio : RATIOS) {
            DrawPoint to = ratio <= 1 ? new DrawPoint(point(0).getX() + dx, point(0).getY() + dy * ratio)
                    : new DrawPoint(point(0).getX() + dx / ratio, point(0).getY() + dy);
            extendedLine(path, point(0), to, false);
        }
        return path;
    }
}
