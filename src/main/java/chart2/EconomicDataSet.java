/*
 * Draws two lines over the same bars, each on its own vertical scale. item.high uses the base
 * chart's minValue, maxValue and scale through valueToY, and item.low uses lowMin, lowMax and
 * lowScale. updateRange fills both ranges from the visible non-null items and must run before
 * draw, which reads the scales. yToValue maps a y position back to the high scale only.
 */
package chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.quote.model.EconomicItem;
import app.util2.UIUtil;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

/**
 * The main chart of an analysis view: item.high as a line on the chart's scale and item.low as a
 * line on a second scale of its own, in the colours of the cross line's high and low marks.
 */
public class EconomicDataSet extends BaseChart {
    /**
     * The range and pixels per unit of the low line, kept apart from the base fields used by the
     * high line.
     */
    private double lowMin, lowMax, lowScale;

    public EconomicDataSet(Stock stock, List<EconomicItem> items, Rect chartRect, Rect clipRect, int textSize) {
        super(stock, items, chartRect, clipRect, textSize);
    }

    @Override
    public void draw(Canvas canvas, int startOffset, int startIndex, int endIndex, int barWidth,
            int gap, int labelEndIndex) {
        super.draw(canvas, startOffset, startIndex, endIndex, barWidth, gap, labelEndIndex);
        Path highPath = new Path();
        Path lowPath = new Path();
        boolean started = false;
        // Starts at the centre of the first bar and steps one bar plus gap per index. Null items
        // also advance x, so the points stay aligned with their bars.
        float x = chartRect.left + startOffset + barWidth * .5f;
        for (int i = startIndex; i <= endIndex; i++, x += barWidth + gap) {
            EconomicItem item = getItem(i);
            if (item == null) {
                continue;
            }
            // The first non-null item starts both paths and later ones extend them. A null item in
            // between is bridged by one straight segment.
            if (started) {
                highPath.lineTo(x, highValueToY(item.high));
                lowPath.lineTo(x, lowValueToY(item.low));
            } else {
                highPath.moveTo(x, highValueToY(item.high));
                lowPath.moveTo(x, lowValueToY(item.low));
                started = true;
            }
        }
        canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UIUtil.dpToPx(1.0F));
        // cornerEffect is set only for these two paths and cleared afterwards, so later drawing
        // with the shared paint is not rounded.
        paint.setPathEffect(cornerEffect);
        paint.setColor(ChartHelper.getPriceColor());
        canvas.drawPath(highPath, paint);
        paint.setColor(ChartHelper.getRatioColor());
        canvas.drawPath(lowPath, paint);
        paint.setPathEffect(null);
        canvas.restore();
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // first lets the first non-null item seed all four bounds. If the range has no such item,
        // the bounds keep their old values.
        boolean first = true;
        for (int i = startIndex; i <= endIndex; i++) {
            EconomicItem item = getItem(i);
            if (item == null) {
                continue;
            }
            maxValue = first ? item.high : Math.max(maxValue, item.high);
            minValue = first ? item.high : Math.min(minValue, item.high);
            lowMax = first ? item.low : Math.max(lowMax, item.low);
            lowMin = first ? item.low : Math.min(lowMin, item.low);
            first = false;
        }
        // A flat range gets a span of 1 around its value, so every line stays drawable.
        if (maxValue - minValue <= 0) {
            minValue -= 0.5;
            maxValue += 0.5;
        }
        // The low range is widened the same way: lows that are all 2.0 become 1.5..2.5.
        if (lowMax - lowMin <= 0) {
            lowMin -= 0.5;
            lowMax += 0.5;
        }
        // Pixels per unit. For example, a chart 200 px high over a span of 4 gives a scale of 50.
        scale = chartRect.height() / (maxValue - minValue);
        lowScale = chartRect.height() / (lowMax - lowMin);
    }

    public float highValueToY(double value) {
        return valueToY(value);
    }

    public float lowValueToY(double value) {
        // Maps lowMin to chartRect.bottom and lowMax to the top. With lowMin 1.5 and lowScale 200,
        // the value 2.0 lands 100 px above the bottom.
        return (float) (chartRect.bottom - lowScale * (value - lowMin));
    }

    /** The chart's (high) value at a y position; inverse of highValueToY. */
    public double yToValue(float y) {
        // With bottom 300, scale 50 and minValue 10, a y of 200 gives 100 / 50 + 10 = 12.
        return (chartRect.bottom - y) / scale + minValue;
    }

    @Override
    protected Label[] getLabels(int barWidth, int endIndex) {
        // An empty array, so this chart draws no axis labels.
        return new Label[0];
    }
}
