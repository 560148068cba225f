/*
 * Stores the language preference: the auto-language flag and a numeric language type persist in
 * default SharedPreferences, while the current Locale lives only in memory and starts as English.
 * getInstance creates a single instance lazily with double-checked locking. requireInstance
 * returns that instance but throws if getInstance has not run yet.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LanguageSettings {
    private static volatile LanguageSettings instance;
    private final SharedPreferences prefs;
    private Context context;
    private Locale locale = Locale.ENGLISH;

    public LanguageSettings(Context ctx) {
        this.context = ctx;
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }


    public static LanguageSettings requireInstance() {
        if(instance == null) {
            throw new RuntimeException("must first call init method");
        }
        return instance;
    }

    public static LanguageSettings getInstance(Context ctx) {
        if(instance == null) {
            synchronized (LanguageSettings.class) {
                if(instance == null) {
                    // The Context from the first caller is the one kept; contexts passed to later
                    // calls are ignored.
                    instance = new LanguageSettings(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * apply writes asynchronously, but isAutoLang called right afterwards already sees the new
     * value.
     */
    public void setAutoLang(boolean auto) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_app_auto_lang", auto);
        editor.apply();
    }

    public void setLangType(int type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_app_lang_type", type);
        editor.apply();
    }

    public void setLocale(Locale locale){
        this.locale = locale;
    }
    public Locale getLocale(){
        return this.locale;
    }

    private int getDefaultLangType() {
        // Type 2 is what getLangType returns until setLangType stores a value.
        return 2;
    }

    public int getLangType() {
        int defaultLangType = getDefaultLangType();
        return prefs.getInt("key_app_lang_type", defaultLangType);
    }

    public boolean isAutoLang() {
        // Auto language counts as on until setAutoLang saves a value.
        return prefs.getBoolean("key_app_auto_lang", true);
    }
}
