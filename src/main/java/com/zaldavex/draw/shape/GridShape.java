/*
 * Draws the box spanned by the two points, split into a 4 by 4 grid, with both diagonals. It shows
 * the base polyline until both points exist.
 */
package com.zaldavex.draw.shape;

import android.graphics.Path;
import android.graphics.Rect;

/**
 * Gann grid: the box spanned by the points, divided into 4 x 4 cells, with its diagonals.
 */
public class GridShape extends Shape {
    public GridShape() {
        super(17, 2);
    }

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        float x0 = point(0).getX();
        float y0 = point(0).getY();
        // w and h keep their sign, so the grid works whichever corner the second point is at.
        float w = point(1).getX() - x0;
        float h = point(1).getY() - y0;
        // Five lines each way (i from 0 to 4) include the box edges, e.g. w 100 gives verticals at
        // 0, 25, 50, 75 and 100.
        for (int i = 0; i <= 4; i++) {
            path.moveTo(x0 + w * i / 4, y0);
            path.lineTo(x0 + w * i / 4, y0 + h);
            path.moveTo(x0, y0 + h * i / 4);
            path.lineTo(x0 + w, y0 + h * i / 4);
        }
        path.moveTo(x0, y0);
        path.lineTo(x0 + w, y0 + h);
        path.moveTo(x0, y0 + h);
        path.lineTo(x0 + w, y0);
        return path;
    }
}
