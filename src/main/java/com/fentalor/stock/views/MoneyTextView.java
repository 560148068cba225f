/*
 * Shows a number as money text: setText removes commas, formats the value with DecimalFormat using
 * the digit count, grouping, separator and rounding mode read from XML attributes, and can add a
 * plus sign in front. The result is split at the first dot into an integer span and a decimal
 * span, each with its own colour and size. Both sizes are shrunk by one shared scale so the text
 * fits the view's inner width. A size change or a setTextColor call runs setText again on the
 * shown text, so the fit and the colours are worked out again.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.AppLogger;
import com.brirotix.support.skin.widget.SkinCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyTextView extends SkinCompatTextView {


    private int integerColor = 0;

    private int decimalColor = 0;

    private float integerSize = 0;

    private float decimalSize = 0;

    private int decimalDigits = 2;

    /**
     * 1 selects HALF_UP, 2 selects UP, and any other value rounds DOWN, that is toward zero.
     */
    private int roundingMode = 0;

    /**
     * Digits per group. 0 turns grouping off, and 3 gives a pattern such as "#,##0".
     */
    private int groupingSize = 0;

    private boolean showPositiveSign;

    /**
     * These paints are used only to measure text in fitTextSizes and never draw anything.
     */
    Paint integerPaint = new Paint();
    Paint decimalPaint = new Paint();
    /**
     * Shrink factor from the last fit, always between 0.1 and 1.
     */
    float scale = 1.0f;

    private String groupSeparator = ",";

    public MoneyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tries sizes from 20/20 down to 2/20 of the configured sizes and keeps the first one whose
     * combined width fits inside the padding. If none fits, scale stays 1 and the text is drawn at
     * full size. Example: an integer size of 40 and a decimal size of 20 that overflow at full
     * size are tried next at 38 and 19, which gives a scale of 0.95 if that fits.
     */
    private void fitTextSizes(String integerPart, String decimalPart) {
        scale = 1f;
        int maxScale = 20;
        for (int i = maxScale; i > 1; i--) {
            integerPaint.setTextSize(this.integerSize * i / maxScale);
            decimalPaint.setTextSize(this.decimalSize * i / maxScale);
            float width = integerPaint.measureText(integerPart) + decimalPaint.measureText(decimalPart);
            int maxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            if (width <= maxWidth) {
                scale = i / ((float) maxScale);
                break;
            }
        }
    }

    /**
     * Splits at the first dot. The measured integer part includes the dot, but the dot lies
     * outside both spans, so it keeps the view's own colour and size. Without a dot, the whole
     * string gets the integer colour and size.
     */
    private SpannableString buildSpannableText(String s) {
        SpannableString spannableString;
        spannableString = new SpannableString(s);
        int index = s.indexOf(".");
        if (index != -1) {
            String integerStr = s.substring(0, index + 1);
            String decimalStr = s.substring(index + 1);
            fitTextSizes(integerStr, decimalStr);
            spannableString.setSpan(new ForegroundColorSpan(integerColor), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(decimalColor), index + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan((int) (integerSize * scale)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (decimalSize * scale)), index + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            fitTextSizes(s, "");
            spannableString.setSpan(new ForegroundColorSpan(integerColor), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (integerSize * scale)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Formats the shown text again so the fit is measured against the new width.
        setText(getText().toString());
    }

    /**
     * Overloads TextView.setText rather than overriding it, so only callers that pass a String get
     * formatting. Null or empty input, including input that is empty once commas are removed,
     * leaves the current text unchanged.
     */
    public void setText(String text) {
        if (text != null) {
            text = text.replace(",", "");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            // Parsed only to decide the plus sign. A non-numeric string throws here and goes to
            // the catch.
            float d = Float.parseFloat(text);
            int i;
            StringBuilder pattern = new StringBuilder("#");
            // 组分隔符
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            if (groupingSize > 0) {
                pattern.append(",");
                if (!TextUtils.isEmpty(groupSeparator)) {
                    symbols.setGroupingSeparator(groupSeparator.charAt(0));
                }
                for (i = 1; i < groupingSize; i++) {
                    pattern.append("#");
                }
            }
            // Example: groupingSize 3 and decimalDigits 2 build "#,##0.00", and both at 0 give
            // "#0".
            pattern.append(0);
            DecimalFormat decimalFormat;
            if (decimalDigits > 0) {
                pattern.append(".");
                for (i = 0; i < decimalDigits; i++) {
                    pattern.append("0");
                }
                decimalFormat = new DecimalFormat(pattern.toString(), symbols);
            } else {
                decimalFormat = new DecimalFormat(pattern.toString(), symbols);
            }

            switch (roundingMode) {
                case 1:
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    break;
                case 2:
                    decimalFormat.setRoundingMode(RoundingMode.UP);
                    break;
                default:
                    decimalFormat.setRoundingMode(RoundingMode.DOWN);
                    break;
            }

            // BigDecimal keeps the exact decimal input, so rounding acts on the digits as given.
            // Example: "1234.567" with "#,##0.00" gives "1,234.56" under DOWN and "1,234.57" under
            // HALF_UP.
            String value = decimalFormat.format(new BigDecimal(text));

            // Zero and negative values get no plus sign. A minus sign comes from the formatter.
            if (d > 0 && showPositiveSign) {
                value = "+" + value;
            }
            super.setText(buildSpannableText(value));
        } catch (Exception e) {
            AppLogger.logException("MoneyTextView", e);
            // Falls back to the raw text, with commas already removed.
            super.setText(text);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        integerColor = color;
        decimalColor = color;
        // Both parts take the one colour, and the text is rebuilt so its spans use it.
        setText(getText().toString());
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Colours and sizes default to the view's current text colour and size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MoneyTextView, defStyle, 0);
        int currentTextColor = getCurrentTextColor();
        float currentTextSize = getTextSize();
        try {
            integerColor = a.getColor(R.styleable.MoneyTextView_mtv_integerColor, currentTextColor);
            decimalColor = a.getColor(R.styleable.MoneyTextView_mtv_decimalColor, currentTextColor);
            integerSize = a.getDimension(R.styleable.MoneyTextView_mtv_integerSize, currentTextSize);
            decimalSize = a.getDimension(R.styleable.MoneyTextView_mtv_decimalSize, currentTextSize);
            // Defaults are two decimal digits, DOWN rounding and no grouping.
            decimalDigits = a.getInt(R.styleable.MoneyTextView_mtv_decimalDigits, 2);
            roundingMode = a.getInt(R.styleable.MoneyTextView_mtv_roundingMode, 0);
            groupingSize = a.getInt(R.styleable.MoneyTextView_mtv_groupingSize, 0);
            // Null when the attribute is unset. setText then keeps the default "," separator.
            groupSeparator = a.getString(R.styleable.MoneyTextView_mtv_groupSeparator);
            showPositiveSign = a.getBoolean(R.styleable.MoneyTextView_mtv_showPositiveSign, false);
        } finally {
            a.recycle();
        }
    }
}
