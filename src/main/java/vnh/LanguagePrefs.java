package vnh;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the downloadable language packs: whether the bundled files were copied, for which app
 * version, and which language (e.g. "zh_HK", "zh_CN", "en_US") is in use.
 */
public class LanguagePrefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("language_prefs", Context.MODE_PRIVATE);
        }
    }

    public static boolean isLanguageCopied() {
        return prefs.getBoolean("language_copied", false);
    }

    public static void setLanguageCopied() {
        prefs.edit().putBoolean("language_copied", true).apply();
    }

    /**
     * "0" until a version was stored.
     */
    public static String getLanguageVersion() {
        return prefs.getString("language_version", "0");
    }

    public static void setLanguageVersion(String version) {
        prefs.edit().putString("language_version", version).apply();
    }

    /**
     * Traditional Chinese until another language was chosen.
     */
    public static String getLanguageType() {
        return prefs.getString("language_type", "zh_HK");
    }

    public static void setLanguageType(String type) {
        prefs.edit().putString("language_type", type).apply();
    }
}
