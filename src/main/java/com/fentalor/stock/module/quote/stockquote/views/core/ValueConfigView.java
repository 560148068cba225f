/*
 * Adds numeric editing to a setting row. bindConfig copies the ConfigData into the label,
 * checkbox, value field and hint. It then wires the minus/plus buttons and a text watcher, all of
 * which write back into config. The buttons move the value by one within min and max and show the
 * kline_warning hint at the bounds. isValid checks the stored value against the inclusive range. A
 * subclass must set config before this bindConfig runs.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.DecimalRangeTextWatcher;

import app.ui.util.DialogHelper;
import indicator.settings.IndicatorConfig;

public abstract class ValueConfigView<T extends IndicatorConfig, K extends ValueConfigView.ConfigData> extends BaseConfigView<T, K> {

    public ValueConfigView(@NonNull Context context) {
        super(context);
    }


    private void onAddClick(View view) {
        // Empty text counts as 0.
        int value = 0;
        if (!TextUtils.isEmpty(valueEdit.getText())) {
            value = Integer.parseInt(valueEdit.getText().toString());
        }
        // At or above max nothing changes. With max 250, text 250 only shows the hint, while 249
        // becomes 250.
        if (value >= ((ConfigData) config).getMax()) {
            DialogHelper.showHintToast(
                    ResUtils.getFormattedString(R.string.kline_warning, ((ConfigData) config).getMin(), ((ConfigData) config).getMax())
            );
        } else {
            // setText also triggers the text watcher, which stores the same number; the setValue
            // below sets it again explicitly.
            valueEdit.setText(String.valueOf(value + 1));
            valueEdit.setSelection(valueEdit.length());
            ((ConfigData) config).setValue(value + 1);
        }
    }

    private void onReduceClick(View view) {
        int value = 0;
        if (!TextUtils.isEmpty(valueEdit.getText())) {
            value = Integer.parseInt(valueEdit.getText().toString());
        }
        // At or below min nothing changes. With min 1, empty text (0) or 1 only shows the hint,
        // while 2 becomes 1.
        if (value <= ((ConfigData) config).getMin()) {
            DialogHelper.showHintToast(
                    ResUtils.getFormattedString(R.string.kline_warning, ((ConfigData) config).getMin(), ((ConfigData) config).getMax())
            );
        } else {
            valueEdit.setText(String.valueOf(value - 1));
            valueEdit.setSelection(valueEdit.length());
            ((ConfigData) config).setValue(value - 1);
        }
    }

    @Override
    public boolean isValid() {
        // Inclusive range check. A value of 0 stored from empty text fails when min is 1.
        if (((ConfigData) config).getValue() >= ((ConfigData) config).getMin()
                && ((ConfigData) config).getValue() <= ((ConfigData) config).getMax()) {
            valueEdit.setError(null);
            return true;
        }
        // Moves focus to the field so the user can correct it while the hint is shown.
        valueEdit.requestFocus();
        DialogHelper.showHintToast(
                ResUtils.getFormattedString(R.string.kline_warning, ((ConfigData) config).getMin(), ((ConfigData) config).getMax()));
        return false;
    }


    public int getConfigValue() {
        return ((ConfigData) config).getValue();
    }

    @Override
    public void bindConfig(int lineIndex, T indicatorConfig) {
        super.bindConfig(lineIndex, indicatorConfig);
        // With no config, nothing is bound and the buttons get no listeners.
        if (config != null) {
            checkBox.setText(((ConfigData) config).getName());
            checkBox.setChecked(((ConfigData) config).isChecked());
            // With the checkbox hidden, removing the button drawable and padding leaves only the
            // label text.
            if (!((ConfigData) config).isShowCheckBox()) {
                checkBox.setButtonDrawable(null);
                checkBox.setPadding(0, 0, 0, 0);
            }
            valueEdit.setText(String.valueOf(((ConfigData) config).getValue()));
            // The hint shows the allowed range, for example "1 ~ 250".
            valueEdit.setHint(String.format("%d ~ %d", ((ConfigData) config).getMin(), ((ConfigData) config).getMax()));
            valueEdit.setSelection(valueEdit.length());
            reduceButton.setOnClickListener(this::onReduceClick);
            addButton.setOnClickListener(this::onAddClick);

            // The watcher is given 0 and max as its bounds, so values below min can still be
            // typed; isValid catches them.
            valueEdit.addTextChangedListener(new DecimalRangeTextWatcher(0L, ((ConfigData) config).getMax(), valueEdit) {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    super.onTextChanged(text, start, before, count);
                    // Clearing the field shows the hint and stores 0, which isValid then rejects
                    // whenever min is above 0.
                    if (TextUtils.isEmpty(text)) {
                        DialogHelper.showHintToast(ResUtils.getFormattedString(R.string.kline_warning, ((ConfigData) config).getMin(), ((ConfigData) config).getMax()));
                        ((ConfigData) config).setValue(0);
                    } else {
                        ((ConfigData) config).setValue(Integer.parseInt(valueEdit.getText().toString()));
                    }
                }
            });
        }
    }

    /**
     * One row's label, value, range and checkbox flags; every field keeps the Java default until a
     * setter is called.
     */
    public static class ConfigData extends ConfigHolder {

        String name;
        int value;
        boolean checked;
        boolean showCheckBox;

        int max;
        int min;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

}
