/*
 * An InputFilter that accepts an edit only if the text it would produce, with commas removed,
 * parses as a number between the two bounds. Edits that fail are dropped and leave the field
 * unchanged.
 */
package com.fentalor.stock.views;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.yx.basic.utils.log.AppLogger;

/**
 * 重写InputFilter，作用是按照指定的范围过滤数据
 * 重写filter（）方法，在用户输入时进行对应的回调
 */
public class RangeInputFilter implements InputFilter {
    private double minValue;
    private double maxValue;

    public RangeInputFilter(double minValue, double maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Builds the would-be text by putting the new characters in place of dest's dstart to dend
        // range.
        String strInput = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length())).replaceAll(",", "");
        if (TextUtils.isEmpty(strInput)) {
            return "";
        } else {
            try {
                //当用户试图在当前文本框输入字符串时调用
                double input = Double.parseDouble(strInput);
                // With bounds 0 and 100, typing "3" after "12" gives "123", which is out of range,
                // so the keystroke is dropped.
                if (isInRange(minValue, maxValue, input)) {
                    return null;
                }
            } catch (Exception e) {
                AppLogger.logException("InputFilterMinMax", e);
            }
        }
        // Reached for out-of-range or unparseable text such as a lone "-". The empty string
        // discards the inserted characters.
        return "";
    }

    /**
     * Accepts the bounds in either order; equal bounds admit only that value.
     */
    private boolean isInRange(double min, double max, double input) {
        if (max > min) {
            return input >= min && input <= max;
        } else {
            return input >= max && input <= min;
        }
    }
}
