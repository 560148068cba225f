/*
 * Keeps the "sar" indicator settings: three windows named A, B and C and one flag for the bb line.
 * load() sets 4, 2 and 20 with the flag on. parse() overlays a JSON object string with the keys
 * na, nb, nc and bb, save() writes those keys back, and the setters raise the inherited dirty flag
 * on a change.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * sar通用配置
 */
public class SarConfig extends IndicatorConfig {

    private int periodA;
    private int periodB;
    private int periodC;

    private boolean showBb;

    public SarConfig() {
        super("sar");
    }

    @Override
    protected void load() {
        periodA = 4;
        periodB = 2;
        periodC = 20;
        showBb = true;
    }

    @Override
    protected void parse(String value) {
        // Null or empty input keeps the current values.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            // Each window is clamped to 1..100, so 0 becomes 1 and 150 becomes 100. A missing key
            // keeps its window.
            if (json.has("na")) {
                periodA = json.getInt("na");
                if (periodA < 1) {
                    periodA = 1;
                } else if (periodA > 100) {
                    periodA = 100;
                }
            }
            if (json.has("nb")) {
                periodB = json.getInt("nb");
                if (periodB < 1) {
                    periodB = 1;
                } else if (periodB > 100) {
                    periodB = 100;
                }
            }
            if (json.has("nc")) {
                periodC = json.getInt("nc");
                if (periodC < 1) {
                    periodC = 1;
                } else if (periodC > 100) {
                    periodC = 100;
                }
            }
            // A missing "bb" resets the flag to true instead of keeping it.
            showBb = json.optBoolean("bb", true);
        } catch (Exception e) {
            // Bad JSON or a non-numeric window stops parsing there, leaving earlier keys applied.
            AppLogger.logVerbose(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONObject json = new JSONObject();
            json.put("na", periodA);
            json.put("nb", periodB);
            json.put("nc", periodC);
            json.put("bb", showBb);
            return json.toString();
        } catch (JSONException e) {
            // Logged at verbose level; the caller then gets an empty string.
            AppLogger.logVerbose(key, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getPeriodA() {
        return periodA;
    }

    /**
     * Not clamped. dirty is set only when the value changes.
     */
    public void setPeriodA(int periodA) {
        if (periodA != this.periodA) {
            this.periodA = periodA;
            dirty = true;
        }
    }

    public int getPeriodB() {
        return periodB;
    }

    public void setPeriodB(int periodB) {
        if (periodB != this.periodB) {
            this.periodB = periodB;
            dirty = true;
        }
    }

    public int getPeriodC() {
        return periodC;
    }

    public void setPeriodC(int periodC) {
        if (periodC != this.periodC) {
            this.periodC = periodC;
            dirty = true;
        }
    }

    public boolean getShowBb() {
        return showBb;
    }

    public void setShowBb(boolean showBb) {
        if (this.showBb != showBb) {
            this.showBb = showBb;
            dirty = true;
        }
    }
}
