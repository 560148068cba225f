/*
 * Builds a one-line label and value row in code: the label wraps its own text and the value fills
 * the rest of the width. Callers set text, colors, padding, pixel sizes and gravity through
 * separate setters after construction; apart from the single line, nothing beyond TextView's
 * defaults is preset. setLabelClickListener can also make the label a toggle.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * One cell of the handicap grid: a label on the left and its value on the right.
 */
public class HandicapItemView extends LinearLayout {

    private final TextView labelView;
    private final TextView valueView;

    public HandicapItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        labelView.setMaxLines(1);
        valueView = new TextView(context);
        valueView.setMaxLines(1);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the value all the space left after the label's wrapped
        // width.
        addView(valueView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * A checkable label flips its selected state on each click before the listener runs.
     */
    public void setLabelClickListener(String label, boolean checkable, OnClickListener listener) {
        labelView.setText(label);
        // setOnClickListener(null) does not clear clickability on its own, so a label that was
        // clickable before is also set unclickable here.
        if (listener == null && !checkable) {
            labelView.setOnClickListener(null);
            labelView.setClickable(false);
            return;
        }
        labelView.setOnClickListener(v -> {
            if (checkable) {
                v.setSelected(!v.isSelected());
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setLabelStyle(int labelColor, int labelPadding, int valuePadding) {
        labelView.setTextColor(labelColor);
        // Padding is the same on the left and right; top and bottom stay 0, so setLabelLayout and
        // setValueLayout alone decide the height.
        labelView.setPadding(labelPadding, 0, labelPadding, 0);
        valueView.setPadding(valuePadding, 0, valuePadding, 0);
    }

    public void setLabelLayout(int labelTextSize, int itemHeight, int labelGravity) {
        // Sizes are raw pixels, not sp, so callers pass values that are already converted.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        labelView.setHeight(itemHeight);
        labelView.setGravity(labelGravity);
    }

    public void setValueLayout(int itemHeight, int valueTextSize, int valueGravity) {
        valueView.setHeight(itemHeight);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        valueView.setGravity(valueGravity);
    }

    // fontRes 0 keeps the default typeface
    public void setValueTextSize(int textSize, int fontRes) {
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (fontRes != 0) {
            valueView.setTypeface(ResourcesCompat.getFont(getContext(), fontRes));
        }
    }

    public void setValueWithColor(String value, int color) {
        // The color is set with every value, so a reused cell never keeps an earlier color.
        valueView.setText(value);
        valueView.setTextColor(color);
    }
}
