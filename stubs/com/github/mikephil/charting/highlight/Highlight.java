// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): Highlight, a selected entry and
// where it is drawn.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;

public class Highlight {
    private final float x, y, xPx, yPx;
    private final int dataSetIndex;

    /** x is the entry's index in its data set. */
    public Highlight(float x, float y, float xPx, float yPx, int dataSetIndex, YAxis.AxisDependency axis) {
        this.x = x;
        this.y = y;
        this.xPx = xPx;
        this.yPx = yPx;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public float getXPx() { return xPx; }
    public float getYPx() { return yPx; }
    public int getDataSetIndex() { return dataSetIndex; }
}
