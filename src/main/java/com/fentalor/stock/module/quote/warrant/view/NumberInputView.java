/*
 * Restricts typing to a non-negative decimal: the integer part is 0 or up to five digits without a
 * leading zero, optionally followed by a dot and up to three decimals.
 */
package com.fentalor.stock.module.quote.warrant.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brirotix.support.app.widget.SupportEditText;

import java.util.Locale;

public class NumberInputView extends SupportEditText {
    public String pattern;

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilter();
    }

    private void initFilter() {
        int digitLimit = 3; //允許輸入小數點後幾位
        pattern = String.format(Locale.CHINA, "^(([1-9]\\d{0,4})|0)(\\.\\d{0,%d})?$", digitLimit);
        setFilters(new InputFilter[]{this::filterInput});
    }

    /**
     * Builds the text the edit would produce and keeps the edit by returning null if it matches or
     * is empty. Otherwise it returns the replaced span, undoing the change, so "12." passes but
     * "012" or "1.2345" are blocked.
     */
    private CharSequence filterInput(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        String combineStr = dst.subSequence(0, dstart).toString() + src.toString() + dst.subSequence(dend, dst.length()).toString();
        boolean matched = combineStr.matches(pattern);
        if (matched || combineStr.isEmpty()) {
            return null;
        } else if (TextUtils.isEmpty(src) && (dst.length() > 1)) {
            return dst.subSequence(dstart, dend);
        } else {
            return dst.subSequence(dstart, dend);
        }
    }
}
