/*
 * Holds a number together with a format pattern and a string argument for display.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import android.text.TextUtils;

/**
 * @description: 格式化数值
 */
public class FormattedValue {
    /**
     * 值
     */
    private double value;
    /**
     * 格式
     */
    private String pattern;
    /**
     * 参数
     */
    private String argument;


    public void setArgument(String argument) {
        this.argument = argument;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * A null or empty pattern gives "--"; otherwise argument fills the pattern, and value is not
     * used: "%s%%" with "5" gives "5%".
     */
    public String format(){
        if(TextUtils.isEmpty(pattern)) {
            return "--";
        }
        return String.format(pattern, argument);
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

}
