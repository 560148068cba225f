// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): RadarChart, a web of one spoke
// per entry index with rings, and each data set as a filled polygon on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

import chart.highlight.Highlighter;
import chart.highlight.RadarHighlighter;

public class RadarChart extends PieRadarChartBase<ChartData<DataSet<Entry>>> {
    private static final int WEB_RINGS = 5;
    private final YAxis yAxis = new YAxis();
    private final Path path = new Path();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(ChartData<DataSet<Entry>> data) {
        super.setData(data);
        if (data != null) {
            yAxis.calculate(data.getYMin(), data.getYMax());
        }
    }

    /** Degrees between two spokes. */
    public float getSliceAngle() {
        return 360f / data.getMaxEntryCountSet().getEntryCount();
    }

    /** Pixels per value unit from the centre. */
    public float getFactor() {
        return getRadius() / yAxis.getAxisRange();
    }

    public float getYChartMin() {
        return yAxis.getAxisMinimum();
    }

    @Override
    protected Highlighter createHighlighter() {
        return new RadarHighlighter(this);
    }

    @Override
    public int getIndexForAngle(float angle) {
        float slice = getSliceAngle(), a = normalize(angle - getRotationAngle());
        return (int) ((a + slice / 2f) / slice) % data.getMaxEntryCountSet().getEntryCount();
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet<Entry> set = data.getDataSetByIndex(i);
            colors.add(set.getColor(0));
            labels.add(set.getLabel() == null ? "" : set.getLabel());
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        DataSet<Entry> longest = data.getMaxEntryCountSet();
        if (longest == null || longest.getEntryCount() == 0) {
            return;
        }
        int count = longest.getEntryCount();
        float slice = getSliceAngle(), radius = getRadius(), factor = getFactor(), rotation = getRotationAngle();
        MPPointF center = getCenterOffsets(), p = MPPointF.getInstance(0f, 0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Utils.convertDpToPixel(1f));
        paint.setColor(Color.argb(150, 122, 122, 122));
        // Only the spokes and rings are drawn. The library's radar chart also writes x axis labels
        // around the web and y axis labels along it by default.
        for (int i = 0; i < count; i++) {
            Utils.getPosition(center, radius, slice * i + rotation, p);
            canvas.drawLine(center.x, center.y, p.x, p.y, paint);
        }
        for (int ring = 1; ring <= WEB_RINGS; ring++) {
            path.reset();
            for (int i = 0; i < count; i++) {
                Utils.getPosition(center, radius * ring / WEB_RINGS, slice * i + rotation, p);
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setStrokeWidth(Utils.convertDpToPixel(2f));
        for (int j = 0; j < data.getDataSetCount(); j++) {
            DataSet<Entry> set = data.getDataSetByIndex(j);
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float dist = (set.getEntryForIndex(i).getY() - getYChartMin()) * factor * animator.getPhaseY();
                Utils.getPosition(center, dist, slice * i * animator.getPhaseX() + rotation, p);
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            path.close();
            int color = set.getColor(0);
            // Every data set is always filled here, at alpha 85. In the library a radar data set
            // is drawn unfilled until setDrawFilled(true) is called; 85 is only its default fill
            // alpha.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(85, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
        // A highlight is drawn as a small dot in the data set's colour. The library draws
        // highlight lines by default and draws a circle only after
        // setDrawHighlightCircleEnabled(true).
        if (indicesToHighlight != null) {
            paint.setStyle(Paint.Style.FILL);
            for (Highlight h : indicesToHighlight) {
                paint.setColor(data.getDataSetByIndex(h.getDataSetIndex()).getColor(0));
                canvas.drawCircle(h.getXPx(), h.getYPx(), Utils.convertDpToPixel(4f), paint);
            }
        }
    }
}
