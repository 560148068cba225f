/*
 * Keeps the "ema" indicator settings as a fixed array of three lines, each an enabled flag plus a
 * cycle. load() rebuilds the array with cycles 5, 10 and 20, all enabled. parse() overlays a JSON
 * array whose entries map to lines by position, and save() writes every line back in that order.
 * Lines are read and changed by zero-based index; an out-of-range index reads as disabled with
 * cycle 0 and is ignored on write.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * EMA通用配置
 */
public class EmaConfig extends IndicatorConfig {

    /**
     * Allocated by load(). getCount() and save() dereference it directly, so they need load() to
     * have run first.
     */
    private EmaItem[] items;
    /**
     * Reset to null by load() and whenever setEnabled() flips a flag.
     */
    private Integer cachedValue;

    public EmaConfig() {
        super("ema");
    }

    @Override
    protected void load() {

        items = new EmaItem[3];
        items[0] = new EmaItem(1, true, 5);
        items[1] = new EmaItem(2, true, 10);
        items[2] = new EmaItem(3, true, 20);

        cachedValue = null;
    }


    @Override
    protected void parse(String value) {

        // Null or empty input keeps the current lines.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            // Entry i updates line i. Entries past the third are skipped, and a shorter array
            // leaves the remaining lines unchanged.
            for (int i = 0; i < array.length(); ++i) {
                JSONObject json = array.getJSONObject(i);
                EmaItem item = getItem(i);
                if (item != null) {
                    // "enable" is applied before "cycle" is read, so an entry lacking "cycle"
                    // still changes the flag before the exception stops the loop.
                    item.setEnabled(json.getBoolean("enable"));
                    item.setCycle(json.getInt("cycle"));
                    // A cycle below 1 disables the line and stores 1: {"enable":true,"cycle":0}
                    // ends as disabled with cycle 1. A cycle above 250 is capped at 250.
                    if (item.getCycle() < 1) {
                        item.setEnabled(false);
                        item.setCycle(1);
                    } else if (item.getCycle() > 250) {
                        item.setCycle(250);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logVerbose(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONArray array = new JSONArray();
            for (EmaItem item : items) {
                JSONObject json = new JSONObject();
                json.put("cycle", item.getCycle());
                json.put("enable", item.isEnabled());
                array.put(json);
            }
            return array.toString();
        } catch (JSONException e) {
            AppLogger.logVerbose(key, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getCount() {
        return items.length;
    }

    /**
     * Returns null for any index outside 0..length-1, so the public accessors can fall back
     * instead of throwing.
     */
    private EmaItem getItem(int index) {
        if (index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }

    public boolean isEnabled(int index) {
        EmaItem item = getItem(index);
        if (item != null) {
            return item.isEnabled();
        }
        return false;
    }

    public int getCycle(int index) {
        EmaItem item = getItem(index);
        if (item != null) {
            return item.getCycle();
        }
        return 0;
    }

    /**
     * Changes only the cycle, unclamped. dirty is set only on a real change.
     */
    public void setCycle(int index, int cycle) {
        EmaItem item = getItem(index);
        if (item != null) {
            if (item.getCycle() != cycle) {
                item.setCycle(cycle);
                dirty = true;
            }
        }
    }

    /**
     * Changes only the flag. dirty is set only on a real change.
     */
    public void setEnabled(int index, boolean enabled) {
        EmaItem item = getItem(index);
        if (item != null) {
            if (item.isEnabled() != enabled) {
                item.setEnabled(enabled);
                dirty = true;
                cachedValue = null;
            }
        }
    }

    private class EmaItem {
        private final int index;
        private boolean enabled;
        private int cycle;

        public EmaItem(int index, boolean enabled, int cycle) {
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

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getCycle() {
            return cycle;
        }
    }
}
