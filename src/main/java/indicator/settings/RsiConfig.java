/*
 * Holds "rsi" settings as three numbered cycle entries, defaulting to 6, 12 and 24, all enabled.
 * The data is a bare JSON array of {"cycle","enable"} objects. parse applies it by position with
 * cycles clamped to 2–250, and save writes the same shape. The per-field setters mark the config
 * dirty only on an actual change, so saveIfDirty can persist it.
 */
package indicator.settings;

import android.text.TextUtils;

import com.yx.basic.utils.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RsiConfig extends IndicatorConfig {
    private RsiCycleEntry[] entries;

    public RsiConfig() {
        super("rsi");
    }

    /**
     * A null result for an out-of-range index lets the public accessors fall back to false or 0
     * and the setters do nothing.
     */
    private RsiCycleEntry getEntry(int index) {
        if (index >= 0 && index < entries.length) {
            return entries[index];
        } else {
            return null;
        }
    }

    public boolean isEnabled(int index) {
        RsiCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.isEnabled();
        }
        return false;
    }

    /**
     * Empty input leaves the entries as they are; the first bad item throws, is logged with its
     * exception, and stops the loop with earlier items kept.
     */
    @Override
    protected void parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    // Extra array items have no entry and are skipped.
                    RsiCycleEntry entry = getEntry(i);
                    if (entry != null) {
                        entry.setEnabled(object.getBoolean("enable"));
                        entry.setCycle(object.getInt("cycle"));
                        // A cycle below 2 disables the entry and stores 2, e.g. 1 becomes disabled
                        // with cycle 2; a cycle above 250 is capped at 250 and keeps its flag.
                        if (entry.getCycle() < 2) {
                            entry.setEnabled(false);
                            entry.setCycle(2);
                        } else if (entry.getCycle() > 250) {
                            entry.setCycle(250);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(simpleName, e);
            }
        }
    }

    public int getCycle(int index) {
        RsiCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.getCycle();
        }
        return 0;
    }

    public void setEnabled(int index, boolean enabled) {
        RsiCycleEntry entry = getEntry(index);
        if (entry != null && entry.isEnabled() != enabled) {
            entry.setEnabled(enabled);
            dirty = true;
        }
    }

    public int getCount() {
        return entries.length;
    }

    /**
     * Stores the cycle unchecked, so values outside 2–250 persist until the next parse clamps
     * them.
     */
    public void setCycle(int index, int cycle) {
        RsiCycleEntry entry = getEntry(index);
        if (entry != null && entry.getCycle() != cycle) {
            entry.setCycle(cycle);
            dirty = true;
        }
    }

    /**
     * Entries are written in array order so that parse maps them back to the same positions; on
     * failure it returns an empty string.
     */
    @Override
    public String save() {
        try {
            JSONArray array = new JSONArray();
            JSONObject object;
            for (RsiCycleEntry entry : entries) {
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
     * Replaces the entries array outright; dirty is left alone, and reset clears it.
     */
    @Override
    protected void load() {
        entries = new RsiCycleEntry[3];
        entries[0] = new RsiCycleEntry(1, true, 6);
        entries[1] = new RsiCycleEntry(2, true, 12);
        entries[2] = new RsiCycleEntry(3, true, 24);
    }

    private class RsiCycleEntry {
        private boolean enabled;
        private int cycle;
        private final int index;

        public RsiCycleEntry(int index, boolean enabled, int cycle) {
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
