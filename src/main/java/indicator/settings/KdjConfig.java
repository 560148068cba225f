/*
 * Keeps the "kdj" indicator settings: K, D and RSV windows plus visibility flags for the K, D and
 * J lines. load() sets 3, 3 and 9 with all lines on, and parse() overlays a JSON object string.
 * save() writes the same six keys back, and the setters flag changes through the inherited dirty
 * field.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * KDJ通用配置
 */
public class KdjConfig extends IndicatorConfig {

    private int kPeriod;
    private int dPeriod;
    private int rsvPeriod;

    private boolean showKLine;
    private boolean showDLine;
    private boolean showJLine;

    public KdjConfig() {
        super("kdj");
    }

    @Override
    protected void load() {
        kPeriod = 3;
        dPeriod = 3;
        rsvPeriod = 9;
        showKLine = true;
        showDLine = true;
        showJLine = true;
    }

    @Override
    protected void parse(String value) {
        // Null or empty input keeps the current values.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            // K and D are each clamped to 2..30, so a stored 1 becomes 2 and 45 becomes 30. A
            // missing key keeps that window as it was.
            if (json.has("k")) {
                kPeriod = json.getInt("k");
                if (kPeriod < 2) {
                    kPeriod = 2;
                } else if (kPeriod > 30) {
                    kPeriod = 30;
                }
            }
            if (json.has("d")) {
                dPeriod = json.getInt("d");
                if (dPeriod < 2) {
                    dPeriod = 2;
                } else if (dPeriod > 30) {
                    dPeriod = 30;
                }
            }
            if (json.has("rsv")) {
                // The RSV window is clamped to 2..90, so 120 becomes 90.
                rsvPeriod = json.getInt("rsv");
                if (rsvPeriod < 2) {
                    rsvPeriod = 2;
                } else if (rsvPeriod > 90) {
                    rsvPeriod = 90;
                }
            }
            // A flag reads false only when it is stored as false; a missing key turns the line
            // back on.
            showKLine = json.optBoolean("k_line", true);
            showDLine = json.optBoolean("d_line", true);
            showJLine = json.optBoolean("j_line", true);

        } catch (Exception e) {
            // Parsing stops at the first failure. For example, a non-numeric "d" leaves "k"
            // applied while "rsv" and the flags stay as before.
            AppLogger.logVerbose(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONObject json = new JSONObject();
            json.put("k", kPeriod);
            json.put("d", dPeriod);
            json.put("rsv", rsvPeriod);
            json.put("k_line", showKLine);
            json.put("d_line", showDLine);
            json.put("j_line", showJLine);
            return json.toString();
        } catch (JSONException e) {
            // On failure the error is logged and an empty string is returned.
            AppLogger.logVerbose(key, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getKPeriod() {
        return kPeriod;
    }

    /**
     * Setters store values unclamped and set dirty only when the value actually changes.
     */
    public void setKPeriod(int kPeriod) {
        if (kPeriod != this.kPeriod) {
            this.kPeriod = kPeriod;
            dirty = true;
        }
    }

    public int getDPeriod() {
        return dPeriod;
    }

    public void setDPeriod(int dPeriod) {
        if (dPeriod != this.dPeriod) {
            this.dPeriod = dPeriod;
            dirty = true;
        }
    }

    public int getRsvPeriod() {
        return rsvPeriod;
    }

    public void setRsvPeriod(int rsvPeriod) {
        if (rsvPeriod != this.rsvPeriod) {
            this.rsvPeriod = rsvPeriod;
            dirty = true;
        }
    }

    public boolean getShowKLine() {
        return showKLine;
    }

    public void setShowKLine(boolean showKLine) {
        if (this.showKLine != showKLine) {
            this.showKLine = showKLine;
            dirty = true;
        }
    }

    public boolean getShowDLine() {
        return showDLine;
    }

    public void setShowDLine(boolean showDLine) {
        if (this.showDLine != showDLine) {
            this.showDLine = showDLine;
            dirty = true;
        }
    }

    public boolean getShowJLine() {
        return showJLine;
    }

    public void setShowJLine(boolean showJLine) {
        if (this.showJLine != showJLine) {
            this.showJLine = showJLine;
            dirty = true;
        }
    }
}
