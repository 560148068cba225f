/*
 * Sets up a numeric wheel adapter over the given min to max range and value provider. Construction
 * also gives every row, including empty rows, the item_custom_text_view layout with size-14 text
 * in the default typeface, and a background made from the text colour at low alpha.
 */
package com.fentalor.stock.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.fentalor.stock.R;

import antistatic.spinnerwheel.adapters.NumericWheelAdapter;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter.ValueProvider;

public class TextTagAdapter extends NumericWheelAdapter {
    public TextTagAdapter(Context context, int minValue, int maxValue, ValueProvider<String> valueProvider) {
        super(context, minValue, maxValue, valueProvider);
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        setItemResource(R.layout.item_custom_text_view);
        setItemTextResource(R.id.tv);

        // Empty slots use the same layout as real rows so both have the same size.
        setEmptyItemResource(R.layout.item_custom_text_view);
        setItemBackgroundColor(Color.parseColor("#33353547"));
        setItemTextSize(14);
        setItemTextColor(Color.parseColor("#353547"));
        setEmptyItemTextSize(14);
        setTextTypeface(Typeface.DEFAULT);
    }
}
