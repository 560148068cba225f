/*
 * Holds the settings for the "cr" indicator: a period clamped to 2–100, a line flag, and four
 * numbered cycle entries, each with a cycle and an enabled flag. The superclass constructor feeds
 * the stored string to parse. Setters mark the object dirty only when a value actually changes.
 * save writes back the same JSON shape that parse reads, so saveIfDirty can persist it. load fills
 * in the defaults: period 26, line on, cycles 6, 10, 20 and 60, all enabled.
 */
package indicator.settings;

import android.text.TextUtils;

import com.yx.basic.utils.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrConfig extends IndicatorConfig {
    /**
     * Fixed-length array built by load; its length bounds every index lookup, so cycles parsed or
     * set past its end are dropped.
     */
    private CrCycleEntry[] entries;
    private int period;
    private boolean crLine;

    public CrConfig() {
        super("cr");
    }

    /**
     * Returns null instead of throwing for an out-of-range index, which lets parse and every
     * public accessor treat bad indexes as no-ops or defaults.
     */
    private CrCycleEntry getEntry(int index) {
        if (index < 0 || index >= entries.length) {
            return null;
        } else {
            return entries[index];
        }
    }

    /**
     * Reads {"cr":n,"cr_line":b,"ma":[{"enable":b,"cycle":n},...]}; an empty or null string leaves
     * every field as it is. A missing required key or a wrong type throws, and the catch stops
     * parsing there: values applied before the failure stay, and later ones keep their prior
     * state.
     */
    @Override
    protected void parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject object = new JSONObject(data);
                // The period is optional; when present it is clamped, e.g. 1 becomes 2 and 150
                // becomes 100.
                if (object.has("cr")) {
                    period = object.getInt("cr");
                    if (period < 2) {
                        period = 2;
                    } else if (period > 100) {
                        period = 100;
                    }
                }
                crLine = object.optBoolean("cr_line", true);
                // Unlike "cr", "ma" is required: getJSONArray throws when it is absent, after the
                // period and line flag are already applied.
                JSONArray array = object.getJSONArray("ma");

                JSONObject ma;
                for (int i = 0; i < array.length(); i++) {
                    ma = array.getJSONObject(i);
                    // Array items past the entry count get null here and are skipped; a shorter
                    // array leaves the trailing entries untouched.
                    CrCycleEntry entry = getEntry(i);
                    if (entry != null) {
                        entry.setEnabled(ma.getBoolean("enable"));
                        entry.setCycle(ma.getInt("cycle"));
                        // A cycle below 1 disables the entry and stores 1, e.g. 0 or -5 becomes
                        // disabled with cycle 1; a cycle above 100 is capped at 100 but keeps its
                        // enabled flag.
                        if (entry.getCycle() < 1) {
                            entry.setEnabled(false);
                            entry.setCycle(1);
                        } else if (entry.getCycle() > 100) {
                            entry.setCycle(100);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logVerbose(simpleName, e.toString());
            }
        }
    }

    /**
     * Returns 0 for an index outside the entries rather than throwing.
     */
    public int getCycle(int index) {
        CrCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.getCycle();
        }
        return 0;
    }

    public boolean isEnabled(int index) {
        CrCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.isEnabled();
        }
        return false;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Setters mark the config dirty only on a real change, so saveIfDirty writes nothing when a
     * value is set to what it already holds.
     */
    public void setCrLine(boolean crLine) {
        if (this.crLine != crLine) {
            this.crLine = crLine;
            dirty = true;
        }
    }

    public boolean isCrLine() {
        return crLine;
    }

    public void setEnabled(int index, boolean enabled) {
        CrCycleEntry entry = getEntry(index);
        if (entry != null && entry.isEnabled() != enabled) {
            entry.setEnabled(enabled);
            dirty = true;
        }
    }

    /**
     * No clamping here: setPeriod(1) is stored and saved as 1, and only the next parse raises it
     * to 2.
     */
    public void setPeriod(int cr) {
        if (this.period != cr) {
            this.period = cr;
            dirty = true;
        }
    }

    /**
     * Writes the period, the line flag and every entry in array order, matching the shape parse
     * reads. On a JSONException it logs and returns an empty string, which parse later treats as
     * no stored data.
     */
    @Override
    public String save() {
        try {
            JSONObject object = new JSONObject();
            object.put("cr", period);
            object.put("cr_line", crLine);
            JSONObject entryObject;
            JSONArray array = new JSONArray();
            for (CrCycleEntry entry : entries) {
                entryObject = new JSONObject();
                entryObject.put("cycle", entry.getCycle());
                entryObject.put("enable", entry.isEnabled());
                array.put(entryObject);
            }
            object.put("ma", array);
            return object.toString();
        } catch (JSONException e) {
            AppLogger.logVerbose(simpleName, "saveDate Error:" + e.toString());
        }
        return "";
    }

    /**
     * Like setPeriod, this does not clamp; an index outside the entries is ignored and leaves
     * dirty unchanged.
     */
    public void setCycle(int index, int cycle) {
        CrCycleEntry entry = getEntry(index);
        if (entry != null && entry.getCycle() != cycle) {
            entry.setCycle(cycle);
            dirty = true;
        }
    }

    /**
     * Rebuilds the entries rather than editing them, so earlier entry objects are discarded; it
     * does not touch dirty.
     */
    @Override
    protected void load() {
        period = 26;
        crLine = true;
        entries = new CrCycleEntry[4];
        entries[0] = new CrCycleEntry(1, true, 6);
        entries[1] = new CrCycleEntry(2, true, 10);
        entries[2] = new CrCycleEntry(3, true, 20);
        entries[3] = new CrCycleEntry(4, true, 60);
    }

    /**
     * Equals 4 once load has run, since nothing else replaces the array.
     */
    public int getCount() {
        return entries.length;
    }

    /**
     * Mutable cycle slot owned by the enclosing config; all range checks happen in parse, not
     * here.
     */
    private class CrCycleEntry {
        private boolean enabled;
        private int cycle;
        private final int index;

        public CrCycleEntry(int index, boolean enabled, int cycle) {
            this.index = index;
            this.enabled = enabled;
            this.cycle = cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getCycle() {
            return cycle;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
