/*
 * Holds "mavol" settings as three numbered cycle entries (defaults 5, 10 and 20, all enabled),
 * each with an enabled flag and a cycle clamped to 1–250 on parse. The settings are stored as a
 * bare JSON array of {"cycle","enable"} objects that save writes and parse reads back. setEntry
 * changes the cycle and the flag together, marks the config dirty and clears cachedResult; load
 * also clears cachedResult when it rebuilds the defaults.
 */
package indicator.settings;

import android.text.TextUtils;

import com.yx.basic.utils.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MavolConfig extends IndicatorConfig {
    private MavolCycleEntry[] entries;
    // Cleared whenever the entries change.
    private Integer cachedResult;

    public MavolConfig() {
        super("mavol");
    }

    /**
     * Out-of-range indexes yield null, so isEnabled returns false and getCycle returns 0 instead
     * of throwing.
     */
    private MavolCycleEntry getEntry(int index) {
        if (index < 0 || index >= entries.length) {
            return null;
        } else {
            return entries[index];
        }
    }

    public boolean isEnabled(int index) {
        MavolCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.isEnabled();
        }
        return false;
    }

    /**
     * Applies array items to entries by position; items beyond the entry count are ignored. A
     * failure part-way keeps the entries already applied, and empty data changes nothing.
     */
    @Override
    protected void parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    MavolCycleEntry entry = getEntry(i);
                    if (entry != null) {
                        entry.setEnabled(object.getBoolean("enable"));
                        entry.setCycle(object.getInt("cycle"));
                        // Cycles below 1 disable the entry and become 1, e.g. 0 becomes disabled
                        // with cycle 1; cycles above 250 become 250 and keep their flag.
                        if (entry.getCycle() < 1) {
                            entry.setEnabled(false);
                            entry.setCycle(1);
                        } else if (entry.getCycle() > 250) {
                            entry.setCycle(250);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logVerbose(simpleName, e.toString());
            }
        }
    }

    public int getCycle(int index) {
        MavolCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.getCycle();
        }
        return 0;
    }

    public int getCount() {
        return entries.length;
    }

    /**
     * One check covers both values, so the entry is rewritten when either differs; e.g. the same
     * cycle with a flipped flag still marks dirty. The cycle is not range-checked here.
     */
    public void setEntry(int index, boolean enabled, int cycle) {
        MavolCycleEntry entry = getEntry(index);
        if (entry != null && (entry.getCycle() != cycle || entry.isEnabled() != enabled)) {
            entry.setCycle(cycle);
            entry.setEnabled(enabled);
            dirty = true;
            cachedResult = null;
        }
    }

    /**
     * Errors are logged with the exception itself and an empty string is returned, which the next
     * parse skips.
     */
    @Override
    public String save() {
        try {
            JSONArray array = new JSONArray();
            JSONObject object;
            for (MavolCycleEntry entry : entries) {
                object = new JSONObject();
                object.put("cycle", entry.getCycle());
                object.put("enable", entry.isEnabled());
                array.put(object);
            }
            return array.toString();
        } catch (JSONException e) {
            AppLogger.logException(simpleName, e);
        }
        return "";
    }

    /**
     * Clears cachedResult together with building the new entries, as setEntry does on a change.
     */
    @Override
    protected void load() {
        entries = new MavolCycleEntry[3];
        entries[0] = new MavolCycleEntry(1, true, 5);
        entries[1] = new MavolCycleEntry(2, true, 10);
        entries[2] = new MavolCycleEntry(3, true, 20);
        cachedResult = null;
    }

    private class MavolCycleEntry {
        private boolean enabled;
        private int cycle;
        private final int index;

        public MavolCycleEntry(int index, boolean enabled, int cycle) {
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
