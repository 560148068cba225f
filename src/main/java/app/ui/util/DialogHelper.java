/*
 * Builds, shows and dismisses the app's dialogs and toasts from static methods. Many dialog
 * methods are overloads that fill in default texts and flags and pass through to dialog(),
 * showTwoButtonDialog, showDetailDialog or showCustomDialog. Those methods configure an
 * InputDialog builder, wrap the listeners in null-checking lambdas and end with show2. Other
 * methods inflate a fixed layout with create(), look up views by id, attach click handlers that
 * dismiss the dialog and then call back, and show it. Toasts go through TipSender on the main
 * thread and are posted to it from other threads, and every LoadingDialog is closed together by
 * dismissAll.
 */
package app.ui.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gamma.sec.hk.R;
import com.fentalor.stock.bean.NamePair;
import com.fentalor.stock.module.user.OnlineServiceActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.StringTransformUtil;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import com.yx.basic.common.rx.NextObserver;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.Theme;

import tips.TipSender;

import kotlin.Unit;

import app.ui.dialog2.InputDialog;

import app.util2.AppUtils;
import app.util2.UIUtil;

/**
 * Has only static members and nested callback interfaces, and keeps no state of its own; shared
 * state is read from SingleManager, BaseApplication and the organization config.
 */
public final class DialogHelper {
    /**
     * Run when the positive action is chosen. The builder-based methods wrap it in a lambda that
     * checks for null at click time, so callers may pass null there; some layout-based methods
     * call it without that check.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Run from the neutral or close action. dialog() and showConfirmDialogFull register it only
     * when the cancel text is non-empty, so it never fires in a dialog that has no cancel text.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Uses the string resource R.string.fkp as the loading text, so callers cannot change the
     * message here; showLoadingDialog replaces it afterwards through setMessage when it has a
     * callback.
     */
    public static LoadingDialog createLoadingDialog(Activity activity, boolean isCancelable) {
        return LoadingDialog.create(activity, activity.getString(R.string.fkp), isCancelable);
    }

    /**
     * Returns null instead of building when the activity is null or finishing, and otherwise
     * returns the result of show2. Callers such as showAboutDialog must handle the null result
     * before looking up views.
     */
    public static InputDialog createDialog(Activity activity, @LayoutRes int layoutId, boolean isCancelable) {
        return activity == null || activity.isFinishing() ? null : InputDialog.createBuilder(activity).setLayoutRes(layoutId).setCancelable2(isCancelable).show2();
    }

    /**
     * The arguments move down one slot here: the dialog gets an empty title, the title argument is
     * passed as the message and the message argument is passed as the confirm text. The cancel
     * text and listener pass straight through, the icon is 0, the dialog is cancelable and the
     * message is centered.
     */
    public static InputDialog showMessageDialog(Activity activity, CharSequence title, CharSequence message, ConfirmListener onConfirmListener, CharSequence cancel, CancelListener onCancelListener) {
        return dialog(
                activity,
                "",
                title,
                message,
                onConfirmListener,
                cancel,
                onCancelListener,
                0,
                true,
                Gravity.CENTER
        );
    }

    /**
     * Uses R.string.sb as the confirm text. The cancel text R.string.nx is set only when
     * onCancelListener is non-null; a null listener gives a null cancel text, and dialog() then
     * attaches no neutral listener.
     */
    public static InputDialog showDialogWithCancel(Activity activity, CharSequence title, CharSequence message, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        return showTwoButtonDialog(
                activity,
                title,
                message,
                ResUtils.getString(R.string.sb),
                onConfirmListener,
                onCancelListener != null ? ResUtils.getString(R.string.nx) : null,
                onCancelListener,
                true
        );
    }


    /**
     * Sets no icon (0) and a centered message, and otherwise passes every argument on to dialog()
     * unchanged.
     */
    public static InputDialog showTwoButtonDialog(Activity activity, CharSequence title, CharSequence message, CharSequence confirm, ConfirmListener onConfirmListener, CharSequence cancel, CancelListener onCancelListener, boolean isCancelable) {
        return dialog(
                activity,
                title,
                message,
                confirm,
                onConfirmListener,
                cancel,
                onCancelListener,
                0,
                isCancelable,
                Gravity.CENTER
        );
    }


    /**
     * Empty title. The cancel button appears only when a cancel listener is given, as decided in
     * showDialogWithCancel.
     */
    public static InputDialog showMessageDialog(Activity activity, CharSequence message, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        return showDialogWithCancel(
                activity,
                "",
                message,
                onConfirmListener,
                onCancelListener
        );
    }

    /**
     * Passes an empty message, so only the title and the buttons carry content.
     */
    public static InputDialog showTitleDialog(Activity activity, CharSequence title, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        return showDialogWithCancel(activity, title, "", onConfirmListener, onCancelListener);
    }

    /**
     * Passes "" as the cancel text and null as the cancel listener, so dialog() skips the neutral
     * listener; only R.string.sb is given as a button text.
     */
    public static InputDialog showMessageDialogSimple(Activity activity, CharSequence title, CharSequence message, ConfirmListener onConfirmListener) {
        return showTwoButtonDialog(
                activity,
                title,
                message,
                ResUtils.getString(R.string.sb),
                onConfirmListener,
                "",
                null,
                true
        );
    }

    /**
     * Same as showMessageDialogSimple, except that the caller chooses the confirm label.
     */
    public static InputDialog showMessageDialog(Activity activity, CharSequence title, CharSequence message, ConfirmListener onConfirmListener, CharSequence confirm) {
        return showTwoButtonDialog(
                activity,
                title,
                message,
                confirm,
                onConfirmListener,
                "",
                null,
                true
        );
    }

    /**
     * The cancel parameter is passed as the confirm button text. This is the only wrapper here
     * that passes false for isCancelable.
     */
    public static InputDialog showMessageWithHint(Activity activity, CharSequence message, ConfirmListener onConfirmListener, String cancel) {
        return showTwoButtonDialog(
                activity,
                "",
                message,
                cancel,
                onConfirmListener,
                "",
                null,
                false
        );
    }

    /**
     * Resolves the resource through activity.getString before any null check runs, so the activity
     * must be non-null here.
     */
    public static InputDialog showMessageByRes(Activity activity, @StringRes int message, ConfirmListener onConfirmListener) {
        return showMessageDialogSimple(activity, "", activity.getString(message), onConfirmListener);
    }

