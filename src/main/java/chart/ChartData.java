package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a bar-and-line chart: the primary series are drawn as bars on the left axis, the
 * secondary series as lines on the right axis, and the axes hold their labels. The bar range
 * always takes in zero, since bars grow from it.
 */
public class ChartData {
    private final List<ChartEntries> groups = new ArrayList<>();
    private final List<ChartSeries> barSeries = new ArrayList<>();
    private final List<ChartSeries> lineSeries = new ArrayList<>();
    private boolean showBaseline;

    public void addAxis(ChartEntries entries) {
        groups.add(entries);
    }

    public void addPrimarySeries(ChartSeries series) {
        barSeries.add(series);
    }

    public void addSecondarySeries(ChartSeries series) {
        lineSeries.add(series);
    }

    public List<ChartEntries> getGroups() {
        return groups;
    }

    public List<ChartSeries> getBarSeries() {
        return barSeries;
    }

    public List<ChartSeries> getLineSeries() {
        return lineSeries;
    }

    /** Whether the zero line is drawn across the line series. */
    public void setShowZero(boolean showZero) {
        this.showBaseline = showZero;
    }

    public boolean isShowBaseline() {
        return showBaseline;
    }

    private static double extreme(List<ChartSeries> seriesList, boolean max) {
        double result = Double.NaN;
        for (ChartSeries series : seriesList) {
            for (double value : series.getValues()) {
                result = Double.isNaN(result) ? value : max ? Math.max(result, value) : Math.min(result, value);
            }
        }
        return Double.isNaN(result) ? 0 : result;
    }

    public double getPrimaryMax() {
        return Math.max(0, extreme(barSeries, true));
    }

    public double getPrimaryMin() {
        return Math.min(0, extreme(barSeries, false));
    }

    public double getSecondaryMax() {
        return extreme(lineSeries, true);
    }

    public double getSecondaryMin() {
        return extreme(lineSeries, false);
    }

    public double getBarMax() {
        return getPrimaryMax();
    }

    public double getBarMin() {
        return getPrimaryMin();
    }

    public double getLineMax() {
        return getSecondaryMax();
    }

    public double getLineMin() {
        return getSecondaryMin();
    }
}
