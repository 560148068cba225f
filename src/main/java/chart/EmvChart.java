/*
 * Draws two EMV lines over the visible candles: the averaged series and its smoothed series, both
 * read from a SmoothedIndex built once from the candle list. onRangeChanged sets minValue,
 * maxValue and priceScale for the visible indices. draw then turns each index into a path point
 * using those values, and getTopTextItems labels both values at one selected index. The
 * firstEnabled and secondEnabled flags decide whether each line is plotted, counted in the
 * vertical range and labelled.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.Indicator;
import app.indicator.SmoothedIndex;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class EmvChart extends AbstractTechChart {
    private SmoothedIndex emvData;

    public EmvChart(Stock stock, List<KLinePoint> nodes, Rect dispRect, Rect topTextRect, int width, int height, int type) {
        super(stock, nodes, dispRect, topTextRect, width, height, type);
        this.emvData = new SmoothedIndex(nodes);
    }

    @Override
    public void draw(final Canvas canvas, final int startAt, final int startIndex, final int endIndex, final int candleWidth, final int candleGap, final int volumeScale, final int selectedKey) {
        super.draw(canvas, startAt, startIndex, endIndex, candleWidth, candleGap, volumeScale, selectedKey);
        ChartRenderUtils.logOut("KLineTechChartEMV", "KTechChartKDJ draw start");
        canvas.save();
        canvas.clipRect(dispRect);
        // Slot 0 collects the averaged line and slot 1 the smoothed line.
        Path[] paths = new Path[2];
        int x = dispRect.left + startAt;
        int y = dispRect.bottom;
        for (int i = startIndex; i <= endIndex; i++) {
            // x is the left edge of candle i, and the point sits at its centre. With left 0,
            // startAt 5, width 10 and gap 2, points fall at 10, 22, 34.
            final int pointX = x + candleWidth / 2;
            if (i >= emvData.startIndex) {
                if (emvData.firstEnabled) {
                    plotPoint(paths, 0, emvData.averaged, i, pointX, y);
                }
                // The smoothed line begins later than the averaged one, at smoothStart, because it
                // has its own warm-up.
                if (i >= emvData.smoothStart && emvData.secondEnabled) {
                    plotPoint(paths, 1, emvData.smoothed, i, pointX, y);
                }
            }
            x += candleWidth + candleGap;
        }
        drawPaths(canvas, paths);
        canvas.restore();
        ChartRenderUtils.logOut("KLineTechChartEMV", "KTechChartEMV draw end");
    }

    @Override
    protected Indicator getData() {
        return emvData;
    }

    @Override
    public TopTextItem[] getTopTextItems(int candleWidth, int pointIndex, final int techKey) {
        // There is one slot for the title plus one per enabled line. With only the smoothed line
        // on, count is 2 and EMVA goes to slot 1; with both on, it goes to slot 2, after EMV.
        int count = emvData.countEnabled() + 1;
        TopTextItem[] items = new TopTextItem[count];
        items[0] = new TopTextItem(((labelMarginEnabled ? "" : ResUtils.getString(R.string.h47)) + "(" + emvData.period + "," + emvData.smoothPeriod + ")"), ChartRenderUtils.getTextColorDefault());
        if (emvData.firstEnabled) {
            items[1] = new TopTextItem("EMV:" + ChartRenderUtils.reBuildNum(decimalPlaces, emvData.averaged[pointIndex]), ChartRenderUtils.getLineColor(0));
        }
        if (emvData.secondEnabled) {
            items[count - 1] = new TopTextItem("EMVA:" + ChartRenderUtils.reBuildNum(decimalPlaces, emvData.smoothed[pointIndex]), ChartRenderUtils.getLineColor(1));
        }


        return items;
    }

    @Override
    protected void onRangeChanged(final int startIndex, final int endIndex) {
        super.onRangeChanged(startIndex, endIndex);
        this.lastStart = startIndex;
        this.lastEnd = endIndex;
        // Both bounds start at 0, so zero always lies inside the range. Values from 2 to 5 give a
        // range of 0 to 5 and a priceScale of height / 5.
        minValue = maxValue = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            // Averaged values count from index period - 1 and smoothed ones from period +
            // smoothPeriod - 2. With period 14 and smoothPeriod 9, these are indices 13 and 21.
            if (i >= emvData.period - 1 && emvData.firstEnabled) {
                maxValue = Math.max(maxValue, emvData.averaged[i]);
                minValue = Math.min(minValue, emvData.averaged[i]);
            }
            if (i >= emvData.period + emvData.smoothPeriod - 2 && emvData.secondEnabled) {
                maxValue = Math.max(maxValue, emvData.smoothed[i]);
                minValue = Math.min(minValue, emvData.smoothed[i]);
            }
        }
        // When the span is zero, priceScale is left as it was instead of dividing by zero.
        if (maxValue - minValue != 0)
            priceScale = dispRect.height() / (maxValue - minValue);
    }
}
