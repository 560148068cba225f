/*
 * Setting row for one cycle of an EMA config. bindConfig labels it from the ma_cycle string with
 * the 1-based line number. It takes that line's cycle as the value, limits it to 1–250 and hides
 * the checkbox. ValueConfigView then fills the widgets.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import indicator.settings.EmaConfig;

public class MaCycleConfigView extends ValueConfigView<EmaConfig, MaLineConfigView.MaLineConfigItem> {
    public MaCycleConfigView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindConfig(int lineIndex, EmaConfig emaConfig) {
        if (emaConfig != null) {
            config = new MaLineConfigView.MaLineConfigItem();
            config.setLineIndex(lineIndex);
            // Line index 0 is shown as cycle 1.
            config.setName(ResUtils.getFormattedString(R.string.ma_cycle, lineIndex + 1));
            config.setValue(emaConfig.getCycle(lineIndex));
            config.setMin(1);
            config.setMax(250);
            config.setShowCheckBox(false);
        }
        super.bindConfig(lineIndex, emaConfig);
    }
}