    /**
     * Passes null as the extra text, true for showDescription (which becomes setAllowSpaces) and
     * no error message. The confirm parameter goes nowhere on this path.
     */
    public static InputDialog showOptionsDialog(Activity activity, String title, String inputContent, String cancel, String confirm, int maxCount, InputDialog.InputListener listener, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        return activity != null && !activity.isFinishing()
                ? showDetailDialog(activity, title, inputContent, cancel, null, maxCount, listener, onConfirmListener, onCancelListener, true, null)
                : null;
    }


    public static InputDialog showImageDialog(Activity activity, @DrawableRes int resourceId, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        // The width comes from UIUtil.dpToPx(300.0F), and showImageLoadingDialog makes the image
        // 1.2 times that high. Touching outside does not close this dialog.
        return showImageLoadingDialog(activity, resourceId, UIUtil.dpToPx(300.0F), onConfirmListener, onCancelListener, false);
    }

    /**
     * Passes a null cancel listener, so the close button only dismisses; cancelAndDismiss skips a
     * null listener.
     */
    public static InputDialog showImageDialogNoCallback(Activity activity, @DrawableRes int resourceId, ConfirmListener onConfirmListener) {
        return showImageDialog(activity, resourceId, onConfirmListener, null);
    }

    /**
     * Shown over the current activity, so callers may pass any context; nothing is shown when no
     * activity is in front.
     */
    public static InputDialog showImageGuideDialog(Context context, @DrawableRes int resourceId, ConfirmListener onConfirmListener) {
        Activity activity = context instanceof Activity ? (Activity) context : BaseApplication.getCurrentActivity();
        return activity == null || activity.isFinishing() ? null : showImageDialogNoCallback(activity, resourceId, onConfirmListener);
    }

    /**
     * Same as showOptionsDialog with a null confirm argument.
     */
    public static InputDialog showOptionsDialogSimple(Activity activity, String title, String inputContent, String cancel, int maxCount, InputDialog.InputListener listener, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        return showOptionsDialog(activity, title, inputContent, cancel, null, maxCount, listener, onConfirmListener, onCancelListener);
    }

    /**
     * Uses R.string.f6b as the title and a null confirm listener, so confirming only closes the
     * dialog.
     */
    public static InputDialog showInfoDialog(Activity activity, CharSequence message) {
        return showMessageDialogSimple(activity, ResUtils.getString(R.string.f6b), message, null);
    }

    /**
     * The cancel argument sets the input hint and value pre-fills the input, while maxCount limits
     * its length through setMaxLength. Unlike dialog(), the neutral listener is always set here,
     * so onCancelListener may fire even when no cancel text exists.
     */
    public static InputDialog showCustomDialog(Activity activity, String title, String value, String cancel, int maxCount, InputDialog.InputListener listener, ConfirmListener onConfirmListener, String confirm, CancelListener onCancelListener) {
        if (activity == null || activity.isFinishing()) return null;
        return InputDialog.createBuilder(activity)
                .setTitle(title)
                .setHint(cancel)
                .setInputText(value)
                .setCustomLayout(true)
                .setMaxLength(maxCount)
                .setConfirmListener(() -> {
                    // Checked at click time, so a null listener only makes confirm do nothing
                    // beyond what InputDialog itself does.
                    if (onConfirmListener != null) onConfirmListener.onConfirm();
                })
                .setConfirmText(confirm)
                .setNeutralListener(() -> {
                    if (onCancelListener != null) onCancelListener.onCancel();
                })
                .setInputListener(listener)
                .show2();
    }

    /**
     * Calls showCustomDialog with null as the value, so no input text is set in advance.
     */
    public static InputDialog showCustomDialogNoValue(Activity activity, String title, String cancel, int maxCount, InputDialog.InputListener listener, ConfirmListener onConfirmListener, String confirm, CancelListener onCancelListener) {
        return showCustomDialog(activity, title, null, cancel, maxCount, listener, onConfirmListener, confirm, onCancelListener);
    }

    /**
     * Sets a null hint; the confirm argument becomes the extra text and showDescription becomes
     * setAllowSpaces. A non-null error is handed to setErrorMessage. The cancel parameter is not
     * passed to the builder.
     */
    public static InputDialog showDetailDialog(Activity activity, String title, String value, String cancel, String confirm, int maxCount, InputDialog.InputListener listener, ConfirmListener onConfirmListener, CancelListener onCancelListener, boolean showDescription, String error) {
        return activity == null || activity.isFinishing() ? null : InputDialog.createBuilder(activity).setTitle(title).setHint(null)
                .setExtraText(confirm).setInputText(value).setCustomLayout(true).setMaxLength(maxCount)
                .setAllowSpaces(showDescription).setErrorMessage(error)
                .setConfirmListener(() -> {
                    // The null check runs on each click, which is why the caller's listener may be
                    // null.
                    if (onConfirmListener != null) onConfirmListener.onConfirm();
                })
                .setNeutralListener(() -> {
                    if (onCancelListener != null) onCancelListener.onCancel();
                })
                .setInputListener(listener).show2();
    }

    /**
     * Converts a margin in pixels to a fraction of the screen height. For example, a margin of 200
     * on a screen 2000 high gives 0.1. The multiplication by 1.0 makes the division floating
     * point; without it, any margin smaller than the screen height would divide to 0.
     */
    public static InputDialog showAdapterDialog(Activity activity, String title, RecyclerView.Adapter adapter, int spanCount, int gravity, boolean hideFooter, int margin) {
        return activity == null || activity.isFinishing() ? null : InputDialog.createBuilder(activity).setTitle(title).setAdapter(adapter).setSpanCount(spanCount).setGravity(gravity)
                .setVerticalMargin((float) (margin * 1.0 / UIUtil.getScreenHeight(activity))).setHideFooter(hideFooter).show2();
    }

    /**
     * The central builder for text dialogs. It returns null for a null or finishing activity, sets
     * the title, message, confirm and cancel texts, the icon, cancelability and message gravity,
     * and shows the dialog with show2. Both callbacks are wrapped so that null listeners are
     * allowed.
     */
    public static InputDialog dialog(Activity activity, CharSequence title, CharSequence message, CharSequence confirm, ConfirmListener onConfirmListener, CharSequence cancel, CancelListener onCancelListener, int iconId, boolean cancelable, int gravity) {
        if (activity == null || activity.isFinishing()) return null;
        InputDialog.Builder builder = InputDialog.createBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(confirm)
                .setConfirmListener(() -> {
                    if (onConfirmListener != null) onConfirmListener.onConfirm();
                })
                .setCancelText(cancel)
                .setIconRes(iconId)
                .setCancelable2(cancelable)
                .setMessageGravity(gravity);
        // The neutral listener depends on the cancel text. With cancel "" or null,
        // onCancelListener is never registered, even if one was passed.
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNeutralListener(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        }
        return builder.show2();
    }

