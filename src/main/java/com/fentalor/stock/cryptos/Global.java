/*
 * Holds app-wide static configuration: build and channel values read lazily from the application's
 * manifest meta-data, the app type derived from the package name, language helpers backed by
 * LanguageSettings, storage paths built by init, and flags kept in shared preferences. Each lazy
 * getter caches its result in a volatile static field. While that field is still empty, the getter
 * reads the meta-data again on every call, so a missing key costs a PackageManager lookup each
 * time. init must run before any path field is read, because they stay null until then. The
 * build-mode value from getBuildModel drives both the connection environment and the default of
 * the log flag.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;

import java.io.File;

import app.util2.LanguageSettings;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

public class Global {
    /**
     * App type codes returned by getAppType, chosen only from the package-name prefix.
     */
    public static final int APP_TYPE_CN = 1;
    public static final int APP_TYPE_HK = 2;
    public static final int APP_TYPE_PRO = 5;
    public static final int APP_TYPE_GLOBAL = 9;
    public static final int APP_TYPE_GLOBAL_SG = 12;
    public static final int APP_TYPE_UNKONWN = 0;

    private static final String TAG = "Global";

    /**
     * Language codes kept by LanguageSettings; AUTO (0) matches none of the language checks below.
     */
    public static final int APP_LANG_TYPE_AUTO = 0;
    public static final int APP_LANG_TYPE_SIMPLIFIED = 1;
    public static final int APP_LANG_TYPE_TRADITIONAL = 2;
    public static final int APP_LANG_TYPE_ENGLISH = 3;
    public static final int APP_LANG_TYPE_MS = 4;
    public static final int APP_LANG_TYPE_THAI = 5;
    public static final int APP_LANG_TYPE_JA = 6;
    /**
     * Lazy caches where null or empty means not loaded yet; volatile makes a value written on one
     * thread visible to the others.
     */
    private static volatile String sApkChannel = "";
    private static volatile String sAppConnEnvDefault;
    private static volatile String sAppVersionMode;
    private static volatile String sBuildTime;
    private static volatile String sBuildType;
    private static volatile String sChannel = "";
    private static volatile int sLuckDrawId = 0;
    /**
     * Set by init to absolute paths ending in a separator; the RELATIVE_PATH values have no
     * trailing separator. All are null before init.
     */
    public static String FILES_DIR;
    public static String CACHE_DIR;
    public static String APP_DIR;
    public static String PICTURE_DIR;
    public static String PICTURE_RELATIVE_PATH;
    public static String DOWNLOAD_DIR;
    public static String DOWNLOAD_RELATIVE_PATH;
    public static String WEBVIEW_CACHE      ;
    public static String WEBVIEW_CAMERA_CACHE      ;
    public static String NATIVE_CAMERA_CACHE      ;

    public static boolean isChineseLangType() {
        return isChineseLangType(getAppLangType());
    }

    /**
     * AUTO and every non-Chinese code return false.
     */
    public static boolean isChineseLangType(int type) {
        return type == APP_LANG_TYPE_SIMPLIFIED || type == APP_LANG_TYPE_TRADITIONAL;
    }

    private static final String BUILD_MODEL_DEBUG = "debug";
    private static final String BUILD_MODEL_RELEASE = "release";

    /**
     * If the application has no meta-data bundle, the failed lookup is caught and printed, the
     * cache stays empty, and the next call tries again.
     */
    public static String getApkChannel() {
        if (ValueUtils.isEmpty(sApkChannel)) {
            try {
                ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager()
                        .getApplicationInfo(BaseApplication.getInstance().getPackageName(),
                                PackageManager.GET_META_DATA);
                sApkChannel = appInfo.metaData.getString("yxstock_channel_value");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLogger.logDebug(TAG, "getApkChannel " + sApkChannel);
        }
        return sApkChannel;
    }

    /**
     * Release builds always get "prd", overriding the manifest value; other builds keep the
     * manifest value or fall back to "sit" when it is empty. The result is then never empty, so it
     * is computed once.
     */
    public static String getAppConnEnvDefault() {
        if (ValueUtils.isEmpty(sAppConnEnvDefault)) {
            try {
                ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager()
                        .getApplicationInfo(BaseApplication.getInstance().getPackageName(),
                                PackageManager.GET_META_DATA);
                sAppConnEnvDefault = appInfo.metaData.getString("app_conn_env_default");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Global.isReleaseBuildMode()) {
                sAppConnEnvDefault = "prd";
            } else if (TextUtils.isEmpty(sAppConnEnvDefault)) {
                sAppConnEnvDefault = "sit";
            }
        }
        return sAppConnEnvDefault;
    }

    public static int getAppLangType() {
        return LanguageSettings.requireInstance()
                .getLangType();
    }

    public static int getAppType() {
        return getAppType(BaseApplication.getInstance());
    }

    /**
     * Checks the package name against fixed prefixes; a name matching none of them yields
     * APP_TYPE_UNKONWN (0).
     */
    public static int getAppType(Context context) {
        String pkgName = context.getPackageName();
        if (pkgName.startsWith("com.brirotix.stock")) {
            return APP_TYPE_CN;
        } else if (pkgName.startsWith("com.zaldavex.stock")) {
            return APP_TYPE_HK;
        } else if (pkgName.startsWith("com.zaldavex.pro.stock")) {
            return APP_TYPE_PRO;
        } else if (pkgName.startsWith("com.zaldavex.sg.stock")) {
            return APP_TYPE_GLOBAL_SG;
        } else if (pkgName.startsWith("com.zaldavex.global.stock")) {
            return APP_TYPE_GLOBAL;
        }
        return APP_TYPE_UNKONWN;
    }

    /**
     * APP_TYPE_GLOBAL_SG gets its own mode string and every other type shares one; the first call
     * decides and the value is cached.
     */
    public static String getAppVersionMode() {
        if (ValueUtils.isEmpty(sAppVersionMode)) {
            if (getAppType() != APP_TYPE_GLOBAL_SG) {
                sAppVersionMode = "dolphin";
            } else {
                sAppVersionMode = "sg";
            }
        }
        return sAppVersionMode;
    }

    /**
     * Returns null if the meta-data could not be read. isDebugBuildMode and isReleaseBuildMode
     * call equals on their constant, so a null gives false for both.
     */
    public static String getBuildModel() {
        if (ValueUtils.isEmpty(sBuildType)) {
            try {
                ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager()
                        .getApplicationInfo(BaseApplication.getInstance().getPackageName(),
                                PackageManager.GET_META_DATA);
                sBuildType = appInfo.metaData.getString("yxstock_build_mode");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLogger.logDebug(TAG, "getBuildModel " + sBuildType);
        }
        return sBuildType;
    }

    /**
     * Same lazy meta-data lookup as the getters above, without logging.
     */
    public static String getBuildTime() {
        if (ValueUtils.isEmpty(sBuildTime)) {
            try {
                ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager()
                        .getApplicationInfo(BaseApplication.getInstance().getPackageName(),
                                PackageManager.GET_META_DATA);
                sBuildTime = appInfo.metaData.getString("yxstock_build_time");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sBuildTime;
    }

    /**
     * Looks first at the value saved in preferences, then at the APK meta-data. A value found in
     * meta-data is written to preferences, so afterwards the saved value takes precedence.
     */
    public static String getChannel() {
        if (ValueUtils.isEmpty(sChannel)) {
            sChannel = SharedPrefsHolder.getPrefs().getString("key_channel_id");
            if (ValueUtils.isEmpty(sChannel)) {
                sChannel = getApkChannel();
                if (ValueUtils.isNotEmpty(sChannel)) {
                    SharedPrefsHolder.getPrefs().putString("key_channel_id", sChannel);
                }
            }
            AppLogger.logDebug(TAG, "getChannel " + sChannel);
        }
        return sChannel;
    }

    /**
     * 0 also means not loaded; Bundle.getInt returns 0 for a missing key, so a missing or zero id
     * is looked up again on every call.
     */
    public static int getLuckDrawId() {
        if (sLuckDrawId == 0) {
            try {
                ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager()
                        .getApplicationInfo(BaseApplication.getInstance().getPackageName(),
                                PackageManager.GET_META_DATA);
                sLuckDrawId = appInfo.metaData.getInt("yxstock_luck_draw_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLogger.logDebug(TAG, "getLuckDrawId " + sLuckDrawId);
        }
        return sLuckDrawId;
    }

    /**
     * Builds every storage path from the context directories and creates the app, native camera,
     * download and picture folders. An exception stops the remaining assignments and leaves the
     * later fields null. The log flag is still loaded because it is outside the try.
     */
    public static void init(Context context) {
        try {
            FILES_DIR = context.getFilesDir().getAbsolutePath();
            // A trailing separator lets the subfolder names below be appended directly.
            if (!FILES_DIR.endsWith(File.separator)) {
                FILES_DIR = FILES_DIR + File.separator;
            }
            CACHE_DIR = context.getCacheDir().getAbsolutePath();
            if (!CACHE_DIR.endsWith(File.separator)) {
                CACHE_DIR = CACHE_DIR + File.separator;
            }
            APP_DIR = FILES_DIR + "dolphin" + File.separator;
            PICTURE_DIR =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + File.separator + "dolphin"
                            + File.separator;
            // The same location as PICTURE_DIR, relative to the external storage root and without
            // a trailing separator; DOWNLOAD_RELATIVE_PATH does the same for downloads.
            PICTURE_RELATIVE_PATH =
                    Environment.DIRECTORY_PICTURES
                            + File.separator + "dolphin";
            DOWNLOAD_DIR =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + File.separator + "dolphin" + File.separator;
            DOWNLOAD_RELATIVE_PATH =
                    Environment.DIRECTORY_DOWNLOADS
                            + File.separator + "dolphin";
            AppLogger.logVerbose("Global", "APP_DIR:" + APP_DIR);
            // The webview camera cache nests inside the webview cache; neither of these folders is
            // created here.
            WEBVIEW_CACHE = APP_DIR + "webview_cache" + File.separator;
            WEBVIEW_CAMERA_CACHE = WEBVIEW_CACHE + "camera" + File.separator;
            NATIVE_CAMERA_CACHE = APP_DIR + "camera" + File.separator;
            new File(APP_DIR).mkdirs();
            new File(NATIVE_CAMERA_CACHE).mkdirs();
            new File(DOWNLOAD_DIR).mkdirs();
            new File(PICTURE_DIR).mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A saved value takes precedence; when none is saved, logging defaults to on except in
        // release builds.
        sIsLogOpen = SharedPrefsHolder.getPrefs()
                .getBoolean("key_log_open", !Global.isReleaseBuildMode());
    }

    public static boolean isDebugBuildMode() {
        return BUILD_MODEL_DEBUG.equals(getBuildModel());
    }

    public static boolean isJapanLangType() {
        return getAppLangType() == APP_LANG_TYPE_JA;
    }

    public static boolean isMsLangType() {
        return getAppLangType() == APP_LANG_TYPE_MS;
    }

    public static boolean isReleaseBuildMode() {
        return BUILD_MODEL_RELEASE.equals(getBuildModel());
    }

    public static boolean isThaiLangType() {
        return getAppLangType() == APP_LANG_TYPE_THAI;
    }

    /**
     * Writes through to LanguageSettings; the language checks read it back on each call.
     */
    public static void setAppLangType(int langType) {
        LanguageSettings.requireInstance()
                .setLangType(langType);
    }

    /**
     * Stays true until init loads the stored value.
     */
    private static boolean sIsLogOpen = true;

    public static boolean isLogOpen() {
        return sIsLogOpen;
    }

    /**
     * Persists the flag so the next init restores it.
     */
    public static void setLogOpen(boolean isLogOpen) {
        Global.sIsLogOpen = isLogOpen;
        SharedPrefsHolder.getPrefs().putBoolean("key_log_open", Global.sIsLogOpen);
    }

    /**
     * Preference-backed flag, false when never set.
     */
    public static boolean isWeltemexOpen() {
        return SharedPrefsHolder.getPrefs().getBoolean("key_weltemex_open", false);
    }

    public static void setWeltemexOpen(boolean val) {
        SharedPrefsHolder.getPrefs().putBoolean("key_weltemex_open", val);
    }

}
