/*
 * Base for indicator settings that persist as one string per config name. Construction parses the
 * stored string, and reset erases it and reloads the defaults. saveIfDirty writes save() back only
 * after a setter has flagged a change.
 */
package indicator.settings;

import kline.settings.KlineCoreSettings;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.BaseConfig;

public abstract class IndicatorConfig extends BaseConfig {

   protected boolean dirty = false;
    /** Log tag of the configs. */
    protected static final String key = "IndicatorConfig";

    public IndicatorConfig(String name) {
        super(name);
        parse(KlineCoreSettings.getCoreParams(getName()));
    }

    public void reset() {
        dirty = false;
        KlineCoreSettings.setCoreParams(getName(), "");
        load();
    }

    public boolean saveIfDirty() {
        if (dirty) {
            KlineCoreSettings.setCoreParams(getName(), save());
            dirty = false;
            return true;
        }
        return false;
    }
}
