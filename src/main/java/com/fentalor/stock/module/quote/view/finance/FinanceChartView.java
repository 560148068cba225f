/*
 * Draws a financial chart inside a padded plot area: side-by-side bars and line series over evenly
 * spaced columns, value labels on the left and right edges, category labels along the bottom, a
 * bottom axis, an optional dashed zero baseline, and a long-press tooltip for one column. setData
 * stores the ChartData, takes the bottom labels from the first group of type 300 and sets the
 * column count from them. onSizeChanged derives the plot size from the view size and paddings.
 * Each column's center is leftPadding plus plotWidth/(columnCount+1) times (index+1), and hit
 * testing, bars, lines and the tooltip all use this spacing. A press held past the long-press
 * timeout without moving selects the column under the finger and shows the tooltip; horizontal
 * drags move the selection and lifting hides it. The paint, tooltip text paint and tooltipRect are
 * shared by the draw steps, so their properties carry over from one step to the next.
 */
package com.fentalor.stock.module.quote.view.finance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

import chart.ChartSeries;
import chart.ChartEntry;
import chart.ChartEntries;
import chart.ChartData;

import app.util2.ValueUtils;

/**
 * Only the XML constructor exists, and attributes from the FinanceChartView styleable set the
 * paddings, bar width and axis text look.
 */
public class FinanceChartView extends View {

    /**
     * Reused for every line series and reset before each one instead of being reallocated per
     * draw.
     */
    private Path linePath;
    /**
     * 滑动的最大距离
     */
    private static final int MAX_MOVE_DISTANCE = 10;
    /**
     * True while the tooltip for selectedIndex is shown; the long-press runnable sets it, and
     * release, cancel or a new press clears it.
     */
    private boolean tooltipShowing = false;
    /**
     * Set once the finger moves more than MAX_MOVE_DISTANCE pixels before the long press fires,
     * which keeps the pending runnable from showing the tooltip.
     */
    private boolean touchMoved = false;
    /**
     * 左侧padding
     */
    private float leftPadding;
    /**
     * 右侧padding
     */
    private float rightPadding;
    /**
     * 下方padding
     */
    private float bottomPadding;
    /**
     * 上方padding
     */
    private float topPadding;
    /**
     * 坐标点刻度字号
     */
    private float axisTextSize;
    /**
     * 坐标颜色
     */
    private int axisTextColor;
    /**
     * 坐标字体
     */
    private Typeface typeface;
    /**
     * 坐标轴线宽
     */
    private float axisLineWidth;
    /**
     * 长按出指示线时唤起的宽度
     */
    private float touchWidth;
    /**
     * 长按时主体Tooltip宽度。
     */
    private float tooltipWidth;
    /**
     * 长按出指示线时，主体tooltip的偏移量
     */
    private float extraOffset;
    /**
     * 长按主体内部边框宽度
     */
    private float tooltipPadding;
    /**
     * 柱状图的宽度。
     */
    private float barWidth;

    /**
     * 绘图区域宽
     */
    private float plotWidth;

    /**
     * 绘图区域高
     */
    private float plotHeight;

    /**
     * view宽
     */
    private int viewWidth;

    /**
     * view高
     */
    private int viewHeight;

    /**
     * 绘制工具
     */
    private Paint paint;
    /**
     * 统计个数
     */
    private int columnCount = 0;
    /**
     * 坐标轴字体
     */
    private TextPaint axisTextPaint;
    /**
     * 长按主体字体
     */
    private TextPaint tooltipTextPaint;
    /**
     * 长按具体数值绘制Rect
     */
    private RectF tooltipRect;
    /**
     * 数据源
     */
    private ChartData chartData;
    /**
     * Color of the series names in the tooltip.
     */
    private int primaryColor;
    /**
     * Color of the tooltip title and the tooltip values.
     */
    private int textColor;

    /**
     * Widest left label measured so far. It only grows, and it moves the start of the axis and
     * baseline right when it is wider than leftPadding.
     */
    private float leftLabelWidth;
    /**
     * Widest right label measured so far; it only grows and pulls the end of the axis and baseline
     * left when wider than rightPadding.
     */
    private float rightLabelWidth;

    /**
     * Dash effect set on the shared paint only while the baseline is drawn.
     */
    private PathEffect dashEffect;


