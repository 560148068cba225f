/*
 * Keeps the "arbr" indicator settings (one period and two line flags) and passes that key to
 * IndicatorConfig. load() fills defaults, parse() overlays values from a JSON object string,
 * save() writes the same keys back, and the setters raise the inherited dirty flag on a change.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * 情绪指标通用配置
 */
public class ArbrConfig extends IndicatorConfig {

    private int period;
    private boolean showAr;
    private boolean showBr;

    public ArbrConfig() {
        super("arbr");
    }

    @Override
    protected void load() {
        period = 26;
        showAr = true;
        showBr = true;
    }

    @Override
    protected void parse(String value) {
        // Null or empty input leaves the current values untouched.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            if (json.has("cycle")) {
                period = json.getInt("cycle");
                // Clamped to 2..120, so a stored 0 becomes 2 and 150 becomes 120.
                if (period < 2) {
                    period = 2;
                } else if (period > 120) {
                    period = 120;
                }
            }
            // A missing key yields true, not the previous value, so parsing "{}" turns both flags
            // back on.
            showAr = json.optBoolean("ar", true);
            showBr = json.optBoolean("br", true);
        } catch (Exception e) {
            // A malformed string or a non-numeric cycle lands here. Fields parsed so far stay
            // changed and later ones keep their old values.
            AppLogger.logError(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONObject json = new JSONObject();
            json.put("cycle", period);
            json.put("ar", showAr);
            json.put("br", showBr);
            return json.toString();
        } catch (JSONException e) {
            AppLogger.logError(key, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Not clamped. dirty is set only when the period changes.
     */
    public void setPeriod(int period) {
        if (period != this.period) {
            this.period = period;
            dirty = true;
        }
    }

    public boolean getShowAr() {
        return showAr;
    }

    public void setShowAr(boolean showAr) {
        if (this.showAr != showAr) {
            this.showAr = showAr;
            dirty = true;
        }
    }

    public boolean getShowBr() {
        return showBr;
    }

    public void setShowBr(boolean showBr) {
        if (this.showBr != showBr) {
            this.showBr = showBr;
            dirty = true;
        }
    }
}
