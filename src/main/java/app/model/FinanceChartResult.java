package app.model;

import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;

import java.util.List;

import chart.ChartSeries;

/**
 * One finance statement as the summary card and the chart show it: three headline values of the
 * latest report, the common unit of the amounts and three series over the report periods.
 * hasData stays false when the statement could not be loaded.
 */
public class FinanceChartResult {
    public boolean hasData;
    public String reportDate;
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public FormattedValue unitValue;
    public ChartSeries firstSeries;
    public ChartSeries secondSeries;
    public ChartSeries thirdSeries;
    public List<String> timelines;
}
