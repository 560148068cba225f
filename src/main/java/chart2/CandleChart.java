/*
 * Plots each item's rate as a polyline against its own secondary scale and labels two axes: four
 * amount ticks for partAmount + otherAmount and four rate ticks. updateRange scans the index
 * window for both ranges and hands them to updateScales. updateScales rounds the bounds, widens a
 * collapsed range and derives pixels per unit for each scale. pixelToValue and secondPixelToValue
 * turn a y pixel back into a value on either scale.
 */
package chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.quote.calc.QuoteTextFormatter;
import app.util2.UIUtil;
import app.quote.model.EconomicItem;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class CandleChart extends BaseChart {
    protected final String tag = this.getClass().getSimpleName();
    private double secondMin = 0, secondMax = 0, secondScale;

    public CandleChart(Stock stock, List<EconomicItem> items, Rect chartRect, Rect clipRect,
            int textSize) {
        super(stock, items, chartRect, clipRect, textSize);
    }

    /**
     * Values above 1 keep 2 decimals and smaller ones 3; both ranges are rounded to that precision
     * before their scales are taken.
     */
    private void updateScales() {
        int decimals = 2;
        if (minValue > 1) {
            decimals = 2;
        } else {
            decimals = 3;
        }
        this.decimals = decimals;

        maxValue = Double.parseDouble(ChartHelper.formatFixed(decimals, maxValue));
        minValue = Double.parseDouble(ChartHelper.formatFixed(decimals, minValue));
        // A flat positive amount range is widened by one unit of the last decimal, so 5.00 to 5.00
        // becomes 4.99 to 5.01.
        if (Double.compare(maxValue, minValue) == 0 && minValue > 0) {

            minValue -= Math.pow(10, -decimals);
            maxValue += Math.pow(10, -decimals);
        }
        // Keeps the span at least 0.04 so the scale stays finite: 4.99 to 5.01 becomes 4.99 to
        // about 5.03.
        if (maxValue - minValue < 0.04f) {
            maxValue = minValue + 0.04f;
        }
        // Pixels per unit: a 200 px tall chart over a 0.04 span gives about 5000.
        scale = (double) chartRect.height() / (maxValue - minValue);

        secondMax = Double.parseDouble(ChartHelper.formatFixed(decimals, secondMax));
        secondMin = Double.parseDouble(ChartHelper.formatFixed(decimals, secondMin));
        // The rate range is widened by 0.001 on each side only when both bounds are equal.
        if (Double.compare(secondMax, secondMin) == 0) {

            secondMin -= Math.pow(10, -3);
            secondMax += Math.pow(10, -3);
        }
        secondScale = (double) chartRect.height() / (secondMax - secondMin);
    }

    @Override
    public void draw(Canvas canvas, int startOffset, int startIndex, int endIndex, int barWidth,
            int gap, int labelEndIndex) {
        super.draw(canvas, startOffset, startIndex, endIndex, barWidth, gap, labelEndIndex);
        int left = chartRect.left;
        int bottom = chartRect.bottom;
        int chartLeft = left + startOffset;
        int x = chartLeft;
        int count = 0;
        Path volumePath = null;
        ChartHelper.logVerbose(tag,
                "EconomicChartCandle draw start startIndex = " + startIndex
                        + " endIndex = "
                        + endIndex + " mMaxValue = " + maxValue + " mMinValue = " + minValue);
        canvas.save();
        EconomicItem finalItem = null;
        // Each slot advances x by barWidth + gap whether or not its item exists, so spacing stays
        // fixed while the line joins the neighbouring points; each point sits at its slot centre.
        for (int i = startIndex; i <= endIndex; i++) {
            count++;
            EconomicItem item = getItem(i);
            finalItem = item;
            if (item != null) {
                if (volumePath == null) {
                    volumePath = new Path();
                    volumePath.moveTo(x + barWidth * .5f,
                            (float) (bottom - (item.rate - secondMin) * secondScale));
                } else {
                    volumePath.lineTo(x + barWidth * .5f,
                            (float) (bottom - (item.rate - secondMin) * secondScale));
                }
            }
            x += (barWidth + gap);
        }

        // With a single item the path would be one point, so it is extended horizontally to the
        // next slot's left edge to leave a visible segment.
        if (count == 1 && finalItem != null) {
            volumePath.lineTo(x, bottom - (int) ((finalItem.rate - secondMin) * secondScale));
        }

        if (volumePath != null) {
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(UIUtil.dpToPx(1.0F));
            paint.setAntiAlias(true);
            paint.setColor(ChartHelper.getRatioColor());
            canvas.drawPath(volumePath, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(ChartHelper.getTextColorDefault());
        // Amount ticks sit at the max, two thirds, one third and min of the range: 90 and 30 give
        // 90, 70, 50 and 30.
        ChartHelper.drawLabelText(canvas, paint, QuoteTextFormatter.formatAmountWithDigits(maxValue, 1),
                chartRect,
                4);
        ChartHelper.drawLabelText(canvas, paint,
                QuoteTextFormatter.formatAmountWithDigits((maxValue * 2 + minValue) / 3, 1),
                chartRect,
                5);
        ChartHelper.drawLabelText(canvas, paint,
                QuoteTextFormatter.formatAmountWithDigits((maxValue + minValue * 2) / 3, 1),
                chartRect,
                272);
        ChartHelper.drawLabelText(canvas, paint, QuoteTextFormatter.formatAmountWithDigits(minValue, 1),
                chartRect,
                8);

        // Rate ticks use the same thirds of the secondary range with three fixed decimals.
        ChartHelper.drawLabelText(canvas, paint, ChartHelper.formatFixed(3, secondMax),
                chartRect,
                6);
        ChartHelper.drawLabelText(canvas, paint,
                ChartHelper.formatFixed(3, (secondMax * 2 + secondMin) / 3),
                chartRect,
                7);
        ChartHelper.drawLabelText(canvas, paint,
                ChartHelper.formatFixed(3, (secondMax + secondMin * 2) / 3),
                chartRect,
                274);
        ChartHelper.drawLabelText(canvas, paint, ChartHelper.formatFixed(3, secondMin),
                chartRect,
                10);
        canvas.restore();
        ChartHelper.logVerbose(tag, "EconomicChartCandle draw end");
    }

    public final double secondPixelToValue(int px) {
        // Inverse of valueToSecondY: bottom 200, secondMin 0.01, secondScale 1000 and px 150 give
        // 0.05 + 0.01 = 0.06.
        return (chartRect.bottom - px) / secondScale + secondMin;
    }

    public float valueToSecondY(double value) {
        return (float) (chartRect.bottom - secondScale * (value - secondMin));
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        // Stored so BaseChart.draw skips recomputing while the window stays the same.
        this.startIndex = startIndex;
        this.endIndex = endIndex;

        EconomicItem baseItem = getItem(startIndex);
        // Both maxima start at 0, so neither upper bound falls below zero; the minima start from
        // the first item in the window.
        maxValue = 0;
        minValue = baseItem.partAmount + baseItem.otherAmount;

        secondMax = 0;
        secondMin = baseItem.rate;

        for (int i = startIndex; i <= endIndex; i++) {
            EconomicItem item = getItem(i);
            maxValue = Math.max(maxValue, item.partAmount + item.otherAmount);
            minValue = Math.min(minValue, item.partAmount + item.otherAmount);

            secondMax = Math.max(secondMax, item.rate);
            secondMin = Math.min(secondMin, item.rate);
        }

        updateScales();
    }

    public final double pixelToValue(int px) {
        // Inverse of valueToY: a pixel at chartRect.bottom maps back to minValue.
        return (chartRect.bottom - px) / scale + minValue;
    }

    @Override
    protected Label[] getLabels(int availableWidth, int endIndex) {
        // An empty array makes drawLabels draw nothing.
        return new Label[0];
    }
}
