// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): PieRadarChartBase, the view
// under the pie and radar charts: data, content area, rotation, animation, highlights, legend and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import chart.highlight.Highlighter;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends View {
    protected T data;
    protected final ChartAnimator animator = new ChartAnimator(a -> postInvalidateOnAnimation());
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Highlight[] indicesToHighlight;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true, highlightPerTapEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float touchStartAngle, downX, downY;
    private boolean rotating;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void drawData(Canvas canvas);

    /** Colour and label of each legend item. */
    protected abstract void collectLegend(List<Integer> colors, List<String> labels);

    protected abstract Highlighter createHighlighter();

    /** Index of the entry drawn at the given angle (degrees, clockwise from the x axis). */
    public abstract int getIndexForAngle(float angle);

    static float normalize(float angle) {
        return (angle % 360f + 360f) % 360f;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public void animateXY(int durationX, int durationY) {
        animator.animateXY(durationX, durationY);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Extra space around the data, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = normalize(angle);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** null clears the highlights. */
    public void highlightValues(Highlight[] highlights) {
        indicesToHighlight = highlights;
        invalidate();
    }

    public float getRadius() {
        RectF content = viewPortHandler.getContentRect();
        return Math.min(content.width(), content.height()) / 2f;
    }

    public MPPointF getCenterOffsets() {
        RectF content = viewPortHandler.getContentRect();
        return MPPointF.getInstance(content.centerX(), content.centerY());
    }

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterOffsets();
        return (float) Math.hypot(x - c.x, y - c.y);
    }

    /** Degrees clockwise from the x axis, 0 to 360. */
    public float getAngleForPoint(float x, float y) {
        MPPointF c = getCenterOffsets();
        return normalize((float) Math.toDegrees(Math.atan2(y - c.y, x - c.x)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegend(colors, labels);
        float[] offsets = {Utils.convertDpToPixel(extraLeft), Utils.convertDpToPixel(extraTop),
                Utils.convertDpToPixel(extraRight), Utils.convertDpToPixel(extraBottom)};
        legend.reserve(paint, labels, offsets);
        viewPortHandler.restrainViewPort(getWidth(), getHeight(), offsets);
        drawData(canvas);
        legend.draw(canvas, paint, colors, labels, getWidth(), getHeight());
        description.draw(canvas, paint, getWidth(), getHeight());
    }

    /** Dragging turns the chart when rotation is enabled; a tap highlights the entry under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !rotationEnabled && !highlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                rotating = false;
                touchStartAngle = getAngleForPoint(x, y) - rotationAngle;
                break;
            // The chart turns only while the finger drags and stops as soon as it lifts. The
            // library's touch handling keeps turning and slows down after release, because drag
            // deceleration is on by default.
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (rotating
                        || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    rotating = true;
                    setRotationAngle(getAngleForPoint(x, y) - touchStartAngle);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap here only stores and redraws the highlight. The library also reports it to
                // a value-selected listener, and tapping the entry that is already highlighted
                // clears the highlight instead.
                if (!rotating && highlightPerTapEnabled) {
                    Highlight h = createHighlighter().getHighlight(x, y);
                    highlightValues(h == null ? null : new Highlight[]{h});
                }
                break;
        }
        return true;
    }
}