    /**
     * Attributes are read before the paints are built because the axis paint takes its size, color
     * and typeface from them.
     */
    public FinanceChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        initPaints();
    }

    /**
     * Tooltip text uses 10sp and the bold title 12sp, whatever axis text size the XML sets.
     */
    private void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);

        axisTextPaint = new TextPaint();
        axisTextPaint.setTextSize(axisTextSize);
        axisTextPaint.setColor(axisTextColor);
        axisTextPaint.setTypeface(typeface);

        tooltipTextPaint = new TextPaint();
        tooltipTextPaint.setAntiAlias(true);
        tooltipTextPaint.setTextSize(DensityUtils.sp(10f));
        tooltipTextPaint.setColor(textColor);
        tooltipTitlePaint = new TextPaint();
        tooltipTitlePaint.setAntiAlias(true);
        tooltipTitlePaint.setTextSize(DensityUtils.sp(12f));
        tooltipTitlePaint.setColor(textColor);
        tooltipTitlePaint.setTextAlign(Paint.Align.LEFT);
        tooltipTitlePaint.setFakeBoldText(true);
    }

    /**
     * Bold paint for the tooltip title line; its height decides where the series rows begin.
     */
    private TextPaint tooltipTitlePaint;

    /**
     * Sets columnCount to the number of bottom labels, never fewer than 4, so a short series keeps
     * wide spacing; 2 labels still use 4 columns and a step of plotWidth/5.
     */
    private void getLongClickSize() {
        if (labelItems == null) {
            columnCount = 4;
            return;
        } else {
            columnCount = Math.max(4, labelItems.size());
        }
    }

    /**
     * Falls back to 30dp side and top paddings, a 28dp bottom padding, 12dp bars, a 1dp axis line
     * and 12sp text when the XML omits them.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        final TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.FinanceChartView);
        leftPadding = attrArray.getDimension(R.styleable.FinanceChartView_fc_left_padding, DensityUtils.dpToPx(context, 30));
        rightPadding = attrArray.getDimension(R.styleable.FinanceChartView_fc_right_padding, DensityUtils.dpToPx(context, 30));
        topPadding = attrArray.getDimension(R.styleable.FinanceChartView_fc_top_padding, DensityUtils.dpToPx(context, 30));
        bottomPadding = attrArray.getDimension(R.styleable.FinanceChartView_fc_bottom_padding, DensityUtils.dpToPx(context, 28));
        barWidth = attrArray.getDimension(R.styleable.FinanceChartView_fc_bar_width, DensityUtils.dpToPx(context, 12));


        axisLineWidth = attrArray.getDimension(R.styleable.FinanceChartView_fc_axis_line_width, DensityUtils.dpToPx(context, 1));
        axisTextSize = attrArray.getDimension(R.styleable.FinanceChartView_fc_axis_text_size, DensityUtils.getSpDimension(context, 12));
        axisTextColor = attrArray.getColor(R.styleable.FinanceChartView_fc_axis_text_color, getContext().getResources().getColor(R.color.textColorHint));
        int typefaceInt = attrArray.getResourceId(R.styleable.FinanceChartView_fc_axis_text_typeface, R.font.dinpro_regular);
        typeface = ResourcesCompat.getFont(getContext(), typefaceInt);
        touchWidth = DensityUtils.dp(50);
        // Tooltip is 140dp wide when the environment type is 3 and 120dp otherwise.
        if (GlobalConfig.getEnvironmentType() == 3) {
            tooltipWidth = DensityUtils.dp(140);
        } else {
            tooltipWidth = DensityUtils.dp(120);
        }

        extraOffset = DensityUtils.dp(66);
        tooltipPadding = DensityUtils.dp(4);

        primaryColor = ResUtils.getColor(getContext(), R.color.colorPrimaryDark);
        textColor = ResUtils.getColor(getContext(), R.color.dark_default_text_color);
        // Recycled only after every styled attribute is read; the values after it come from
        // resources, not from the TypedArray.
        attrArray.recycle();
        quarterName = ResUtils.getString(R.string.financial_report_quarter_4);
        // Dashes and gaps of 8 pixels each, starting at phase 0.
        dashEffect = new DashPathEffect(new float[]{8f, 8f, 8f, 8f}, 0);
        // Starts on a software layer, which drawTooltip sets again before drawing its shadowed
        // background.
        setHardwareAccelerationEnabled(false);
    }

    /**
     * Draws a box beside the selected column with a title row (label plus quarterName) and one row
     * per bar and line series: names on the left, values at that column on the right. It draws
     * nothing unless the tooltip is showing and the selection still indexes labelItems.
     */
    private void drawTooltip(Canvas canvas) {
        if (!tooltipShowing || selectedIndex < 0) {
            return;
        }
        if (columnCount == 0) {
            return;
        }
        if (labelItems == null || labelItems.size() <= selectedIndex) {
            return;
        }
        // The background below gets a shadow layer, so the software layer is set again even if
        // setHardwareAccelerationEnabled(true) was called.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 设置背景
        paint.setColor(ResUtils.getColor(getContext(), R.color.backgroundSecond));
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(DensityUtils.dp(10), 0, 0, ResUtils.getColor(R.color.klineDividerColor));
        // 设置文案
        Paint.FontMetrics fmd = tooltipTitlePaint.getFontMetrics();
        // Row heights: h for the title line and h2 for each series line, each the full
        // top-to-bottom font extent.
        float h = (fmd.bottom - fmd.top);
        fmd = tooltipTextPaint.getFontMetrics();
        float h2 = (fmd.bottom - fmd.top);

        if (tooltipRect == null) {
            tooltipRect = new RectF();
        }


        List<ChartSeries> barSeries = chartData.getBarSeries();

        int barCount = barSeries == null ? 0 : barSeries.size();
        List<ChartSeries> lineSeries = chartData.getLineSeries();
        int lineCount = lineSeries == null ? 0 : lineSeries.size();

        // Same column center as updateSelectedIndex; with plotWidth 500 and 4 columns, index 2
        // sits at leftPadding + 300.
        float x = leftPadding + plotWidth / ((columnCount + 1)) * (selectedIndex + 1);

        // Columns in the left half open the box to the right of their bar group, and the rest open
        // it to the left, so it grows toward the middle. With 4 columns, indices 0 and 1 open
        // rightward, 10dp beyond half the bar group's width.
        if (selectedIndex < (columnCount / 2)) {
            tooltipRect.left = x + barWidth * barCount / 2 + DensityUtils.dp(10);
            tooltipRect.right = tooltipRect.left + tooltipWidth;
        } else {
            tooltipRect.right = x - barWidth * barCount / 2 - DensityUtils.dp(10);
            tooltipRect.left = tooltipRect.right - tooltipWidth;
        }
        tooltipRect.top = topPadding;
        // Height fits the title plus one h2 row per series; with 2 bars, 1 line, h 16 and h2 13,
        // it is tooltipPadding + 16 + 39.
        tooltipRect.bottom = tooltipRect.top + tooltipPadding + h + h2 * (barCount + lineCount);

        canvas.drawRect(tooltipRect, paint);
        // 清除阴影
        paint.setShadowLayer(0, 0, 0, ResUtils.getColor(R.color.klineDividerColor));
        // 绘（tip时间）
        String title = labelItems.get(selectedIndex).getLabel() + quarterName;
        // Title baseline sits one title height below the box top; series row k then has its
        // baseline at top + h + h2*(k+1).
        canvas.drawText(title, tooltipRect.left + tooltipPadding, tooltipRect.top + h, tooltipTitlePaint);

        // The shared text paint is recolored and realigned for each pass: first left-aligned names
        // in primaryColor, then right-aligned values in textColor.
        tooltipTextPaint.setColor(primaryColor);
        tooltipTextPaint.setTextAlign(Paint.Align.LEFT);
        tooltipTextPaint.setTextSize(DensityUtils.sp(10f));
        //左侧系列名称。
        for (int i = 0; i < barCount; i++) {
            ChartSeries series = barSeries.get(i);
            if (series == null) {
                continue;
            }
            String name = series.getName();
            canvas.drawText(name, tooltipRect.left + tooltipPadding, tooltipRect.top + h2 * (i + 1) + h, tooltipTextPaint);

        }
        for (int i = 0; i < lineCount; i++) {
            ChartSeries series = lineSeries.get(i);
            if (series == null) {
                continue;
            }
            String name = series.getName();
            // Line series rows continue below the bar rows, offset by barCount.
            canvas.drawText(name, tooltipRect.left + tooltipPadding, tooltipRect.top + h2 * (i + 1 + barCount) + h, tooltipTextPaint);

        }


        tooltipTextPaint.setColor(textColor);
        tooltipTextPaint.setTextAlign(Paint.Align.RIGHT);
        tooltipTextPaint.setTextSize(DensityUtils.sp(10f));
        for (int i = 0; i < barCount; i++) {
            ChartSeries series = barSeries.get(i);
            // A series whose value list has no entry at the selection leaves its right side blank;
            // otherwise the text shown is that series' label at the selected index.
            if (series == null || series.getValues() == null || series.getValues().size() <= selectedIndex) {
                continue;
            }
            String name = series.getLabels().get(selectedIndex);
            canvas.drawText(name, tooltipRect.right - tooltipPadding, tooltipRect.top + h2 * (i + 1) + h, tooltipTextPaint);

        }
        for (int i = 0; i < lineCount; i++) {
            ChartSeries series = lineSeries.get(i);
            if (series == null || series.getValues() == null || series.getValues().size() <= selectedIndex) {
                continue;
            }
            String name = series.getLabels().get(selectedIndex);
            canvas.drawText(name, tooltipRect.right - tooltipPadding, tooltipRect.top + h2 * (i + 1 + barCount) + h, tooltipTextPaint);

        }
    }

    /**
     * True from ACTION_DOWN until release or cancel; the long-press runnable checks it before
     * showing anything.
     */
    private boolean pressed = false;

    /**
     * Posted on ACTION_DOWN and run after the long-press timeout. It re-checks that the finger is
     * still down and unmoved, resolves the column under touchDownX and shows the tooltip only for
     * a column that has a label.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchMoved || !pressed) {
                return;
            }
            updateSelectedIndex();
            if (selectedIndex < 0) {
                return;
            }

            if (columnCount == 0) {
                return;
            }
            if (labelItems == null || labelItems.size() <= selectedIndex) {
                return;
            }
            // Stops parent views from intercepting the following moves, so horizontal drags keep
            // moving the selection instead of being taken by a parent.
            getParent().requestDisallowInterceptTouchEvent(true);
            tooltipShowing = true;
            invalidate();
        }
    };

    private void hideTooltip() {
        tooltipShowing = false;
        invalidate();
    }

    /**
     * Gesture anchor in view pixels; while the tooltip shows, it follows the finger in steps over
     * 10 pixels and is the point used for hit testing.
     */
    private int touchDownX;
    private int touchDownY;

    /**
     * Returns true for every event, so the view keeps receiving the whole gesture after
     * ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                touchMoved = false;
                pressed = true;
                // A press while the tooltip flag is set only clears the flag and schedules no long
                // press.
                if (tooltipShowing) {
                    tooltipShowing = false;
                } else {
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tooltipShowing) {
                    // While the tooltip shows, only horizontal travel counts, and the anchor jumps
                    // to the finger when it fires. From an anchor at x 100, a move to 111
                    // re-selects using 111, while a move to 108 changes nothing.
                    if (Math.abs(touchDownX - x) > MAX_MOVE_DISTANCE) {
                        touchDownX = x;
                        touchDownY = y;
                        refreshSelection();
                    }
                } else {
                    if (!touchMoved) {
                        // Before the long press fires, more than 10 pixels in either direction
                        // turns the gesture into a move and cancels the pending runnable.
                        if (Math.abs(touchDownX - x) > MAX_MOVE_DISTANCE || Math.abs(touchDownY - y) > MAX_MOVE_DISTANCE) {
                            touchMoved = true;
                            removeCallbacks(longPressRunnable);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tooltipShowing) {
                    hideTooltip();
                }
                pressed = false;
                // The pending long press is cancelled so a quick tap never shows the tooltip.
                removeCallbacks(longPressRunnable);
                break;
        }
        return true;
    }

    private void refreshSelection() {
        updateSelectedIndex();
        invalidate();
    }

    /**
     * Column picked by the last hit test, or -1 when touchDownX fell in no column's band.
     */
    private int selectedIndex = -1;

    /**
     * Column i owns a band touchWidth wide, centered at leftPadding +
     * (i+1)*plotWidth/(columnCount+1) and open at both ends, and the first band containing
     * touchDownX wins. With leftPadding 30, plotWidth 500, 4 columns and a 50-pixel band, column 0
     * covers x from 105 to 155, and x 160 gives -1.
     */
    private void updateSelectedIndex() {
        float stepX = plotWidth / (columnCount + 1);
        for (int i = 0; i < columnCount; i++) {
            float x = leftPadding + (i + 1) * stepX;
            if (touchDownX < (x + touchWidth / 2) && touchDownX > (x - touchWidth / 2)) {
                selectedIndex = i;
                return;
            }
        }
        selectedIndex = -1;
    }

    /**
     * Labels come before the axis because they update leftLabelWidth and rightLabelWidth, which
     * set where the axis starts and ends. The tooltip follows the series so it covers them, and
     * the baseline is drawn last, over the tooltip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null) {
            return;
        }
        drawSeries(canvas);
        drawAxisLine(canvas);
        drawSeriesData(canvas);
        drawTooltip(canvas);
        drawBaseline(canvas);
    }

    /**
     * Dispatches each label group by type: 200 to the right value labels, 300 to the bottom
     * labels, 400 to the left value labels; other types are not drawn.
     */
    private void drawSeries(Canvas canvas) {
        List<ChartEntries> groups = chartData.getGroups();
        if (ValueUtils.isEmpty(groups)) {
            return;
        }


        for (ChartEntries group : groups) {
            switch (group.getType()) {
                case 200:
                    drawRightLabels(canvas, group);
                    break;
                case 300:
                    drawXLabels(canvas, group);
                    break;
                case 400:
                    drawLeftLabels(canvas, group);
                    break;
            }
        }
    }

    private void drawXLabels(Canvas canvas, ChartEntries group) {

        List<ChartEntry> entries = group.getEntries();


        // Same minimum of 4 columns as columnCount, so these labels line up with the bars and the
        // tooltip when this group is labelItems.
        double stepX = ((plotWidth + 0) / (double) (Math.max(entries.size(), 4) + 1));

        axisTextPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < entries.size(); i++) {
            String text = entries.get(i).getLabel();
            // Text baseline at the very bottom of the view, inside the bottom padding.
            canvas.drawText(text, (float) (leftPadding + stepX * (i + 1)), viewHeight, axisTextPaint);
        }
    }

    /**
     * Places each label at its value's height on the group's own min-to-max scale, then nudges it
     * so consecutive labels stay at least one text line apart.
     */
    private void drawLeftLabels(Canvas canvas, ChartEntries group) {


        List<ChartEntry> entries = group.getEntries();

        double max = group.getMax();

        axisTextPaint.setTextAlign(Paint.Align.LEFT);

        // A zero maximum only draws "0" at the axis height.
        if (max == 0) {
            canvas.drawText("0", 0, viewHeight - bottomPadding, axisTextPaint);
            return;
        }
        double range = max - group.getMin();
        // When min equals max, the maximum alone is used as the range, so a single-valued group
        // still gets a nonzero scale and its labels sit on the axis.
        double scaleY = (plotHeight + 0) / (range == 0 ? max : range);

        Paint.FontMetrics fontMetrics = axisTextPaint.getFontMetrics();
        float offsetY = fontMetrics.bottom - fontMetrics.top;
        // margin moves the text baseline so each label is vertically centered on its value's y
        // instead of resting on it.
        float margin = offsetY / 2 - fontMetrics.bottom;
        float pre = 0;
        for (int i = 0; i < entries.size(); i++) {
            ChartEntry entry = entries.get(i);
            float y = (float) (viewHeight - bottomPadding - (entry.getValue() - group.getMin()) * scaleY + margin);
            // 与上一个标签至少相隔一行高度，避免重叠
            if (pre == 0) {
                pre = y;
            } else {
                // Direction follows the raw y: a label below the previous one moves down by at
                // least a line, otherwise up. With a 16-pixel line and the previous at 200, y 190
                // becomes 184 and y 205 becomes 216; pre of 0 means no label was placed yet.
                if (y > pre) {
                    pre = Math.max(y, pre + offsetY);
                } else {
                    pre = Math.min(y, pre - offsetY);
                }
            }

            String text = entry.getLabel();
            leftLabelWidth = Math.max(leftLabelWidth, axisTextPaint.measureText(text));

            // Left-aligned at x 0, so the labels sit in the left padding.
            canvas.drawText(text, 0, pre, axisTextPaint);
        }


    }

    /**
     * Mirrors drawLeftLabels at the right edge, right-aligned at viewWidth, and a zero maximum
     * draws "0%".
     */
    private void drawRightLabels(Canvas canvas, ChartEntries group) {
        axisTextPaint.setTextAlign(Paint.Align.RIGHT);

        List<ChartEntry> entries = group.getEntries();

        double max = group.getMax();

        if (max == 0) {
            canvas.drawText("0%", viewWidth, viewHeight - bottomPadding, axisTextPaint);
            return;
        }

        double range = max - group.getMin();
        double scaleY = (plotHeight + 0) / (range == 0 ? max : range);

        Paint.FontMetrics fontMetrics = axisTextPaint.getFontMetrics();
        float offsetY = fontMetrics.bottom - fontMetrics.top;
        float margin = offsetY / 2 - fontMetrics.bottom;
        float pre = 0;
        for (int i = 0; i < entries.size(); i++) {
            ChartEntry entry = entries.get(i);
            float y = (float) (viewHeight - bottomPadding - (entry.getValue() - group.getMin()) * scaleY + margin);
            // 每个标签至少比上一个高一行，避免重叠
            if (pre == 0) {
                pre = y;
            } else {
                // Every later label is forced at least one line above the previous one whatever
                // its value; with a 16-pixel line and the previous at 200, a y of 205 becomes 184.
                pre = Math.min(y, pre - offsetY);
            }

            String text = entry.getLabel();
            rightLabelWidth = Math.max(rightLabelWidth, axisTextPaint.measureText(text));

            canvas.drawText(text, viewWidth, pre, axisTextPaint);
        }


    }

    /**
     * Each bar series is told its index among barCount so the group sits side by side around the
     * column center; lines follow and are stroked over the bars.
     */
    private void drawSeriesData(Canvas canvas) {
        List<ChartSeries> barSeries = chartData.getBarSeries();

        int barCount = barSeries == null ? 0 : barSeries.size();

        for (int i = 0; i < barCount; i++) {
            drawBars(canvas, barSeries.get(i), barCount, i);

        }

        List<ChartSeries> lineSeries = chartData.getLineSeries();
        int lineCount = lineSeries == null ? 0 : lineSeries.size();


        for (int i = 0; i < lineCount; i++) {
            drawLineSeries(canvas, lineSeries.get(i), lineSeries, i);
        }
    }

    /**
     * Draws a dashed horizontal line where value zero falls on the line scale, across the same
     * span as the axis.
     */
    private void drawBaseline(Canvas canvas) {
        List<ChartSeries> lineSeries = chartData.getLineSeries();
        if (lineSeries == null || lineSeries.isEmpty()) {
            return;
        }
        if (!chartData.isShowBaseline()) {
            return;
        }

        double lineMax = chartData.getLineMax();
        double lineMin = chartData.getLineMin();

        if (lineMax - lineMin == 0) {
            return;
        }

        // With line min -10, max 30 and plotHeight 200, the line sits 200*10/40 = 50 pixels above
        // the axis.
        float y = (float) (viewHeight - bottomPadding - plotHeight * 1f * Math.abs(lineMin) / (lineMax - lineMin));

        float startX = Math.max(leftPadding, leftLabelWidth);
        float stopX = viewWidth - Math.max(rightPadding, rightLabelWidth);

        paint.setPathEffect(dashEffect);
        paint.setColor(getResources().getColor(R.color.finance_axis_color));
        paint.setStrokeWidth(axisLineWidth);

        canvas.drawLine(startX, y, stopX, y, paint);


        // The dash effect is removed so later strokes on the shared paint, including the next
        // frame's axis, are solid.
        paint.setPathEffect(null);

    }

    /**
     * Joins the series' points with straight segments on the shared line min and max, so all lines
     * share one scale, and draws nothing when that range is zero. The stroke width is whatever
     * drawAxisLine last set on the shared paint.
     */
    private void drawLineSeries(Canvas canvas, ChartSeries series, List<ChartSeries> allSeries, int i) {


        paint.setColor(series.getColor());

        paint.setStyle(Paint.Style.STROKE);

        double max = chartData.getLineMax();
        double min = chartData.getLineMin();


        double total = max - min;
        double baseY = min;

        if (total == 0) {
            return;
        }


        List<Double> lineData = series.getValues();


        if (null == linePath) {
            linePath = new Path();
        } else {
            linePath.reset();
        }

        // Spacing uses at least 4 slots like the labels; a 3-point series with plotWidth 500 puts
        // its points at leftPadding + 100, 200 and 300.
        int invocations = Math.max(4, lineData.size());
        float startX = leftPadding;
        float y = viewHeight - bottomPadding;

        float xLength = (plotWidth + 0) / (invocations + 1);
        for (int j = 0; j < lineData.size(); j++) {
            double value = lineData.get(j);
            // Height above the axis is the distance from the minimum: min 0, max 200, plotHeight
            // 400 and value 50 give 100 pixels.
            float movey = (float) (Math.abs(value - baseY) * plotHeight / total);

            float x = startX + (j + 1) * xLength;
            float lineY = y - movey;
            if (j == 0) {
                linePath.moveTo(x, lineY);
            } else {
                linePath.lineTo(x, lineY);
            }
        }
        canvas.drawPath(linePath, paint);
    }


    /**
     * Draws each value as a bar barWidth wide, rising from or hanging below the zero line of the
     * shared bar scale. tooltipRect serves as the scratch rectangle and is rebuilt later by
     * drawTooltip.
     */
    private void drawBars(Canvas canvas, ChartSeries series, int count, int startIndex) {
        paint.setColor(series.getColor());
        paint.setStyle(Paint.Style.FILL);
        double total = chartData.getBarMax() - chartData.getBarMin();

        if (total == 0) {
            return;
        }

        List<Double> lineData = series.getValues();


        if (null == tooltipRect) {
            tooltipRect = new RectF();
        }

        int invocations = Math.max(4, lineData.size());


        float step = plotWidth / (invocations + 1);


        // y of value zero: with bar min -20, max 80 and plotHeight 200, it is 40 pixels above the
        // axis.
        float baseY = (float) (viewHeight - bottomPadding - (plotHeight * 1f * Math.abs(chartData.getBarMin())) / total);
        for (int i = 0; i < lineData.size(); i++) {
            double value = lineData.get(i);
            float y = (float) (Math.abs(value) * plotHeight / total);

            // The bar group is centered on the column: with 2 series and barWidth 12, series 0
            // spans center-12 to center and series 1 spans center to center+12.
            float x = leftPadding + (i + 1) * step - barWidth * count / 2 + startIndex * barWidth;
            tooltipRect.left = x;
            tooltipRect.right = x + barWidth;
            // Positive values grow up from the zero line, while zero and negative values grow
            // down, with the absolute value as height. On the scale above, 50 is 100 pixels tall
            // with its top 140 above the axis.
            if (value > 0) {
                tooltipRect.bottom = baseY;
                tooltipRect.top = baseY - y;
            } else {
                tooltipRect.top = baseY;
                tooltipRect.bottom = baseY + y;
            }

            canvas.drawRect(tooltipRect, paint);
        }
    }


    /**
     * The axis runs along the bottom of the plot area. It starts and ends inside whichever is
     * wider, the padding or the widest label drawn so far.
     */
    private void drawAxisLine(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.finance_axis_color));
        paint.setStrokeWidth(axisLineWidth);

        float startX = Math.max(leftPadding, leftLabelWidth);
        float stopX = viewWidth - Math.max(rightPadding, rightLabelWidth);

        canvas.drawLine(startX, viewHeight - bottomPadding, stopX, viewHeight - bottomPadding, paint);
    }

    /**
     * Plot area is the view minus the paddings, and every size stays 0 before the first call; a
     * 600-pixel-wide view with 90-pixel side paddings gives a plotWidth of 420.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        plotWidth = w - leftPadding - rightPadding;
        plotHeight = h - topPadding - bottomPadding;
    }


    /**
     * Bottom labels taken in setData; their count sets columnCount and they supply the tooltip
     * titles.
     */
    private List<ChartEntry> labelItems = new ArrayList<>();

    /**
     * Stores the data, picks the first group of type 300 as labelItems, recomputes the column
     * count and requests a redraw; null data leaves onDraw with nothing to draw.
     */
    public void setData(ChartData data) {
        chartData = data;
        if (chartData != null) {
            List<ChartEntries> groups = chartData.getGroups();
            if (groups != null) {
                for (ChartEntries group : groups) {
                    if (group.getType() != 300) {
                        continue;
                    }
                    labelItems = group.getEntries();
                    break;
                }

            }
        }
        getLongClickSize();
        postInvalidate();
    }

    /**
     * Switches the view between a hardware and a software layer; drawTooltip switches back to
     * software whenever it draws.
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Suffix appended to the label in the tooltip title; it defaults to a string resource and
     * setQuarterName replaces it.
     */
    private String quarterName;

    public void setQuarterName(String quarterName) {
        this.quarterName = quarterName;
    }
}
