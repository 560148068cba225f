/*
 * Keeps a numeric EditText within a whole-number range and a fixed count of fraction digits by
 * rewriting its text as the user types. onTextChanged parses the full text and replaces it with
 * the nearer bound when it is out of range, while afterTextChanged edits the Editable in place to
 * drop a leading zero, prefix a lone dot with zero and cut extra fraction digits. Both handlers
 * log and ignore any exception, such as text that does not parse as a number.
 */
package com.fentalor.stock.views;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.yx.basic.utils.log.AppLogger;

/**
 * Clamps the typed number into [minValue, maxValue] and trims fraction digits beyond
 * decimalDigits. A non-negative whole number below minValue is left as typed, since more digits
 * may still bring it into range.
 */
public class DecimalRangeTextWatcher extends SimpleTextWatcher {

    private long minValue;
    private long maxValue;
    private EditText editText;

    /**
     * Bounds given in reverse order are swapped, so (100, 10) behaves like (10, 100).
     */
    public DecimalRangeTextWatcher(long minValue, long maxValue, EditText editText) {
        if (minValue > maxValue) {
            this.minValue = maxValue;
            this.maxValue = minValue;
        } else {
            this.minValue = minValue;
            this.maxValue = maxValue;
        }
        this.editText = editText;
    }

    public DecimalRangeTextWatcher(long minValue, long maxValue, int decimalDigits, EditText editText) {
        this(minValue, maxValue, editText);
        // Zero or a negative count keeps the default of three digits.
        if (decimalDigits > 0) {
            this.decimalDigits = decimalDigits;
        }
    }

    //默认保留3位小数
    private int decimalDigits = 3;

    /**
     * 输入金额时候，最多可输入的最大数值
     */
    public long getMaxValue() {
        return maxValue;
    }

    /**
     * Unlike the constructor, this does not reorder the value against minValue.
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置金额时候需要保留几位小数
     */
    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    /**
     * Text like "-" or "." fails to parse; the exception is logged and the text is left alone.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        try {
            if (TextUtils.isEmpty(s)) {
                return;
            }

            float val = Float.parseFloat(s.toString());
            // With a range of 10 to 100, "5" stays because more digits may follow, but "5." or
            // "-5" becomes "10" and "150" becomes "100".
            if (val < minValue && (val < 0 || s.toString().contains("."))) {
                // setText fires this watcher again, and the bound itself is in range, so the
                // second pass changes nothing.
                editText.setText(minValue + "");
                //光标定位在最后面
                editText.setSelection(editText.length());
            } else if (val > maxValue) {
                editText.setText(maxValue + "");
                //光标定位在最后面
                editText.setSelection(editText.length());
            }
        } catch (Exception e) {
            AppLogger.logException( "InputTextWatcherWrap", e);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        try {
            String str = s.toString();
            //首位不能为0，0想如果要补上小数点不能一开始就补上，需要另起一位
            if (str.length() > 1 && str.startsWith("0") && !str.contains(".")) {
                // "05" becomes "5", while "0.5" is kept because it contains a dot.
                s.delete(0, 1);
            }

            //如果是.那么需要补一个0上去，且前面需要有0
            if (str.length() == 1 && str.startsWith(".")) {
                s.insert(0, "0");
            }

            int index = str.indexOf(".");
            if (index > 0) {
                int len = str.length() - index - 1;
                //超过指定位数的小数，就截取掉后面的部分
                if (len > decimalDigits) {
                    // With three digits, "1.23456" has index 1 and len 5, so characters 5 to 7 are
                    // deleted, leaving "1.234".
                    s.delete(index + decimalDigits+1, str.length());
                }
            }
        } catch (Exception e) {
            AppLogger.logException( "InputTextWatcherWrap", e);
        }
    }
}
