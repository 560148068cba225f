/*
 * Draws moving-average lines of volume on top of what VolumeChart2 draws, using a MovingAverages
 * object built from the stock and candle list. draw plots each average that has a positive period
 * from its warm-up index on, using the minValue and priceScale set for the range. getTopTextItems
 * lists the current volume, or the amount when hkIndex is set, followed by each average. All of
 * these values are scaled by the same unit divisor.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.indicator.Indicator;
import app.indicator.MovingAverages;
import app.kline.ChartRenderUtils;
import app.kline.KLinePoint;
import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class VolumeChart extends VolumeChart2 {
    private MovingAverages volumeData;

    public VolumeChart(Stock stock, List<KLinePoint> nodes, Rect dispRect, Rect topTextRect, int width, int height, int type) {
        super(stock, nodes, dispRect, topTextRect, width, height, type);
        this.volumeData = new MovingAverages(stock, nodes);

    }


    @Override
    public void draw(final Canvas canvas, final int startAt, final int startIndex, final int endIndex, final int candleWidth, final int candleGap, final int volumeScale, final int selectedKey) {
        super.draw(canvas, startAt, startIndex, endIndex, candleWidth, candleGap, volumeScale, selectedKey);
        canvas.save();
        canvas.clipRect(dispRect);
        // Slot 0 is left empty here, and average i goes into slot i + 1, the same index as its
        // label colour getLineColor(i + 1). The loop walks averages but reads periods, so periods
        // must be at least as long as averages.
        Path[] paths = new Path[volumeData.periods.length + 1];
        int x = dispRect.left + startAt;
        int y = dispRect.bottom;
        for (int i = startIndex; i <= endIndex; i++) {
            int pointX = x + candleWidth / 2;
            for (int series = 1; series <= volumeData.averages.length; series++) {
                final int period = volumeData.periods[series - 1];
                // A period of 0 or less disables that line. With period 5, the line starts at
                // index 4.
                if (period > 0 && i >= period - 1) {
                    float pointY = (float) (y - (volumeData.getAverage(series - 1, i) - minValue) * priceScale);
                    addPathPoint(paths, series, pointX, pointY);
                }
            }
            x += candleWidth + candleGap;
        }
        drawPaths(canvas, paths);
        canvas.restore();
    }

    @Override
    protected Indicator getData() {
        return volumeData;
    }

    @Override
    public String getCenterValueString() {
        // Shows half of maxValue as the middle axis label.
        return ChartRenderUtils.formatNumPriceBase(maxValue / 2, decimalPlaces);
    }

    @Override
    public String getMinValueString() {
        return "";
    }

    @Override
    public String getMaxValueString() {
        return String.format(hkIndex ?"%s": ResUtils.getString(R.string.lbx),
                ChartRenderUtils.formatNumWithUnitPriceBase(maxValue, decimalPlaces));
    }

    @Override
    public TopTextItem[] getTopTextItems(int candleWidth, int pointIndex, final int techKey) {
        KLinePoint point = getNode(pointIndex);
        double div = getUnitDivisor();

        // Without the label margin, slot 0 holds the title and every other entry moves right by
        // one. A disabled period leaves its slot null.
        TopTextItem[] items = labelMarginEnabled ? new TopTextItem[volumeData.periods.length + 1] : new TopTextItem[volumeData.periods.length + 2];
        if (!labelMarginEnabled) {
            items[0] = new TopTextItem(ResUtils.getString(R.string.hyn), ChartRenderUtils.getTextColorDefault());
        }
        // hkIndex selects amount over volume, and both are divided by the same unit divisor as the
        // averages.
        items[labelMarginEnabled ? 0 : 1] = new TopTextItem("VOL1:" + ChartRenderUtils.formatNumWithoutUnit(decimalPlaces, hkIndex ? point.amount : point.volume, div), ChartRenderUtils.getLineColor(0));

        for (int i = 0; i < volumeData.periods.length; i++) {
            if (volumeData.periods[i] > 0) {
                items[labelMarginEnabled ? i + 1 : i + 2] = new TopTextItem("VOL" + volumeData.periods[i] + ":" + ChartRenderUtils.formatNumWithoutUnit(decimalPlaces, volumeData.getAverage(i, pointIndex), div), ChartRenderUtils.getLineColor(i + 1));
            }
        }

        return items;
    }

    @Override
    protected void onRangeChanged(final int startIndex, final int endIndex) {
        super.onRangeChanged(startIndex, endIndex);
    }


}
