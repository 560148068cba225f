/*
 * Keeps the "macd" indicator settings: short, long and DEA windows plus flags for the DIF, DEA and
 * MACD lines. load() sets 12, 26 and 9 with all lines on. parse() and save() exchange the three
 * windows as a JSON object under the keys short, long and dea. Errors are logged under a fixed tag
 * instead of key.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * MACD通用配置
 */
public class MacdConfig extends IndicatorConfig {

    private int shortPeriod;
    private int longPeriod;
    private int deaPeriod;
    private boolean showDif;
    private boolean showDea;
    private boolean showMacd;

    public MacdConfig() {
        super("macd");
    }

    @Override
    protected void load() {
        shortPeriod = 12;
        longPeriod = 26;
        deaPeriod = 9;
        showDif = true;
        showDea = true;
        showMacd = true;
    }

    @Override
    protected void parse(String value) {
        // Null or empty input keeps the current windows.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            // All three windows share the range 2..250, so a stored 1 becomes 2 and 300 becomes
            // 250. Short is not forced below long.
            if (json.has("short")) {
                shortPeriod = json.getInt("short");
                if (shortPeriod < 2) {
                    shortPeriod = 2;
                } else if (shortPeriod > 250) {
                    shortPeriod = 250;
                }
            }
            // An absent key leaves its window unchanged, so {"long":30} changes only longPeriod.
            if (json.has("long")) {
                longPeriod = json.getInt("long");
                if (longPeriod < 2) {
                    longPeriod = 2;
                } else if (longPeriod > 250) {
                    longPeriod = 250;
                }
            }
            if (json.has("dea")) {
                deaPeriod = json.getInt("dea");
                if (deaPeriod < 2) {
                    deaPeriod = 2;
                } else if (deaPeriod > 250) {
                    deaPeriod = 250;
                }
            }
        } catch (Exception e) {
            // Malformed input or a non-numeric window stops parsing at that key; windows read
            // earlier stay updated.
            AppLogger.logVerbose("TechMacdConfig", e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONObject json = new JSONObject();
            json.put("short", shortPeriod);
            json.put("long", longPeriod);
            json.put("dea", deaPeriod);
            return json.toString();
        } catch (JSONException e) {
            // On failure an empty string is returned instead of the JSON.
            AppLogger.logVerbose("TechMacdConfig", "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getShortPeriod() {
        return shortPeriod;
    }

    /**
     * Setters store values unclamped and set dirty only when the value actually changes.
     */
    public void setShortPeriod(int shortPeriod) {
        if (shortPeriod != this.shortPeriod) {
            this.shortPeriod = shortPeriod;
            dirty = true;
        }
    }

    public int getLongPeriod() {
        return longPeriod;
    }

    public void setLongPeriod(int longPeriod) {
        if (longPeriod != this.longPeriod) {
            this.longPeriod = longPeriod;
            dirty = true;
        }
    }

    public int getDeaPeriod() {
        return deaPeriod;
    }

    public void setDeaPeriod(int deaPeriod) {
        if (deaPeriod != this.deaPeriod) {
            this.deaPeriod = deaPeriod;
            dirty = true;
        }
    }

    /**
     * The line flags start true from load() and change only through their setters.
     */
    public boolean getShowDif() {
        return showDif;
    }

    public void setShowDif(boolean showDif) {
        if (this.showDif != showDif) {
            this.showDif = showDif;
            dirty = true;
        }
    }

    public boolean getShowDea() {
        return showDea;
    }

    public void setShowDea(boolean showDea) {
        if (this.showDea != showDea) {
            this.showDea = showDea;
            dirty = true;
        }
    }

    public boolean getShowMacd() {
        return showMacd;
    }

    public void setShowMacd(boolean showMacd) {
        if (this.showMacd != showMacd) {
            this.showMacd = showMacd;
            dirty = true;
        }
    }
}
