/*
 * Builds a pie chart highlight for the touched slice from the chart's single data set. It uses the
 * entry's value, the raw touch coordinates as position and data set index 0.
 */
package chart.highlight;

import com.github.mikephil.charting.charts.PieChart;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieHighlighter extends ChartHighlighter<PieChart> {

    public PieHighlighter(PieChart chart) {
        super(chart);
    }

    @Override
    protected Highlight createHighlight(int index, float x, float y) {
        DataSet set = chart.getData().getDataSet();
        Entry e = set.getEntryForIndex(index);
        return new Highlight(index, e.getY(), x, y, 0, set.getAxisDependency());
    }

}
