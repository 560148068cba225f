package chart;

/**
 * Chart data of one financial indicator: the indicator as bars on the left axis and its
 * year-on-year rate as a line on the right axis.
 */
public class FinanceChartData extends ChartData {
    public void setLeftSeries(ChartSeries series) {
        addPrimarySeries(series);
    }

    public void setRightSeries(ChartSeries series) {
        addSecondarySeries(series);
    }

    public void addEntries(ChartEntries entries) {
        addAxis(entries);
    }

    public double getLeftMin() {
        return getPrimaryMin();
    }

    public double getLeftMax() {
        return getPrimaryMax();
    }

    public double getRightMin() {
        return getSecondaryMin();
    }

    public double getRightMax() {
        return getSecondaryMax();
    }
}
