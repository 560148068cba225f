/*
 * Setting row for a generic indicator whose label, value, range and checkbox flags come from an
 * IndicatorConfigItem rather than from the indicator config. setConfig copies the item into a new
 * ConfigData and binds it through ValueConfigView. setConfigEnable and setConfigValue later update
 * both config and the matching widget.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;

import androidx.annotation.NonNull;

import indicator.settings.IndicatorConfig;

public class IndicatorConfigView<T extends IndicatorConfig> extends ValueConfigView<T, ValueConfigView.ConfigData> {

    public IndicatorConfigView(@NonNull Context context) {
        super(context);
    }

    public void setConfig(T indicatorConfig, IndicatorConfigItem indicatorConfigItem) {
        // config is replaced only for a non-null indicator config. With null, the previous config
        // (or null) is bound, and ValueConfigView fills widgets only when config is non-null.
        if (indicatorConfig != null) {
            config = new ConfigData();
            config.setName(indicatorConfigItem.getName());
            config.setValue(indicatorConfigItem.getValue());
            config.setChecked(indicatorConfigItem.isChecked());
            config.setShowCheckBox(indicatorConfigItem.isShowCheckBox());
            config.setMin(indicatorConfigItem.getMin());
            config.setMax(indicatorConfigItem.getMax());
        }
        setConfigSetting(indicatorConfig);
    }

    /**
     * Needs config set by an earlier setConfig; it dereferences config directly.
     */
    public void setConfigEnable(boolean isEnable) {
        config.setChecked(isEnable);
        checkBox.setChecked(config.isChecked());
    }

    public void setConfigValue(int value) {
        config.setValue(value);
        // Setting the text also fires the watcher added during binding, which parses the text back
        // into config.
        valueEdit.setText(String.valueOf(config.getValue()));
    }

    public static class IndicatorConfigItem {

        String name;
        int value;
        boolean checked;
        boolean showCheckBox;
        int max;
        int min;

        /**
         * Defaults to a hidden, checked checkbox; note that max comes before min in the
         * parameters.
         */
        public IndicatorConfigItem(String name, int value, int max, int min) {
            this(name, value, max, min, false, true);
        }

        public IndicatorConfigItem(String name, int value, int max, int min, boolean showCheckBox, boolean checked) {
            this.name = name;
            this.value = value;
            this.max = max;
            this.min = min;
            this.showCheckBox = showCheckBox;
            this.checked = checked;
        }

        String getName() {
            return name;
        }

        int getMin() {
            return min;
        }

        int getValue() {
            return value;
        }

        int getMax() {
            return max;
        }

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
