// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): ChartData, the data sets of a
// chart, their y range and the formatter of their values.
package com.github.mikephil.charting.data;

import java.util.List;

import app.format.FixedDecimalFormatter;
import app.format.Formatter;

public class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> dataSets;
    private float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
    private Formatter valueFormatter;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
        for (T set : dataSets) {
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public T getMaxEntryCountSet() {
        T max = null;
        for (T set : dataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public void setValueFormatter(Formatter formatter) {
        valueFormatter = formatter;
    }

    /** Values are written with one decimal unless a formatter was set. */
    public Formatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new FixedDecimalFormatter(1);
    }
}
