// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): DataSet, a labelled list of
// entries with their colours, value text style and y range.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

import java.util.Collections;
import java.util.List;

public class DataSet<T extends Entry> {
    protected final List<T> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    private boolean drawValues = true;
    private float valueTextSize = Utils.convertDpToPixel(17f);
    private int valueTextColor = Color.BLACK;
    private Typeface valueTypeface;
    private float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;

    public DataSet(List<T> entries, String label) {
        // A null list fails with a NullPointerException in the loop below. The library's DataSet
        // swaps null for an empty list instead.
        this.entries = entries;
        this.label = label;
        for (T e : entries) {
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public int getEntryCount() { return entries.size(); }
    public T getEntryForIndex(int index) { return entries.get(index); }
    public String getLabel() { return label; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    /** Pie and radar charts have one value axis. */
    public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }

    /** Colours repeat when there are more entries than colours. */
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setValueTextSize(float size) { valueTextSize = Utils.convertDpToPixel(size); }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public Typeface getValueTypeface() { return valueTypeface; }
}
