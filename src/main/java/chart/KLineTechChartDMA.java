/*
 * Draws an oscillator pane with two lines, a raw series and its smoothed series, both taken from a
 * SmoothedOscillator built over the same nodes. onRangeChanged sets a vertical range that always
 * contains zero. draw feeds each visible index's values into two paths with plotPoint, skipping
 * warm-up indices, and renders them with drawPaths. getTopTextItems builds the header with the
 * periods and the current values.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.indicator.Indicator;
import app.indicator.SmoothedOscillator;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;

public class KLineTechChartDMA extends AbstractTechChart {
    private SmoothedOscillator dmaData;

    public KLineTechChartDMA(Stock stock, List<KLinePoint> nodes, Rect priceRect, Rect dateRect, int fontSize, int labels, int defLabel) {
        super(stock, nodes, priceRect, dateRect, fontSize, labels, defLabel);
        // The indicator is built once from the node list passed to the constructor.
        dmaData = new SmoothedOscillator(nodes);
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int start, int end, int w, int interval, int extend, int indication) {
        super.draw(canvas, offsetX, start, end, w, interval, extend, indication);
        //=========基础的写log
        ChartRenderUtils.logOut("KLineTechChartDMA", "KLineTechChartDMA draw start");
        canvas.save();
        canvas.clipRect(dispRect);
        //=========定义X和底部Y坐标
        int x = dispRect.left + offsetX;
        int bottom = dispRect.bottom;
        // Slot 0 holds the raw line and slot 1 the smoothed line; plotPoint builds each path as
        // points are added.
        Path[] paths = new Path[2];
        //=========设置画点位置
        for (int i = start; i <= end; i++) {
            int xx = x + w / 2;

            // DDD # 0
            if (i >= dmaData.smoothPeriod - 1 && dmaData.showRaw) {
                plotPoint(paths, 0, dmaData.raw, i, xx, bottom);
            }

            // DDDMA # 1
            if (i >= dmaData.smoothPeriod + dmaData.signalPeriod - 2 && dmaData.showSmoothed) {
                plotPoint(paths, 1, dmaData.smoothed, i, xx, bottom);
            }

            x += w + interval;
        }


        //=========画path
        drawPaths(canvas, paths);
        canvas.restore();
        ChartRenderUtils.logOut("KLineTechChartDMA", "KLineTechChartDMA draw end");
    }



    @Override
    protected Indicator getData() {
        return dmaData;
    }

    @Override
    protected TopTextItem[] getTopTextItems(final int ii, final int i, final int end) {
        // Index 0 holds the header, index 1 the raw value, and the last slot the smoothed value.
        // Entries for hidden lines stay null.
        TopTextItem[] items = new TopTextItem[dmaData.countLines() + 1];
        // The label text is left out when labelMarginEnabled is set; the three periods always
        // follow in parentheses.
        items[0] = new TopTextItem((labelMarginEnabled ? "" : ResUtils.getString(R.string.h1g))
                + "(" + dmaData.period + "," + dmaData.smoothPeriod + "," + dmaData.signalPeriod + ")", ChartRenderUtils.getTextColorDefault());
        if (dmaData.showRaw) {
            items[1] = new TopTextItem("DDD:" + ChartRenderUtils.reBuildNum(decimalPlaces, dmaData.raw[i]), ChartRenderUtils.getLineColor(0));
        }
        if (dmaData.showSmoothed) {
            items[items.length - 1] = new TopTextItem("DDDMA:" + ChartRenderUtils.reBuildNum(decimalPlaces, dmaData.smoothed[i]), ChartRenderUtils.getLineColor(1));

        }
        return items;
    }

    @Override
    protected void onRangeChanged(int startIndex, int endIndex) {
        super.onRangeChanged(startIndex, endIndex);
        lastStart = startIndex;
        lastEnd = endIndex;
        // Both bounds start at 0, so the zero level always lies inside the range. Warm-up indices
        // in the range are included in the scan.
        maxValue = 0;
        minValue = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            if (dmaData.showRaw) {
                maxValue = Math.max(maxValue, dmaData.raw[i]);
                minValue = Math.min(minValue, dmaData.raw[i]);
            }
            if (dmaData.showSmoothed) {
                maxValue = Math.max(maxValue, dmaData.smoothed[i]);
                minValue = Math.min(minValue, dmaData.smoothed[i]);
            }
        }
        // When every value is zero the range is empty, so priceScale keeps its previous value.
        if (maxValue - minValue != 0) priceScale = dispRect.height() / (maxValue - minValue);
    }


}
