/*
 * Static helpers for an Android app: placing calls, building camera and settings intents, reading
 * device identifiers, detecting root and debug builds, and resolving the process name. Device
 * identifiers come from TelephonyManager, Settings.Secure and WifiManager. They are memoized in
 * the shared propertyCache map and combined by getUniqueId into a fallback chain. getDeviceId
 * hashes the result of that chain and persists it in default SharedPreferences. Root state,
 * debuggable flag, device info, channel and app type are computed on first use and kept in
 * volatile static fields for the life of the process. Phone-state reads pass through
 * hasPhoneStatePermission, which relies on the reflective, memoizing checkPermission.
 */
package app.util2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;
import skin.SkinManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AppUtils {

    private static final String TAG = "AppUtils";
    /**
     * Preference key for the MD5 that getDeviceId saves; while it holds a non-empty value, it is
     * returned instead of any freshly read identifier.
     */
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Preference key for the random UUID that getUniqueId ends on; it is separate from
     * KEY_DEVICE_ID, which holds the hash.
     */
    private static final String KEY_UUID = "uuid";

    /**
     * Memo for getDeviceId; null or empty means unresolved, and it is read once without the lock
     * before being checked again inside it.
     */
    private static volatile String cachedDeviceId;

    private static volatile String cachedDeviceInfo;

    /**
     * Null means not yet computed; the boxed type lets a cached false be told apart from unknown.
     */
    private static volatile Boolean cachedDebuggable;

    /**
     * Null means the su probes have not run yet; once set, isRooted never probes again.
     */
    private static volatile Boolean cachedRooted;

    /**
     * Zero means not yet fetched, so an application that reports 0 is asked again on every call.
     */
    private static volatile int cachedAppType;

    private static volatile String cachedAppChannel;

    /**
     * Requests CALL_PHONE through RxPermissions and, only when it is granted, starts ACTION_CALL
     * with a tel: URI, which places the call directly rather than opening the dialer. A denial
     * does nothing, and the subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public static void dialPhone(final FragmentActivity fragmentActivity, final String tel) {
        RxPermissions rxPermissions = new RxPermissions(fragmentActivity);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(grant -> {
                    if (grant) {
                        Intent localIntent = new Intent(
                                Intent.ACTION_CALL, Uri.parse("tel:"
                                + tel));
                        fragmentActivity.startActivity(localIntent);
                    }
                });
    }

    /**
     * Formats the hardware address of the interface named wlan0 as two uppercase hex digits per
     * byte, joined by colons; for example, bytes 0x0A and 0x1B give "0A:1B". Returns an empty
     * string when that interface has no address, and null when there is no wlan0 or enumeration
     * throws; getMacAddress treats null as not found.
     */
    private static String getWlanMacAddress() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(intf.getName()))
                    continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac==null)
                    return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                // Removes the colon left after the last byte; the length check covers a
                // zero-length address array.
                if (buf.length() > 0)
                    buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {

        }
        return null;
    }


    /**
     * Process-wide memo keyed by imei, meid, mac_address and slot_device_id plus slot index; an
     * empty stored value is read again on the next call because every getter re-queries when the
     * cached entry is empty.
     */
    private static final Map<String, String> propertyCache = new HashMap<>();

    /**
     * Returns the IMEI from the cache or TelephonyManager; it returns early without a value when
     * the phone-state permission or the service is missing. Above API 28 it reads only when the
     * app holds carrier privileges, on API 26 to 28 it uses getImei, and below that it uses the
     * older getDeviceId.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = "";
        try {
            if (propertyCache.containsKey("imei")){
                imei = propertyCache.get("imei");
            }
            if (TextUtils.isEmpty(imei)) {
                if (!hasPhoneStatePermission(context)) {
                    return imei;
                }
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return imei;
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (tm.hasCarrierPrivileges()) {
                        imei = tm.getImei();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
                // Stored even when nothing was read; the isEmpty test above still forces a fresh
                // read next time.
                propertyCache.put("imei", imei);
            }
        }catch (Exception ex){
            // Any failure is only logged, and whatever value was obtained so far is returned.
            AppLogger.logError(TAG, "getIMEI error "+ex);
        }
        return imei;
    }

    /**
     * Picks the permission by API level, READ_PRECISE_PHONE_STATE above API 28 and
     * READ_PHONE_STATE otherwise; a missing permission is logged and reported as false.
     */
    private static boolean hasPhoneStatePermission(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!checkPermission(context, Manifest.permission.READ_PRECISE_PHONE_STATE)) {
                AppLogger.logInfo(TAG, "Don't have permission android.permission.READ_PRECISE_PHONE_STATE," +
                        "getDeviceID failed");
                return false;
            }
        } else {
            if (!checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                AppLogger.logInfo(TAG, "Don't have permission android.permission.READ_PHONE_STATE," +
                        "getDeviceID failed");
                return false;
            }
        }
        return true;
    }

    @SuppressLint("NewApi")
    public static void openAppSettings(Context context) {
        try {
            // 跳转应用详情
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception ex) {
            AppLogger.logError(TAG, ex.toString());
        }
    }

    /**
     * 判断当前线程是否是主线程
     **/
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Runs ls -l on the path and reads the fourth character of the first output line, the
     * owner-execute slot of the mode string. For example, -rwsr-xr-x gives 's' and -rwxr-xr-x
     * gives 'x', and both count as executable. No output, output shorter than four characters, or
     * an IOException yields false, and the child process is destroyed in every case.
     */
    private static boolean checkSuBinary(String suPath) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ls -l " + suPath);
            try (
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(process.getInputStream()))
            ){
                String line = in.readLine();
                if (line != null && line.length() >= 4) {
                    char flag = line.charAt(3);
                    if (flag == 's' || flag == 'x') {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            AppLogger.logException(TAG, e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent that writes to the given file after creating its
     * parent directories, and returns null for a null file. From API 24 it passes a content URI
     * from the FileProvider whose authority is the package name plus ".provider", with read
     * permission granted; earlier versions pass a plain file URI.
     */
    public static Intent buildCameraIntent(Activity activity, File file) {
        if (file == null){
            return null;
        }
        if (!file.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        }
        Intent mediaIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配android N 对所修改的uri判断安全性
            int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            mediaIntent.addFlags(flag);
            //android N以上适配老版本的7.0安全验证
            String fileProviderName = activity.getApplicationInfo().packageName + ".provider";
            Uri fileUri = FileProvider.getUriForFile(activity, fileProviderName, file);
            mediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            mediaIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        // Adds an outputFormat extra holding the enum name JPEG.
        mediaIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return mediaIntent;
    }

    /**
     * Reports rooted when one of the listed su paths exists and checkSuBinary sees an execute or
     * setuid bit in its mode; the answer is computed once per process.
     */
    public static boolean isRooted() {
        if (cachedRooted == null) {
            AppLogger.logInfo(TAG, "checkRootDevice");
            // Cached as false before probing, so an exception part-way through still leaves an
            // answer and the probes are not repeated.
            cachedRooted = false;
            final String[] checkPaths = {"/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su",
                    "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};
            try {
                for (String path : checkPaths) {
                    // exists() is tested first so that a shell is spawned only for paths that are
                    // present.
                    if (new File(path).exists() && checkSuBinary(path)) {
                        AppLogger.logDebug(TAG, "path = " + path + " , isRooted = true");
                        cachedRooted = true;
                        break;
                    }
                }
            } catch (Exception ex) {
                AppLogger.logException(TAG, ex);
            }
        }
        return cachedRooted;
    }

    /**
     * Tests FLAG_DEBUGGABLE in the application flags and caches the answer, so the Context passed
     * on the first call decides the result for the process.
     */
    public static boolean isDebuggable(Context context) {
        if (cachedDebuggable == null) {
            cachedDebuggable = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        return cachedDebuggable != null && cachedDebuggable;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Brand and model joined by a hyphen, for example brand X and model Y give "X-Y"; getDeviceId
     * uses this as part of its last-resort identifier.
     */
    public static String getDeviceInfo() {
        if (TextUtils.isEmpty(cachedDeviceInfo)) {
            cachedDeviceInfo = getBrand() + "-" + getModel();
        }
        return cachedDeviceInfo;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the stored hash from default preferences when present. Otherwise it takes
     * getUniqueId, cuts it to 64 characters, hashes it with StockUtils.md5, then saves and caches
     * the hash. Double-checked locking on the class means concurrent first callers in one process
     * produce a single stored value.
     */
    public static String getDeviceId(Context ctx) {
        if(!TextUtils.isEmpty(cachedDeviceId))return cachedDeviceId;
        synchronized (AppUtils.class) {
            if(TextUtils.isEmpty(cachedDeviceId)) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
                // A saved hash wins over any new identifier, so the id stays the same even if,
                // say, the IMEI becomes readable after the first launch.
                String uniqueId = sp.getString(KEY_DEVICE_ID, "");
                if (!TextUtils.isEmpty(uniqueId)) {
                    cachedDeviceId = uniqueId;
                } else {
                    uniqueId = getUniqueId(ctx);
                    if (TextUtils.isEmpty(uniqueId)) {
                        // Used only when getUniqueId gives empty text; for example,
                        // "X-Y-123456789" varies per install but stays fixed once hashed and
                        // saved.
                        uniqueId = getDeviceInfo() + "-" + System.nanoTime();
                    }
                    // Keeps at most the first 64 characters; a 36-character UUID passes unchanged,
                    // while a longer identifier is cut before hashing.
                    uniqueId = uniqueId.substring(0, Math.min(64, uniqueId.length()));
                    String md5 = StockUtils.md5(uniqueId);
                    // apply writes to disk asynchronously; the cache assignment below makes the
                    // value visible at once regardless.
                    sp.edit().putString(KEY_DEVICE_ID, md5).apply();
                    cachedDeviceId = md5;
                }
            }
        }
        return cachedDeviceId;
    }

    /**
     * Fetches the app key from the application singleton on first use and keeps it while it is
     * non-empty.
     */
    public static String getAppChannel(Context ctx) {
        if(TextUtils.isEmpty(cachedAppChannel)) {
           cachedAppChannel = BaseApplication.getInstance().getAppKey();
        }
        return cachedAppChannel;
    }

    /**
     * Returns null instead of throwing when the class cannot be loaded, after logging, so callers
     * can probe for optional libraries.
     */
    private static Class<?> loadClassSafely(String className) {
        try {
            return Class.forName(className);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
            return null;
        }
    }

    /**
     * Permissions already found granted; a hit skips the reflective check, and because denials are
     * never stored, a later grant is seen on the next call.
     */
    private static final Set<String> grantedPermissions = new HashSet<>();
    /**
     * Checks a runtime permission through ContextCompat.checkSelfPermission, found by reflection
     * in the support library first and then in AndroidX. If neither class loads, or reflection
     * throws, the answer is true. A real denial logs a manifest hint and returns false without
     * caching.
     */
    public static boolean checkPermission(Context context, String permission) {
        try {
            if(grantedPermissions.contains(permission))return true;
            Class<?> contextCompatClass = loadClassSafely("android.support.v4.content.ContextCompat");
            if(contextCompatClass==null)
                contextCompatClass = loadClassSafely("androidx.core.content.ContextCompat");
            if(contextCompatClass==null){
                grantedPermissions.add(permission);
                return true;
            }
            Method checkSelfPermissionMethod = contextCompatClass.getMethod("checkSelfPermission", Context.class, String.class);
            // invoke returns a boxed Integer, which the cast unboxes before comparing with
            // PERMISSION_GRANTED.
            boolean hasAlomeFinePermission = (int)checkSelfPermissionMethod.invoke(null, context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!hasAlomeFinePermission) {
                AppLogger.logInfo(TAG, "You can fix this by adding the following to your AndroidManifest.xml file:\n"
                        + "<uses-permission android:name=\"" + permission + "\" />");
                return false;
            }
            grantedPermissions.add(permission);
            return true;
        } catch (Exception e) {
            AppLogger.logInfo(TAG, e.toString());
            return true;
        }
    }

    /**
     * Returns the MEID from the cache or, on API 26 and above, from TelephonyManager; lower
     * versions cache an empty string. It has no try/catch of its own, so an exception reaches the
     * caller, where getUniqueId catches it.
     */
    @SuppressLint("MissingPermission")
    public static String getMeid(Context context) {
        String meid = "";
        if (propertyCache.containsKey("meid")){
            meid = propertyCache.get("meid");
        }
        if (TextUtils.isEmpty(meid)) {
            if (!hasPhoneStatePermission(context)) {
                return meid;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                meid = tm.getMeid();
            }
            propertyCache.put("meid", meid);
        }
        return meid;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            AppLogger.logErrorWithTrace(TAG, "getAndroid Error ", e);
        }

        return androidId;
    }


    // 依次尝试 IMEI、AndroidId、卡槽设备号、MEID、MAC，均无效时使用本地保存的 UUID
    public static String getUniqueId(Context context){
        // The first source giving non-empty text wins, so a device whose IMEI is readable never
        // reaches the AndroidId step.
        String uniqueId;
        try {
            uniqueId = getImei(context);
            if (ValueUtils.isNotEmpty(uniqueId)) {
                AppLogger.logDebug(TAG,"getUniqueId --- imei = " + uniqueId);
                return uniqueId;
            }
            uniqueId = getAndroidId(context);
            if (ValueUtils.isNotEmpty(uniqueId)) {
                AppLogger.logDebug(TAG, "getUniqueId --- androidId = " + uniqueId);
                return uniqueId;
            }
            uniqueId = getSlotDeviceId(context, 0);
            if (ValueUtils.isNotEmpty(uniqueId)) {
                AppLogger.logDebug(TAG, "getUniqueId --- slot0  = " + uniqueId);
                return uniqueId;
            }
            uniqueId = getSlotDeviceId(context, 1);
            if (ValueUtils.isNotEmpty(uniqueId)) {
                AppLogger.logDebug(TAG, "getUniqueId --- slot1  = " + uniqueId);
                return uniqueId;
            }
            uniqueId = getMeid(context);
            if (ValueUtils.isNotEmpty(uniqueId)) {
                AppLogger.logDebug(TAG, "getUniqueId --- meid  = " + uniqueId);
                return uniqueId;
            }
            uniqueId = getMacAddress(context);
            if (ValueUtils.isNotEmpty(uniqueId)) {
                AppLogger.logDebug(TAG, "getUniqueId --- mac  = " + uniqueId);
                return uniqueId;
            }
        } catch (Exception error) {
            // An exception from any source skips all later sources and goes straight to the stored
            // UUID.
            AppLogger.logErrorWithTrace(TAG, "unipueId  error ", error);
        }
       return getUuid(context);
    }

    /**
     * Returns a random UUID kept in default preferences, creating and saving it on first use, so
     * later calls return the same value while that preference exists.
     */
    public static String getUuid(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        String macAddress = "";
        try {
            if (propertyCache.containsKey("mac_address")){
                macAddress = propertyCache.get("mac_address");
            }
            if (TextUtils.isEmpty(macAddress)) {
                if (!checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                    return macAddress;
                }
                // Obtains WIFI_SERVICE from the application context rather than the caller's
                // context.
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi == null) {
                    return macAddress;
                }
                WifiInfo info = wifi.getConnectionInfo();
                if (info == null || info.getMacAddress() == null) {
                    return macAddress;
                }
                macAddress = info.getMacAddress();
                if ("02:00:00:00:00:00".equals(macAddress)) {
                    String wlanMac = getWlanMacAddress();
                    macAddress = wlanMac != null ? wlanMac : "02:00:00:00:00:00";
                }

                propertyCache.put("mac_address", macAddress);
            }
        } catch (Exception ex) {
            AppLogger.logDebug(TAG, "getMacAddress " + ex);
        }
        return macAddress;
    }

    /**
     * Reads the application's getAppChannel value, which differs from the app key returned by this
     * class's getAppChannel, and caches it once it is non-zero.
     */
    public static int getAppType(Context ctx) {
        if (cachedAppType == 0) {
            cachedAppType = BaseApplication.getInstance().getAppChannel();
        }
        return cachedAppType;
    }

    /**
     * A process is main when its name equals the package name, the default name of the main
     * process; an empty, unresolved name is also counted as main.
     */
    public static boolean isMainProcess(Context context) {
        String currentProcess = getCurrentProcessName(context);
        return TextUtils.isEmpty(currentProcess)
                || context.getPackageName().equals(currentProcess);
    }

    /**
     * Returns the device ID for a SIM slot (getUniqueId asks for 0 and then 1), cached per slot.
     * Reading per slot needs API 23; below that an empty string is cached.
     */
    @SuppressLint("MissingPermission")
    public static String getSlotDeviceId(Context context, int slotId) {
        String deviceId = "";
        try {
            String key = "slot_device_id"+slotId;
            if(propertyCache.containsKey(key)){
                deviceId = propertyCache.get(key);
            }
            if (TextUtils.isEmpty(deviceId)) {
                if (!hasPhoneStatePermission(context)) {
                    return deviceId;
                }
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        deviceId = tm.getDeviceId(slotId);
                    }
                    propertyCache.put(key, deviceId);
                }
            }
        }catch (Exception e){
            AppLogger.logErrorWithTrace(TAG, "getSlotDeviceId error", e);
        }
        return deviceId;
    }

    /**
     * 获取当前进程名
     * <p>
     *
     * @return 进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Passes this process's pid to the general lookup.
        return getProcessName(context, android.os.Process.myPid());
    }

    /**
     * 根据Pid获取while获取失败使用ActivityManager
     *
     * @param pid 进程的Pid
     * @return 进程名
     */
    public static String getProcessName(Context context, int pid) {
        // Tries Application.getProcessName on API 28 and above, then the first line of
        // /proc/<pid>/cmdline, then the list of running app processes.
        String processName =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName()
                        : "";
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"))) {
            processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates arguments with NUL bytes, which readLine does not split on;
                // trim strips trailing NULs along with whitespace.
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            AppLogger.logException(TAG, throwable);
        }
        if (TextUtils.isEmpty(processName)) {
            ActivityManager am =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info :
                        am.getRunningAppProcesses()) {
                    // Keeps the last matching entry; with no match, the name stays empty.
                    if (info.pid == android.os.Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName;
    }

    /**
     * Starts the launcher activity in a new task that clears the old one, then kills this process
     * and exits the VM, so nothing after this call runs.
     */
    public static void restartApp(@NonNull Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, "com.fentalor.stock.enter.LauncherActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        //关闭进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * True only when the current skin name is exactly white.skin; null or any other name gives
     * false.
     */
    public static boolean isWhiteSkin() {
        String mJson = SkinManager.getInstance().getCurSkinName();
        return "white.skin".equals(mJson);
    }


    /**
     * 本选项意为 -【系统设置--应用通知】
     * 【android.provider.extra.APP_PACKAGE】为跳转的包名
     */
    public static void openNotificationSettings(Context context) {
        // If the notification settings screen cannot be started, the app details screen is opened
        // instead and the exception is logged.
        try {
            String packageName = context.getApplicationContext().getPackageName();
            int uid = context.getApplicationInfo().uid;//获取uid
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);  //这里固定写死,兼容需要另外判断
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            // Repeats the package name and uid under the plain keys app_package and app_uid
            // alongside the platform extras.
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid); //这里写死 兼容则需另外判断
            context.startActivity(intent);
        } catch (Exception e) {
            openAppSettings(context);
            AppLogger.logError(TAG,e.toString());
        }
    }

    /**
     * Asks NotificationManagerCompat whether the user allows notifications for this app; the
     * compat class handles older API levels.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }
}
