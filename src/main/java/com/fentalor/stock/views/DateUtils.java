package com.fentalor.stock.views;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password as the given mask.
 */
public class DateUtils extends PasswordTransformationMethod {
    private final String mask;

    public DateUtils(String mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            builder.append(mask);
        }
        return builder;
    }
}
