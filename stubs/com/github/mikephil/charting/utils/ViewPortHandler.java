// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): ViewPortHandler, the area of the
// view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The view's size less the offsets (left, top, right, bottom). */
    public void restrainViewPort(float width, float height, float[] offsets) {
        contentRect.set(offsets[0], offsets[1], width - offsets[2], height - offsets[3]);
    }

    public RectF getContentRect() {
        return contentRect;
    }
}