    /**
     * Same steps as dialog(), plus setHideFooter(hideCloseButton); the order of the builder calls
     * has no effect on the outcome as long as show2 comes last.
     */
    public static InputDialog showConfirmDialogFull(Activity activity, CharSequence title, CharSequence message, CharSequence confirm, ConfirmListener onConfirmListener, CharSequence cancel, CancelListener onCancelListener, int iconId, boolean cancelable, int gravity, boolean hideCloseButton) {
        if (activity == null || activity.isFinishing()) return null;
        InputDialog.Builder builder = InputDialog.createBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setConfirmText(confirm)
                .setHideFooter(hideCloseButton)
                .setConfirmListener(() -> {
                    if (onConfirmListener != null) onConfirmListener.onConfirm();
                })
                .setCancelText(cancel)
                .setIconRes(iconId)
                .setCancelable2(cancelable)
                .setMessageGravity(gravity);
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNeutralListener(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        }
        return builder.show2();
    }

    /**
     * Builds layout R.layout.cl with create() and fills it by hand. It has no null or finishing
     * check on the activity, unlike dialog().
     */
    public static InputDialog showConfirmCancelDialog(Activity activity, String message, ConfirmListener onConfirmListener, CancelListener onCancelListener) {
        InputDialog dialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.cl)
                .setCancelable2(true)
                .create();
        TextView content = (TextView) dialog.findView(R.id.lo0);
        // The casts require ids ldp and f7p to be TextViews in the layout, or a ClassCastException
        // is thrown; afterwards they are only used as View.
        View confirmBtn = (TextView) dialog.findView(R.id.ldp);
        View cancelBtn = (TextView) dialog.findView(R.id.f7p);
        content.setText(message);
        confirmBtn.setOnClickListener(v -> {
            // Dismisses before calling back, so a listener that opens another dialog does not
            // stack it on top of this one.
            dialog.dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
        // Shown only after every click handler is attached, so no tap can reach an unwired button.
        dialog.show();
        return dialog;
    }

    /**
     * Creates a non-cancelable LoadingDialog with the given message. When a callback exists, its
     * onShow runs before it is attached with setCallback; a null callback leaves the dialog
     * without one.
     */
    public static LoadingDialog showLoading(Activity activity, CharSequence message, LoadingDialog.Callback callback) {
        LoadingDialog dialog = LoadingDialog.create(activity, message, false);
        if (callback != null) {
            callback.onShow(activity);
            dialog.setCallback(callback);
        }
        return dialog;
    }

    /**
     * createLoadingDialog may return null, so the callback is used only when both are present. The
     * callback's message and isCancelable are then applied through setMessage, replacing the
     * default text and the cancel flag given to create.
     */
    public static LoadingDialog showLoadingDialog(Activity activity, LoadingDialog.Callback callback, boolean cancel) {
        LoadingDialog dialog = createLoadingDialog(activity, cancel);
        if (callback != null && dialog != null) {
            callback.onShow(activity);
            dialog.setMessage(callback.getMessage(), callback.isCancelable());
        }
        return dialog;
    }

    /**
     * Takes the showMainToast path without the prefix flag.
     */
    public static void showToastInternal(String message, boolean showLong) {
        showMainToast(message, showLong, false);
    }

    /**
     * Takes the showAltToast path without the prefix flag.
     */
    public static void showToast(String message, boolean showLong) {
        showAltToast(message, showLong, false);
    }


    /**
     * Always shows through the application instance rather than an activity. Off the main thread
     * the call is posted to the main handler, so the toast appears later and the method returns
     * before it does.
     */
    public static void showMainToast(String message, boolean showLong, boolean appendPrefix) {
        if (AppUtils.isMainThread()) {
            TipSender.show(BaseApplication.getInstance(), message, showLong, appendPrefix, 0, 0);
        } else {
            SingleManager.getHandlerTools().postMain(() ->
                    TipSender.show(BaseApplication.getInstance(), message, showLong, appendPrefix, 0, 0));
        }
    }

    /**
     * Differs from showMainToast only in the fifth argument passed to TipSender.show (1
     * instead of 0).
     */
    public static void showAltToast(String message, boolean showLong, boolean appendPrefix) {
        if (AppUtils.isMainThread()) {
            TipSender.show(BaseApplication.getInstance(), message, showLong, appendPrefix, 1, 0);
        } else {
            SingleManager.getHandlerTools().postMain(() ->
                    TipSender.show(BaseApplication.getInstance(), message, showLong, appendPrefix, 1, 0));
        }

    }

    /**
     * Resolves the resource, then shows a long toast on the main path.
     */
    public static void showInfoToast(@StringRes int message) {
        showToastInternal(ResUtils.getString(message), true);
    }

    /**
     * Long toast on the main path.
     */
    public static void showHintToast(String message) {
        showToastInternal(message, true);
    }

    /**
     * Short toast through showAltToast.
     */
    public static void showErrorToast(String message) {
        showToast(message, false);
    }

    /**
     * Resolves the resource through the application instance, then shows a short toast through
     * showErrorToastNow on the main path.
     */
    public static void showSuccessToast(@StringRes int message) {
        showErrorToastNow(BaseApplication.getInstance().getString(message));
    }

    /**
     * Short toast on the main path.
     */
    public static void showErrorToastNow(String message) {
        showToastInternal(message, false);
    }

    /**
     * The null check must come first, because activity.getString would throw on a null activity;
     * showInfoDialog's own checks run only after this.
     */
    public static void showInfoDialogById(Activity activity, @StringRes int contentId) {
        if (activity == null) {
            return;
        }
        showInfoDialog(activity, activity.getString(contentId));
    }

    /**
     * Resolves through the application instance, so it works without an activity; the toast is
     * short and uses the alt path.
     */
    public static void showErrorToastById(@StringRes int messageRes) {
        showErrorToast(BaseApplication.getInstance().getString(messageRes));
    }


    /**
     * Builds layout R.layout.cm with Cancel and Confirm buttons. Both dismiss the dialog; only
     * Confirm then calls function0, and without a null check, so function0 must be non-null.
     */
    public static void showConfirmDialogSimple(Activity activity, Function0<Unit> function0) {
        InputDialog inputDialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.cm)
                .create();
        View cancelBtn = inputDialog.findViewById(com.zaldavex.draw.R.id.tv_cancel);
        View confirmBtn = inputDialog.findViewById(com.zaldavex.draw.R.id.tv_confirm);
        cancelBtn.setOnClickListener(v -> inputDialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            inputDialog.dismiss();
            function0.invoke();
        });
        inputDialog.show();
    }

    /**
     * The switch is a plain View whose selected state stands in for a checkbox. Each tap flips it,
     * and tapping the tips text forwards to it through performClick. On confirm the listener
     * receives the current selected state; cancel only dismisses. The starting state is whatever
     * the layout defines.
     */
    public static void showConfirmSwitchDialog(Activity activity, Function<Boolean, Unit> listener) {
        InputDialog inputDialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.cc)
                .create();
        View cancelBtn = inputDialog.findViewById(com.zaldavex.draw.R.id.tv_cancel);
        View confirmBtn = inputDialog.findViewById(com.zaldavex.draw.R.id.tv_confirm);
        View cbSwitch = inputDialog.findViewById(R.id.h73);
        View textTips = inputDialog.findViewById(R.id.lo0);
        cbSwitch.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
        });
        textTips.setOnClickListener(v -> {
            cbSwitch.performClick();
        });
        cancelBtn.setOnClickListener(v -> inputDialog.dismiss());
        confirmBtn.setOnClickListener(v -> {
            inputDialog.dismiss();
            listener.apply(cbSwitch.isSelected());
        });
        inputDialog.show();
    }


    /**
     * A bottom sheet listing the user's available fund accounts, with the active one marked.
     * Picking another account switches to it on the server and, on success, saves the returned
     * user info. The listener gets true or false depending on the result.
     */
    public static InputDialog showFundAccountDialog(Activity a, Function<Boolean, Unit> listener) {
        InputDialog dialog = InputDialog.createBuilder(a)
                .setLayoutRes(R.layout.kv)
                .create();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.windowAnimations = R.style.ym;
        // Dims the content behind the sheet to 30%, lighter than a full black overlay.
        lp.dimAmount = 0.3f;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View cancelBtn = dialog.findViewById(com.zaldavex.draw.R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.l76);
        recyclerView.setLayoutManager(new LinearLayoutManager(a));
        // The list from getAvailableFundAccountList is sorted in place below, and the sorted list
        // is the one given to the adapter.
        List<LoginResponse.FundAccount> accounts = SingleManager.getUserInfo().getAvailableFundAccountList();
        // the account in use is moved to the top
        Collections.sort(accounts, (item1, item2) -> {
            if (TextUtils.equals(item1.getFundAccount(), SingleManager.getUserInfo().getFundAccount())) {
                return -1;
            }
            return 0;
        });
        // Shows the default loading dialog, then calls switchTradeAccount. On a response, success
        // saves the data and failure toasts the server message; either way loading and this dialog
        // close, and the listener gets body.isSuccess(). On an error, only loading closes, the
        // sheet stays open and the listener gets false. Returns null to meet the Unit-returning
        // Function2 signature.
        Function2<String, String, Unit> accountListener = (accountNumber, pwd) -> {
            showLoadingDefault(a);
            new UserLoader().switchTradeAccount(accountNumber, pwd).subscribe(body -> {
                if (body.isSuccess()) {
                    SingleManager.getUserInfo().saveUserInfo(body.getData());
                } else {
                    showErrorToast(body.getMsg());
                }
                dismissLoading();
                dialog.dismiss();
                listener.apply(body.isSuccess());
            }, throwable -> {
                dismissLoading();
                listener.apply(Boolean.FALSE);
            });
            return null;
        };
        // Binds each account row. The account number is shown in parentheses, for example
        // "(12345)". Cash and margin accounts each get their own pair of label and description
        // strings; an account that is neither keeps both empty.
        SlimAdapter.create().register(R.layout.i_, LoginResponse.FundAccount.class, (data, injector) -> {
            String value = "(" + data.getFundAccount() + ")";
            boolean isActive = TextUtils.equals(data.getFundAccount(), SingleManager.getUserInfo().getFundAccount());
            String desc = "";
            String key = "";
            if (data.isCash()) {
                key = ResUtils.getString(R.string.lv);
                desc = ResUtils.getString(R.string.rv);
            } else if (data.isMargin()) {
                key = ResUtils.getString(R.string.lr);
                desc = ResUtils.getString(R.string.hiy);
            }
            boolean hasDescription = !TextUtils.isEmpty(desc);
            injector.text(R.id.lgz, key);
            injector.text(R.id.f4l, value);
            injector.text(R.id.f17, desc);
            // The active marker uses INVISIBLE rather than GONE, so each row keeps the same layout
            // whether or not it is active.
            injector.visibility(R.id.h75, isActive ? View.VISIBLE : View.INVISIBLE);
            // A row with no description hides that text but keeps its space, for the same reason.
            injector.visibility(R.id.f17, !hasDescription ? View.INVISIBLE : View.VISIBLE);
            injector.getItemView().setSelected(isActive);
            // Tapping the active account does nothing. An account whose isAuthStatus is true is
            // switched with an empty password. Any other account first asks for a password through
            // LoginUtils, passes it through StringTransformUtil.transform, and then switches.
            injector.clicked(R.id.h66, v ->
            {
                if (isActive) {
                    return;
                }
                if (data.isAuthStatus()) {
                    accountListener.invoke(data.getFundAccount(), "");
                } else {
                    LoginUtils.showSwitchAccountPwdDialog(a, data.getFundAccount(), pwd -> {
                        accountListener.invoke(data.getFundAccount(), StringTransformUtil.transform(pwd));
                        return null;
                    });
                }

            });
        }).attachTo(recyclerView).updateData(accounts);
        // Cancel only dismisses; the listener is not called.
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Passes true, so the default loading dialog is created as cancelable; the DefaultCallback
     * then supplies the message and cancel flag through setMessage.
     */
    public static void showLoadingDefault(Activity a) {
        showLoadingDialog(a, new LoadingDialog.DefaultCallback(), true);
    }

    /**
     * Closes every open LoadingDialog through dismissAll, not only the one opened by the last
     * call.
     */
    public static void dismissLoading() {
        LoadingDialog.dismissAll();
    }

    /**
     * Offers "none" plus the same five durations as showDurationDialog, all in milliseconds. The 0
     * entry is shown as the R.string.h5v label rather than as a number of minutes.
     */
    public static void showDurationDialogWithZero(Activity a, int duration, Function<Integer, Unit> listener) {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        // 5 * 60 * 1000 = 300000 ms, which is 5 minutes; the entries below follow the same pattern
        // up to 3600000 for 60 minutes.
        list.add(5 * 60 * 1000);
        list.add(10 * 60 * 1000);
        list.add(20 * 60 * 1000);
        list.add(30 * 60 * 1000);
        list.add(60 * 60 * 1000);
        showDurationList(a, duration, list, listener);
    }

    public static void showDurationDialog(Activity a, int duration, Function<Integer, Unit> listener) {
        List<Integer> list = new ArrayList<>();
        list.add(5 * 60 * 1000);
        list.add(10 * 60 * 1000);
        list.add(20 * 60 * 1000);
        list.add(30 * 60 * 1000);
        list.add(60 * 60 * 1000);
        showDurationList(a, duration, list, listener);
    }

    /**
     * Sorts the given list in place, so the caller's list order changes. Each entry is a row, and
     * the one equal to duration gets the R.color.f3 highlight. Tapping a row reports its value,
     * then dismisses; Cancel dismisses with no callback.
     */
    public static void showDurationList(Activity a, int duration, List<Integer> list, Function<Integer, Unit> listener) {
        InputDialog dialog = InputDialog.createBuilder(a)
                .setLayoutRes(R.layout.k4)
                .create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.ym;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        View cancelBtn = dialog.findViewById(com.zaldavex.draw.R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.l76);
        recyclerView.setLayoutManager(new LinearLayoutManager(a));
        Collections.sort(list);
        SlimAdapter.create().register(R.layout.zd, Integer.class, (data, injector) -> {
            // data is an Integer and duration an int, so == unboxes data and compares values, for
            // example 1200000 == 1200000. That row then reads "20" followed by the R.string.hum
            // label.
            boolean isSelected = data == duration;
            // durations are in milliseconds, shown in minutes
            injector.text(R.id.tv_time, data > 0 ? String.format("%s %s", data / (1000 * 60), ResUtils.getString(R.string.hum)) : ResUtils.getString(R.string.h5v));
            injector.textColor(R.id.tv_time, ResUtils.getColor(isSelected ? R.color.f3 : R.color.w8));
            injector.clicked(R.id.tv_time, v -> {
                listener.apply(data);
                dialog.dismiss();
            });
        }).attachTo(recyclerView).updateData(list);
        cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Two options side by side, taken from values[0] and values[1], so values needs at least two
     * entries. An option is marked selected when its displayed text equals selectedValue. With
     * isBuy the options also get icons that mark the selected one; otherwise any icons are
     * cleared.
     */
    public static InputDialog showChoiceDialog(Activity activity, CharSequence[] values, CharSequence selectedValue, boolean isBuy, int gravity, int offset, MaterialDialog.ListCallback listener) {
        InputDialog dialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.h6k)
                .setGravity(gravity)
                .setVerticalMargin(offset * 1.0F / UIUtil.getScreenHeight(activity))
                .setCancelable2(true)
                .create();
        TextView leftText = (TextView) dialog.findViewById(R.id.h5n);
        TextView rightText = (TextView) dialog.findViewById(R.id.h5z);
        leftText.setText(values[0]);
        rightText.setText(values[1]);
        int leftIconResId;
        // Compares the TextView's text against selectedValue with equals, so the selected color
        // and icon are applied only if equals finds the two CharSequences equal.
        if (leftText.getText().equals(selectedValue)) {
            leftText.setTextColor(ResUtils.getColor(com.yx.basic.R.color.textColorPrimary));
            leftIconResId = R.drawable.hmw;
        } else {
            leftText.setTextColor(ResUtils.getColor(R.color.w5));
            leftIconResId = R.drawable.hmq;
        }
        int rightIconResId;
        if (rightText.getText().equals(selectedValue)) {
            rightText.setTextColor(ResUtils.getColor(com.yx.basic.R.color.textColorPrimary));
            rightIconResId = R.drawable.hev;
        } else {
            rightText.setTextColor(ResUtils.getColor(R.color.w5));
            rightIconResId = R.drawable.hep;
        }
        if (isBuy) {
            Drawable drawableLeft = activity.getDrawable(leftIconResId);
            Drawable drawableRight = activity.getDrawable(rightIconResId);
            if (drawableLeft != null) {
                // setCompoundDrawables draws each drawable at its current bounds, so without
                // setBounds the icons would have empty bounds and not appear. Here they are fixed
                // at 16 by 20 dp.
                drawableLeft.setBounds(0, 0, UIUtil.dpToPx(16.0F), UIUtil.dpToPx(20.0F));
            }
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, UIUtil.dpToPx(16.0F), UIUtil.dpToPx(20.0F));
            }
            leftText.setCompoundDrawables(drawableLeft, null, null, null);
            rightText.setCompoundDrawables(drawableRight, null, null, null);
        } else {
            leftText.setCompoundDrawables(null, null, null, null);
            rightText.setCompoundDrawables(null, null, null, null);
        }
        dialog.findViewById(R.id.h5p).setOnClickListener(v -> {
            if (listener != null) {
                // The left option reports position 2 and the right reports 1, and the dialog
                // argument is null. Callbacks must switch on these numbers or on the text, not on
                // a list index.
                listener.onSelection(null, leftText, 2, leftText.getText());
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.h5r).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelection(null, rightText, 1, rightText.getText());
            }
            dialog.dismiss();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows a drawable in layout R.layout.bz with a close button. Tapping the image calls the
     * confirm listener and then dismisses; the close button calls the cancel listener and then
     * dismisses. Width is in pixels, and the image is 1.2 times as tall; for example, 900 gives
     * 1080.
     */
    public static InputDialog showImageLoadingDialog(Activity activity, @DrawableRes int resource, int width, ConfirmListener onConfirmListener, CancelListener onCancelListener, boolean outSideCancel) {
        if (activity == null || activity.isFinishing()) return null;
        InputDialog mDialog = InputDialog
                .createBuilder(activity)
                .setLayoutRes(R.layout.bz)
                .setCancelable2(outSideCancel)
                .create();
        ImageView imageView = (ImageView) mDialog.findView(com.yx.basic.R.id.image);
        ImageLoadUtil.loadResourceWithAnimation(activity, resource, 10, imageView);
        // throttleFirst lets only the first tap in each 500 ms window through, so a quick double
        // tap calls the confirm listener once instead of twice.
        RxView.clicks(imageView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit t) {
                super.onNext(t);
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                // Dismisses after the listener runs here, the reverse of the order used in
                // showConfirmCancelDialog.
                mDialog.dismiss();
            }

        });
        mDialog.findView(R.id.h2j).setOnClickListener(v -> cancelAndDismiss(onCancelListener, mDialog, v));
        // Sets cancelability on the built dialog again, together with touch-outside cancel, so
        // that both follow outSideCancel.
        mDialog.setCancelable(outSideCancel);
        mDialog.setCanceledOnTouchOutside(outSideCancel);
        // Window attributes are changed after create() and before show(), so the size is in place
        // when the window first appears.
        mDialog.getWindow().getAttributes().width = width;
        imageView.getLayoutParams().height = (int) (width * 1.2);
        mDialog.getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.show();
        return mDialog;
    }

    /**
     * Calls the listener, if any, before dismissing, so the listener runs while the dialog is
     * still on screen.
     */
    private static void cancelAndDismiss(CancelListener onCancelListener, InputDialog mDialog, View v) {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        mDialog.dismiss();
    }

    /**
     * Flips the checked state, which fires the checkbox's change listener and so updates the
     * confirm button in showAboutDialog.
     */
    private static void toggleCheckBox(CheckBox checkbox, View v) {
        checkbox.setChecked(!checkbox.isChecked());
    }

    /**
     * The confirm button is enabled exactly while the checkbox is checked.
     */
    private static void setEnabledState(TextView confirmButton, CompoundButton compoundButton, boolean isChecked) {
        confirmButton.setEnabled(isChecked);
    }

    /**
     * Confirm handler for showAboutDialog. It reports the risk acknowledgement to the server
     * through updateGreyRiskStatus, and TipTransformer is bound to the activity.
     */
    private static void onLoginFailedNotify(Activity activity, InputDialog dialog, Function0<Unit> listener, View v) {
        new UserLoader().updateGreyRiskStatus().compose(new TipTransformer<>(activity)).subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> t) {
                if (t.isSuccess()) {
                    UserInfo userInfo = SingleManager.getUserInfo();
                    // ORs in GREY_TRADE_RISK and leaves all other bits of the extend status as
                    // they were. Only on success does the dialog close and the listener run. On
                    // failure the dialog stays open and the server message is toasted.
                    userInfo.setExtendStatus(userInfo.getExtendStatus() | UserInfo.GREY_TRADE_RISK);
                    dialog.dismiss();
                    listener.invoke();
                } else {
                    showErrorToastNow(t.getMsg());
                }
            }
        });
    }

    /**
     * Returns null for a null or finishing activity. Otherwise it shows a MaterialDialog list of
     * messages whose selection goes to callback; the list builder is always cancelable.
     */
    public static MaterialDialog showListDialog(Activity activity, CharSequence title, MaterialDialog.ListCallback callback, @NonNull CharSequence... messages) {
        return activity == null || activity.isFinishing() ? null : createListBuilder(activity)
                .title(title)
                .items(messages)
                .itemsCallback(callback).show();
    }


    /**
     * A full-width bottom list dialog with a centered title and centered items. The title is
     * restyled after build(): 8 dp vertical padding, 14 sp text and the R.color.q4 background.
     * arrs is passed on to CommonItemDivider.
     */
    public static MaterialDialog showSingleChoiceDialog(Activity activity, CharSequence title, CharSequence[] items, int[] arrs, MaterialDialog.ListCallback callback) {
        if (activity == null || activity.isFinishing()) return null;

        MaterialDialog dialog = createListBuilder(activity).title(title).titleGravity(GravityEnum.CENTER).items(items)
                .itemsGravity(GravityEnum.CENTER).itemsCallback(callback).itemsColorRes(R.color.qx).build();
        dialog.getTitleView().setPadding(0, UIUtil.dpToPx(8.0F), 0, UIUtil.dpToPx(8.0F));
        dialog.getTitleView().setTextColor(activity.getResources().getColor(R.color.q_));
        dialog.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        dialog.getTitleView().setBackgroundColor(activity.getResources().getColor(R.color.q4));
        // When arrs is null, a uniform divider of UIUtil.dpToPx(1.0F) thickness is used instead.
        dialog.getRecyclerView().addItemDecoration(arrs != null ? new CommonItemDivider(activity, DividerItemDecoration.VERTICAL, arrs, activity.getResources().getColor(R.color.q4)) : new CommonItemDivider(activity, DividerItemDecoration.VERTICAL, UIUtil.dpToPx(1.0F), activity.getResources().getColor(R.color.q4)));
        // Clears the list's padding so the dividers and rows reach the dialog edges.
        dialog.getRecyclerView().setPadding(0, 0, 0, 0);
        // Width, animation and gravity are set on the window after build() and before show(), so
        // the sheet opens at the bottom with the R.style.ym animation.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.ym;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    /**
     * Passes null arrs, so the uniform 1 dp divider is used.
     */
    public static MaterialDialog showSimpleChoiceDialog(Activity activity, CharSequence title, CharSequence[] items, MaterialDialog.ListCallback callback) {
        return showSingleChoiceDialog(activity, title, items, null, callback);
    }


    /**
     * The boolean goes to the builder's cancelable flag. Colors for the background, title,
     * content, buttons and divider all come from resources on the LIGHT theme.
     */
    protected static MaterialDialog.Builder createBuilder(Activity a, boolean showTopLine) {
        return new MaterialDialog.Builder(a).theme(Theme.LIGHT)
                .cancelable(showTopLine).backgroundColorRes(R.color.q0).titleColorRes(R.color.q6)
                .contentColorRes(R.color.q2).positiveColorRes(R.color.q8).negativeColorRes(R.color.q8)
                .dividerColorRes(R.color.qw);
    }


    /**
     * cancelabale is passed both as customView's second argument and to cancelable(). The later
     * cancelable() call replaces the value set from showTopLine in createBuilder, so showTopLine
     * does not decide cancelability here.
     */
    public static MaterialDialog showLayoutDialog(Activity a, @LayoutRes int layoutId, boolean cancelabale, boolean showTopLine) {
        return a == null || a.isFinishing() ? null : createBuilder(a, showTopLine)
                .customView(layoutId, cancelabale)
                .cancelable(cancelabale)
                .show();
    }

    /**
     * Passes true, so list dialogs built from this are always cancelable.
     */
    protected static MaterialDialog.Builder createListBuilder(Activity a) {
        return createBuilder(a, true);
    }

    /**
     * Same as showAdapterDialog with a 0 margin, which gives a vertical margin fraction of 0.
     */
    public static InputDialog showAdapterDialogSimple(Activity activity, String title, RecyclerView.Adapter adapter, int spanCount, int gravity, boolean hideFooter) {
        return showAdapterDialog(activity, title, adapter, spanCount, gravity, hideFooter, 0);
    }

    /**
     * Bottom sheet listing plain strings. The title and its divider appear only when showTitle is
     * true. Tapping a row calls the listener with a null dialog and a null view, then dismisses.
     */
    public static InputDialog showListDialogWithTitle(Activity activity, List<CharSequence> dataSource, MaterialDialog.ListCallback listener, boolean showTitle, CharSequence title) {
        InputDialog dialog = InputDialog.createBuilder(activity).setLayoutRes(R.layout.qt)
                .create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.ym;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        if (showTitle) {
            TextView titleView = (TextView) dialog.findView(R.id.lpy);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            dialog.findView(R.id.i1).setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) dialog.findView(R.id.l47);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SlimAdapter.create().register(R.layout.k1, new SlimInjector<String>() {
            @Override
            public void onInject(String data, SlimViewHolder<? extends SlimViewHolder> injector) {
                injector.text(R.id.leg, data);
                // The last row's divider is made invisible and the others are gone, so the last
                // row keeps the divider's space.
                if (injector.getPosition() == dataSource.size() - 1) {
                    injector.invisible(R.id.i1);
                } else {
                    injector.gone(R.id.i1);
                }
                injector.clicked(R.id.h6h, v -> {
                    if (listener != null) {
                        // Reads the position when the tap happens rather than when the row is
                        // bound, so a recycled holder reports the row it currently shows.
                        listener.onSelection(null, null, injector.getPosition(), data);
                    }
                    dialog.dismiss();
                });
            }
        }).attachTo(recyclerView).updateData(dataSource);
        dialog.show();
        return dialog;
    }


    /**
     * A single-button dialog with R.string.sb as confirm text, an empty cancel text and a
     * caller-chosen message gravity.
     */
    public static InputDialog showConfirmTextDialog(Activity activity, CharSequence title, CharSequence message, ConfirmListener onConfirmListener, int gravity) {
        return dialog(
                activity,
                title,
                message,
                ResUtils.getString(R.string.sb),
                onConfirmListener,
                "",
                null,
                0,
                true,
                gravity
        );
    }

    /**
     * Full-width, cancelable bottom sheet of NamePair rows. Each row shows the first name and,
     * when present, the second name. Selecting a row passes the second name to the callback, not
     * the first, and then dismisses.
     */
    public static InputDialog showListOptionDialog(Activity activity, List<NamePair> names, String title, MaterialDialog.ListCallback callback) {
        if (activity == null || activity.isFinishing()) return null;
        InputDialog topDialog = InputDialog.createBuilder(activity).setLayoutRes(R.layout.qu)
                .setCancelable2(true).create();
        WindowManager.LayoutParams lp = topDialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.ym;
        topDialog.getWindow().setGravity(Gravity.BOTTOM);
        BaseApplication.getInstance().getResources();
        RecyclerView recyclerView = (RecyclerView) topDialog.findView(R.id.l47);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SlimAdapter.create().register(R.layout.qd, new SlimInjector<NamePair>() {
            @Override
            public void onInject(NamePair data, SlimViewHolder<? extends SlimViewHolder> injector) {
                // Unlike showListDialogWithTitle, here only the last row shows the divider and
                // every other row removes it.
                if (injector.getPosition() == names.size() - 1) {
                    injector.visible(R.id.i1);
                } else {
                    injector.gone(R.id.i1);
                }
                injector.text(R.id.leg, data.getFirstName());

                TextView second = (TextView) injector.findViewById(R.id.h1g);
                if (!TextUtils.isEmpty(data.getSecondName())) {
                    second.setVisibility(View.VISIBLE);
                    second.setText(data.getSecondName());
                } else {
                    second.setVisibility(View.GONE);
                }
                injector.getItemView().setOnClickListener((v) -> {
                    if (callback != null) {
                        callback.onSelection(null, injector.getItemView(), injector.getPosition(), data.getSecondName());
                    }
                    topDialog.dismiss();
                });
            }
        }).attachTo(recyclerView).updateData(names);
        topDialog.show();
        return topDialog;
    }

    /**
     * Builds a contact list from the organization info: an online service entry, then phone
     * entries, then an email entry, each added only when its value is present. ValueLabel's count
     * field holds the entry type: 2 for web, 1 for phone, 3 for email. The click handler routes on
     * that type.
     */
    public static InputDialog showOnlineServiceDialog(Activity activity) {
        InputDialog inputDialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.cu)
                .setGravity(Gravity.BOTTOM)
                .create();
        com.fentalor.stock.utils.TradeConfigManager manager = com.fentalor.stock.utils.TradeConfigManager.INSTANCE;
        String onlineUrl = manager.getOrganizationInfo().getOnlineServiceUrl();
        String email = manager.getOrganizationInfo().getCsEmail();
        String tel = manager.getOrganizationInfo().getCsTel();
        List<String> phones = manager.getOrganizationInfo().getCsTelArr();
        List<com.fentalor.stock.bean.ValueLabel> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(onlineUrl)) {
            labels.add(new com.fentalor.stock.bean.ValueLabel(2, ResUtils.getString(R.string.l34), onlineUrl));
        }
        // The phone list wins over the single tel value, which is used only when the list is null
        // or empty.
        if (phones != null && !phones.isEmpty()) {
            // number the phone entries only when there is more than one
            boolean hasNum = phones.size() > 1;
            // With phones ["a", "b"], the labels are the R.string.lpz text plus "1" and plus "2".
            // With one phone, number stays "" and the label has no suffix.
            String number = "";
            int count = 1;
            for (String phone : phones) {
                if (hasNum) {
                    number = String.valueOf(count);
                    count += 1;
                }
                labels.add(new com.fentalor.stock.bean.ValueLabel(1, ResUtils.getString(R.string.lpz) + number, phone));
            }
        } else if (!TextUtils.isEmpty(tel)) {
            labels.add(new com.fentalor.stock.bean.ValueLabel(1, ResUtils.getString(R.string.lpz), tel));
        }
        if (!TextUtils.isEmpty(email)) {
            labels.add(new com.fentalor.stock.bean.ValueLabel(3, ResUtils.getString(R.string.lpr), email));
        }
        RecyclerView recyclerView = (RecyclerView) inputDialog.findView(R.id.l47);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity)
                .color(ResUtils.getColor(R.color.qx)).build());
        SlimAdapter.create().register(R.layout.nk, com.fentalor.stock.bean.ValueLabel.class, new SlimInjector<com.fentalor.stock.bean.ValueLabel>() {
            @Override
            public void onInject(com.fentalor.stock.bean.ValueLabel data, SlimViewHolder<? extends SlimViewHolder> injector) {
                // Web rows show the label in the main text and make the R.id.lpp view visible.
                // Phone and email rows hide R.id.lpp (still setting its text) and show the number
                // or address itself in the main text.
                if (data.getCount() == 2) {
                    injector.visible(R.id.lpp);
                    injector.text(R.id.leg, data.getLabel());
                } else {
                    injector.gone(R.id.lpp);
                    injector.text(R.id.lpp, data.getLabel());
                    injector.text(R.id.leg, data.getTitle());
                }
                injector.getItemView().setOnClickListener(v -> {
                    // An empty URL does nothing beyond the dismiss below. A URL that passes the
                    // first substring check, when an IM user key exists, opens
                    // OnlineServiceActivity with that key. One that passes the second check opens
                    // externally through StockUtils.openExplorer. Any other URL opens in
                    // CommonWebViewActivity with an empty title.
                    if (data.getCount() == 2) {
                        String url = data.getTitle();
                        if (!TextUtils.isEmpty(url)) {
                            String key = com.fentalor.stock.utils.TradeConfigManager.INSTANCE.getOrganizationInfo().getImUserKey();
                            if (url.contains(".udesk") && !TextUtils.isEmpty(key)) {
                                OnlineServiceActivity.start(activity, url, key);
                            } else if (url.contains("weixin")) {
                                StockUtils.openExplorer(activity, url);
                            } else {
                                CommonWebViewActivity.startWithTitleAndUrl(activity, "", url);
                            }

                        }
                    } else if (data.getCount() == 1) {
                        // The cast requires the activity to be a FragmentActivity, or tapping a
                        // phone row throws ClassCastException.
                        AppUtils.dialPhone((FragmentActivity) activity, data.getTitle());
                    } else if (data.getCount() == 3) {
                        // Copies the address as plain text with a null label, then confirms with a
                        // short toast.
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, data.getTitle()));
                        showSuccessToast(R.string.oh);
                    }
                    // Runs after every branch, so any tap on a row closes the sheet, even one that
                    // does nothing else.
                    inputDialog.dismiss();
                });
            }
        }).attachTo(recyclerView).updateData(labels);
        inputDialog.findViewById(com.zaldavex.draw.R.id.tv_cancel).setOnClickListener(v -> {
            inputDialog.dismiss();
        });
        return inputDialog;
    }

    /**
     * A non-cancelable text dialog with a checkbox. Confirm is enabled only while the box is
     * checked. Confirming reports to the server through onLoginFailedNotify, and the listener runs
     * only after success. It returns early when the dialog or its window is missing.
     */
    public static void showAboutDialog(Activity a, Function0<Unit> listener) {
        final InputDialog dialog = createDialog(a, R.layout.vr, false);
        if (dialog == null) return;
        Window rootWindow = dialog.getWindow();
        if (rootWindow == null) return;
        WindowManager.LayoutParams lp = rootWindow.getAttributes();
        // Window width is the screen width minus twice UIUtil.dpToPx(32.0F). For example, if that
        // call returns 96 on a 1080 wide screen, the width is 1080 - 192 = 888.
        lp.width = UIUtil.getScreenWidth(BaseApplication.getInstance()) - UIUtil.dpToPx(32.0F) * 2;
        // setAttributes pushes the changed width to the window, because changing the params object
        // alone does not relayout a window that is already shown.
        rootWindow.setAttributes(lp);
        TextView content = (TextView) dialog.findViewById(R.id.df);
        // Makes the long formatted text scrollable inside the TextView, so it is not cut off at
        // the view's height.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(ResUtils.getFormattedString(R.string.hqt, ResUtils.getString(com.yx.model.R.string.app_name)));
        dialog.findViewById(R.id.xw).setOnClickListener(v -> {
            dialog.dismiss();
        });
        TextView confirm = (TextView) dialog.findViewById(R.id.pb);
        confirm.setOnClickListener(v -> onLoginFailedNotify(a, dialog, listener, v));
        CheckBox confirmCb = (CheckBox) dialog.findViewById(R.id.l42);
        // Tapping the surrounding view toggles the checkbox too, giving a larger touch target.
        dialog.findViewById(R.id.aw).setOnClickListener(v -> toggleCheckBox(confirmCb, v));
        // The listener fires only on changes, so before the first toggle the confirm button's
        // enabled state is whatever the layout defines.
        confirmCb.setOnCheckedChangeListener((compoundButton, isChecked) -> setEnabledState(confirm, compoundButton, isChecked));

    }

    /**
     * Confirm dismisses, then calls onConfirmListener without a null check, so the listener must
     * be non-null; cancel only dismisses. There is no null or finishing check on the activity.
     */
    public static void showTextConfirmDialog(Activity activity, String message, ConfirmListener onConfirmListener) {
        InputDialog mDialog = InputDialog.createBuilder(activity)
                .setLayoutRes(R.layout.cy)
                .create();
        TextView content = (TextView) mDialog.findViewById(R.id.lo0);
        View cancelView = mDialog.findViewById(R.id.f9m);
        View confirmView = mDialog.findViewById(com.zaldavex.draw.R.id.tv_confirm);
        content.setText(message);
        cancelView.setOnClickListener(v -> mDialog.dismiss());
        confirmView.setOnClickListener(v -> {
            mDialog.dismiss();
            onConfirmListener.onConfirm();
        });
        mDialog.show();
    }

    /**
     * Empty title; same as showMessageDialogSimple.
     */
    public static InputDialog showMessageWithCallback(Activity activity, CharSequence message, ConfirmListener onConfirmListener) {
        return showMessageDialogSimple(activity, "", message, onConfirmListener);
    }

}
