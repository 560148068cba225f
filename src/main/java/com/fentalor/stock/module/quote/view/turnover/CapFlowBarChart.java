/*
 * Draws a bar chart of net capital flow: one bar per snapshot item, a formatted amount above each
 * bar, the item name below, and a horizontal axis line. Sizes and margins come from styled
 * attributes. onSizeChanged and setData both store their inputs and call computeBarLayout. That
 * method derives the pixels-per-unit scale plus either the bar spacing or the bar width, and draw
 * uses them. Until both data and a nonzero size exist, computeBarLayout returns early and leaves
 * the layout fields at their previous values.
 */
package com.fentalor.stock.module.quote.view.turnover;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import app.quote.calc.QuoteTextFormatter;

import app.util2.UIUtil;

public class CapFlowBarChart extends View {
    /**
     * Pixels per data unit: chartHeight divided by the snapshot total.
     */
    private float valueScale;
    private CapNetSnapshot chartData;
    private int chartWidth;
    private int chartHeight;
    private RectF barRect;
    private Paint barPaint;
    private TextPaint labelPaint;
    private int contentWidth;
    private int contentHeight;
    private int axisColor;
    private float axisStrokeWidth;
    private float barWidth;
    /**
     * The attribute bar width. When nonzero, the width stays fixed and computeBarLayout derives
     * the spacing; when zero, the spacing stays and the width is derived.
     */
    private float fixedBarWidth;
    private float barSpacing;
    private float valueTextSize;
    private int valueColor;
    private int labelColor;
    private float labelTextSize;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;

    public CapFlowBarChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bars grow upward from the axis baseline whatever the sign, since only the absolute value
     * sets height. The item's rank value is used directly as the bar color.
     */
    private void drawBars(Canvas canvas) {
        if (barRect == null) {
            barRect = new RectF();
        }
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(valueTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        float preY = 0;
        float preX = 0;
        float preWith = 0;
        int size = chartData.getItems().size();
        float advanceWidth = barWidth + barSpacing;
        float start = contentHeight - bottomMargin;

        for (int i = 0; i < size; i++) {
            CapNetSnapshot.CapNetItem item = chartData.getItems().get(i);
            barRect.left = leftMargin + i * advanceWidth;
            barRect.right = barRect.left + barWidth;
            // Example: value -500 with scale 0.2 gives a 100 px bar rising from the baseline.
            float height = (float) (Math.abs(item.getValue()) * valueScale);
            barRect.bottom = start;
            barRect.top = start - height;
            barPaint.setColor(item.getRank());
            canvas.drawRect(barRect, barPaint);
            // A valueColor of 0 makes the amount label take the bar's color.
            labelPaint.setColor(valueColor == 0 ? item.getRank() : valueColor);
            float x = barRect.left + barWidth / 2;
            float y = barRect.top - textHeight / 2;

            String displayText = QuoteTextFormatter.formatAmount(item.getValue());
            float width = labelPaint.measureText(displayText);

            boolean sameY = Math.abs(preY - y) < textHeight;
            // Two labels overlap when their baselines are within one text height and their centres
            // are closer than half their combined widths. Example: previous label at x=100, width
            // 60, new one at x=140, width 40: the gap 40 is below 50. Because preY carries
            // forward, a run of overlapping labels stacks upward one line each.
            boolean sameX = Math.abs(preX - x) < (preWith + width) / 2f;

            // Move the label one line above the previous one when they would overlap
            if (sameY && sameX) {
                preY -= textHeight;
            } else {
                preY = y;
            }
            preX = x;
            preWith = width;

            canvas.drawText(displayText, x, preY, labelPaint);
        }
    }

    private void drawAxis(Canvas canvas) {
        barPaint.setColor(axisColor);
        barPaint.setStrokeWidth(axisStrokeWidth);
        // The axis sits at the same baseline as the bars and spans the full padded content width,
        // not just the margin-bounded chart width.
        canvas.drawLine(0, contentHeight - bottomMargin, contentWidth, contentHeight - bottomMargin, barPaint);
    }

    public CapFlowBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CapFlowBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initPaints();
    }

