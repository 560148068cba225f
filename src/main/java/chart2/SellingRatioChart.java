/*
 * For each index in the window, draws a bar for partAmount + otherAmount and then a partAmount bar
 * over it from the same baseline, so the part shows as the lower share of the total. The range
 * runs from zero to the largest total in the window, and the chart has no legend labels.
 */
package chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.quote.model.EconomicItem;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class SellingRatioChart extends BaseChart {

    public SellingRatioChart(Stock stock, List<EconomicItem> items, Rect chartRect, Rect clipRect,
            int textSize) {
        super(stock, items, chartRect, clipRect, textSize);
    }

    private void drawVolumeBar(Canvas canvas, EconomicItem item, int left, int bottom, int centerY,
            int barWidth, double scale) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int top;
        // Bar height is partAmount × scale, clamped to at least one pixel: partAmount 50, scale 2
        // and bottom 200 give top 100; zero or negative amounts draw a one-pixel bar.
        if (item.partAmount > 0) {
            top = Math.min(bottom - 1, bottom - (int) (item.partAmount * scale));
        } else {
            top = bottom - 1;
        }
        if (top == bottom) {
            top -= 1;
        }

        paint.setColor(ChartHelper.getNasdaqVolumeColor());

        canvas.drawRect(left, top, left + barWidth, bottom, paint);
    }

    private void drawSumBar(Canvas canvas, EconomicItem item, int left, int bottom, int centerY,
            int barWidth, double scale) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int top;
        // Same clamping as drawVolumeBar, applied to the full total.
        if (item.otherAmount + item.partAmount > 0) {
            top = Math.min(bottom - 1, bottom - (int) ((item.otherAmount + item.partAmount) * scale));
        } else {
            top = bottom - 1;
        }
        if (top == bottom) {
            top -= 1;
        }

        paint.setColor(ChartHelper.getVolumeColor());

        canvas.drawRect(left, top, left + barWidth, bottom, paint);
    }

    @Override
    public void draw(Canvas canvas, int startOffset, int startIndex, int endIndex, int barWidth,
            int gap, int labelEndIndex) {
        super.draw(canvas, startOffset, startIndex, endIndex, barWidth, gap, labelEndIndex);
        ChartHelper.logVerbose("SellingRatioTechChartVolume", "draw start");
        canvas.save();
        canvas.clipRect(chartRect);

        for (int i = startIndex, x = chartRect.left + startOffset, top = chartRect.top,
                bottom = chartRect
                        .bottom, centerY = (top + bottom) / 2; i <= endIndex; i++) {

            // The total is drawn first so the part bar painted on top stays visible.
            drawSumBar(canvas, getItem(i), x, bottom, centerY, barWidth, scale);
            drawVolumeBar(canvas, getItem(i), x, bottom, centerY, barWidth, scale);
            x += (barWidth + gap);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(1.2f);
        canvas.restore();
        ChartHelper.logVerbose("SellingRatioTechChartVolume", "draw end");
    }

    @Override
    public String formatMaxValue() {
        return ChartHelper.formatCompactNumber(maxValue);
    }

    @Override
    public String formatMidValue() {
        return "";
    }

    @Override
    public String formatMinValue() {
        // The range always starts at zero, so the lower label is zero.
        return ChartHelper.formatCompactNumber(0.0);
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        EconomicItem baseItem;

        baseItem = getItem(startIndex);
        // The range is zero to the largest total; a 200 px chart whose largest total is 400 gets
        // scale 0.5.
        minValue = 0;
        maxValue = baseItem.partAmount + baseItem.otherAmount;

        for (int i = startIndex; i <= endIndex; i++) {
            EconomicItem item = getItem(i);

            maxValue = Math.max(maxValue, item.otherAmount + item.partAmount);
        }

        // When every total is zero the span is zero and the previous scale is kept, avoiding a
        // division by zero.
        if (maxValue - minValue != 0) {
            scale = (double) chartRect.height() / (maxValue - minValue);
        }
    }

    @Override
    protected Label[] getLabels(int availableWidth, int endIndex) {
        // Returning null makes drawLabels skip labels.
        return null;
    }
}
