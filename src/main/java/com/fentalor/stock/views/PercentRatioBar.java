/*
 * Draws a horizontal bar split into a buy segment and a sell segment whose widths follow two
 * amounts. The buy percentage is drawn at the left and the sell percentage at the right.
 * setAmounts clamps negative amounts, stores them, and recomputes the percentages and segment
 * widths. onLayout recomputes them again, because the widths depend on the measured width. onDraw
 * only reads these cached values. Colours, text inset, text size, text colour and rounding digits
 * come from XML attributes, with defaults.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import app.util2.AppUtils2;
import app.util2.UIUtil;

public class PercentRatioBar extends View {

    private long buyAmount;
    private long sellAmount;
    /**
     * Always buyAmount + sellAmount after setAmounts.
     */
    private long totalAmount;

    /**
     * Rounded to decimalDigits. sellPercent is derived from buyPercent, so the two add up to 100
     * before sellPercent gets its own rounding.
     */
    private double buyPercent;
    private double sellPercent;

    /**
     * Pixel widths of the two segments. In the non-empty case they add up to the content width
     * exactly.
     */
    private int buyBarWidth;
    private int sellBarWidth;

    private int buyColor;
    private int sellColor;
    final int defaultBuyColor = Color.parseColor("#4577F7");
    final int defaultSellColor = Color.parseColor("#F1A935");

    private int textLeftPadding;
    final int defaultLeftPadding = UIUtil.dpToPx(8.0F);
    private int textRightPadding;
    final int defaultRightPadding = UIUtil.dpToPx(8.0F);
    private float textSize;
    /**
     * When the attribute is absent, this default is used as a pixel size by getDimension.
     */
    final float defaultTextSize = 12F;
    private int textColor;
    final int defaultTextColor = Color.parseColor("#FFFFFF");

    private int decimalDigits = 2;

    private String buyLabel = "";
    private String sellLabel = "";

    /**
     * The narrower segment is never drawn narrower than this many pixels (8dp).
     */
    private int minBarWidth = defaultLeftPadding;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentRatioBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        // Starts at 1:1 so that an unconfigured bar shows even halves.
        setAmounts(1, 1);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.PercentRatioBar);
        try {
            buyColor = sa.getColor(R.styleable.PercentRatioBar_prb_buyColor, defaultBuyColor);
            sellColor = sa.getColor(R.styleable.PercentRatioBar_prb_sellColor, defaultSellColor);
            textLeftPadding = sa.getDimensionPixelSize(R.styleable.PercentRatioBar_prb_textPadding, defaultLeftPadding);
            // Both insets read the same attribute, so a single prb_textPadding value sets the left
            // and the right text inset.
            textRightPadding = sa.getDimensionPixelSize(R.styleable.PercentRatioBar_prb_textPadding, defaultRightPadding);
            textSize = sa.getDimension(R.styleable.PercentRatioBar_prb_textSize, defaultTextSize);
            // The colour is resolved from a resource id through ResUtils.getColor; it falls back
            // to the white colour resource.
            textColor = ResUtils.getColor(sa.getResourceId(R.styleable.PercentRatioBar_prb_textColor, R.color.white));
            decimalDigits = sa.getInteger(R.styleable.PercentRatioBar_prb_decimalDigits, 2);
        } finally {
            sa.recycle();
        }
    }

    private int getTotalWidth() {
        // Content width. It is 0 before the first layout, which recalculateBars treats as the
        // empty case.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void recalculateBars() {
        int barTotalWidth = getTotalWidth();
        // Empty case: there are no amounts or no width yet. Both labels show 0, and the width is
        // halved with integer division, so a width of 301 gives segments of 150 and 150.
        if (totalAmount == 0 || barTotalWidth == 0) {
            buyPercent = 0;
            sellPercent = 0;
            buyBarWidth = barTotalWidth / 2;
            sellBarWidth = buyBarWidth;
            return;
        }

        // Example with 2 digits: buy 1 and sell 2 gives 100/3 = 33.333…, which rounds to 33.33.
        // 100 - 33.33 is not exactly 66.67 in double arithmetic, hence the second rounding.
        buyPercent = AppUtils2.roundDouble(buyAmount * 100.0 / totalAmount, decimalDigits);
        sellPercent = 100 - buyPercent;
        sellPercent = AppUtils2.roundDouble(sellPercent, decimalDigits);

        // The smaller share is computed from its own amount and floored at minBarWidth; the other
        // side takes the remainder. Example: width 300, buy 1, sell 99 gives 300*1/100 = 3, which
        // is raised to minBarWidth (24px at 3x density), leaving 276 for sell.
        if (buyPercent < 50) {
            // barTotalWidth * buyAmount is a long product, so it is not limited to int range
            // before the division.
            buyBarWidth = Math.max((int)(barTotalWidth * buyAmount / totalAmount), minBarWidth);
            sellBarWidth = barTotalWidth - buyBarWidth;
        } else {
            sellBarWidth = Math.max((int)(barTotalWidth * sellAmount / totalAmount), minBarWidth);
            buyBarWidth = barTotalWidth - sellBarWidth;
        }
    }

    public void setAmounts(long buy, long sell) {
        // Clamped to 0; if both amounts end up 0, the empty case in recalculateBars applies.
        if (buy < 0) {
            buy = 0;
        }
        if (sell < 0) {
            sell = 0;
        }
        buyAmount = buy;
        sellAmount = sell;
        totalAmount = buy + sell;
        recalculateBars();
        // Only a redraw is requested; the view's size does not depend on the amounts.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x1 = getPaddingStart();
        // The segments are laid end to end, starting at the start padding.
        int x2 = x1 + buyBarWidth;
        int x3 = x2 + sellBarWidth;
        Rect rect1 = new Rect(x1, getPaddingTop(), x2, getHeight());
        paint.setColor(buyColor);
        canvas.drawRect(rect1, paint);
        Rect rect2 = new Rect(x2, getPaddingTop(), x3, getHeight());
        paint.setColor(sellColor);
        canvas.drawRect(rect2, paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(ResUtils.getFont(R.font.dinpro_bold));

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // This baseline centres the text vertically. With top 0, bottom 40, font top -12 and font
        // bottom 4: (40 + 0 - 4 + 12) / 2 = 24.
        int y = (rect2.bottom + rect2.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

        // draw buy text at left
        canvas.drawText(buyLabel + " " + buyPercent + "%", textLeftPadding, y, paint);

        // The sell text is measured so that it ends textRightPadding before x3, the right end of
        // the bar.
        float rightTextWidth = paint.measureText(sellLabel + " " + sellPercent + "%");
        canvas.drawText(sellLabel + " " + sellPercent + "%", x3 - textRightPadding - rightTextWidth, y, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getWidth() is 0 when the constructor's setAmounts runs, so the widths are computed for
        // real only after layout.
        recalculateBars();
    }

    public void setBuyColor(int buyColor) {
        // The view is not invalidated here; the new colour shows at the next draw.
        this.buyColor = buyColor;
    }

    public void setSellColor(int sellColor) {
        this.sellColor = sellColor;
    }

    public void setLabels(@NonNull String buyLabel, @NonNull String sellLabel) {
        // Each label prefixes its percentage. For example, "Buy" with 50.0 draws "Buy 50.0%", and
        // the default empty label draws " 50.0%".
        this.buyLabel = buyLabel;
        this.sellLabel = sellLabel;
    }
}
