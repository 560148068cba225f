/*
 * Registers itself with the Application to track created activities, the resumed one, and a
 * foreground flag. A resume marks the app foreground at once and posts an AppForegroundEvent only
 * when coming from background. A pause schedules a check 500 ms later on the main looper. That
 * check flips to background only if no activity resumed in the meantime. The next resume cancels
 * the pending check, so moving between the app's own activities posts nothing.
 */
package com.yx.basic.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.yx.basic.utils.log.AppLogger;

import java.util.LinkedList;
import java.util.List;

import model.secutype.AppForegroundEvent;

/**
 * Tracks live activities and the app's foreground state. Posts AppForegroundEvent on the RxBus on each
 * switch between foreground and background.
 */
public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private Application application;
    private boolean isForeground = false;
    /**
     * Starts true so that, before any resume, the app counts as paused.
     */
    private boolean isPaused = true;
    /**
     * getActivities hands out this same list, in creation order, not a copy.
     */
    private LinkedList<Activity> activities = new LinkedList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the single pending background check, so a later pause or resume can cancel it.
     */
    private Runnable backgroundCheckRunnable;
    private Activity resumedActivity;
    private boolean hasReportedFirstForeground = false;

    public List<Activity> getActivities() {
        return activities;
    }

    public AppLifecycleMonitor(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void unregister() {
        application.unregisterActivityLifecycleCallbacks(this);
        application = null;
        resumedActivity = null;
    }

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppLogger.logDebug("AppLifecycle", "onActivityCreated:" + activity.getClass().getSimpleName());
        //1.添加到队列中
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLogger.logDebug("AppLifecycle", "onActivityDestroyed:" + activity.getClass().getSimpleName());
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLogger.logDebug("AppLifecycle", "onActivityPaused:" + activity.getClass().getSimpleName());
        isPaused = true;
        // Cleared only when the paused activity is the tracked one, so a late pause of an older
        // activity does not wipe a newer resumed one.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
        // Cancelling the earlier check means only one check runs, 500 ms after the latest pause.
        if (backgroundCheckRunnable != null) {
            handler.removeCallbacks(backgroundCheckRunnable);
        }
        // 延迟检查，避免页面切换时误判为进入后台
        handler.postDelayed(backgroundCheckRunnable = () -> checkBackground(), 500);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLogger.logDebug("AppLifecycle", "onActivityResumed:" + activity.getClass().getSimpleName());
        isPaused = false;
        // Captured before the flag is set, so only a background-to-foreground transition posts an
        // event.
        boolean wasBackground = !isForeground;
        isForeground = true;
        resumedActivity = activity;

        // A resume within 500 ms of a pause, as when switching activities, cancels the check, so
        // the app stays foreground with no event.
        if (backgroundCheckRunnable != null) {
            handler.removeCallbacks(backgroundCheckRunnable);
            backgroundCheckRunnable = null;
        }
        if (wasBackground) {
            AppLogger.logInfo("AppLifecycle", "onBecameForeground");
            // Only the first foreground switch after this monitor is created posts the
            // two-argument AppForegroundEvent.
            if (hasReportedFirstForeground) {
                SingleManager.getRxBus().post(new AppForegroundEvent(true));
            } else {
                hasReportedFirstForeground = true;
                SingleManager.getRxBus().post(new AppForegroundEvent(true, true));
            }
        } else {
            AppLogger.logInfo("AppLifecycle", "still foreground");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AppLogger.logDebug("AppLifecycle", "onActivitySaveInstanceState:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLogger.logDebug("AppLifecycle", "onActivityStarted:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLogger.logDebug("AppLifecycle", "onActivityStopped:" + activity.getClass().getSimpleName());
    }

    public Activity getResumedActivity() {
        return resumedActivity;
    }

    private void checkBackground() {
        // Both conditions are needed. isPaused false means an activity resumed since the pause.
        // isForeground false means the switch was already reported, so the background event posts
        // once per transition.
        if (isForeground && isPaused) {
            isForeground = false;
            AppLogger.logInfo("AppLifecycle", "onBecameBackground");
            SingleManager.getRxBus().post(new AppForegroundEvent(false));
        } else {
            AppLogger.logInfo("AppLifecycle", "still foreground");
        }
    }
}
