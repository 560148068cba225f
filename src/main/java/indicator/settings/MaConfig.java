/*
 * Keeps the "ma" indicator settings as a fixed array of five lines, each with an enabled flag and
 * a cycle. load() rebuilds them with cycles 5, 20, 60, 120 and 250, with only the last disabled.
 * parse() overlays a JSON array matched to lines by position, and save() writes all five back in
 * order. Lines are addressed by zero-based index, and an out-of-range index reads as disabled with
 * cycle 0 and is ignored by setItem().
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * MA通用配置
 */
public class MaConfig extends IndicatorConfig {

    private MaItem[] items;
    private Integer cachedValue;

    public MaConfig() {
        super("ma");
    }

    @Override
    protected void load() {

        items = new MaItem[5];
        items[0] = new MaItem(1, true, 5);
        items[1] = new MaItem(2, true, 20);
        items[2] = new MaItem(3, true, 60);
        items[3] = new MaItem(4, true, 120);
        items[4] = new MaItem(5, false, 250);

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
            // Only the first five entries are used; getItem() returns null for the rest, so they
            // are skipped.
            for (int i = 0; i < array.length(); ++i) {
                JSONObject json = array.getJSONObject(i);
                MaItem item = getItem(i);
                if (item != null) {
                    item.setEnabled(json.getBoolean("enable"));
                    item.setCycle(json.getInt("cycle"));
                    // Cycles below 1 disable the line and become 1. Cycles above 250 are capped,
                    // so {"enable":true,"cycle":300} stays enabled with cycle 250.
                    if (item.getCycle() < 1) {
                        item.setEnabled(false);
                        item.setCycle(1);
                    } else if (item.getCycle() > 250) {
                        item.setCycle(250);
                    }
                }
            }
        } catch (Exception e) {
            // A non-object entry, or a missing "enable" or "cycle", ends the loop. Lines already
            // processed keep their new values.
            AppLogger.logVerbose(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONArray array = new JSONArray();
            for (MaItem item : items) {
                JSONObject json = new JSONObject();
                json.put("cycle", item.getCycle());
                json.put("enable", item.isEnabled());
                array.put(json);
            }
            return array.toString();
        } catch (JSONException e) {
            // Logs the exception object itself, then falls through to return an empty string.
            AppLogger.logException(key, e);
        }
        return "";
    }

    public int getCount() {
        return items.length;
    }

    private MaItem getItem(int index) {
        if (index >= 0 && index < items.length) {
            return items[index];
        }
        return null;
    }

    /**
     * Both fields are written together. dirty is set when either differs, and the cycle is not
     * clamped.
     */
    public void setItem(int index, boolean enabled, int cycle) {
        MaItem item = getItem(index);
        if (item != null) {
            if (item.getCycle() != cycle || item.isEnabled() != enabled) {
                item.setCycle(cycle);
                item.setEnabled(enabled);
                dirty = true;
                cachedValue = null;
            }
        }
    }

    /**
     * For an out-of-range index this returns 0 and isEnabled() returns false, so callers can probe
     * past getCount() without an exception.
     */
    public int getCycle(int index) {
        MaItem item = getItem(index);
        if (item != null) {
            return item.getCycle();
        }
        return 0;
    }

    public boolean isEnabled(int index) {
        MaItem item = getItem(index);
        if (item != null) {
            return item.isEnabled();
        }
        return false;
    }

    private class MaItem {
        private final int index;
        private boolean enabled;
        private int cycle;

        public MaItem(int index, boolean enabled, int cycle) {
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
