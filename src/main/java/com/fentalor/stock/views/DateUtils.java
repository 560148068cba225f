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
        // A view of source, not a copy: an edited text keeps this result while it is typed into.
        return new CharSequence() {
            @Override
            public int length() {
                return source.length() * mask.length();
            }

            @Override
            public char charAt(int index) {
                return mask.charAt(index % mask.length());
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return toString().subSequence(start, end);
            }

            @Override
            public String toString() {
                return new StringBuilder(this).toString();
            }
        };
    }
}
