/*
 * A horizontal bar split into a left and a right coloured part in proportion to two non-negative
 * values. Each part is labelled with its percentage in white 12sp text. setValues stores the
 * values and their total, onLayout turns them into pixel widths, and onDraw paints the two
 * rectangles and the labels from those widths.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util2.AppUtils2;
import app.util2.UIUtil;

public class PercentRatioBar extends View {

    private int leftValue;
    private int rightValue;
    private int total;
    private int leftColor = Color.parseColor("#4577F7");
    private int rightColor = Color.parseColor("#F1A935");

    private int leftWidth;
    private int rightWidth;
    private Paint paint;

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context, attrs);
        // The values start at 30 and 1 until setValues is called again.
        setValues(30, 1);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    public void setValues(int leftValue, int rightValue) {
        // Negative inputs count as 0, so neither side contributes a negative share.
        leftValue = leftValue < 0 ? 0 : leftValue;
        rightValue = rightValue < 0 ? 0 : rightValue;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        total = this.leftValue + this.rightValue;
        // Bar widths are computed in onLayout, so a layout pass is requested before the redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = left + leftWidth;
        // The right part starts where the left one ends. Both span from the top padding to the
        // full view height.
        int _right = right + rightWidth;
        Rect rectLeft = new Rect(left, getPaddingTop(), right, getHeight());
        paint.setColor(leftColor);

        canvas.drawRect(rectLeft,
                paint);
        Rect rectRight = new Rect(right, getPaddingTop(), _right, getHeight());
        paint.setColor(rightColor);
        canvas.drawRect(rectRight, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(UIUtil.spToPx(12));

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centres the text vertically: the baseline is placed so the midpoint of the font's top
        // and bottom metrics lines up with the middle of the bar.
        int baseLine = (rectRight.bottom + rectRight.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        // Rounded to 2 decimals. The right label is 100 minus this, so the two labels add up to
        // 100; 1:2 gives 33.33% and 66.67%. A total of 0 shows 0 on both sides.
        double pct = total == 0 ? 0 : AppUtils2.roundDouble(100 * ((double)leftValue) / total, 2);
        String leftText = pct + "%";
        canvas.drawText(leftText, 15, baseLine, paint);

        double pct1 = total == 0 ? 0 : AppUtils2.roundDouble(100-pct, 2);
        String rightText = pct1 + "%";
        float textLen = paint.measureText(rightText);
        // The right label ends 15 px before the right part's end, mirroring the left label, which
        // starts 15 px from the view's left edge.
        canvas.drawText(rightText, _right - 15 - textLen, baseLine, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int containerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // With a total of 0 the widths keep their previous values. Example: a content width of 300
        // with values 30 and 1 gives 300*30/31 = 290 and 300*1/31 = 9, so integer division can
        // leave a pixel or two unpainted at the right.
        if (total != 0) {
            leftWidth = containerWidth * leftValue / total;
            rightWidth = containerWidth * rightValue / total;
        }
    }
}
