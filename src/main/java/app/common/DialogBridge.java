/*
 * Adapts the DialogHelper interface to the static helpers in app.ui.util.DialogHelper: dismissing
 * the loading dialog, showing toasts, and building a two-button confirm dialog, a titled list
 * dialog and a loading dialog with an optional timeout. Along the way it converts the interface's
 * callback types into the lambdas those helpers take.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;

import com.gamma.sec.hk.R;

import java.util.Arrays;

import app.ui.dialog.DialogHelper;
import app.ui.util.LoadingDialog;

/**
 * Maps each DialogHelper call onto a static DialogHelper method. This class keeps no state of
 * its own.
 */
public class DialogBridge implements DialogHelper {

    @Override
    public void dismissDialog() {
        app.ui.util.DialogHelper.dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        app.ui.util.DialogHelper.showErrorToast(message);
    }

    @Override
    public Dialog createConfirmDialog(Activity activity, CharSequence title, CharSequence message,
                                      CharSequence cancelText, ConfirmCallback cancelCallback,
                                      CharSequence confirmText, ConfirmCallback confirmCallback, boolean dim) {
        // Each ConfirmCallback becomes a method reference to onConfirm only when it is non-null. A
        // null callback stays null, so the helper gets no listener for that button.
        return app.ui.util.DialogHelper.showTwoButtonDialog(activity, title, message, cancelText,
                cancelCallback == null ? null : cancelCallback::onConfirm, confirmText,
                confirmCallback != null ? confirmCallback::onConfirm : null, dim);
    }

    @Override
    public void showError(String message) {
        app.ui.util.DialogHelper.showErrorToastNow(message);
    }

    @Override
    public Dialog createListDialog(Activity activity, CharSequence title, CharSequence[] items,
                                   int[] icons, ItemCallback itemCallback) {
        // The item array is wrapped as a fixed-size list. The wrapping lambda tolerates a null
        // itemCallback, so a click with no callback is ignored here.
        return app.ui.util.DialogHelper.showListDialogWithTitle(activity, Arrays.asList(items),
                (dialog, itemView, which, text) -> {
                    if (itemCallback != null) {
                        itemCallback.onItemClick(dialog, itemView, which, text);
                    }
                }, true, title);
    }

    @Override
    public void showDelayed(Activity activity, CharSequence message, long timeoutMillis) {
        // A null message falls back to the R.string.fkp resource text. A timeout of zero or less
        // passes no listener at all. For 5000, the listener reports 5000 ms, does nothing in
        // onTimeout and returns no cancel action.
        app.ui.util.DialogHelper.showLoading(activity, message != null ? message : activity.getString(R.string.fkp),
                timeoutMillis <= 0 ? null : new LoadingDialog.TimeoutListener() {

                    @Override
                    public void onTimeout(Activity timeoutActivity) {
                    }

                    @Override
                    public long getTimeoutMillis() {
                        return timeoutMillis;
                    }

                    @Override
                    public LoadingDialog.CancelAction getCancelAction() {
                        return null;
                    }
                });
    }
}
