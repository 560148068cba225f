/*
 * Keeps the "dma" indicator settings: short, long and ama windows plus flags for the ddd and dddma
 * lines. load() sets 10, 50 and 10 with both lines on, and parse() overlays a JSON object string.
 * save() emits the same five keys, and the setters raise the inherited dirty flag on a change.
 * Errors go through AppLogger.logVerbose.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * DMA通用配置
 */
public class DmaConfig extends IndicatorConfig {

    private int shortPeriod;
    private int longPeriod;
    private int amaPeriod;
    private boolean showDdd;
    private boolean showDddma;

    public DmaConfig() {
        super("dma");
    }

    @Override
    protected void load() {
        shortPeriod = 10;
        longPeriod = 50;
        amaPeriod = 10;
        showDdd = true;
        showDddma = true;
    }

    @Override
    protected void parse(String value) {
        // Null or empty input leaves everything as it is.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            // Each window is clamped on its own: short to 2..60, long to 2..250 and ama to 2..100.
            // Nothing ties short below long, so {"short":60,"long":2} is kept as 60 and 2. A
            // missing key keeps that window unchanged.
            if (json.has("short")) {
                shortPeriod = json.getInt("short");
                if (shortPeriod < 2) {
                    shortPeriod = 2;
                } else if (shortPeriod > 60) {
                    shortPeriod = 60;
                }
            }
            if (json.has("long")) {
                longPeriod = json.getInt("long");
                if (longPeriod < 2) {
                    longPeriod = 2;
                } else if (longPeriod > 250) {
                    longPeriod = 250;
                }
            }
            if (json.has("ama")) {
                amaPeriod = json.getInt("ama");
                if (amaPeriod < 2) {
                    amaPeriod = 2;
                } else if (amaPeriod > 100) {
                    amaPeriod = 100;
                }
            }
            // A missing flag becomes true; it does not keep its previous value.
            showDdd = json.optBoolean("ddd", true);
            showDddma = json.optBoolean("dddma", true);
        } catch (Exception e) {
            // Any parse error, such as text that is not a JSON object or a non-numeric window,
            // ends parsing here. Keys read before it are already applied.
            AppLogger.logVerbose(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONObject json = new JSONObject();
            json.put("short", shortPeriod);
            json.put("long", longPeriod);
            json.put("ama", amaPeriod);
            json.put("ddd", showDdd);
            json.put("dddma", showDddma);
            return json.toString();
        } catch (JSONException e) {
            // On failure an empty string is returned in place of the JSON.
            AppLogger.logVerbose(key, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getShortPeriod() {
        return shortPeriod;
    }

    /**
     * Setters do not apply the parse() ranges. dirty is set only on a real change.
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

    public int getAmaPeriod() {
        return amaPeriod;
    }

    public void setAmaPeriod(int amaPeriod) {
        if (amaPeriod != this.amaPeriod) {
            this.amaPeriod = amaPeriod;
            dirty = true;
        }
    }

    public boolean getShowDdd() {
        return showDdd;
    }

    public void setShowDdd(boolean showDdd) {
        if (this.showDdd != showDdd) {
            this.showDdd = showDdd;
            dirty = true;
        }
    }

    public boolean getShowDddma() {
        return showDddma;
    }

    public void setShowDddma(boolean showDddma) {
        if (this.showDddma != showDddma) {
            this.showDddma = showDddma;
            dirty = true;
        }
    }
}
