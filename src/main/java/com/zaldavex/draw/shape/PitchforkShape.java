package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

import com.zaldavex.draw.DrawPoint;

/**
 * An Andrews pitchfork: the median from the first point through the middle of the other two, and its parallels through them.
 */
public class PitchforkShape extends Shape {
    public PitchforkShape() {
        super(20, 3);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        DrawPoint mid = new DrawPoint((point(1).getX() + point(2).getX()) / 2, (point(1).getY() + point(2).getY()) / 2);
        extendedLine(path, point(0), mid, false);
        float dx = mid.getX() - point(0).getX();
        float dy = mid.getY() - point(0).getY();
        for (int i = 1; i <= 2; i++) {
            DrawPoint p = point(i);
            extendedLine(path, p, new DrawPoint(p.getX() + dx, p.getY() + dy), false);
        }
        path.moveTo(point(1).getX(), point(1).getY());
        path.lineTo(point(2).getX(), point(2).getY());
        return path;
    }
}
