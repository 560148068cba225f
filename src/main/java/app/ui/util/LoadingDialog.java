/*
 * Builds modal loading dialogs through create, which shows each one unless its activity is
 * finishing and records it in a static list. Any dismissal clears the dialog's pending timeout and
 * takes it off that list, which is what dismissAll closes. setCallback can replace the text and
 * cancelability. For a TimeoutListener, it also arms a timeout on the main looper and wires an
 * optional cancel action.
 */
package app.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fentalor.stock.databinding.DialogLoadingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The modal "loading" dialog. create shows it at once; dismissAll closes every one still open.
 */
public class LoadingDialog extends Dialog {

    /**
     * Dialogs shown by create and not yet dismissed; the dismiss listener removes each one.
     */
    private static final List<LoadingDialog> SHOWING = new ArrayList<>();

    public interface CancelAction {
        void onCancel();
    }

    /**
     * Hooks and settings of one loading dialog.
     */
    public interface Callback {
        default void onShow(Activity activity) {
        }

        /**
         * Null keeps the text the dialog was created with.
         */
        default CharSequence getMessage() {
            return null;
        }

        default boolean isCancelable() {
            return false;
        }
    }

    /**
     * Closes the dialog after getTimeoutMillis and then calls onTimeout. A cancel action, when
     * given, runs when the user cancels the dialog.
     */
    public interface TimeoutListener extends Callback {
        void onTimeout(Activity activity);

        long getTimeoutMillis();

        CancelAction getCancelAction();
    }

    public static class DefaultCallback implements Callback {
    }

    private final Activity activity;
    private final DialogLoadingBinding binding;
    /**
     * A main-looper handler, so the timeout runs on the UI thread. Its queue holds only this
     * dialog's timeout, which makes clearing everything on dismiss harmless.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = DialogLoadingBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs on every dismissal, whether by timeout, user cancel or dismissAll. It drops the
        // pending timeout so onTimeout cannot fire later, and unlists the dialog.
        setOnDismissListener(dialog -> {
            handler.removeCallbacksAndMessages(null);
            SHOWING.remove(this);
        });
    }

    public static LoadingDialog create(Activity activity, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setMessage(message, cancelable);
        // A finishing activity cannot host the dialog, so it is returned unshown and left off the
        // list.
        if (!activity.isFinishing()) {
            dialog.show();
            SHOWING.add(dialog);
        }
        return dialog;
    }

    public void setMessage(CharSequence message, boolean cancelable) {
        // Null or empty keeps the current text; this is how the default getMessage null leaves the
        // text from create.
        if (!TextUtils.isEmpty(message)) {
            binding.loadingText.setText(message);
        }
        setCancelable(cancelable);
        // Touches outside never cancel, even when cancelable is true.
        setCanceledOnTouchOutside(false);
    }

    public void setCallback(Callback callback) {
        setMessage(callback.getMessage(), callback.isCancelable());
        if (callback instanceof TimeoutListener) {
            TimeoutListener listener = (TimeoutListener) callback;
            CancelAction cancelAction = listener.getCancelAction();
            if (cancelAction != null) {
                setOnCancelListener(dialog -> cancelAction.onCancel());
            }
            // Fires after getTimeoutMillis, e.g. 15000 for 15 s. The isShowing check skips
            // onTimeout for a dialog that is already closed.
            handler.postDelayed(() -> {
                if (isShowing()) {
                    dismiss();
                    listener.onTimeout(activity);
                }
            }, listener.getTimeoutMillis());
        }
    }

    public static void dismissAll() {
        // Iterates over a copy, because the dismiss listener removes dialogs from SHOWING.
        for (LoadingDialog dialog : new ArrayList<>(SHOWING)) {
            dialog.dismiss();
        }
    }
}
