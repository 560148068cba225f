/*
 * Application base that sets up process-wide services at startup and offers static access to the
 * instance and its activity tracker. attachBaseContext fixes the locale and stops the finalizer
 * watchdog. onCreate then stores the instance, initialises MMKV, the directories and the RxJava
 * error handler, and splits by process: the main process gets the signature config, lifecycle
 * monitor, settings and signature listener, while on API 28 and later other processes get their
 * own WebView data directory. A signature-invalid event on the bus leads to a dialog whose confirm
 * posts ForceCloseEvent, which BaseActivity instances answer by finishing.
 */
package com.yx.basic.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.mmkv.MMKV;
import com.zaldavex.safety.Safety;
import com.zaldavex.safety.SingnatureInvalidException;
import com.yx.basic.R;
import com.yx.basic.common.AppLifecycleMonitor;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.utils.log.ElkLog;

import model.secutype.ForceCloseEvent;
import app.setting.GlobalSettingManager;
import okhttp3.Interceptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.util2.AppUtils;
import app.util2.LocaleUtil;
import app.util2.SharedPrefsHolder;

public abstract class BaseApplication extends Application {
    /**
     * Set in onCreate and null before that, which is why the static getters check it.
     */
    private static BaseApplication instance;
    private boolean appForeground;
    /**
     * Created only in the main process, so getCurrentActivity, isAppForeground and getActivities
     * return null or false elsewhere.
     */
    private AppLifecycleMonitor activityTracker;
    public static Activity getCurrentActivity() {
        if (getInstance() != null && getInstance().activityTracker != null) {
            return getInstance().activityTracker.getResumedActivity();
        }
        return null;
    }

    public static boolean isAppForeground() {
        if (getInstance() != null && getInstance().activityTracker != null) {
            boolean appForeground = getInstance().activityTracker.isForeground();
            AppLogger.logDebug("BaseApplication","app isForeground="+appForeground);
            return appForeground;
        }
        return false;
    }

    /**
     * 通过反射停止 FinalizerWatchdogDaemon
     */
    private void disableFinalizerWatchdog() {
        try {
            // Looks up the runtime's internal watchdog class by name and invokes the stop method
            // declared on its superclass against the static INSTANCE. Where any of these members
            // is absent the reflection throws, the exception is only logged, and startup
            // continues.
            Class<?> daemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method stopMethod = daemonClass.getSuperclass().getDeclaredMethod("stop");
            stopMethod.setAccessible(true);
            Field finalizerWatchdogDeamonField = daemonClass.getDeclaredField("INSTANCE");
            finalizerWatchdogDeamonField.setAccessible(true);
            stopMethod.invoke(finalizerWatchdogDeamonField.get(null));
        } catch (Exception ignored) {
            AppLogger.logException("BaseApplication",ignored);
        }
    }

    /**
     * The system locale is followed before the context is wrapped, and the watchdog is stopped
     * right after the base context is attached, early in process start.
     */
    @Override
    protected void attachBaseContext(Context base) {
        LocaleUtil.followSystemLocale(base);
        super.attachBaseContext(LocaleUtil.wrapContext(base));
        disableFinalizerWatchdog();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MMKV is initialised before every other startup step.
        MMKV.initialize(this);
        long startTime = System.currentTimeMillis();
        AppLogger.logInfo("BaseApplication","application start processName:"+AppUtils.getCurrentProcessName(this));

        GlobalConfig.initDirs(this);
        // Errors that RxJava cannot deliver to a subscriber reach this handler and are logged with
        // their trace; without a handler RxJava passes them to the thread's uncaught-exception
        // handler.
        RxJavaPlugins.setErrorHandler(e -> logRxError(e));

        if (AppUtils.isMainProcess(this)) {
            // The signature config reaches the native layer before the signature listener is
            // registered below.
            Safety.setSignatureConfig("3CCC6461D7F6D250D7271EEEC23B1B562545D8F6");
            activityTracker = new AppLifecycleMonitor(this);
            GlobalSettingManager.getInstance().refresh();

            LocaleUtil.applyAppLocale(this);
            registerSignatureListener();
        }else{
            // From API 28 WebView will not share one data directory between processes, so each
            // non-main process uses its own name as suffix, or the current time in milliseconds
            // when the name is empty. The call throws if a WebView was already used in this
            // process, and that is logged.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = AppUtils.getCurrentProcessName(this);
                if (TextUtils.isEmpty(processName)){
                    processName = ""+ System.currentTimeMillis();
                }
                try {
                    WebView.setDataDirectorySuffix(processName);
                }catch (Throwable throwable){
                    AppLogger.logError("BaseApplication",throwable.getLocalizedMessage());
                }
            }
        }
        // SDK setup at startup waits until the user has agreed to the privacy terms; otherwise it
        // is skipped here.
        if (SharedPrefsHolder.getPrefs().getBoolean("key_user_privacy_agreement_agree")) {
            initSdk();
        }

