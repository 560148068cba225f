// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): AxisBase, the value range of an
// axis.
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    protected float axisMinimum, axisMaximum = 1f;

    /** The range starts at zero or at the data's minimum if that is lower, and is never empty. */
    public void calculate(float dataMin, float dataMax) {
        axisMinimum = Math.min(0f, dataMin);
        axisMaximum = dataMax > axisMinimum ? dataMax : axisMinimum + 1f;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisRange() {
        return axisMaximum - axisMinimum;
    }
}
