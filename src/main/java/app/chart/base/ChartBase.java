/*
 * Holds the state shared by charts that draw a list of CapitalFlowPoint items: a text paint set up
 * from the given size, the drawing bounds, and minValue, maxValue and scale, which valueToY uses
 * to map values to pixels. Each draw call records the origin and extent. It calls onRangeChanged
 * only when the data is new (the dirty flag) or the requested index range differs from the
 * startIndex and endIndex fields. Subclasses override onRangeChanged to rebuild their derived
 * values, and read items through getItem.
 */
package app.chart.base;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.CallSuper;

import app.chart.render.ChartPainter;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;
import com.yx.basic.utils.log.AppLogger;

import java.util.List;

public abstract class ChartBase {
    private int originX, originY, extent;

    protected int textSize;
    private int halfSize;

    protected final String tag = getClass().getSimpleName();
    protected Paint paint;
    private List<CapitalFlowPoint> items;
    protected int startIndex = -1;
    protected int endIndex = -1;

    ChartBase(List<CapitalFlowPoint> data, Rect bounds, int textSize) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.items = data;
        setBounds(bounds);
        setTextSize(textSize);
        this.cornerEffect = new CornerPathEffect(ChartPainter.toPixels(2.0F));
        this.dirty = true;
    }

    private void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    private void setTextSize(int textSize) {
        this.textSize = textSize;
        // Integer division rounds down, so a text size of 25 gives 12.
        this.halfSize = textSize / 2;

        this.paint.setTextSize(textSize);
        this.paint.setTypeface(ChartPainter.getTypeface());
    }

    protected CapitalFlowPoint getItem(int index) {
        // Returns null instead of throwing when there is no list or the index is out of range,
        // such as -1 or items.size().
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @CallSuper
    public void draw(Canvas canvas, int originX, int startIndex, int endIndex, int originY, int extent, int header) {
        this.originX = originX;
        this.originY = originY;
        this.extent = extent;

        AppLogger.logDebug(tag, "mStartIndex=" + this.startIndex + ";newStart=" + startIndex + ";mEndIndex=" + this.endIndex +
                ";newEnd=" + endIndex);
        // The constructor and setData both set dirty, so the first draw after either one always
        // calls onRangeChanged, even when the index range is unchanged.
        if (dirty || this.startIndex != startIndex || this.endIndex != endIndex) {
            onRangeChanged(startIndex, endIndex);
            dirty = false;
        }
    }

    //公共属性
    double minValue = 0.0;
    double maxValue = 0.0;

    int step = 2;

    double scale;

    //公共绘制属性
    Rect bounds;
    final int barWidth = 2;
    protected int padding = 4;

    public void setData(List<CapitalFlowPoint> items) {
        this.items = items;
        this.dirty = true;
    }

    /**
     * Volatile, so a setData call on one thread is seen by draw on another.
     */
    private volatile boolean dirty;

    protected void onRangeChanged(int mStartIndex, int mEndIndex) {
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public float valueToY(double value) {
        // minValue maps to bounds.bottom, and each unit above it moves up by scale pixels: with
        // bottom 200, scale 2 and minValue 10, the value 30 gives 200 - 2*20 = 160.
        return (float) (bounds.bottom - scale * (value - minValue));
    }

    CornerPathEffect cornerEffect;
}
