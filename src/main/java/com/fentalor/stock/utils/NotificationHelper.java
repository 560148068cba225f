/*
 * Creates, posts and cancels system notifications on one channel. Each constructor resolves the
 * channel id per instance and the channel name as a static shared by every instance. It then takes
 * the NotificationManager from the application and, on Android 8.0 (API 26) and later, registers a
 * silent channel before any builder is made. newBuilder ties notifications to that channel id on
 * those versions; cancel and notify forward to the manager.
 */
package com.fentalor.stock.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.yx.basic.base.BaseApplication;

/**
 * Help class for sending system notifications.
 */
public class NotificationHelper {

    //Notification channel ID
    public String channelId = "default";
    //Notification channel name
    public static String channelName = "message";
    /**
     * Always the application instance, so the helper holds no activity.
     */
    private Context context;
    public NotificationManager notificationManager = null;
    private boolean vibrate;

    public NotificationHelper() {
        this(null, null);
    }

    public NotificationHelper(String channelId, String channelName) {
        // Defaults to low importance and no vibration.
        this(channelId, channelName, false, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * A null or empty id or name keeps the current value. A non-empty name replaces the static
     * one, so it also becomes the name later instances use when they pass none.
     */
    public NotificationHelper(String channelId, String channelName, boolean vibrate, int importance) {
        if (!TextUtils.isEmpty(channelId)) {
            this.channelId = channelId;
        }
        if (!TextUtils.isEmpty(channelName)) {
            NotificationHelper.channelName = channelName;
        }

        this.vibrate = vibrate;
        context = BaseApplication.getInstance();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; earlier versions skip this, and newBuilder uses the
        // builder without a channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = createChannel(this.channelId, NotificationHelper.channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }
    }


    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel createChannel(final String CHANNEL_ID, final String name, final int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        // A null sound makes the channel silent whatever the vibrate setting.
        notificationChannel.setSound(null, null);

        if (vibrate) {
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{500,500,500});
        } else {
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(null);
        }

        return notificationChannel;
    }

    public NotificationCompat.Builder newBuilder() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(context, channelId);
        } else {
            return new NotificationCompat.Builder(context);
        }
    }

    public void cancel(int id) {
        notificationManager.cancel(id);
    }

    public void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }


}
