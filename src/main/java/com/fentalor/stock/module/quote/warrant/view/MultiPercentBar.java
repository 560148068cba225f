/*
 * Draws a row of 22 vertical bars with a count above each bar and a label row underneath,
 * colouring the first 11 with the sign colour for -1.0 and the rest with that for +1.0. setData
 * stores the values and their maximum, and onSizeChanged records the size. Both call layoutBars,
 * which splits the width into equal slots, shrinks text sizes to fit a slot via fitTextSizes and
 * turns each value into a rectangle. onDraw then paints the labels and, once all 22 segments
 * exist, the bars and their counts.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.MarketStats;
import com.fentalor.stock.utils.ResUtils;

import app.quote.calc.QuoteTextFormatter;

import java.util.ArrayList;
import java.util.List;

import com.fentalor.stock.utils.DensityUtils;

/**
 * 涨跌幅分布图
 * 其中悬浮数字用 DIN 字体
 */
public class MultiPercentBar extends View {

    final String tag = "MultiPercentBar";

    /**
     * Fixed at 22: setData accepts exactly 20 values and adds one before and one after them, and
     * onDraw draws bars only when segments holds this many.
     */
    private final int barCount = 22;
    private float barWidth; // 柱子的宽度, 根据间距比例计算确定
    private float barGap; // 柱子的间距, 根据间距比例计算确定
    /**
     * With the default 2 and a 30 px slot, layoutBars gives a 20 px bar and a 10 px gap.
     */
    private float barSpacingRatio; // 柱子的间距比例, 默认2.0, 表示 “柱子：间距 ” = 2.0

    /**
     * Largest value in segments, the bar that reaches full height; it starts at 0 and is only
     * raised, so it stays 0 when no value is positive.
     */
    private int maxValue; // 柱子的最大值

    private int labelColor;
    private float defaultLimitTextSize;  // 默认文字大小
    private float limitTextSize;  // 实际计算出来的适合的文字大小，小于等于 defaultTextSize

    private float maxValueTextSize; // 柱子数值文字大小
    private float valueTextSize;  // 实际计算出来的适合的文字大小，小于等于 maxValueTextSize

    /**
     * Starts equal to limitTextSize and is only smaller when an end label would not fit beside its
     * bar, which drawLabels treats as the signal to switch to edge alignment.
     */
    private float compactLimitTextSize; //计算 涨跌停 完整字面量显示. 如果布局空间不够, 自动缩减一个单位显示

    private float labelOffset; // 文字偏移量
    private int valueTextColor;

    private int viewWidth, viewHeight; // 控件宽度和高度
    /**
     * Read from the custom attributes; the View's own padding is zeroed in the constructor, so
     * only these shape the layout.
     */
    private int topPadding, leftPadding, bottomPadding, rightPadding;
    private RectF rect = new RectF();
    private ArrayList<BarSegment> segments = new ArrayList<>();

    private TextPaint textPaint;
    private Paint barPaint;

