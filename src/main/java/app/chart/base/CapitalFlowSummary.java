/*
 * Draws one line per selected Stock Connect series on a shared vertical scale. onRangeChanged
 * finds the highest and lowest flow over the visible points of every series. draw strokes each
 * series as its own path in its market colour, and getUnit and getLabelAt read the same range to
 * label the axis. addIndex and removeIndex change the series list, and the scale reflects that the
 * next time onRangeChanged runs.
 */
package app.chart.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.chart.render.ChartPainter;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The capital flow lines of the chosen Stock Connect series, on one scale that keeps zero in
 * view. Series codes: HKSCHS, HKSCSH, HKSCSZ northbound (all, Shanghai, Shenzhen), HSSCHK,
 * SHSCHK, SZSCHK southbound. The codes alone tell the direction, so the Hong Kong shares mode
 * of the view changes nothing here.
 */
public class CapitalFlowSummary extends ChartBase {
    private final List<String> codes;
    private int rowNum = 4;

    public CapitalFlowSummary(List<CapitalFlowPoint> data, Rect bounds, int textSize, List<String> codes, boolean hkSharesMode) {
        super(data, bounds, textSize);
        // Copied, so adding or removing series never changes the caller's list.
        this.codes = new ArrayList<>(codes);
    }

    public void setRowNum(int rowNum) {
        this.rowNum = Math.max(1, rowNum);
    }

    public void addIndex(String code) {
        // A code that is already shown is ignored, so a series is never drawn twice.
        if (!codes.contains(code)) {
            codes.add(code);
        }
    }

    public void removeIndex(String code) {
        codes.remove(code);
    }

    private static double valueOf(CapitalFlowPoint point, String code) {
        switch (code) {
            case "HKSCHS":
                return point.cnSharesAll;
            case "HKSCSH":
                return point.hkSharesSh;
            case "HKSCSZ":
                return point.hkSharesSz;
            case "HSSCHK":
                return point.hkSharesAll;
            case "SHSCHK":
                return point.shSharesAll;
            case "SZSCHK":
                return point.szSharesAll;
            // An unknown code reads 0 and draws a flat line at zero.
            default:
                return 0;
        }
    }

    @Override
    protected void onRangeChanged(int start, int end) {
        startIndex = start;
        endIndex = end;
        // Starting both bounds at 0 keeps zero inside the range even when every flow is positive
        // or every flow is negative.
        maxValue = 0;
        minValue = 0;
        for (int i = start; i <= end; i++) {
            CapitalFlowPoint point = getItem(i);
            if (point == null) continue;
            for (String code : codes) {
                maxValue = Math.max(maxValue, valueOf(point, code));
                minValue = Math.min(minValue, valueOf(point, code));
            }
        }
        // Worked case: flows from -50 to 200 with rowNum 4 give pad 250 / 4 / 2 = 31.25, so the
        // range becomes -81.25 to 231.25.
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
        canvas.save();
        canvas.clipRect(bounds);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ChartPainter.toPixels(1));
        paint.setPathEffect(cornerEffect);
        for (String code : codes) {
            Path path = new Path();
            boolean started = false;
            for (int i = startIndex; i <= endIndex; i++) {
                CapitalFlowPoint point = getItem(i);
                // A missing point is skipped, so the line joins its neighbours across the gap.
                if (point == null) continue;
                float x = bounds.left + offsetX + (i - startIndex) * (barWidth + gap) + barWidth / 2f;
                float y = valueToY(valueOf(point, code));
                if (started) {
                    path.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    started = true;
                }
            }
            paint.setColor(ChartPainter.getMarketColor(code));
            canvas.drawPath(path, paint);
        }
        // The path effect is cleared so later strokes with this paint get sharp corners; restore
        // then drops the clip to bounds.
        paint.setPathEffect(null);
        canvas.restore();
    }

    /** The unit of the flow amounts, empty while there is no flow. */
    public String getUnit() {
        return ChartPainter.formatVolumeLabel(Math.max(Math.abs(maxValue), Math.abs(minValue)));
    }

    /** The flow amount at a height of the chart, in the unit. */
    public String getLabelAt(int y) {
        // Reads the level upward from bounds.bottom: y there gives minValue, and each pixel higher
        // adds 1 / scale.
        return ChartPainter.formatAmount(scale == 0 ? minValue : minValue + (bounds.bottom - y) / scale);
    }
}
