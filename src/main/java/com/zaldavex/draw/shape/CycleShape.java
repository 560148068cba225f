/*
 * Draws evenly spaced vertical lines from the leftmost point, spaced by the horizontal distance
 * between the two points, across the given rect.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * Time cycles: vertical lines repeating the distance between the two points across the chart.
 */
public class CycleShape extends Shape {
    public CycleShape() {
        super(23, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        float step = Math.abs(point(1).getX() - point(0).getX());
        float start = Math.min(point(0).getX(), point(1).getX());
        // With no rect, as when checkInPath builds the path, the lines get a large fixed height
        // and end ten steps past the start, giving eleven lines.
        float top = rect == null ? -100000 : rect.top;
        float bottom = rect == null ? 100000 : rect.bottom;
        float end = rect == null ? start + step * 10 : rect.right;
        // The step > 0 test ends the loop at once when both points share an x.
        for (float x = start; step > 0 && x <= end; x += step) {
            path.moveTo(x, top);
            path.lineTo(x, bottom);
        }
        return path;
    }
}
