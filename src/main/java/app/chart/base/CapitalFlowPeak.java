/*
 * Draws one index line over the capital-flow chart on its own vertical scale. onRangeChanged scans
 * the visible points for the chosen index's highest and lowest level, widens that span and sets
 * scale. draw then joins the column centres with a path, and getValueAt and getYPosition convert
 * between chart height and index level with the same minValue and scale.
 */
package app.chart.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.chart.render.ChartPainter;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;

import java.util.List;

/**
 * The line of one index (000001 Shanghai, 399001 Shenzhen or HSI) drawn over the capital flow,
 * on its own scale with half a row of room above and below.
 */
public class CapitalFlowPeak extends ChartBase {
    private String indexCode;
    private int rowNum = 4;

    public CapitalFlowPeak(List<CapitalFlowPoint> data, Rect bounds, int textSize, String indexCode) {
        super(data, bounds, textSize);
        this.indexCode = indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public void setRowNum(int rowNum) {
        // Kept at least 1 because the padding in onRangeChanged divides by it.
        this.rowNum = Math.max(1, rowNum);
    }

    private double valueOf(CapitalFlowPoint point) {
        // Codes other than HSI and 399001 fall back to the Shanghai index.
        switch (indexCode) {
            case "HSI":
                return point.hsiIndex;
            case "399001":
                return point.szIndex;
            default:
                return point.shIndex;
        }
    }

    @Override
    protected void onRangeChanged(int start, int end) {
        startIndex = start;
        endIndex = end;
        boolean first = true;
        for (int i = start; i <= end; i++) {
            CapitalFlowPoint point = getItem(i);
            if (point == null) continue;
            double v = valueOf(point);
            maxValue = first ? v : Math.max(maxValue, v);
            minValue = first ? v : Math.min(minValue, v);
            first = false;
        }
        // Worked case: levels from 3000 to 3100 with rowNum 4 give pad 100 / 4 / 2 = 12.5, so the
        // range becomes 2987.5 to 3112.5 and scale is the bounds height over 125. A flat range
        // leaves scale at its previous value instead of dividing by zero.
        double pad = (maxValue - minValue) / rowNum / 2;
        maxValue += pad;
        minValue -= pad;
        if (maxValue - minValue != 0) {
            scale = bounds.height() / (maxValue - minValue);
        }
    }

    @Override
    public void draw(Canvas canvas, int offsetX, int startIndex, int endIndex, int barWidth, int gap, int crossIndex) {
        super.draw(canvas, offsetX, startIndex, endIndex, barWidth, gap, crossIndex);
        Path path = new Path();
        boolean started = false;
        for (int i = startIndex; i <= endIndex; i++) {
            CapitalFlowPoint point = getItem(i);
            if (point == null) continue;
            // Centre of the column: with barWidth 6 and gap 2, the fourth visible point sits at
            // bounds.left + offsetX + 3 * 8 + 3.
            float x = bounds.left + offsetX + (i - startIndex) * (barWidth + gap) + barWidth / 2f;
            float y = valueToY(valueOf(point));
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        canvas.save();
        canvas.clipRect(bounds);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ChartPainter.toPixels(1));
        paint.setPathEffect(cornerEffect);
        paint.setColor(ChartPainter.getIndexColor(indexCode));
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
        canvas.restore();
    }

    /** The index level at a height of the chart. */
    public double getValueAt(int y) {
        return scale == 0 ? minValue : minValue + (bounds.bottom - y) / scale;
    }

    public float getYPosition(double value) {
        return valueToY(value);
    }
}
