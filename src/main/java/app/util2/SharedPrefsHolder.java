package app.util2;

import com.yx.basic.common.EncryptedStorage;

/**
 * The app-wide preference store, created on the first use of this class.
 */
public class SharedPrefsHolder {

    public static final EncryptedStorage prefs = new EncryptedStorage("app_prefs");

    public static EncryptedStorage getPrefs() {
        return prefs;
    }
}
