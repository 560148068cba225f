/*
 * Serves localized strings from the current LanguageStore table, a map from section to key to
 * text, and switches languages at runtime. getInstance initialises LanguagePrefs, then
 * LanguageStore, then the single instance, in that order because the constructor fetches the
 * store's instance. Lookups of a section and key fall back to "section|key" text and pass
 * arguments to FormatUtils.format.
 */
package pco;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Map;

import vnh.FormatUtils;
import vnh.LanguagePrefs;
import xre.LocalizerBase;

public class LanguageManager extends LocalizerBase {

    private static LanguageManager instance;
    private Map<String, Map<String, String>> strings;
    private Context context;
    private LanguageStore store;

    /**
     * 初始化
     *
     * @param context
     */
    private static void init(Context context) {
        // Both run on every call, before the null check; the store reads LanguagePrefs for the
        // saved version and language type.
        LanguagePrefs.init(context);
        LanguageStore.init(context);
        // Checked outside and inside the lock, so only the first caller constructs the instance.
        if (null == instance) {
            synchronized (LanguageManager.class) {
                if (null == instance) {
                    instance = new LanguageManager(context);
                }
            }
        }
    }

    /**
     * Throws until getInstance(Context) has run once.
     */
    public static LanguageManager requireInstance() {
        if (null == instance) {
            throw new RuntimeException("must first call init method");
        }
        return instance;
    }

    public static LanguageManager getInstance(Context context) {
        init(context);
        return instance;
    }

    /**
     * Called directly, this throws unless LanguageStore.init has already run.
     */
    public LanguageManager(Context context) {
        super();
        this.context = context;
        this.store = LanguageStore.getInstance();
        strings = store.getCurrent();
    }

    public void setLanguage(String type) {
        // loadLanguage saves the type as the stored choice before returning the table.
        Map<String, Map<String, String>> result = store.loadLanguage(type);
        if (result != null) {
            strings = result;
            // Receivers of "language_action" learn the chosen type, and notifyLanguageChanged is
            // called afterwards.
            Intent intent = new Intent("language_action");
            intent.putExtra("language_type", type);
            context.sendBroadcast(intent);
            notifyLanguageChanged();
        }
    }

    public String get(String key, String... values) {
        if (key == null) {
            return null;
        }
        // Splits on a literal pipe: "home|title" becomes getString("home", "title"), a key without
        // a pipe comes back unchanged, and parts after the second are ignored.
        String[] keys = key.split("\\|");
        String section;
        if (keys.length > 1) {
            section = keys[0];
            key = keys[1];
            key = getString(section, key, values);
        }
        return key;
    }

    public String getForLanguage(String language, String section, String key, String... values) {
        // An empty or null language uses the current table; otherwise that language's table is
        // loaded and cached on first request.
        if (TextUtils.isEmpty(language)) {
            return getString(section, key, values);
        }
        Map<String, Map<String, String>> result = store.getLanguageMap(language);
        if (result != null) {
            return lookup(result, section, key, values);
        }
        return getString(section, key, values);
    }

    private String lookup(Map<String, Map<String, String>> result,String section,String key,String... values) {
        // Fallback text when the section or key is missing, e.g. "home|title".
        String raw = section + "|" + key;
        if (result == null) {
            return raw;
        }
        Map<String, String> map = result.get(section);
        if (map != null) {
            String s = map.get(key);
            if (s != null) {
                raw = s;
            }
        }
        // values is null only when a caller passes null explicitly; a call with no arguments gives
        // an empty array, which still goes to FormatUtils.format.
        if (values == null) {
            return raw;
        } else {
            return FormatUtils.format(raw, values);
        }
    }

    /**
     * Deletes the copied language files and resets the stored version; tables already held in
     * memory stay in use.
     */
    public void reload() {
        store.reset();
    }

    public String getString(String section, String key, String... values) {
        return lookup(strings,section,key,values);
    }
}