        long endTime = System.currentTimeMillis();
        AppLogger.logInfo("BaseApplication","init application time--->"+(endTime-startTime)+"ms");
    }

    private static void logRxError(Throwable e) throws Throwable {
        AppLogger.logErrorWithTrace("RxJava", "RxJava Error", e);
    }

    /**
     * Called only from the main-process branch of onCreate. It stores a new ActivityResultMgr in
     * SingleManager and handles SingnatureInvalidException posts on the main thread, because the
     * handler shows UI.
     */
    public void registerSignatureListener() {
        ActivityResultMgr activityResultMgr = new ActivityResultMgr();
        SingleManager.putSingle(activityResultMgr);

        SingleManager.getRxBus().toObservable(SingnatureInvalidException.class)
                .observeOn(RxSchedulers.mainThread()).subscribe(e -> showSignatureInvalidDialog(e));
    }

    /**
     * Logs the event first, and shows nothing if no tip tools are registered. With no resumed
     * activity, or one that is finishing, a plain message is shown; otherwise a dialog appears
     * whose confirm posts ForceCloseEvent.
     */
    private void showSignatureInvalidDialog(SingnatureInvalidException e) throws Throwable {
        ElkLog.insert("Signature", "-1", "Singnature", "Apk Singnature invalid", "");
        if (SingleManager.getTipTools() != null) {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity == null || currentActivity.isFinishing()) {
                SingleManager.getTipTools().showMessage(getString(R.string.basic_app_singnature_invalid)
                        + ": " + getString(R.string.basic_app_singnature_invalid_desc));
            } else {
                SingleManager.getTipTools().createConfirmDialog(currentActivity, getString(R.string.basic_app_singnature_invalid),
                        getString(R.string.basic_app_singnature_invalid_desc),
                        getString(R.string.basic_confirm),
                        () -> postSignatureInvalid(), null, null,false);
            }
        }
    }

    private static void postSignatureInvalid() {
        SingleManager.getRxBus().post(new ForceCloseEvent("signature invalid"));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        activityTracker.unregister();
        activityTracker = null;
    }

    /**
     * app是否处于前台
     */
    public boolean getAppForeground() {
        // A stored flag kept apart from isAppForeground, which asks the tracker instead.
        return appForeground;
    }

    public void setAppForeground(boolean appForeground) {
        this.appForeground = appForeground;
    }

    public abstract int getAppChannel();

    public abstract String getAppKey();

    /**
     * Returns null before onCreate or outside the main process.
     */
    public List<Activity> getActivities() {
        if (getInstance() != null&&getInstance().activityTracker!=null) {
            return getInstance().activityTracker.getActivities();
        }
        return null;
    }

    /**
     * The settings call runs only in the main process, even when initSdk is invoked from another.
     */
    public void initSdk() {
        AppLogger.logDebug("BaseApplication", "initSDK");

        if (AppUtils.isMainProcess(this)) {
            GlobalSettingManager.getInstance().doNothing();
        }
    }

    public List<Interceptor> getStartupTasks() {
        return null;
    }

    /**
     * The locale is re-initialised from the application context on every configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleUtil.initLocale(getApplicationContext());
    }

    public void onAppForegroundChanged(boolean isForeground){

    }



}
