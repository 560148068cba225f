/*
 * Draws a line chart of net capital flow across a trading day and shows a cross line on long
 * press. setData stores the chart data and triggers a redraw, and onSizeChanged derives the plot
 * width. onDraw then draws the time axis, which fixes the baseline, followed by the value axis,
 * the curve and, while it is active, the cross line. The curve sets the horizontal step that touch
 * handling later uses to map a finger position back to a point. Touch events schedule a delayed
 * runnable that turns the cross line on, and each redraw of the cross line reports the selected
 * point to an optional listener.
 */
package com.fentalor.stock.module.quote.view.turnover;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;

import capflow.CapNetChartData;

import app.quote.calc.QuoteTextFormatter;

import java.util.List;

import quote.QuoteUtils;

import textutil.TextMeasureUtils;

import app.util2.UIUtil;

/**
 * Line chart of the intraday net capital flow with an optional long-press cross line.
 */
public class CapNetLineChart extends View {

    private final float minPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

    /**
     * Set by setData; while it is null, onDraw draws nothing.
     */
    private CapNetChartData data;
    private Paint linePaint;
    private Paint textPaint;
    private Path linePath;
    private Path circlePath;
    private DashPathEffect dashEffect;
    /**
     * Pixel distance between neighbouring trade-time nodes. drawCurve recomputes it on each frame,
     * and drawCrossLine and indexAt read it, so it stays 0 until the first curve is drawn.
     */
    private float stepWidth;
    /**
     * Y of the time axis, written by drawTimeAxis on each frame; every plotted point lies between
     * topGap and this value.
     */
    private float baselineY;

    private int viewWidth;
    private int contentHeight;
    private float plotWidth;

    private boolean showHighlight;
    private boolean showPriceLabel;

    /**
     * True from ACTION_DOWN until the finger moves too far, the gesture ends or the cross line
     * turns on; the long-press runnable acts only while it is set.
     */
    private boolean pressPending;
    private boolean crossLineVisible;
    private int touchDownX;
    private int touchDownY;
    private int crossLineX;
    private LongPressListener longPressListener;
    /**
     * Starts from the stored setting and can be overridden by setSupportCrossLine. It only gates
     * scheduling of the long press, so a cross line already shown stays until the gesture ends.
     */
    private boolean crossLineEnabled = SettingsCache.getSettings().getBoolean("key_capflow_trend");

    private int gridColor;
    private int labelColor;
    private int leftPadding;
    private int rightPadding;
    private int topGap;
    private int bottomGap;
    private float dotRadius;
    private float lineWidth;
    private float textSize;
    private int lineColor;

