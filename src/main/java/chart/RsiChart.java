/*
 * Draws one RSI line per configured period, read from an RsiIndicator built from the candle list.
 * onRangeChanged sets the vertical range from the enabled series over the visible indices. draw
 * plots each enabled series from its own warm-up index on, and getTopTextItems shows a title with
 * the periods plus each enabled value at the chosen index. Series index, path slot and line colour
 * index are the same number throughout.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.Indicator;
import app.indicator.RsiIndicator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class RsiChart extends AbstractTechChart {
    private RsiIndicator rsiData;

    public RsiChart(Stock stock, List<KLinePoint> nodes, Rect dispRect, Rect topTextRect, int width, int height, int type) {
        super(stock, nodes, dispRect, topTextRect, width, height, type);
        this.rsiData = new RsiIndicator(nodes);
    }

    @Override
    public void draw(final Canvas canvas, final int startAt, final int startIndex, final int endIndex, final int candleWidth, final int candleGap, final int volumeScale, final int selectedKey) {
        super.draw(canvas, startAt, startIndex, endIndex, candleWidth, candleGap, volumeScale, selectedKey);
        ChartRenderUtils.logOut("KLineTechChartRSI", "KTechChartRSI draw start");
        canvas.save();
        canvas.clipRect(dispRect);
        // There is one path per series, so series n is collected in slot n.
        Path[] paths = new Path[rsiData.rsiValues.length];
        int x = dispRect.left + startAt;
        int y = dispRect.bottom;
        for (int i = startIndex; i <= endIndex; i++) {
            final int pointX = x + candleWidth / 2;
            for (int series = 0; series < rsiData.rsiValues.length; series++) {
                // Like the range, a line starts at its warm-up index, period - 1.
                if (rsiData.enabled[series] && i >= rsiData.periods[series] - 1)
                    plotPoint(paths, series, rsiData.rsiValues[series], i, pointX, y);
            }
            x += candleWidth + candleGap;
        }
        drawPaths(canvas, paths);
        canvas.restore();
        ChartRenderUtils.logOut("KLineTechChartRSI", "KTechChartRSI draw end");
    }

    @Override
    protected Indicator getData() {
        return rsiData;
    }

    @Override
    public TopTextItem[] getTopTextItems(int candleWidth, int pointIndex, final int techKey) {
        // Slot 0 is the title, and series i goes to slot i + 1. That slot stays null when the
        // series is disabled. The title reads the first three periods, so at least three must
        // exist.
        TopTextItem[] items = new TopTextItem[rsiData.periods.length + 1];
        items[0] = new TopTextItem((labelMarginEnabled ? "" : ResUtils.getString(R.string.leb)) + "(" + rsiData.periods[0] + "," + rsiData.periods[1] + "," + rsiData.periods[2] + ")", ChartRenderUtils.getTextColorDefault());
        for (int i = 0; i < rsiData.periods.length; i++) {
            if (rsiData.enabled[i]) {
                items[i + 1] = new TopTextItem("RSI" + (i + 1) + ":" + ChartRenderUtils.reBuildNum(decimalPlaces, rsiData.rsiValues[i][pointIndex]), ChartRenderUtils.getLineColor(i));
            }
        }
        return items;
    }

    @Override
    protected void onRangeChanged(final int startIndex, final int endIndex) {
        super.onRangeChanged(startIndex, endIndex);
        this.lastStart = startIndex;
        this.lastEnd = endIndex;
        // priceScale is reset as well, so it stays 0 when nothing is in range or when all values
        // are equal.
        minValue = maxValue = priceScale = 0;
        // Returns early only when endIndex is below the warm-up index of all three periods. With
        // periods 6, 12 and 24 and endIndex 4, no series has a value yet.
        if (endIndex < rsiData.periods[0] - 1 && endIndex < rsiData.periods[1] - 1 && endIndex < rsiData.periods[2] - 1) {
            return;
        }
        // The first qualifying value seeds both bounds, so the range fits the data instead of
        // being pulled to zero. Values from 30 to 70 give a span of 40.
        boolean first = true;
        for (int i = startIndex; i <= endIndex; i++) {
            for (int series = 0; series < rsiData.rsiValues.length; series++) {
                if (rsiData.enabled[series] && i >= rsiData.periods[series] - 1) {
                    if (first) {
                        maxValue = rsiData.rsiValues[series][i];
                        minValue = rsiData.rsiValues[series][i];
                        first = false;
                    } else {
                        maxValue = Math.max(maxValue, rsiData.rsiValues[series][i]);
                        minValue = Math.min(minValue, rsiData.rsiValues[series][i]);
                    }
                }
            }
        }
        if (maxValue - minValue != 0)
            priceScale = dispRect.height() / (maxValue - minValue);
    }
}
