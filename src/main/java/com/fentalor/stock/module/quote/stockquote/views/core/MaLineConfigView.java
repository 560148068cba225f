/*
 * Setting row for one MA line. bindConfig labels it "MA" plus the 1-based index, so index 2
 * becomes "MA3". It reads that line's cycle and enabled flag from the MaConfig, shows the checkbox
 * and limits the value to 1–250, then lets ValueConfigView bind the widgets.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;

import androidx.annotation.NonNull;

import indicator.settings.MaConfig;

public class MaLineConfigView extends ValueConfigView<MaConfig, MaLineConfigView.MaLineConfigItem> {

    public MaLineConfigView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindConfig(int lineIndex, MaConfig maConfig) {
        if (maConfig != null) {
            config = new MaLineConfigItem();
            config.setLineIndex(lineIndex);
            config.setName("MA" + (lineIndex + 1));
            config.setValue(maConfig.getCycle(lineIndex));
            config.setChecked(maConfig.isEnabled(lineIndex));
            config.setShowCheckBox(true);
            config.setMin(1);
            config.setMax(250);
        }
        super.bindConfig(lineIndex, maConfig);
    }


    public static class MaLineConfigItem extends ConfigData {
        /**
         * The config line this row edits; set in bindConfig here and in MaCycleConfigView.
         */
        int lineIndex;

        public void setLineIndex(int lineIndex) {
            this.lineIndex = lineIndex;
        }
    }
}
