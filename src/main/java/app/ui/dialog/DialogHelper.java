/*
 * Declares the dialog operations the app layer calls: dismissing, showing plain, error and delayed
 * messages, and building confirm and list dialogs. The dialogs built here report the user's choice
 * back through the nested ConfirmCallback and ItemCallback interfaces.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * APP层弹框帮助类
 */
public interface DialogHelper {

    /**
     * 关闭dialog
     */
    void dismissDialog();

    /**
     * 显示一个提示信息
     *
     * @param msg 提示内容
     */
    void showMessage(String msg);

    /**
     * Each button label is paired with its own ConfirmCallback, so the two buttons can run
     * different actions.
     */
    Dialog createConfirmDialog(Activity activity, CharSequence title, CharSequence message, CharSequence positiveBtnTxt,
                               ConfirmCallback positiveConfirmCallback, CharSequence negativeBtnTxt, ConfirmCallback negativeConfirmCallback,
                               boolean canCancel);

    /**
     * 显示一个错误信息
     *
     * @param msg 错误内容
     */
    void showError(String msg);


    Dialog createListDialog(Activity activity, CharSequence title, CharSequence[] items, int[] imageResIds,
                            ItemCallback callback);


    /**
     * showDelayed
     *
     * @param activity  activity
     * @param message   内容
     * @param delayTime 时长
     */
    void showDelayed(Activity activity, CharSequence message, long delayTime);


    /**
     * 确认回调
     */
    interface ConfirmCallback {

        void onConfirm();
    }

    interface ItemCallback {

        void onItemClick(Dialog dialog, View itemView, int position, CharSequence text);
    }

}
