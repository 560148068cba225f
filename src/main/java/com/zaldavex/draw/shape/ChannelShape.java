/*
 * Draws a channel: the line from the first point to the second, plus a copy shifted by the offset
 * from the first point to the third. Until all three points exist it shows the base polyline.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * A channel: the line through the first two points and its parallel through the third.
 */
public class ChannelShape extends Shape {
    public ChannelShape() {
        super(19, 3);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        // E.g. points (0,0), (10,0) and (0,5) give a second line from (0,5) to (10,5).
        float dx = point(2).getX() - point(0).getX();
        float dy = point(2).getY() - point(0).getY();
        Path path = new Path();
        path.moveTo(point(0).getX(), point(0).getY());
        path.lineTo(point(1).getX(), point(1).getY());
        path.moveTo(point(0).getX() + dx, point(0).getY() + dy);
        path.lineTo(point(1).getX() + dx, point(1).getY() + dy);
        return path;
    }
}
