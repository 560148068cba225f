/*
 * Turns a touch point on a pie or radar chart into a highlight. A point is rejected if it lies
 * outside the radius; otherwise it is converted to an angle and then to an entry index, the index
 * is bounds-checked, and createHighlight in the subclass builds the result.
 */
package chart.highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartHighlighter<T extends PieRadarChartBase> implements Highlighter {

    protected T chart;

    /**
     * A reused buffer that subclasses clear and refill on each call, so a returned list is only
     * valid until the next touch.
     */
    protected List<Highlight> highlights = new ArrayList<>();

    public ChartHighlighter(T chart) {
        this.chart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {

        float touchDistance = chart.distanceToCenter(x, y);
        if (touchDistance > chart.getRadius()) {
            return null;
        }

        float angle = chart.getAngleForPoint(x, y);
        if (chart instanceof PieChart) {
            // Pie slice angles are drawn scaled by the Y animation phase, so dividing by it maps
            // the touch angle back to the slice being shown.
            angle /= chart.getAnimator().getPhaseY();
        }

        int index = chart.getIndexForAngle(angle);

        // The index must lie in [0, getEntryCount()) of the data's getMaxEntryCountSet(), so createHighlight only receives
        // in-range indices.
        if (index < 0 || index >= chart.getData().getMaxEntryCountSet().getEntryCount()) {
            return null;
        }

        return createHighlight(index, x, y);
    }

    protected abstract Highlight createHighlight(int index, float x, float y);
}
