/*
 * Draws each item's netAmount as a bar from the chart's horizontal centre line. The range is
 * symmetric around zero and is computed only over items whose slots overlap the chart
 * horizontally. That visibility test relies on the layout BaseChart.draw stored just before
 * calling updateRange. The single legend label shows the range's maximum with a unit string.
 */
package chart2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.quote.model.EconomicItem;
import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public class VolumeChart extends BaseChart {

    public VolumeChart(Stock stock, List<EconomicItem> items, Rect chartRect, Rect clipRect,
            int textSize) {
        super(stock, items, chartRect, clipRect, textSize);
    }

    // positive values grow upwards from the center line, negative ones downwards
    private void drawVolumeBar(Canvas canvas, EconomicItem item, int left, int bottom, int centerY,
            int barWidth, double scale) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int top = 0;
        int barBottom;
        // Bar length is |netAmount| × scale, at least one pixel: centerY 100, scale 2 and
        // netAmount 30 span 40 to 100, while -30 spans 100 to 160.
        if (item.netAmount > 0) {
            top = Math.min(centerY - 1, centerY - (int) ((item.netAmount) * scale));
            barBottom = centerY;
        } else if (item.netAmount < 0) {
            top = centerY;
            barBottom = Math.max(centerY + 1, centerY + (int) (Math.abs(item.netAmount) * scale));
        } else {
            top = centerY + 1;
            barBottom = centerY;
        }

        if (top == bottom) {
            top -= 1;
        }

        paint.setColor(ChartHelper.getVolumeColor());

        canvas.drawRect(left, top, left + barWidth, barBottom, paint);
    }

    @Override
    public void draw(Canvas canvas, int startOffset, int startIndex, int endIndex, int barWidth,
            int gap, int labelEndIndex) {
        super.draw(canvas, startOffset, startIndex, endIndex, barWidth, gap, labelEndIndex);
        ChartHelper.logVerbose("EconomicTechChartVolume", "draw start");
        canvas.save();
        canvas.clipRect(chartRect);

        for (int i = startIndex, x = chartRect.left + startOffset, top = chartRect.top,
                bottom = chartRect.bottom, centerY = (top
                        + bottom) / 2; i <= endIndex; i++) {

            drawVolumeBar(canvas, getItem(i), x, bottom, centerY, barWidth, scale);
            x += (barWidth + gap);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerEffect);
        paint.setStrokeWidth(1.2f);
        canvas.restore();
        ChartHelper.logVerbose("EconomicTechChartVolume", "draw end");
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
        return ChartHelper.formatCompactNumber(minValue);
    }

    @Override
    protected void updateRange(int startIndex, int endIndex) {
        super.updateRange(startIndex, endIndex);
        this.startIndex = startIndex;
        // Stored before the loop because isVisible measures slot positions from this.startIndex.
        this.endIndex = endIndex;
        // Both bounds start at zero so the range always includes the centre line.
        minValue = 0;
        maxValue = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            if (isVisible(i)) {
                EconomicItem item = getItem(i);

                maxValue = Math.max(maxValue, item.netAmount);
                minValue = Math.min(minValue, item.netAmount);
            }
        }

        // symmetric range around zero
        maxValue = Math.max(Math.abs(maxValue), Math.abs(minValue));
        // A window holding 40 and -100 becomes -100 to 100; on a 200 px chart that is 1 px per
        // unit, so the largest bar fills half the height from the centre.
        minValue = -maxValue;

        // An all-zero window leaves the previous scale in place.
        if (maxValue - minValue != 0) {
            scale = (double) chartRect.height() / (maxValue - minValue);
        }
    }

    @Override
    protected Label[] getLabels(int availableWidth, int endIndex) {
        // One label with the maximum and a unit resource string, which drawLabels places at the
        // left of clipRect.
        return new Label[]{
                new Label(ChartHelper.formatAmountWithUnit(maxValue,
                        ResUtils.getString(R.string.h3q)),
                        ResUtils.getColor(R.color.w8)),
        };
    }
}
