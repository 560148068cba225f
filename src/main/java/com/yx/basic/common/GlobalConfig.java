/*
 * Holds app-wide static settings. initDirs computes the directory paths and loads the log switch,
 * and it must run before the path fields are read, since they are null until then. Build mode,
 * environment, build time and APK channel are read lazily from the application's manifest
 * meta-data and cached in volatile fields. isReleaseBuild and isDebugBuild derive from the build
 * mode and set the defaults for environment, proxy and logging. Other switches are kept in the
 * preferences from SharedPrefsHolder.
 */
package com.yx.basic.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;

import java.io.File;

import app.util2.LanguageSettings;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

public class GlobalConfig {
    public static String appDir;
    public static String filesDir;
    public static String cacheDir;
    public static String webviewCacheDir;
    //最终路径 Pictures/fentalor
    public static String picturesDir;
    // Pictures/fentalor
    public static String picturesDirName;
    public static String downloadsDir;
    public static String downloadsDirName;
    public static String cameraDir;
    public static String cameraCacheDir;


    /**
     * A fixed value, not read from the package info.
     */
    public static int getVersionCode(){
        return 54;
    }
    /**
     * Stays true until initDirs replaces it with the stored value.
     */
    private static boolean logOpen = true;
    /**
     * An empty or null cache makes the next call repeat the lookup, so a missing meta-data value
     * is looked up again on every call.
     */
    private static volatile String cachedChannel = "";
    private static volatile String cachedChannelValue = "";
    private static volatile String cachedEnv;
    private static volatile String cachedBuildTime;
    private static volatile String cachedBuildMode;

    public static boolean isWeltemexOpen() {
        return SharedPrefsHolder.getPrefs().getBoolean("key_weltemex_open", false);
    }

    public static int getEnvironmentType() {
        return LanguageSettings.requireInstance().getLangType();
    }

    /**
     * release包固定为prd，其他包未配置时默认为sit
     */
    public static String getConnEnv() {
        // A failed meta-data read is only logged and falls through to the defaults below, for
        // example when the key or the bundle is missing.
        if (ValueUtils.isEmpty(cachedEnv)) {
            try {
                cachedEnv = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("app_conn_env_default");
            } catch (Exception e) {
                AppLogger.logException("Global", e);
            }
            // A release build forces "prd" whatever the manifest says. Other builds keep the
            // manifest value and fall back to "sit" only when it is missing or empty.
            if (isReleaseBuild()) {
                cachedEnv = "prd";
            } else if(TextUtils.isEmpty(cachedEnv)){
                cachedEnv = "sit";
            }
        }
        return cachedEnv;
    }

    public static String getBuildMode(){
        // If the meta-data value is missing, it is looked up on every call, and isReleaseBuild and
        // isDebugBuild both return false.
        if (ValueUtils.isEmpty(cachedBuildMode)) {
            try {
                cachedBuildMode = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("yxstock_build_mode");
            } catch (Exception e) {
                AppLogger.logException("Global", e);
            }
            AppLogger.logDebug("Global", "getBuildModel " + cachedBuildMode);
        }
        return cachedBuildMode;
    }

    public static void initDirs(Context context) {
        try {
            filesDir = context.getFilesDir().getAbsolutePath();
            // The trailing separator lets the paths below be built by concatenation, e.g.
            // ".../files" becomes ".../files/" and appDir becomes ".../files/fentalor/".
            if (!filesDir.endsWith(File.separator)) {
                filesDir += File.separator;
            }
            // Normalized the same way as filesDir, so later concatenation can rely on the trailing
            // separator.
            cacheDir = context.getCacheDir().getAbsolutePath();
            if (!cacheDir.endsWith(File.separator)) {
                cacheDir += File.separator;
            }
            appDir = filesDir + "fentalor" + File.separator;
            // Only appDir and cameraDir are created below; the public Pictures and Downloads paths
            // are just strings here.
            picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "fentalor" + File.separator;
            // The absolute path above ends with a separator. This relative name has none, e.g.
            // "Pictures/fentalor".
            picturesDirName = Environment.DIRECTORY_PICTURES + File.separator + "fentalor";
            downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "fentalor" + File.separator;
            downloadsDirName = Environment.DIRECTORY_DOWNLOADS + File.separator + "fentalor";
            AppLogger.logVerbose("Global", "APP_DIR:" + appDir);
            webviewCacheDir = appDir + "webview_cache" + File.separator;
            // Nested inside the webview cache, for example
            // ".../files/fentalor/webview_cache/camera/".
            cameraCacheDir = webviewCacheDir + "camera" + File.separator;
            cameraDir = appDir + "camera" + File.separator;
            new File(appDir).mkdirs();
            new File(cameraDir).mkdirs();
        } catch (Exception e) {
            // A failure midway keeps the fields already assigned. The rest keep their earlier
            // values, which are null on the first call.
            AppLogger.logException("Global", e);
        }
        // Outside the try, so the log switch loads even if a path step failed. Without a stored
        // value, logging defaults to on for every build except release.
        logOpen = SharedPrefsHolder.getPrefs().getBoolean("key_log_open", !isReleaseBuild());
    }

    public static boolean isDebugBuild() {
        return "debug".equals(getBuildMode());
    }

    public static String getBuildTime(){
        if (ValueUtils.isEmpty(cachedBuildTime)) {
            try {
                cachedBuildTime = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("yxstock_build_time");
            } catch (Exception e) {
                AppLogger.logException("Global", e);
            }
        }
        return cachedBuildTime;
    }

    public static String getChannel(){
        // Looks first in preferences, then in manifest meta-data through getApkChannel. A
        // non-empty manifest value is saved, so later calls read it from preferences.
        if (ValueUtils.isEmpty(cachedChannel)){
            cachedChannel = SharedPrefsHolder.getPrefs().getString("key_channel_id");
            if (ValueUtils.isEmpty(cachedChannel)) {
                cachedChannel = getApkChannel();
                if (ValueUtils.isNotEmpty(cachedChannel)) {
                    SharedPrefsHolder.getPrefs().putString("key_channel_id", cachedChannel);
                }
            }
            AppLogger.logDebug("Global", "getChannel " + cachedChannel);
        }
        return cachedChannel;
    }

    /**
     * Only release builds bypass a system proxy unless the user turns it on.
     */
    public static boolean isProxyEnabledByDefault() {
        return !isReleaseBuild();
    }

    public static boolean isReleaseBuild() {
        return "release".equals(getBuildMode());
    }

    public static boolean isLogOpen() {
        return logOpen;
    }

    public static void setEnvironmentType(int i) {
        // Only 1, 2 and 3 are accepted; any other value is ignored.
        if (i != 1 && i != 2 && i != 3) {
            return;
        }
        LanguageSettings.requireInstance().setLangType(i);
    }

    public static String getApkChannel(){
        if (ValueUtils.isEmpty(cachedChannelValue)) {
            try {
                cachedChannelValue = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("yxstock_channel_value");
            } catch (Exception e) {
                AppLogger.logException("Global", e);
            }
            AppLogger.logDebug("Global", "getApkChannel " + cachedChannelValue);
        }
        return cachedChannelValue;
    }
    /**
     * Updates the value in memory and stores it, so the next initDirs loads the same setting.
     */
    public static void setLogOpen(boolean logOpen) {
        GlobalConfig.logOpen = logOpen;
        SharedPrefsHolder.getPrefs().putBoolean("key_log_open", GlobalConfig.logOpen);
    }

    public static void setWeltemexOpen(boolean weltemexDebug) {
        SharedPrefsHolder.getPrefs().putBoolean("key_weltemex_open", weltemexDebug);
    }

}
