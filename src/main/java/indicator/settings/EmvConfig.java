/*
 * Holds "emv" indicator settings: two periods clamped to 2–90 on parse and two line flags, stored
 * as one flat JSON object. parse reads what save writes, and setters flag dirty only on a change.
 * load sets the defaults 14 and 9, with both lines shown.
 */
package indicator.settings;

import android.text.TextUtils;

import com.yx.basic.utils.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class EmvConfig extends IndicatorConfig {
    private int emvPeriod;
    private int maEmvPeriod;
    private boolean emvLine;
    private boolean emvaLine;

    public EmvConfig() {
        super("emv");
    }

    public boolean isEmvaLine() {
        return emvaLine;
    }

    /**
     * Both periods are optional and clamped only when present, e.g. "emv":1 becomes 2 and
     * "maemv":120 becomes 90; missing line flags default to true. A non-numeric period throws, and
     * the catch keeps whatever was already set for the remaining fields.
     */
    @Override
    protected void parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject object = new JSONObject(data);

                if (object.has("emv")) {
                    emvPeriod = object.getInt("emv");
                    if (emvPeriod < 2) {
                        emvPeriod = 2;
                    } else if (emvPeriod > 90) {
                        emvPeriod = 90;
                    }
                }

                if (object.has("maemv")) {
                    maEmvPeriod = object.getInt("maemv");
                    if (maEmvPeriod < 2) {
                        maEmvPeriod = 2;
                    } else if (maEmvPeriod > 90) {
                        maEmvPeriod = 90;
                    }
                }
                emvLine = object.optBoolean("emv_line", true);
                emvaLine = object.optBoolean("emva_line", true);
            } catch (Exception e) {
                AppLogger.logVerbose(simpleName, e.toString());
            }
        }
    }

    public int getEmvPeriod() {
        return emvPeriod;
    }

    public void setEmvLine(boolean emvLine) {
        if (this.emvLine != emvLine) {
            this.emvLine = emvLine;
            dirty = true;
        }
    }

    public int getMaEmvPeriod() {
        return maEmvPeriod;
    }

    public void setEmvaLine(boolean emvaLine) {
        if(this.emvaLine != emvaLine){
            this.emvaLine = emvaLine;
            dirty = true;
        }
    }

    /**
     * No range check: a value outside 2–90 is saved as is and only clamped on the next parse.
     */
    public void setEmvPeriod(int emvPeriod) {
        if (this.emvPeriod != emvPeriod) {
            this.emvPeriod = emvPeriod;
            dirty = true;
        }
    }

    /**
     * Always emits all four keys, so a saved string round-trips through parse; on failure it
     * returns an empty string, which parse skips.
     */
    @Override
    public String save() {
        try {
            JSONObject object = new JSONObject();
            object.put("emv", emvPeriod);
            object.put("maemv", maEmvPeriod);
            object.put("emv_line", emvLine);
            object.put("emva_line", emvaLine);
            return object.toString();
        } catch (JSONException e) {
            AppLogger.logVerbose(simpleName, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public void setMaEmvPeriod(int maEmvPeriod) {
        if (this.maEmvPeriod != maEmvPeriod) {
            this.maEmvPeriod = maEmvPeriod;
            dirty = true;
        }
    }

    /**
     * Resets the values without touching dirty; reset in the base class clears that flag itself.
     */
    @Override
    protected void load() {
        emvPeriod = 14;
        maEmvPeriod = 9;
        emvLine = true;
        emvaLine = true;
    }

    public boolean isEmvLine() {
        return emvLine;
    }
}
