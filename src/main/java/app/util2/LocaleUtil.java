/*
 * Maps the stored language type to a Locale and applies it. wrapContext returns a context using
 * that locale; applyAppLocale makes it the JVM default and writes it into the application
 * resources. initLocale first lets followSystemLocale refresh the stored type from the system
 * locale when automatic language is on, then applies it. saveLanguage turns automatic language off
 * before storing a choice, so later followSystemLocale calls keep that choice.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * App language: type 1 is simplified Chinese, 2 traditional Chinese and 3 English, as stored by
 * LanguageSettings. With automatic language on, the type follows the system locale.
 */
public class LocaleUtil {

    private static Locale localeOf(int langType) {
        switch (langType) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.ENGLISH;
            default:
                // Type 2, and any unknown type such as 0, gives traditional Chinese.
                return Locale.TRADITIONAL_CHINESE;
        }
    }

    private static int typeOf(Locale locale) {
        // Any non-Chinese system language, e.g. fr-FR, maps to English (3).
        if (!"zh".equals(locale.getLanguage())) {
            return 3;
        }
        String country = locale.getCountry();
        // Chinese counts as traditional when its script is Hant or its region is TW, HK or MO. So
        // zh-HK gives 2, while zh-CN or a bare zh gives 1.
        boolean traditional = "Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country);
        return traditional ? 2 : 1;
    }

    public static Locale getSelectedLocale(Context context) {
        return localeOf(LanguageSettings.getInstance(context).getLangType());
    }

    /**
     * With automatic language on, stores the type that matches the system locale.
     */
    public static void followSystemLocale(Context context) {
        LanguageSettings settings = LanguageSettings.getInstance(context);
        if (settings.isAutoLang()) {
            // Reads the system-wide configuration rather than the app's, whose locale
            // applyAppLocale may have replaced. Entry 0 is the user's first system language.
            settings.setLangType(typeOf(Resources.getSystem().getConfiguration().getLocales().get(0)));
        }
    }

    public static void saveLanguage(Context context, int langType) {
        LanguageSettings settings = LanguageSettings.getInstance(context);
        settings.setAutoLang(false);
        settings.setLangType(langType);
        applyAppLocale(context);
    }

    public static Context wrapContext(Context context) {
        Locale locale = getSelectedLocale(context);
        // Works on a copy, so the base context's configuration is left as it is.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    public static void applyAppLocale(Context context) {
        Locale locale = getSelectedLocale(context);
        LanguageSettings.getInstance(context).setLocale(locale);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        // Edits the application's live configuration in place, then pushes it back through
        // updateConfiguration.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void initLocale(Context context) {
        followSystemLocale(context);
        applyAppLocale(context);
    }
}
