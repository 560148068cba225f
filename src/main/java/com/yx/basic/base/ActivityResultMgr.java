/*
 * Lets a BaseActivity start another activity with a callback instead of handling the result
 * itself. startActivityForResult stores the listener under a free request code and then launches
 * the intent with that code. onActivityResult later removes and invokes the listener stored under
 * the returned code. Listeners live in one map inside the manager instance registered with
 * SingleManager, which is created on the first start. destroy empties the map, so pending
 * callbacks are dropped.
 */
package com.yx.basic.base;

import android.content.Intent;
import android.util.SparseArray;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

import app.listener.Destroyable;

final class ActivityResultMgr implements Destroyable {
    /**
     * Keyed by the activity's class, not the instance, so every instance of one class shares one
     * request-code space. Each SparseArray maps a request code to its pending listener.
     */
    private Map<Class<? extends BaseActivity>, SparseArray<ActivityResultListener>> listenersByActivity;

    /**
     * Both bounds are inclusive, giving 256 codes, 0xFF00 through 0xFFFF.
     */
    private static int minRequestCode = 0xFF00;
    private static int maxRequestCode = 0xFFFF;

    ActivityResultMgr() {
        listenersByActivity = new HashMap<>();
    }


    private <T extends BaseActivity> int pushListener(T activity, ActivityResultListener listener) {
        // Also the value used when the class has no array yet, so the first listener for a class
        // always gets 0xFF00.
        int requestCode = minRequestCode;
        try {
            SparseArray<ActivityResultListener> list = listenersByActivity.get(activity.getClass());
            if (list != null) {
                // Linear scan for the lowest free code. For example, with 0xFF00 and 0xFF01 taken,
                // the new listener gets 0xFF02.
                for (int i = minRequestCode; i <= maxRequestCode; i++) {
                    if (list.get(i) == null) {
                        requestCode = i;
                        break;
                    }
                }
            } else {
                list = new SparseArray<>();
                listenersByActivity.put(activity.getClass(), list);
            }
            AppLogger.logInfo("ActivityResultMgr", "pushActivitResultListener:" + activity.getClass() + ", requestCode = " + requestCode + ", listenerArrSize = " + list.size());
            list.put(requestCode, listener);
        } catch (Throwable e) {
            AppLogger.logException("ActivityResultMgr", e);
        }
        return requestCode;
    }

    private <T extends BaseActivity> ActivityResultListener popListener(T activity, int requestCode) {
        // Codes outside the managed range are not ours. Returning null makes onActivityResult
        // report false, so the activity can handle them itself.
        if (requestCode < minRequestCode || requestCode > maxRequestCode) {
            return null;
        }
        ActivityResultListener listener = null;
        try {
            AppLogger.logInfo("ActivityResultMgr", "popActivitResultListener " + activity.getClass() + " , requestCode = " + requestCode);
            SparseArray<ActivityResultListener> list = listenersByActivity.get(activity.getClass());
            if (list != null) {
                listener = list.get(requestCode);
                // Removing the entry means each listener fires at most once; a second result with
                // the same code finds nothing.
                list.remove(requestCode);
            }
        } catch (Throwable e) {
            AppLogger.logException("ActivityResultMgr", e);
        }
        return listener;
    }

    /**
     * Returns true only when a stored listener consumed the result.
     */
    public static <T extends BaseActivity> boolean onActivityResult(T activity, int requestCode, int resultCode, Intent data) {
        AppLogger.logVerbose("ActivityResultMgr", "onActivityResult requestCode = " + requestCode + ", resultCode = " + resultCode);
        ActivityResultMgr arm = SingleManager.getSingle(ActivityResultMgr.class);
        // The manager is null until the first startActivityForResult, and then there is nothing to
        // dispatch.
        if (arm != null) {
            ActivityResultListener listener = arm.popListener(activity, requestCode);
            if (listener != null) {
                listener.onActivityResult(activity, requestCode, resultCode, data);
                return true;
            }
        }
        return false;
    }

    public static <T extends BaseActivity> void startActivityForResult(T activity, Intent intent, ActivityResultListener listener) {
        ActivityResultMgr arm = SingleManager.getSingle(ActivityResultMgr.class);
        // Created and registered on first use; later calls reuse the same instance and its map.
        if (arm == null) {
            arm = new ActivityResultMgr();
            SingleManager.putSingle(arm);
        }
        int requestCode = arm.pushListener(activity, listener);
        AppLogger.logVerbose("ActivityResultMgr", "startActivityForResult requestCode = " + requestCode);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void destroy() {
        listenersByActivity.clear();
    }
}