    public CapNetLineChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapNetLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CapNetLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initPaints();
    }

    public void setSupportCrossLine(boolean supportCrossLine) {
        this.crossLineEnabled = supportCrossLine;
    }

    /**
     * Returns true only when the decimal form is exactly 12 characters and its last four digits,
     * read as a number, are below 1600. For example, a value ending in 1530 gives true, one ending
     * in 1600 gives false, and a parse failure gives false.
     */
    public boolean isBeforeClose(long timestamp) {
        String value = String.valueOf(timestamp);
        if (value.length() != 12) {
            return false;
        }
        String minute = value.substring(8);
        try {
            return Long.parseLong(minute) < 1600;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by their index in the styleable array, each with a fallback used
        // when the attribute is absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CapNetLineChart);
        // If any read throws, the exception is swallowed and the fields after it keep their Java
        // defaults of 0 or false; recycle runs in every case.
        try {
            gridColor = ResUtils.getColor(array.getResourceId(0, R.color.dividerColor2));
            labelColor = ResUtils.getColor(array.getResourceId(1, R.color.textColorHint));
            lineColor = array.getColor(7, getResources().getColor(R.color.finance_legend_1));
            lineWidth = array.getDimension(8, UIUtil.dpToPx(1f));
            textSize = array.getDimension(10, UIUtil.spToPx(9f));
            leftPadding = array.getDimensionPixelSize(9, UIUtil.dpToPx(30f));
            rightPadding = array.getDimensionPixelSize(5, UIUtil.dpToPx(30f));
            topGap = array.getDimensionPixelSize(11, UIUtil.dpToPx(3f));
            bottomGap = array.getDimensionPixelSize(2, UIUtil.dpToPx(5f));
            dotRadius = array.getDimension(4, UIUtil.dpToPx(3f));
            showHighlight = array.getBoolean(3, true);
            showPriceLabel = array.getBoolean(6, true);
        } catch (Exception ignored) {
        } finally {
            array.recycle();
        }
    }

    /**
     * Must run after readAttributes, because the stroke width, label colour and text size come
     * from the fields it sets.
     */
    private void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(textSize);

        linePath = new Path();
        circlePath = new Path();
        // Dash pattern of 8 px drawn and 8 px gap, applied only to the cross line.
        dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w - getPaddingStart() - getPaddingEnd();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The right margin is at least the dot radius, so the dot at the last node fits. For
        // example, a width of 360 px with paddings of 30 and a 3 px dot leaves 360 - 30 - 30 = 300
        // px.
        plotWidth = viewWidth - leftPadding - Math.max(rightPadding, dotRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        // drawTimeAxis sets baselineY, so it must run before drawYAxis, drawCurve and the cross line,
        // which place points against it.
        drawTimeAxis(canvas);
        drawYAxis(canvas);
        drawCurve(canvas);
        if (crossLineVisible) {
            drawCrossLine(canvas);
        }
    }

    private void drawYAxis(Canvas canvas) {
        linePaint.setColor(gridColor);
        // Insetting by half the stroke width keeps the whole vertical axis line on screen.
        canvas.drawLine(lineWidth / 2, topGap, lineWidth / 2, baselineY, linePaint);
        textPaint.setTextAlign(Paint.Align.LEFT);

        double range = data.getRange();
        int labelHeight = TextMeasureUtils.measureHeight(textPaint, "0.00");
        // With a zero range every point sits at one level, so a single 0.00 label is drawn and the
        // other labels are skipped.
        if (range == 0) {
            canvas.drawText("0.00", lineWidth, baselineY - labelHeight / 2f, textPaint);
            return;
        }

        // The getTopLabel text goes just above the baseline, and the getBottomLabel text goes at
        // the top edge.
        canvas.drawText(data.getTopLabel(), lineWidth, baselineY - textPaint.descent(), textPaint);
        canvas.drawText(data.getBottomLabel(), lineWidth, topGap + labelHeight, textPaint);

        String centerLabel = data.getMiddleLabel();
        if (data.getCenterValue() != 0) {
            canvas.drawText(centerLabel, lineWidth, (baselineY + topGap - labelHeight) / 2, textPaint);
        } else {
            // Otherwise the middle label sits at the height given by the offset's magnitude as a
            // share of the range. With baselineY 200, topGap 3, offset 50 and range 200, it lands
            // at 200 - 197 * 0.25 = 150.75.
            float y = (float) (baselineY - (baselineY - topGap) * Math.abs(data.getCenterOffset()) / range);
            // The label is dropped when it would crowd the top label (within 1.5 label heights,
            // using integer division) or the baseline label (within 2 label heights).
            if (Math.abs(topGap - y) < labelHeight * 3 / 2 || Math.abs(baselineY - y) < labelHeight * 2) {
                return;
            }
            canvas.drawText(centerLabel, lineWidth, y + labelHeight / 2f, textPaint);
        }
    }

    private void drawTimeAxis(Canvas canvas) {
        linePaint.setColor(gridColor);
        // Clears the dash that drawCrossLine leaves on the shared paint, so the axes and curve are
        // drawn solid.
        linePaint.setPathEffect(null);

        // Each section is a start and end pair; the middle label below reads sections[1], so at
        // least two sections are needed.
        int[][] sections = data.getStock().isStmStock()
                ? QuoteUtils.DEFAULT_SECTIONS
                : QuoteUtils.getTradeTimeSections(data.getStock());

        int labelHeight = TextMeasureUtils.measureHeight(textPaint, QuoteUtils.getTimeHHmmStr(sections[0][0]));
        // Reserves room for the time labels below the axis. For example, contentHeight 150, label
        // height 12 and bottomGap 5 put the axis at 133.
        baselineY = contentHeight - labelHeight - bottomGap;
        canvas.drawLine(0, baselineY, viewWidth, baselineY, linePaint);

        // Subtracting the font's bottom metric keeps descenders inside the view.
        float labelY = contentHeight - textPaint.getFontMetrics().bottom;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(QuoteUtils.getTimeHHmmStr(sections[0][0]), leftPadding, labelY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(
                QuoteUtils.getTimeHHmmStr(sections[sections.length - 1][1]),
                viewWidth - rightPadding,
                labelY,
                textPaint
        );
        textPaint.setTextAlign(Paint.Align.CENTER);
        // When the first session ends where the second begins, one time is shown at the plot
        // centre; otherwise both times are joined with a slash.
        if (sections[0][1] == sections[1][0]) {
            canvas.drawText(QuoteUtils.getTimeHHmmStr(sections[0][1]), plotWidth / 2 + leftPadding, labelY, textPaint);
        } else {
            String value = QuoteUtils.getTimeHHmmStr(sections[0][1]) + "/" + QuoteUtils.getTimeHHmmStr(sections[1][0]);
            canvas.drawText(value, plotWidth / 2 + leftPadding, labelY, textPaint);
        }
    }

    private void drawCurve(Canvas canvas) {
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePath.reset();
        circlePath.reset();

        List<CapNetData> list = data.getList();
        if (list != null) {
            float available = plotWidth;
            int steps = data.getStock().isStmStock()
                    ? QuoteUtils.getTradeTimeNodeCount(QuoteUtils.DEFAULT_SECTIONS)
                    : QuoteUtils.getTradeTimeNodeCount(data.getStock(), 0);
            // Points are spread over every trade-time node of the day, not over the points
            // received, so a partial day fills only the left part of the plot.
            stepWidth = available / steps;

            for (int index = 0; index < list.size(); index++) {
                CapNetData point = list.get(index);
                float x = leftPadding + index * stepWidth;
                float y;
                if (data.getRange() == 0) {
                    // A zero range would divide by zero, so all points are drawn flat at half the
                    // baseline height.
                    y = baselineY / 2f;
                } else {
                    // Maps getMaxValue to topGap and getMaxValue minus range to baselineY. With
                    // max 100, range 200, topGap 3 and baselineY 203, a net inflow of 0 lands at
                    // 200 * 100 / 200 + 3 = 103.
                    y = (float) ((baselineY - topGap) * (data.getMaxValue() - point.getNetin()) / data.getRange()) + topGap;
                }

                if (index == 0) {
                    linePath.moveTo(x, y);
                } else {
                    linePath.lineTo(x, y);
                }

                // Only the last point gets the dot and the value label.
                if (index == list.size() - 1) {
                    if (isBeforeClose(point.getTime()) && showHighlight) {
                        circlePath.addCircle(x, y, dotRadius, Path.Direction.CCW);
                    }
                    if (showPriceLabel) {
                        textPaint.setTextAlign(Paint.Align.LEFT);
                        // The value is scaled by getUnitDivisor before formatting.
                        String label = QuoteTextFormatter.formatAmount(point.getNetin() / data.getUnitDivisor());
                        int labelWidth = TextMeasureUtils.measureWidth(textPaint, label);
                        int labelHeight = TextMeasureUtils.measureHeight(textPaint, label);
                        // The label's y is half a label height below the point, or half a label
                        // height above it when the lower position would pass the baseline.
                        float labelY = labelHeight / 2f + y > baselineY ? y - labelHeight / 2f : labelHeight / 2f + y;
                        float labelX = x + UIUtil.dpToPx(5f);
                        // If the label would pass the right edge, it is right-aligned to the view
                        // width. It is then moved a full label height plus 2 dp above the point in
                        // the lower half, or below the point in the upper half.
                        if (labelWidth + labelX > viewWidth) {
                            labelX = viewWidth - labelWidth;
                            if (y > baselineY / 2) {
                                labelY = y - labelHeight - UIUtil.dpToPx(2f);
                            } else {
                                labelY = y + labelHeight + UIUtil.dpToPx(2f);
                            }
                        }
                        canvas.drawText(label, labelX, labelY, textPaint);
                    }
                }
            }
        }

        canvas.drawPath(linePath, linePaint);
        // Fill style stays on the paint after this; drawCurve sets stroke again at its start on
        // the next frame.
        linePaint.setStyle(Paint.Style.FILL);
        if (!circlePath.isEmpty()) {
            canvas.drawPath(circlePath, linePaint);
        }
    }

    private void drawCrossLine(Canvas canvas) {
        // stepWidth here is the value drawCurve set earlier in the same onDraw.
        int index = indexAt(crossLineX);
        if (index < 0) {
            return;
        }

        List<CapNetData> list = data.getList();
        if (list == null || list.isEmpty()) {
            return;
        }

        CapNetData point = list.get(index);
        linePaint.setColor(Color.WHITE);
        linePaint.setPathEffect(dashEffect);
        float x = leftPadding + index * stepWidth;
        canvas.drawLine(x, topGap, x, baselineY, linePaint);

        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);
        // Uses the same y mapping as drawCurve, so the marker sits on the curve.
        float y = data.getRange() == 0
                ? baselineY / 2f
                : topGap + (float) ((baselineY - topGap) * (data.getMaxValue() - point.getNetin()) / data.getRange());
        // A filled circle in the line colour with a white circle 2 px smaller on top draws a ring.
        canvas.drawCircle(x, y, dotRadius, linePaint);
        linePaint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, dotRadius - 2, linePaint);

        // Runs on every redraw while the cross line is shown, so the listener gets the selected
        // point each time the finger moves.
        notifyLongPress(point);
    }

    private int indexAt(int positionX) {
        if (data == null) {
            return -1;
        }
        List<CapNetData> list = data.getList();
        if (list == null || list.isEmpty()) {
            return -1;
        }

        // Rounds to the nearest node and clamps to the list. With leftPadding 30 and stepWidth
        // 1.25, x 100 gives (100 - 30) / 1.25 = 56, and any x left of the plot gives 0.
        return Math.min(Math.max(0, Math.round((positionX - leftPadding) / stepWidth)), list.size() - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Returning true keeps the view receiving the rest of each gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                pressPending = true;
                if (crossLineEnabled) {
                    // Uses the system long-press timeout; the same runnable instance is removed on
                    // cancellation.
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the cross line is shown, moves drag it. Before that, moving more than 20 px
                // from the down point on either axis cancels the pending long press.
                if (crossLineVisible) {
                    crossLineX = x;
                    invalidate();
                } else if (pressPending
                        && (Math.abs(touchDownX - x) > 20 || Math.abs(touchDownY - y) > 20)) {
                    removeCallbacks(longPressRunnable);
                    pressPending = false;
                }
                break;
            // Every other action, such as up or cancel, hides the cross line and reports null to
            // the listener.
            default:
                removeCallbacks(longPressRunnable);
                crossLineVisible = false;
                pressPending = false;
                invalidate();
                notifyLongPress(null);
                break;
        }
        return true;
    }

    private void activateCrossLine() {
        // Does nothing if movement or the end of the gesture cleared the flag before the timeout
        // fired.
        if (!pressPending) {
            return;
        }

        crossLineVisible = true;
        pressPending = false;
        crossLineX = touchDownX;
        invalidate();
        // Stops the parent from taking over the drag, so moves keep reaching this view.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public void setLongPressListener(LongPressListener listener) {
        longPressListener = listener;
    }

    private void notifyLongPress(@Nullable CapNetData data) {
        LongPressListener listener = longPressListener;
        if (listener != null) {
            listener.onLongPress(data);
        }
    }

    public void setData(CapNetChartData data) {
        this.data = data;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * Kept as one field so that removeCallbacks matches the instance given to postDelayed.
     */
    private Runnable longPressRunnable = this::activateCrossLine;

    public interface LongPressListener {
        /**
         * Receives the point under the cross line, or null when the gesture ends.
         */
        void onLongPress(@Nullable CapNetData data);
    }
}
