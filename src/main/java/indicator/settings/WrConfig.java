/*
 * Holds "wr" settings as two numbered cycle entries, defaulting to 10 then 6, both enabled. parse
 * reads a bare JSON array of {"cycle","enable"} objects by position and clamps each cycle to
 * 2–100; save writes the same array back. Setters change one field of one entry and mark the
 * config dirty only when the value differs, which saveIfDirty then persists.
 */
package indicator.settings;

import android.text.TextUtils;

import com.yx.basic.utils.log.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WrConfig extends IndicatorConfig {
    private WrCycleEntry[] entries;

    public WrConfig() {
        super("wr");
    }

    /**
     * Range check guarding every accessor; once load has run, indexes outside 0..1 return null.
     */
    private WrCycleEntry getEntry(int index) {
        if (index < 0 || index >= entries.length) {
            return null;
        } else {
            return entries[index];
        }
    }

    public boolean isEnabled(int index) {
        WrCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.isEnabled();
        }
        return false;
    }

    /**
     * Does nothing for null or empty data. A missing "enable" or "cycle" key throws from
     * getBoolean or getInt, and the catch leaves that entry and later ones partly or wholly
     * unchanged.
     */
    @Override
    protected void parse(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                JSONObject object;
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    WrCycleEntry entry = getEntry(i);
                    if (entry != null) {
                        entry.setEnabled(object.getBoolean("enable"));
                        entry.setCycle(object.getInt("cycle"));
                        // A cycle below 2 means disabled with cycle 2, e.g. 0 becomes disabled
                        // with cycle 2; a cycle above 100 is capped at 100 and keeps its flag.
                        if (entry.getCycle() < 2) {
                            entry.setEnabled(false);
                            entry.setCycle(2);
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
     * Returns 0 for an index with no entry instead of throwing.
     */
    public int getCycle(int index) {
        WrCycleEntry entry = getEntry(index);
        if (entry != null) {
            return entry.getCycle();
        }
        return 0;
    }

    public void setEnabled(int index, boolean enabled) {
        WrCycleEntry entry = getEntry(index);
        if (entry != null && entry.isEnabled() != enabled) {
            entry.setEnabled(enabled);
            dirty = true;
        }
    }

    public int getCount() {
        return entries.length;
    }

    /**
     * No clamping: setCycle(0, 500) stores and saves 500, which the next parse reduces to 100.
     */
    public void setCycle(int index, int cycle) {
        WrCycleEntry entry = getEntry(index);
        if (entry != null && entry.getCycle() != cycle) {
            entry.setCycle(cycle);
            dirty = true;
        }
    }

    /**
     * Output is the same array shape parse reads; a JSONException yields an empty string, which
     * saveIfDirty would store and parse would then skip.
     */
    @Override
    public String save() {
        try {
            JSONArray array = new JSONArray();
            JSONObject object;
            for (WrCycleEntry entry : entries) {
                object = new JSONObject();
                object.put("cycle", entry.getCycle());
                object.put("enable", entry.isEnabled());
                array.put(object);
            }
            return array.toString();
        } catch (JSONException e) {
            AppLogger.logVerbose(simpleName, "saveDate Error:" + e.toString());
        }
        return "";
    }

    /**
     * Rebuilds two fresh entries, dropping any earlier values; dirty is not changed here.
     */
    @Override
    protected void load() {
        entries = new WrCycleEntry[2];
        entries[0] = new WrCycleEntry(1, true, 10);
        entries[1] = new WrCycleEntry(2, true, 6);
    }

    private class WrCycleEntry {
        private boolean enabled;
        private int cycle;
        private final int index;

        public WrCycleEntry(int index, boolean enabled, int cycle) {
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
