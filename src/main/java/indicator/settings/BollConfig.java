/*
 * Keeps the "boll" indicator settings: the moving-average window, the band width and flags for the
 * upper, middle and lower lines. load() sets defaults of 20 and 2 with all lines on, and parse()
 * overlays a JSON object string. save() writes the same five keys back, and each setter raises the
 * inherited dirty flag only on a real change.
 */
package indicator.settings;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.basic.utils.log.AppLogger;

/**
 * 布林线通用配置
 */
public class BollConfig extends IndicatorConfig {

    private int maPeriod;
    private int width;
    private boolean upper;
    private boolean mid;
    private boolean down;

    public BollConfig() {
        super("boll");
    }

    @Override
    protected void load() {
        maPeriod = 20;
        width = 2;
        upper = true;
        mid = true;
        down = true;
    }

    @Override
    protected void parse(String value) {
        // Null or empty input keeps the current values.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            if (json.has("ma")) {
                maPeriod = json.getInt("ma");
                // The window is kept within 2..120, so a stored 1 becomes 2 and 300 becomes 120.
                if (maPeriod < 2) {
                    maPeriod = 2;
                } else if (maPeriod > 120) {
                    maPeriod = 120;
                }
            }
            if (json.has("width")) {
                width = json.getInt("width");
                // Width is kept within 1..100, so a stored 0 becomes 1 and 250 becomes 100.
                if (width < 1) {
                    width = 1;
                } else if (width > 100) {
                    width = 100;
                }
            }
            // Absent flags default to true instead of keeping their prior state.
            upper = json.optBoolean("upper", true);
            mid = json.optBoolean("mid", true);
            down = json.optBoolean("down", true);
        } catch (Exception e) {
            // A failure stops parsing at the failing key. For example, a non-numeric "width"
            // leaves the already-read "ma" applied and the three flags unchanged.
            AppLogger.logError(key, e.toString());
        }
    }

    @Override
    public String save() {
        try {
            JSONObject json = new JSONObject();
            json.put("ma", maPeriod);
            json.put("width", width);
            json.put("upper", upper);
            json.put("mid", mid);
            json.put("down", down);
            return json.toString();
        } catch (JSONException e) {
            // On failure the error is logged and an empty string is returned.
            AppLogger.logError(key, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getMaPeriod() {
        return maPeriod;
    }

    /**
     * Not clamped: a value outside the range parse() enforces is stored as is. dirty is set only
     * on a real change.
     */
    public void setMaPeriod(int maPeriod) {
        if (maPeriod != this.maPeriod) {
            this.maPeriod = maPeriod;
            dirty = true;
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        if (width != this.width) {
            this.width = width;
            dirty = true;
        }
    }

    public boolean getUpper() {
        return upper;
    }

    public void setUpper(boolean upper) {
        if (this.upper != upper) {
            this.upper = upper;
            dirty = true;
        }
    }

    public boolean getMid() {
        return mid;
    }

    public void setMid(boolean mid) {
        if (this.mid != mid) {
            this.mid = mid;
            dirty = true;
        }
    }

    public boolean getDown() {
        return down;
    }

    public void setDown(boolean down) {
        if (this.down != down) {
            this.down = down;
            dirty = true;
        }
    }
}
