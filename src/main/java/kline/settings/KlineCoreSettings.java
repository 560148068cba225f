/*
 * Static access to one lazily created EncryptedStorage. It writes and reads the K-line and tech
 * config strings, per-type core parameter strings and the adjusted type. It also reads the
 * settings-changed flag and the update time, which KLineSettingsRegistry copies when it is built.
 */
package kline.settings;

import android.text.TextUtils;

import com.yx.basic.common.EncryptedStorage;

/**
 * Persists the K-line chart settings in the "kline_settings" store.
 */
public class KlineCoreSettings {
    /**
     * Prefix for the per-type keys. The type is lowercased and joined with "_", so "MACD" and
     * "macd" both map to "key_core_params_macd".
     */
    static final String KEY_CORE_PARAMS = "key_core_params";
    private static final String KEY_KLINE_CONFIG = "kline_core_config";
    private static final String KEY_TECH_CONFIG = "key_tech_config";
    private static final String KEY_SETTINGS_CHANGED = "key_settings_changed";
    private static final String KEY_SETTINGS_UPDATE_TIME = "key_settings_update_time";

    private static final String KEY_ADJUSTED_TYPE = "key_adjusted_type";

    /**
     * Marked volatile so the double-checked locking in getStorage publishes a fully built instance
     * to other threads.
     */
    private static volatile EncryptedStorage storage;

    public static void setKlineConfig(String config) {
        getStorage().putRawString(KEY_KLINE_CONFIG, config);
    }

    public static String getKlineConfig() {
        return getStorage().getRawStringOrEmpty(KEY_KLINE_CONFIG);
    }

    public static void setTechConfig(String config) {
        getStorage().putRawString(KEY_TECH_CONFIG, config);
    }

    public static String getTechConfig() {
        return getStorage().getRawStringOrEmpty(KEY_TECH_CONFIG);
    }

    public static void setAdjustedType(int type) {
        // only 0, 1 and 2 are valid; anything else falls back to 1
        switch (type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                type = 1;
                break;
        }
        getStorage().putInt(KEY_ADJUSTED_TYPE, type);
    }

    public static void setCoreParams(String type, String params) {
        // A null or empty type writes nothing, and getCoreParams returns "" for such a type.
        if (TextUtils.isEmpty(type)) return;
        getStorage().putRawString(KEY_CORE_PARAMS + "_" + type.toLowerCase(), params);
    }

    public static String getCoreParams(String type) {
        if (TextUtils.isEmpty(type)) return "";
        return getStorage().getRawString(KEY_CORE_PARAMS + "_" + type.toLowerCase(), "");
    }

    public static boolean isSettingsChanged() {
        return getStorage().getBoolean(KEY_SETTINGS_CHANGED, false);
    }

    public static int getAdjustedType() {
        // The default of 1 matches the value setAdjustedType stores for any type outside 0 to 2.
        return getStorage().getInt(KEY_ADJUSTED_TYPE, 1);
    }

    public static long getSettingsUpdateTime() {
        // Returns -1 when no update time has ever been stored.
        return getStorage().getLong(KEY_SETTINGS_UPDATE_TIME, -1L);
    }

    public static EncryptedStorage getStorage() {
        if (storage == null) {
            synchronized (KlineCoreSettings.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // still create only one storage.
                if (storage == null) {
                    storage = new EncryptedStorage("kline_settings");
                }
            }
        }

        return storage;
    }
}
