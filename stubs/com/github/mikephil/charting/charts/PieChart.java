// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): PieChart, slices sized by value
// in the data set's colours, with an optional hole, centre text, entry labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

import app.format.Formatter;
import chart.highlight.Highlighter;
import chart.highlight.PieHighlighter;

public class PieChart extends PieRadarChartBase<PieData> {
    private final RectF box = new RectF(), hole = new RectF();
    private final Path path = new Path();
    private boolean drawHole = true, drawCenterText = true, drawEntryLabels = true, usePercentValues;
    private int holeColor = Color.WHITE, centerTextColor = Color.BLACK;
    private float holeRadius = 50f, transparentCircleRadius = 55f, centerTextSize = Utils.convertDpToPixel(12f);
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the radius: a half transparent ring around the hole up to it. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSizePixels(float size) {
        centerTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Values are shown as percent of the sum. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    @Override
    protected Highlighter createHighlighter() {
        return new PieHighlighter(this);
    }

    @Override
    public int getIndexForAngle(float angle) {
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum(), a = normalize(angle - getRotationAngle()), end = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            end += set.getEntryForIndex(i).getY() / sum * 360f;
            if (end > a) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            colors.add(set.getColor(i));
            labels.add(label == null ? "" : label);
        }
    }

    private boolean isHighlighted(int index) {
        if (indicesToHighlight != null) {
            for (Highlight h : indicesToHighlight) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        int count = set.getEntryCount();
        float sum = data.getYValueSum(), radius = getRadius(), holeR = drawHole ? radius * holeRadius / 100f : 0f;
        MPPointF center = getCenterOffsets(), o = MPPointF.getInstance(0f, 0f);
        // The gap is an angle that leaves sliceSpace at the rim; a lone slice has none.
        float space = count > 1 && radius > 0 ? (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius) : 0f;
        float[] sweeps = new float[count], mids = new float[count];
        float angle = getRotationAngle();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            sweeps[i] = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f * animator.getPhaseY();
            mids[i] = angle + sweeps[i] / 2f;
            float sweep = sweeps[i] - space;
            if (sweep > 0f) {
                float shift = isHighlighted(i) ? Utils.convertDpToPixel(set.getSelectionShift()) : 0f;
                Utils.getPosition(center, shift, mids[i], o);
                path.reset();
                if (sweep >= 359.99f) {
                    path.addCircle(o.x, o.y, radius, Path.Direction.CW);
                    if (holeR > 0f) path.addCircle(o.x, o.y, holeR, Path.Direction.CCW);
                } else {
                    box.set(o.x - radius, o.y - radius, o.x + radius, o.y + radius);
                    path.arcTo(box, angle + space / 2f, sweep, true);
                    if (holeR > 0f) {
                        hole.set(o.x - holeR, o.y - holeR, o.x + holeR, o.y + holeR);
                        path.arcTo(hole, angle + space / 2f + sweep, -sweep);
                    } else {
                        path.lineTo(o.x, o.y);
                    }
                    path.close();
                }
                paint.setColor(set.getColor(i));
                canvas.drawPath(path, paint);
            }
            angle += sweeps[i];
        }
        if (drawHole) {
            if (Color.alpha(holeColor) > 0) {
                paint.setColor(holeColor);
                canvas.drawCircle(center.x, center.y, holeR, paint);
            }
            float ringR = radius * transparentCircleRadius / 100f;
            if (ringR > holeR) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ringR - holeR);
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(center.x, center.y, (ringR + holeR) / 2f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
        drawValues(canvas, set, sum, center, radius, holeR, sweeps, mids);
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // The centre text breaks only at newline characters and is never wrapped. The library
            // lays the text out in a box inside the hole, so lines that are too wide wrap there
            // but overflow here.
            String[] lines = centerText.toString().split("\n");
            float line = paint.getFontSpacing(), y = center.y - line * (lines.length - 1) / 2f
                    - (paint.ascent() + paint.descent()) / 2f;
            for (String text : lines) {
                canvas.drawText(text, center.x, y, paint);
                y += line;
            }
        }
    }

    /**
     * Entry labels go inside the slice; values go inside too, or outside at the end of a line
     * (radial part, then horizontal part) when the data set asks for it.
     */
    private void drawValues(Canvas canvas, PieDataSet set, float sum, MPPointF center, float radius, float holeR,
                            float[] sweeps, float[] mids) {
        boolean values = set.isDrawValuesEnabled();
        if (!values && !drawEntryLabels) {
            return;
        }
        Formatter formatter = data.getValueFormatter();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
        MPPointF p = MPPointF.getInstance(0f, 0f), a = MPPointF.getInstance(0f, 0f), b = MPPointF.getInstance(0f, 0f);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] == 0f) {
                continue;
            }
            PieEntry e = set.getEntryForIndex(i);
            Utils.getPosition(center, holeR > 0f ? (radius + holeR) / 2f : radius * 0.6f, mids[i], p);
            float inY = p.y;
            if (values) {
                float v = usePercentValues ? e.getY() / sum * 100f : e.getY();
                String text = formatter.format(v, e, 0, viewPortHandler);
                paint.setTextSize(set.getValueTextSize());
                paint.setTypeface(set.getValueTypeface());
                paint.setColor(set.getValueTextColor());
                float half = (paint.ascent() + paint.descent()) / 2f;
                if (outside) {
                    Utils.getPosition(center, radius * set.getValueLinePart1OffsetPercentage() / 100f, mids[i], a);
                    Utils.getPosition(center, radius * (1f + set.getValueLinePart1Length()), mids[i], b);
                    float dir = b.x >= center.x ? 1f : -1f, endX = b.x + dir * radius * set.getValueLinePart2Length();
                    line.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : set.getValueLineColor());
                    canvas.drawLine(a.x, a.y, b.x, b.y, line);
                    canvas.drawLine(b.x, b.y, endX, b.y, line);
                    paint.setTextAlign(dir > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, endX + dir * Utils.convertDpToPixel(2f), b.y - half, paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p.x, inY - half, paint);
                    inY += paint.getFontSpacing();
                }
            }
            if (drawEntryLabels && e.getLabel() != null) {
                // Entry labels are fixed at white and 13 dp in this stub. The library starts from
                // the same defaults but lets setEntryLabelColor, setEntryLabelTextSize and
                // setEntryLabelTypeface change them.
                paint.setTextSize(Utils.convertDpToPixel(13f));
                paint.setTypeface(null);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), p.x, inY - (paint.ascent() + paint.descent()) / 2f, paint);
            }
        }
    }
}