    private void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    private void computeBarLayout() {
        if (chartData == null || chartData.getItems() == null || chartData.getItems().isEmpty()
                || chartWidth == 0 || chartHeight == 0) {
            return;
        } else {
            // Example: chartHeight 200 and total 1000 give 0.2 px per unit, so a bar reaches the
            // full chart height only when its absolute value equals the total.
            valueScale = (float) (chartHeight / chartData.getTotal());
        }

        int count = chartData.getItems().size();
        // A fixed width makes spacing fill the rest: width 300 with 4 bars of 30 gives (300-120)/3
        // = 60. Without one the width is computed again on each call, from the spacing.
        if (fixedBarWidth != 0) {
            // barWidth still equals fixedBarWidth in this branch, because only the else branch
            // ever changes it. A single bar gets spacing 0.
            float spaceWith = chartWidth - count * barWidth;
            barSpacing = count > 1 ? spaceWith / (count - 1) : 0;
        } else {
            // Example: width 300, spacing 15 and 4 bars give (300 - 45) / 4 = 63.75 px per bar.
            barWidth = (chartWidth - barSpacing * (count - 1)) / count;
        }
    }

    private void drawLabels(Canvas canvas) {
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(labelColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        int size = chartData.getItems().size();
        float advanceWidth = barWidth + barSpacing;
        for (int i = 0; i < size; i++) {
            CapNetSnapshot.CapNetItem item = chartData.getItems().get(i);
            // Uses the same centre formula as drawBars so each name lines up under its bar.
            float x = leftMargin + i * advanceWidth + barWidth / 2;
            // Names are drawn 2 dp above the bottom of the content area, in the band left by
            // bottomMargin below the axis.
            canvas.drawText(item.getName(), x, contentHeight - UIUtil.dpToPx(2), labelPaint);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CapFlowBarChart);
        try {
            axisColor = array.getColor(0, getResources().getColor(R.color.colorPrimary));
            axisStrokeWidth = array.getDimension(11, UIUtil.dpToPx(1));

            barWidth = fixedBarWidth = array.getDimension(10, 0);
            labelColor = ResUtils.getColor(array.getResourceId(7, R.color.textColorHint));
            labelTextSize = array.getDimension(2, UIUtil.spToPx(12));
            valueColor = ResUtils.getColor(array.getResourceId(7, R.color.textColorSecond));
            valueTextSize = array.getDimension(8, UIUtil.spToPx(12));
            leftMargin = array.getDimensionPixelSize(6, UIUtil.dpToPx(18));
            rightMargin = array.getDimensionPixelSize(4, UIUtil.dpToPx(18));
            topMargin = array.getDimensionPixelSize(9, UIUtil.dpToPx(30));
            bottomMargin = array.getDimensionPixelSize(3, UIUtil.dpToPx(20));
            barSpacing = array.getDimension(5, 0);
            // With neither width nor spacing set, spacing defaults to 15 dp so that
            // computeBarLayout can derive the width.
            if (barSpacing == 0 && barWidth == 0) {
                barSpacing = UIUtil.dpToPx(15);
            }
        } catch (Exception ignored) {

        } finally {
            // Any attribute read that throws is ignored: fields keep the values read so far, and
            // the array is still recycled.
            array.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The axis is drawn before the data check, so an empty chart still shows its baseline.
        drawAxis(canvas);
        if (chartData == null || chartData.getItems() == null || chartData.getItems().isEmpty()) {
            return;
        }
        drawBars(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content size excludes padding and places the axis and names. The chart size excludes
        // only the margins and drives scale and bar layout.
        contentWidth = w - getPaddingStart() - getPaddingEnd();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        chartWidth = w - leftMargin - rightMargin;
        chartHeight = h - topMargin - bottomMargin;

        computeBarLayout();
    }

    public void setData(CapNetSnapshot netSnapshot) {
        this.chartData = netSnapshot;
        computeBarLayout();
        // postInvalidate lets setData be called off the UI thread.
        postInvalidate();
    }
}