    public MultiPercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
        setPadding(0, 0, 0, 0);
    }

    private void drawBars(Canvas canvas) {
        textPaint.setTextSize(valueTextSize);
        textPaint.setColor(valueTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float fontHeight = textPaint.getFontMetrics().bottom;
        for (int i = 0; i < segments.size(); i++) {
            BarSegment segment = segments.get(i);
            // 前 11 根为下跌一侧, 其余为上涨一侧
            barPaint.setColor(QuoteTextFormatter.getSignColor(i <= 10 ? -1.0 : 1.0));
            rect.set(segment.left, segment.top, segment.right, segment.bottom);
            canvas.drawRect(rect, barPaint);
            // The x is the bar's centre; the baseline sits labelOffset plus the font's bottom
            // extent above the bar top, so descenders stop labelOffset short of the bar.
            canvas.drawText(String.valueOf(segment.value), (segment.left + segment.right) / 2f, segment.top - labelOffset - fontHeight, textPaint);
        }
    }

    private void drawLabels(Canvas canvas) {
        final int maxIndex = barCount - 1;
        // Measured before this loop sets any size, so it reflects whatever size textPaint held on
        // entry.
        float fontHeight = textPaint.getFontMetrics().bottom;
        for (int i = 0; i < barCount; i++) {
            // Since barWidth + barGap equals the slot width, this is the slot centre measured from
            // the left padding, which is also the centre of bar i.
            float centerX = (barWidth + barGap) * (i + 0.5f);
            if (i == 0) {
                textPaint.setColor(QuoteTextFormatter.getSignColor(-1.0));
                // When the end label had to shrink, it is right-aligned at the bar's right edge so
                // it extends leftwards into the left padding instead of being centred.
                if (compactLimitTextSize < limitTextSize) {
                    textPaint.setTextSize(compactLimitTextSize);
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(getContext().getString(R.string.price_limit_down), leftPadding + centerX + barWidth * 0.5f, viewHeight - fontHeight, textPaint);
                } else {
                    textPaint.setTextSize(limitTextSize);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(getContext().getString(R.string.price_limit_down), leftPadding + centerX, viewHeight - fontHeight, textPaint); // 跌停
                }
            } else if (i == maxIndex) {
                textPaint.setColor(QuoteTextFormatter.getSignColor(1.0));
                // Mirror of the first bar: left-aligned at the bar's left edge so the text extends
                // into the right padding.
                if (compactLimitTextSize < limitTextSize) {
                    textPaint.setTextSize(compactLimitTextSize);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(getContext().getString(R.string.price_limit_up), leftPadding + centerX - barWidth * 0.5f, viewHeight - fontHeight, textPaint);
                } else {
                    textPaint.setTextSize(limitTextSize);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(getContext().getString(R.string.price_limit_up), leftPadding + centerX, viewHeight - fontHeight, textPaint); // 涨停
                }
            } else {
                // Middle labels run -9 to 0 for slots 1..10 and 0 to 9 for slots 11..20; slot 1
                // gives 1 - 10 = -9, slot 11 gives 11 - 11 = 0, slot 20 gives 9.
                if (i < 11) {
                    textPaint.setTextSize(limitTextSize);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setColor(labelColor);
                    canvas.drawText(String.valueOf(i - 10), leftPadding + centerX, viewHeight - fontHeight, textPaint);
                } else {
                    textPaint.setTextSize(limitTextSize);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setColor(labelColor);
                    canvas.drawText(String.valueOf(i - 11), leftPadding + centerX, viewHeight - fontHeight, textPaint);
                }
            }
        }
    }

    private void initPaints() {
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(ResUtils.getFont(R.font.dinpro_regular));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int getRealWidth() {
        return viewWidth - leftPadding - rightPadding;
    }

    /**
     * Splits the inner width into 22 equal slots, each holding one bar with half the gap on either
     * side, and scales heights linearly so maxValue fills the room left after paddings, value text
     * and labelOffset.
     */
    private void layoutBars() {
        float avgWidth = getRealWidth() * 1f / barCount;
        // Returns while the view is no wider than its paddings, leaving sizes and rectangles
        // untouched until a later call.
        if (avgWidth <= 0) return;
        // 计算柱子和间距
        barWidth = (avgWidth * barSpacingRatio) / (barSpacingRatio + 1f);
        barGap = avgWidth - barWidth;
        fitTextSizes(avgWidth);
        textPaint.setTextSize(valueTextSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = Math.abs(fontMetrics.bottom - fontMetrics.top);
        // Reserves the full value-text height and labelOffset above the tallest bar so its count
        // stays inside the view.
        float finalBarHeight = viewHeight - topPadding - bottomPadding - textHeight - labelOffset;
        for (int i = 0; i < segments.size(); i++) {
            BarSegment segment = segments.get(i);
            segment.left = leftPadding + i * avgWidth + barGap / 2;
            segment.right = segment.left + barWidth;

            segment.bottom = viewHeight - bottomPadding;
            // Example: maxValue 200, value 50 and finalBarHeight 100 put the top 25 px above the
            // bottom; maxValue 0 gives zero-height bars instead of a division by zero.
            segment.top = maxValue == 0 ? segment.bottom : segment.bottom - segment.value * finalBarHeight / maxValue;
        }
    }

    /**
     * 计算出刚好可以显示在柱子上方的文字大小，用于动态缩放底部文字
     *
     * @param avgWidth 每个条子的宽度
     */
    private void fitTextSizes(float avgWidth) {
        // 标签字体设为默认大小
        limitTextSize = defaultLimitTextSize;
        // 数值从最大开始计算
        valueTextSize = maxValueTextSize;
        // Steps the value text down one pixel at a time until the number for maxValue fits in a
        // slot, stopping at 1 so the loop always ends.
        do {
            textPaint.setTextSize(valueTextSize);
            if (avgWidth < textPaint.measureText(String.valueOf(maxValue)) && valueTextSize > 1) {
                valueTextSize -= 1;
            } else {
                break;
            }
        } while (true);

        // The label row is sized against "-9", the widest middle label; a label exactly as wide as
        // the slot also forces a step down.
        do {
            textPaint.setTextSize(limitTextSize);
            if (avgWidth <= textPaint.measureText("-9") && limitTextSize > 1) {
                limitTextSize -= 1;
            } else {
                break;
            }
        } while (true);

        //1：先以标签大小计算 涨跌停 完整文字尺寸
        compactLimitTextSize = limitTextSize;
        String upLimitText = getContext().getString(R.string.price_limit_up);
        String downLimitText = getContext().getString(R.string.price_limit_down);
        do {
            textPaint.setTextSize(compactLimitTextSize);
            // An end label may use its side padding plus the bar width (padding + slot - gap); the
            // size shrinks until both strings fit or it reaches 1.
            if (((leftPadding + avgWidth - barGap) <= (textPaint.measureText(downLimitText)) //左侧放不下跌停文字时缩小字号
                    || (rightPadding + avgWidth - barGap) <= (textPaint.measureText(upLimitText))) && compactLimitTextSize > 1) { //右侧放不下涨停文字时缩小字号
                compactLimitTextSize -= 1;
            } else {
                break;
            }
        } while (true);
    }

    /**
     * Text sizes default to 6 dp, the ratio to 2 and bottom padding to 20 dp, leaving room below
     * the bars for the label row.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiPercentBar);
        try {
            labelColor = a.getColor(R.styleable.MultiPercentBar_mpb_labelColor, 0);
            defaultLimitTextSize = a.getDimension(R.styleable.MultiPercentBar_mpb_limitTextSize, DensityUtils.toPx(6));
            valueTextColor = a.getColor(R.styleable.MultiPercentBar_mpb_valueTextColor, 0);
            maxValueTextSize = a.getDimension(R.styleable.MultiPercentBar_mpb_maxValueTextSize, DensityUtils.toPx(6));
            labelOffset = a.getDimensionPixelSize(R.styleable.MultiPercentBar_mpb_labelOffset, 0);
            //柱子的边界处理
            topPadding = a.getDimensionPixelSize(R.styleable.MultiPercentBar_mpb_paddingTop, DensityUtils.toPxInt(0));
            bottomPadding = a.getDimensionPixelSize(R.styleable.MultiPercentBar_mpb_paddingBottom, DensityUtils.toPxInt(20));
            leftPadding = a.getDimensionPixelSize(R.styleable.MultiPercentBar_mpb_paddingLeft, DensityUtils.toPxInt(0));
            rightPadding = a.getDimensionPixelSize(R.styleable.MultiPercentBar_mpb_paddingRight, DensityUtils.toPxInt(0));
            barSpacingRatio = a.getFloat(R.styleable.MultiPercentBar_mpb_barSpacingRatio, 2f);
        } catch (Exception e) {

        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until a size is known; labels appear without data, but bars need all 22
        // segments.
        if (viewWidth > 0) {
            // 绘制底部标签和柱子
            drawLabels(canvas);
            if (segments.size() == barCount) {
                drawBars(canvas);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        layoutBars();
    }

    /**
     * Requires exactly 20 values from getTopCodes; a null list or any other count leaves the
     * current bars in place but still redraws.
     */
    public void setData(MarketStats stats) {
        List<Integer> codes = stats.getTopCodes();
        if (codes != null && codes.size() == 20) {
            // 重新绑定柱子的值
            segments.clear();
            maxValue = 0;
            // Grows the list returned by stats to 22 entries, with the flat count as the first bar
            // and the suspended count as the last.
            codes.add(0, stats.getFlatCount());
            codes.add(stats.getSuspendedCount());
            for (int code : codes) {
                if (code > maxValue) {
                    maxValue = code;
                }
                segments.add(new BarSegment(code));
            }
            // If the view is not yet sized, layoutBars returns here and onSizeChanged positions
            // the bars later.
            layoutBars();
        }
        invalidate();
    }


    /**
     * Holds one bar's value and its rectangle in view pixels, filled in by layoutBars.
     */
    public static class BarSegment {
        public int value;
        public float left, top, right, bottom;

        public BarSegment(int value) {
            this.value = value;
        }
    }

}
