/*
 * Draws a five-day series chart by splitting the chart rect into five equal-width day columns and
 * drawing each entry of data.nodes in its own column. setChartRect sets the column width and the
 * default point spacing before recalculating the range, and getSpacing gives a separate spacing
 * for each day row.
 */
package app.seltalix;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.yx.quote.domainmodel.model.Stock;

import quote.seltalix.SeltaLixBase;
import quote.seltalix.SeltaLixFiveDay;

import app.kline.ChartRenderUtils;

import app.util2.UIUtil;

public class SeltaLixFiveDayChart extends SeltaLixChart {
    public SeltaLixFiveDayChart(SeltaLixView seltaLixView, Stock stock, int chartType, Rect rect, double totalTurnover, double totalAmount, double dialWidth, boolean allowFuture) {
        super(seltaLixView, stock, chartType, rect, totalTurnover, totalAmount, dialWidth, allowFuture);
    }

    @Override
    public void setChartRect(Rect chartRect) {
        this.chartRect = chartRect;
        // Each day gets a fifth of the width; for example, a 500px rect gives 100px per day.
        this.chartWidth = chartRect.width() / 5f;
        // With n nodes per day there are n-1 gaps, so 100px and 101 nodes give 1px spacing; this
        // reads chartWidth, so it must follow the line above.
        pointSpacing = chartWidth / (data.nodeCountFor(chartType) - 1);
        recalculateRange();
    }

    @Override
    protected SeltaLixBase createData(Stock stock) {
        return new SeltaLixFiveDay(stock,chartType);
    }

    @Override
    public float getSpacing(int index) {
        // The same n-1 gap rule applies to each day row, so a day with fewer points is drawn with
        // wider spacing.
        return chartWidth / (data.getRowLength(chartType,index) - 1);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        if (data == null || data.nodes == null)
            return;

        ChartRenderUtils.logOut("SeltaLixFiveDayChart", "drawSeltaLixLine  mNodes length = " + data.nodes.length);

        for (int i = 0; i < data.nodes.length; i++) {
            // Day i starts i column widths right of the left edge; day 2 with 100px columns starts
            // at left+200.
            float startSpacing = chartRect.left + i * chartWidth;
            drawSeriesLines(canvas, data.nodes[i], startSpacing, 2.5F,
                    UIUtil.dpToPx(1.0F), getSpacing(i));
        }

    }

}
