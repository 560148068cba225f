// Plain stand-in for Tencent Bugly's CrashReport (crash-reporting service): nothing is sent
// anywhere; the settings are kept and caught exceptions are written to the Android log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static final String TAG = "CrashReport";

    public static class UserStrategy {
        private final Context context;
        private boolean uploadProcess = true;
        private String deviceID;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }
    }

    private static UserStrategy strategy;
    private static String appId;
    private static String channel;
    private static String version;
    private static String userId;
    private static boolean developmentDevice;

    /**
     * This only keeps the app id and strategy and logs a line. Unlike Bugly, it installs no
     * handler, so uncaught exceptions are never recorded or sent.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
        Log.i(TAG, "init " + appId + " debug=" + debug);
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
        developmentDevice = development;
    }

    public static void setAppChannel(Context context, String appChannel) {
        channel = appChannel;
    }

    public static void setAppVersion(Context context, String appVersion) {
        version = appVersion;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e(TAG, "caught exception, user " + userId + ", version " + version + ", channel " + channel, throwable);
    }

    public static void testJavaCrash() {
        throw new RuntimeException("This Crash create for Test! You can go to Bugly see more detail!");
    }
}
