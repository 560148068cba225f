/*
 * Implements an in-app keyboard as a bottom-anchored, non-focusable dialog for bound EditText
 * fields, tracking the one active dialog in the static current. bind installs click and focus
 * listeners on each field, and either event calls show. show retargets a visible dialog, or builds
 * a new one and posts message 1 so the main-thread handler shows it. Losing focus posts message 2
 * 200 ms later, which closes the dialog if its attached field no longer has focus. An activity
 * stop, the back key, window detach and dismissCurrent all end in the overridden dismiss, which
 * drops pending shows and clears current.
 */
package com.fentalor.stock.views.keyboard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.AppLogger;

public class Keyboard extends Dialog {
    /**
     * Stays null if getWindow() returned null during construction; every path to the
     * KeyboardManager goes through it.
     */
    private KeyboardLayout layout;
    /**
     * Fetched once from the application context when the class loads, and used only to hide the
     * system soft keyboard.
     */
    private static InputMethodManager inputMethodManager = (InputMethodManager)
            BaseApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    /**
     * The single dialog that show retargets and dismissCurrent closes; dismiss on any instance
     * sets it back to null.
     */
    private static Keyboard current;


    /**
     * One observer is shared by every activity it is added to; an ON_STOP from any of them closes
     * whatever keyboard is current.
     */
    private static LifecycleObserver stopObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void dismiss() {
            dismissCurrent();
        }
    };

    // 1: show the pending keyboard, 2: dismiss it if the bound field lost focus
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // Showing waits for this message so that show can drop a pending, not yet shown
                // dialog by removing message 1; if show() throws, dismiss clears current.
                case 1: {
                    if (current != null) {
                        try {
                            current.show();
                            // msg.obj is the field's context, and only a BaseActivity gets the
                            // soft input hidden and the stop observer attached; removing before
                            // adding leaves a single registration however often the keyboard
                            // shows.
                            if (msg.obj instanceof BaseActivity) {
                                BaseActivity activity = (BaseActivity) msg.obj;
                                inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                                activity.getLifecycle().removeObserver(stopObserver);
                                activity.getLifecycle().addObserver(stopObserver);
                            }
                        } catch (Exception e) {
                            current.dismiss();
                        }
                    }
                    break;
                }
                // If focus moved to another bound field within the 200 ms, show has already
                // attached that field, which now has focus, so the dialog stays open.
                case 2: {
                    try {
                        if (current != null && current.isShowing() &&
                                !current.layout.getKeyboardManager().getEditText().hasFocus()) {
                            current.dismiss();
                        }
                    } catch (NullPointerException e) {
                        dismissCurrent();
                    }


                    break;
                }
                default:
                    super.dispatchMessage(msg);
            }
        }
    };

    private Keyboard(Context context) {
        super(context, R.style.input_dialog);
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        layout = new KeyboardLayout(context);
        setContentView(layout);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With FLAG_NOT_FOCUSABLE the dialog window never takes input focus, so the bound field
        // keeps focus and the focus-change handling below stays valid.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Showing reaches the listener's onShow through notifyHide, and dismissing reaches onClose
        // through notifyClose.
        setOnDismissListener(this::onDismissed);
        setOnShowListener(this::onShown);
    }

    /**
     * Chains the fields in argument order, and the binder wraps the last one. Example: bind(a, b,
     * c) with positive ids gives a→b and b→c for next-focus-forward, and setListener then tags
     * only c; bind() with no fields returns a binder that ignores setListener.
     */
    @SuppressLint("ResourceType")
    public static EditTextBinder bind(EditText... editText) {
        if (editText.length == 0) {
            return new EditTextBinder(null);
        } else {
            EditText current = editText[0];
            setupField(current);
            if (editText.length == 1) {
                return new EditTextBinder(current);
            } else {
                for (int i = 1; i < editText.length; i++) {
                    View next = editText[i];
                    // A field without a positive id is still set up, but the field before it gets
                    // no forward link.
                    if (next.getId() > 0) {
                        current.setNextFocusForwardId(next.getId());
                    }
                    EditText nextField = (EditText) next;
                    setupField(nextField);
                    current = nextField;
                }
                return new EditTextBinder(current);
            }
        }
    }

    /**
     * A click on a field that already has focus produces no focus change, so this path lets a
     * click reopen the keyboard after it was dismissed.
     */
    private static void onFieldClick(EditText editText, View v) {
        show(editText);
    }

    public static void dismissCurrent() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    private static void onFocusChange(View.OnFocusChangeListener oldListener,
                                      EditText editText, View self,
                                      boolean hasFocus) {
        // The previous listener runs first so the behaviour it added is kept.
        if (oldListener != null) {
            oldListener.onFocusChange(self, hasFocus);
        }
        if (hasFocus) {
            show(editText);
        } else {
            // The delay gives focus time to reach another bound field before message 2 checks it.
            handler.sendEmptyMessageDelayed(2, 200);
        }
    }

    private static void setupField(EditText editText) {
        disableSoftInput(editText);
        editText.setOnClickListener(v -> {
            onFieldClick(editText, v);
        });
        // Read before replacement, so the new listener can delegate to it.
        View.OnFocusChangeListener oldListener = editText.getOnFocusChangeListener();
        editText.setOnFocusChangeListener((self, hasFocus) -> {
            onFocusChange(oldListener, editText, self, hasFocus);
        });

    }

    /**
     * Must run on the main thread, since it touches the shared static state that the main-looper
     * handler reads.
     */
    public static void show(EditText editText) {
        if (current != null && current.isShowing()) {
            current.layout.getKeyboardManager().attachEditText(editText);
            return;
        } else {
            // With no visible dialog, any queued show is dropped, so only the dialog built below
            // gets posted.
            handler.removeMessages(1);
        }
        Keyboard dialog = new Keyboard(editText.getContext());
        dialog.layout.getKeyboardManager().attachEditText(editText);
        current = dialog;

        handler.obtainMessage(1, editText.getContext()).sendToTarget();
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void onShown(DialogInterface dialog) {
        layout.getKeyboardManager().notifyHide();
    }

    private void onDismissed(DialogInterface dialog) {
        layout.getKeyboardManager().notifyClose();
    }

    private static void disableSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * Also closes a different current instance, so no keyboard stays tracked; inside that nested
     * call current equals the callee, so it goes no deeper.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (current != null && current != this) {
                current.dismiss();
            }
        } catch (Exception e) {
            AppLogger.logException("Keyboard", e);
        }
        // These resets happen even when super.dismiss() threw and was only logged.
        handler.removeMessages(1);
        current = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeMessages(1);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(1);
        dismiss();
    }

    public static class EditTextBinder {
        /**
         * Null when bind received no fields; setListener then does nothing.
         */
        @Nullable
        private EditText editText;

        /**
         * Stores the listener as a view tag under the same resource id that KeyboardManager reads
         * as RESET_KEY; a null field or null listener leaves the tag unchanged.
         */
        public void setListener(@Nullable KeyboardManager.KeyboardListener listener) {
            if (editText != null && listener != null) {
                editText.setTag(R.drawable.shape_bg_order_bottom_round, listener);
            }
        }

        private EditTextBinder(@Nullable EditText editText) {
            this.editText = editText;
        }
    }

}
