/*
 * Picks the radar data set whose point is nearest a touch. For the touched spoke index,
 * buildHighlights creates one highlight per data set at the entry's animated pixel position.
 * createHighlight then returns the highlight whose value is closest to the touch distance
 * converted into value units.
 */
package chart.highlight;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.List;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class RadarHighlighter extends ChartHighlighter<RadarChart> {

    public RadarHighlighter(RadarChart chart) {
        super(chart);
    }

    /**
     * Clears and refills the inherited highlights list, so each call overwrites the list returned
     * by the previous one.
     */
    protected List<Highlight> buildHighlights(int index) {
        highlights.clear();

        float phaseX = chart.getAnimator().getPhaseX();
        float phaseY = chart.getAnimator().getPhaseY();

        float sliceAngle = chart.getSliceAngle();
        // calculate the factor that is needed for transforming the value to pixels
        float factor = chart.getFactor();

        MPPointF pOut = MPPointF.getInstance(0, 0);
        for (int j = 0; j < chart.getData().getDataSetCount(); j++) {

            DataSet dataSet = ((ChartData) chart.getData()).getDataSetByIndex(j);

            Entry entry = dataSet.getEntryForIndex(index);

            // The value is offset by the chart minimum so that the minimum maps to the center. It
            // is then scaled to pixels by factor and the Y phase, along an angle scaled by the X
            // phase.
            float y = entry.getY() - chart.getYChartMin();
            Utils.getPosition(chart.getCenterOffsets(), y * factor * phaseY,
                    sliceAngle * index * phaseX + chart.getRotationAngle(), pOut);

            Highlight highlight = new Highlight(index, entry.getY(), pOut.x, pOut.y, j,
                    dataSet.getAxisDependency());
            highlights.add(highlight);
        }

        return highlights;
    }

    @Override
    protected Highlight createHighlight(int index, float x, float y) {
        List<Highlight> highlights = buildHighlights(index);
        float distance = Float.MAX_VALUE;
        // Stays null when the chart has no data sets. Because of the strict comparison below, a
        // tie keeps the data set with the lower index.
        Highlight highlight = null;
        // Dividing the touch distance in pixels by the same factor used above converts it back
        // into chart value units, so it can be compared with entry values.
        y = chart.distanceToCenter(x, y) / chart.getFactor();

        for (int i = 0; i < highlights.size(); i++) {

            Highlight high = highlights.get(i);
            float cur = Math.abs(high.getY() - y);

            if (cur < distance) {
                highlight = high;
                distance = cur;
            }
        }

        return highlight;
    }
}
