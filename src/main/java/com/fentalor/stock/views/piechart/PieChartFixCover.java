package com.fentalor.stock.views.piechart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart of the profile and warrant overview pages.
 */
public class PieChartFixCover extends PieChart {

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
