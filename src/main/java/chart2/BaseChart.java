/*
 * Shared base for the economic charts: it owns the item list, the shared Paint, the value range
 * (minValue, maxValue, scale) and the bar layout passed to each draw call. draw records the layout
 * and asks the subclass to recompute the range through updateRange only when the chart is dirty or
 * the visible index window has changed. It then draws the subclass's legend labels in a row along
 * clipRect. Subclasses call super.draw first and then paint their own content using the range that
 * call refreshed.
 */
package chart2;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.CallSuper;

import app.kline.ChartRenderUtils;
import app.util2.UIUtil;
import app.quote.model.EconomicItem;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

public abstract class BaseChart {
    protected Stock stock;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int startIndex = -1, endIndex = -1;
    double minValue = 0, maxValue = 0;
    int decimals = 2;
    Rect chartRect;
    double scale;
    protected int textSize;
    final int labelCount = 3;
    private List<EconomicItem> items;
    CornerPathEffect cornerEffect;
    private int startOffset, barWidth, gap;
    private Rect clipRect;
    private int labelGap;

    /**
     * Set in the constructor so the first draw always computes a range, and cleared right after
     * that recompute.
     */
    private volatile boolean dirty;

    BaseChart(Stock stock, List<EconomicItem> items, Rect chartRect, Rect clipRect, int textSize) {
        this.items = items;
        setStock(stock);
        setChartRect(chartRect);
        setTextSize(textSize);
        cornerEffect = new CornerPathEffect(ChartHelper.dpToPx(2.0F));
        this.clipRect = clipRect;
        this.dirty = true;
    }

    private void drawLabels(Canvas canvas, int barWidth, int endIndex) {
        canvas.save();
        // Labels are confined to clipRect and laid out from its left edge, each advancing textLeft
        // by its width plus labelGap (half the text size); null entries are skipped and a null or
        // empty array draws nothing.
        canvas.clipRect(clipRect);
        Label[] labels = getLabels(barWidth, endIndex);
        if (labels != null && labels.length > 0) {
            int textLeft = this.clipRect.left;
            int y = this.clipRect.centerY();
            int sp = UIUtil.spToPx(10.0F);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1.2f);
            paint.setPathEffect(null);
            // Labels use a fixed 10sp size on the shared paint, not textSize, so any later drawing
            // must set its own size.
            paint.setTextSize(sp);
            for (Label label : labels) {
                if (label == null) {
                    continue;
                }

                paint.setColor(label.color);
                ChartRenderUtils.drawText(canvas, paint, label.text, textLeft, y,
                        Gravity.CENTER_VERTICAL);
                textLeft += (ChartRenderUtils.getTextWidth(label.text, paint) + labelGap);
            }
        }
        canvas.restore();
    }

    private void setChartRect(Rect chartRect) {
        this.chartRect = chartRect;
    }

    private void setTextSize(int textSize) {
        this.textSize = textSize;
        labelGap = textSize / 2;
        paint.setTextSize(textSize);
        paint.setTypeface(ChartHelper.getTypeface());
    }

    @CallSuper
    public void draw(Canvas canvas, int startOffset, int startIndex, int endIndex, int barWidth,
            int gap, int labelEndIndex) {
        // Stored before updateRange runs, so range code that measures bar positions (isVisible)
        // uses this frame's layout.
        this.startOffset = startOffset;
        this.barWidth = barWidth;
        this.gap = gap;

        // The base updateRange stores nothing; subclasses must write startIndex and endIndex
        // themselves, or this comparison stays true and the range is recomputed every frame.
        if (dirty || (this.startIndex != startIndex || this.endIndex != endIndex)) {
            updateRange(startIndex, endIndex);
            dirty = false;
        }

        // A negative labelEndIndex means none was given, and the drawn window's end is used
        // instead.
        drawLabels(canvas, barWidth, labelEndIndex >= 0 ? labelEndIndex : endIndex);
    }

    public String formatMaxValue() {
        return ChartHelper.formatFixed(decimals, maxValue);
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public float valueToY(double value) {
        // Linear map with minValue at chartRect.bottom and scale pixels per unit: bottom 200,
        // minValue 10, scale 5 and value 30 give 200 - 100 = 100.
        return (float) (chartRect.bottom - scale * (value - minValue));
    }

    public String formatMinValue() {
        return ChartHelper.formatFixed(decimals, minValue);
    }

    EconomicItem getItem(int index) {
        // Returns null for indices outside the list or when no list was given.
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    public String formatMidValue() {
        return ChartHelper.formatFixed(decimals, (minValue + maxValue) / 2);
    }

    // true when the bar of the given item overlaps the chart area horizontally
    boolean isVisible(int itemIndex) {
        // Slots are laid out from startIndex at startOffset, each barWidth + gap wide: left 0,
        // startOffset 4, startIndex 10, item 12, barWidth 8 and gap 2 give left 24 and right 32.
        int left = chartRect.left + startOffset + (itemIndex - startIndex) * (barWidth + gap);
        int right = left + barWidth;
        return left <= chartRect.right && right >= chartRect.left;
    }

    /**
     * Hook for subclasses to recompute minValue, maxValue and scale for the index window; draw
     * calls it only when needed.
     */
    protected void updateRange(int startIndex, int endIndex) {

    }

    protected abstract Label[] getLabels(int barWidth, int endIndex);

    public static class Label {
        final String text;
        final int color;

        protected Label(String text, int color) {
            this.color = color;
            this.text = text;
        }
    }
}
