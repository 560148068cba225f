/*
 * Holds the chart's price adjustment type. It is read from KlineCoreSettings when constructed and
 * written back only through flushIfChanged; the string-based parse and save are not used and
 * throw.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

import kline.settings.KlineCoreSettings;

public class AdjustConfig extends BaseConfig {


    /**
     * Filled by load() while the base constructor runs; an initializer here would run afterwards
     * and overwrite the loaded value.
     */
    private int adjustType;

    public AdjustConfig() {
        super("adjusted");
    }

    @Override
    protected void parse(String dataStr) {
        // keyValue only
        throw new AbstractMethodError();
    }

    @Override
    public String save() {
        // keyValue only
        throw new AbstractMethodError();
    }

    public int getDefaultAdjustType() {
        return 1;
    }

    @Override
    protected void load() {
        adjustType = KlineCoreSettings.getAdjustedType();
    }

    /**
     * Returns true only when a setter has run since the last flush.
     */
    public boolean flushIfChanged() {
        if (dirty) {
            KlineCoreSettings.setAdjustedType(adjustType);
            dirty = false;
            return true;
        }
        return false;
    }

    public int getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(int adjustType) {
        dirty = true;
        // 仅接受 0、1、2，其余回退为 1
        this.adjustType = adjustType == 0
                || adjustType == 1
                || adjustType == 2 ? adjustType : 1;
    }
}
