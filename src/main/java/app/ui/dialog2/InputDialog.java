/*
 * Builds and runs a configurable modal dialog that can show a title, an icon, a scrollable
 * message, a text field limited by display width with a live counter, an optional RecyclerView
 * list, and a footer of one, two or three buttons. A Builder collects the options, and create()
 * passes it to the constructor. The constructor picks a layout from those options, binds views in
 * setupViews and then sizes the window. While the dialog is open, each edit goes through a
 * TextWatcher into onInputChanged, which strips leading spaces and truncates by width. Footer
 * clicks go to onClick, which calls the Builder's listeners and may dismiss.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.utils.log.AppLogger;

import app.optional.TextWidthUtils;
import app.ui.util.DialogHelper;
import app.util2.UIUtil;
import app.util2.ValueUtils;
import pco.LanguageManager;

import java.util.Locale;

/**
 * The dialog is the click listener for its own footer buttons. A view field stays null when the
 * chosen layout lacks its id, and every view field stays null when an explicit layoutRes is given.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
    /**
     * Held by reference, and onClick reads listeners and flags from it on every click. Changing
     * the Builder after create() therefore changes later click handling.
     */
    public Builder builder;
    private ViewGroup contentView;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    /**
     * Called first in dismiss(), before the window is removed.
     */
    private DismissListener dismissCallback;
    private TextView neutralButton;
    private EditText inputText;
    private TextView counterText;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView titleView;
    private TextView messageText;
    private ImageView iconView;

    // ===================== 构造方法 =====================

    public InputDialog(Builder builder) {
        // R.style.ya is the dialog theme. The Builder's Activity is the context, so the Builder
        // must hold a non-null Activity.
        super(builder.activity, R.style.ya);

        this.builder = builder;
        this.inflater = LayoutInflater.from(builder.activity);

        // Inflated against the decor view so the root's layout params resolve. attachToRoot is
        // false because setContentView in setupViews attaches it.
        contentView = (ViewGroup) inflater.inflate(resolveLayoutRes(), (ViewGroup) getWindow().getDecorView(), false);

        // setupViews must run first: it calls setContentView, and applyWindowParams then adjusts
        // the window holding that content.
        setupViews();
        applyWindowParams();
    }

    // ===================== 布局选择逻辑 =====================

    private int resolveLayoutRes() {
        // 明确指定layoutRes（最高优先级）
        if (builder.layoutRes > 0) {
            // Checks run in a fixed priority: explicit layout, then icon, then the custom flag,
            // then title and adapter. For example, a Builder with both iconRes and a title gets
            // R.layout.ca, because the title only counts when none of the earlier checks apply.
            return builder.layoutRes;
        }

        // 带图标的弹窗
        if (builder.iconRes != 0) {
            // Any non-zero iconRes picks the icon layout, but setupViews applies the image only
            // when iconRes is positive.
            return R.layout.ca;
        }

        // 自定义布局
        if (builder.customLayout) {
            return R.layout.cx;
        }

        // 标准布局：有标题
        if (!TextUtils.isEmpty(builder.title)) {
            // In both the title and no-title cases, a set adapter selects the list variant. That
            // layout must contain hk2, which setupViews looks up.
            return builder.getAdapter() != null ? R.layout.cr : R.layout.cv;
        }

        // 无标题布局
        return builder.getAdapter() != null ? R.layout.ce : R.layout.cp;
    }

    // ===================== 快捷构造 =====================

    public static Builder createBuilder(Activity activity) {
        // Same as new Builder(activity), so the defaults set in the Builder constructor apply.
        return new Builder(activity);
    }

    // ===================== 输入处理 =====================
    private void onInputChanged(CharSequence s) {
        // Runs from the TextWatcher after every edit, and once directly from setupViews for preset
        // text.
        String input = s.toString();

        // 1. 处理空格
        if (!builder.allowSpaces && input.startsWith(" ")) {
            // setText fires the watcher again, so the nested call handles the trimmed text. This
            // call returns to avoid updating the counter twice.
            String trimmed = TextWidthUtils.trimLeadingSpaces(input);
            if (!TextUtils.equals(input, trimmed)) {
                inputText.setText(trimmed);
                return;
            }
        }

        // 2. 处理宽度
        int currentWidth = TextWidthUtils.getDisplayWidth(input);
        // The limit is a display width from TextWidthUtils, not a char count. maxLength defaults
        // to 0, so unless setMaxLength gets a positive value, any input wider than 0 is cut here.
        if (currentWidth > builder.maxLength) {
            String truncatedText = TextWidthUtils.truncateToWidth(input, builder.maxLength);

            // setText re-enters onInputChanged through the watcher with the shorter text, which
            // takes the else branch. The lines after it then overwrite that counter.
            inputText.setText(truncatedText);
            // Puts the cursor after the kept text.
            inputText.setSelection(truncatedText.length());

            // 更新计数器
            int truncatedWidth = TextWidthUtils.getDisplayWidth(truncatedText);
            // Shows the kept width against the limit in colour q8. For example, with maxLength 10
            // and a cut landing exactly on the limit, it reads 10/10.
            counterText.setText(String.format(Locale.getDefault(), "%d/%d", truncatedWidth, builder.maxLength));
            counterText.setTextColor(ContextCompat.getColor(getContext(), R.color.q8));
        } else {
            // 正常输入
            counterText.setText(String.format(Locale.getDefault(), "%d/%d", currentWidth, builder.maxLength));
        }
    }
    // ===================== 窗口参数 =====================

    private void applyWindowParams() {
        // The same flag governs cancel by the back key and by touching outside.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 宽度
        params.width = UIUtil.getScreenWidth(getContext()) - UIUtil.dpToPx(20.0F) * 2;
        // Caps the height at three quarters of the screen, e.g. 1500px on a 2000px screen.
        // Math.min keeps a negative layout constant such as WRAP_CONTENT (-2) unchanged, so the
        // cap only applies when the height is already a positive pixel size.
        params.height = Math.min((int) (UIUtil.getScreenHeight(getContext()) * 3 / 4.0), params.height);
        // A fraction of the container height that shifts the window from its gravity position; the
        // default 0 leaves it in place.
        params.verticalMargin = builder.getVerticalMargin();
        window.setAttributes(params);

        // With a transparent window background, only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(builder.getGravity());
        // Ties the dialog to the Builder's Activity, as returned by getOwnerActivity.
        setOwnerActivity(builder.activity);
    }

    // ===================== 视图绑定 =====================

    private void setupViews() {
        // Footer layouts are later appended to this same root with addView.
        setContentView(contentView);

        // 明确指定layoutRes时跳过默认视图绑定
        if (builder.layoutRes > 0) {
            // With an explicit layout, no view is bound, no listener is set and no footer is
            // added. The caller must wire views through findView.
            return;
        }

        // 基础视图
        iconView = contentView.findViewById(R.id.h7j);
        titleView = contentView.findViewById(R.id.fli);
        messageText = contentView.findViewById(R.id.lo0);
        // This id and the footer button ids come from the R class of com.zaldavex.draw, not the
        // app's own R.
        inputText = contentView.findViewById(com.zaldavex.draw.R.id.et_input);
        counterText = contentView.findViewById(R.id.lo8);

        // 图标
        if (iconView != null && builder.iconRes > 0) {
            // Only a positive resource id is applied.
            iconView.setImageResource(builder.iconRes);
        }

        // 标题
        if (titleView != null) {
            // builder.title has no default; without setTitle the title view shows empty text.
            titleView.setText(builder.title == null ? "" : //
                    LanguageManager.requireInstance().get(builder.title.toString()));
        }

        // 输入框处理
        if (inputText != null) {
            // 设置提示语
            if (builder.hint != null) {
                // Hint, title, message, preset text and button labels are passed as keys to
                // LanguageManager.get, and its result is what is displayed.
                inputText.setHint(//
                        LanguageManager.requireInstance().get(builder.hint.toString()));
            }

            // 设置输入框内容
            if (!TextUtils.isEmpty(builder.inputText)) {
                // 设置文本并移动光标到末尾
                inputText.setText(//
                        LanguageManager.requireInstance().get(builder.inputText.toString()));
                // The watcher is attached only after this preset text is set, so setting it fires
                // nothing. That is why the counter is updated by the direct onInputChanged call
                // below.
                inputText.setSelection(builder.inputText.length());
                // 获得焦点
                inputText.requestFocus();
                // 立即更新计数器显示
                onInputChanged(builder.inputText);
            } else {
                // With no preset text the counter starts at zero, e.g. 0/20. counterText is used
                // without a null check, so any layout with the input field must also have lo8.
                counterText.setText(String.format(Locale.getDefault(), "%d/%d", 0, builder.maxLength));
            }

            // 设置文本变化监听
            inputText.addTextChangedListener(createTextWatcher());
            // 附加说明
            if (builder.extraText != null) {
                // extraText is bound only in layouts that have the input field. The view fld is
                // used without a null check.
                TextView aextraText = contentView.findViewById(R.id.fld);
                aextraText.setText(builder.extraText);
            }
        }

        // 消息内容
        if (messageText != null) {
            // Lets a long message scroll inside its TextView.
            messageText.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageText.setText(builder.message == null ? "" : //
                    LanguageManager.requireInstance().get(builder.message.toString()));
            // messageGravity defaults to Gravity.CENTER.
            messageText.setGravity(builder.messageGravity);
            // Hidden when the message is null or empty. setMessage(null) stores an empty string,
            // so it hides the view too.
            messageText.setVisibility(//
                    ValueUtils.isNotEmpty(builder.message) ? View.VISIBLE : View.GONE);
        }

        // 按钮区域
        if (!builder.hideFooter) {
            // An empty cancelText gives the single-confirm layout yi. Otherwise a non-empty
            // neutralText gives the three-button layout ys, and failing that the two-button layout
            // yt. The Builder fills cancelText from R.string.nx, so two buttons is the default,
            // and clearing the cancel text gives one.
            if (TextUtils.isEmpty(builder.cancelText)) {

                // Only the confirm button is looked up here, so this variant has no cancel
                // handler.
                contentView.addView(inflater.inflate(R.layout.yi, contentView, false));
                confirmButton = //
                        contentView.findViewById(com.zaldavex.draw.R.id.tv_confirm);
            } else if (!TextUtils.isEmpty(builder.neutralText)) {
                contentView.addView(inflater.inflate(R.layout.ys, contentView, false));
                cancelButton = //
                        contentView.findViewById(com.zaldavex.draw.R.id.tv_cancel);
                cancelButton.setText(//
                        LanguageManager.requireInstance().get(builder.cancelText.toString()));
                cancelButton.setOnClickListener(this);

                // The neutral button id f3y is routed to the third branch of onClick.
                neutralButton = //
                        contentView.findViewById(R.id.f3y);
                neutralButton.setText(//
                        LanguageManager.requireInstance().get(builder.neutralText.toString()));
                neutralButton.setOnClickListener(this);
                confirmButton = //
                        contentView.findViewById(com.zaldavex.draw.R.id.tv_confirm);
            } else {
                contentView.addView(inflater.inflate(R.layout.yt, contentView, false));
                cancelButton = //
                        contentView.findViewById(com.zaldavex.draw.R.id.tv_cancel);
                confirmButton = //
                        contentView.findViewById(com.zaldavex.draw.R.id.tv_confirm);
                cancelButton.setText(//
                        LanguageManager.requireInstance().get(builder.cancelText.toString()));
                cancelButton.setOnClickListener(this);
            }

        } else {
            // No buttons are added, and a footer spacer fxh is hidden if the layout has one.
            // confirmButton stays null, so the block below is skipped.
            View footerSpace = contentView.findViewById(R.id.fxh);
            if (footerSpace != null) {
                footerSpace.setVisibility(View.GONE);
            }
        }

        if (confirmButton != null) {
            // An empty confirmText keeps the layout's own label; the Builder defaults it to
            // R.string.hxi.
            if (!TextUtils.isEmpty(builder.confirmText)) {
                confirmButton.setText(//
                        LanguageManager.requireInstance().get(builder.confirmText.toString()));
            }
            confirmButton.setOnClickListener(this);
        }

        // 适配器处理
        if (builder.getAdapter() != null) {
            // A list dialog without a title hides the title view instead of showing it empty.
            if (titleView != null && TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
            }
            recyclerView = contentView.findViewById(R.id.hk2);
            // spanCount 1 gives a vertical list, and any other value a grid with that many
            // columns. For example, setSpanCount(3) gives a 3-column grid.
            recyclerView.setLayoutManager(//
                    builder.getSpanCount() == 1 ? new LinearLayoutManager(getContext()) : //
                            new GridLayoutManager(getContext(), builder.getSpanCount()));
            recyclerView.setAdapter(builder.getAdapter());
        }
    }

    private TextWatcher createTextWatcher() {
        // Only onTextChanged is overridden. It passes the full current text to onInputChanged,
        // including text set by onInputChanged itself.
        return new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onInputChanged(s);
            }
        };
    }

    @Override
    public synchronized void dismiss() {
        // The callback runs before super.dismiss, on every call, even if the dialog is already
        // gone or dismiss then throws.
        if (dismissCallback != null)
            dismissCallback.onDismissed();
        try {
            super.dismiss();

        } catch (Exception e) {
            // Exceptions from the platform dismiss are logged under the tag YXDialog instead of
            // reaching the caller.
            AppLogger.logException("YXDialog", e);
        }
    }

    // ===================== 获取视图 =====================

    public TextView getMessageText() {
        // Null when an explicit layoutRes was used or the layout has no lo0 view.
        return messageText;
    }

    public <T extends View> T findView(int id) {
        // Looks up any id in the inflated root. This is the way to reach views of a layout set via
        // setLayoutRes.
        return contentView.findViewById(id);
    }

    // ===================== 点击事件 =====================

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel runs the neutral listener first, then actionListener.onCancelClick, then always
        // dismisses.
        if (id == com.zaldavex.draw.R.id.tv_cancel) {
            if (builder.neutralListener != null) {
                builder.neutralListener.onNeutralClick();
            }
            if (builder.actionListener != null) {
                builder.actionListener.onCancelClick();
            }
            this.dismiss();
        } else if (id == com.zaldavex.draw.R.id.tv_confirm) {
            // Confirm listeners fire before the input check, so they run even when empty input is
            // rejected below.
            if (builder.confirmListener != null) {
                builder.confirmListener.onConfirmed();
            }
            if (builder.actionListener != null) {
                builder.actionListener.onConfirmClick();
            }
            if (inputText != null && builder.inputListener != null) {
                String input = inputText.getText().toString();
                // With spaces allowed, the raw text, possibly empty, goes to the listener
                // unchanged.
                if (builder.allowSpaces) {
                    builder.inputListener.onInputConfirmed(input);
                } else {
                    // 检查是否非空
                    if (!ValueUtils.isNotEmpty(input)) {
                        // Rejected input shows builder.errorMessage and returns, so the dialog
                        // stays open whatever dismissOnConfirm says.
                        DialogHelper.showErrorToast(builder.errorMessage);
                        return;
                    }
                    // 去除首尾空格
                    builder.inputListener.onInputConfirmed(input.trim());
                }
            }
            // Defaults to true. When it is false, the caller must dismiss the dialog itself.
            if (builder.dismissOnConfirm)
                this.dismiss();
        } else if (id == R.id.f3y) {
            // Neutral runs its listener, then actionListener.onDismiss, then dismisses.
            if (builder.neutralListener != null) {
                builder.neutralListener.onNeutralClick();
            }
            if (builder.actionListener != null) {
                builder.actionListener.onDismiss();
            }
            this.dismiss();
        }
    }

    // ===================== 显示控制 =====================

    @Override
    public synchronized void show() {
        try {
            // Failures from the platform show are logged, not rethrown, so show2 still returns the
            // dialog.
            super.show();
        } catch (Exception e) {
            AppLogger.logException("YXDialog", e);
        }
    }

    // ===================== 监听器接口 =====================

    public interface InputListener {
        /**
         * Receives the raw text when spaces are allowed. Otherwise it receives trimmed text that
         * passed the non-empty check.
         */
        void onInputConfirmed(String text);
    }

    public interface ConfirmListener {
        /**
         * Fires on each confirm click, before the input is validated.
         */
        void onConfirmed();
    }

    /**
     * onConfirmClick is for confirm, onCancelClick for cancel, and onDismiss only for the neutral
     * button.
     */
    public interface ActionListener {
        void onDismiss();

        void onConfirmClick();

        void onCancelClick();
    }

    /**
     * Runs at the start of every dismiss() call.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Called for both the neutral and the cancel button.
     */
    public interface NeutralListener {
        void onNeutralClick();
    }

    // ===================== Builder =====================

    public static class Builder {

        private InputListener inputListener;
        private ActionListener actionListener;
        private NeutralListener neutralListener;
        private ConfirmListener confirmListener;

        private RecyclerView.Adapter adapter;
        private CharSequence message;
        private CharSequence title;

        private CharSequence cancelText;
        private CharSequence neutralText;
        private CharSequence confirmText;
        private CharSequence extraText;

        private CharSequence hint;
        private CharSequence inputText; // 输入框文本

        /**
         * Shown as a toast when confirm finds empty input while spaces are disallowed.
         */
        private String errorMessage;
        /**
         * Any positive value overrides the layout choice and skips all view binding.
         */
        private int layoutRes;
        private int iconRes;

        /**
         * The maximum display width of the input as measured by TextWidthUtils; the default is 0.
         */
        private int maxLength;
        /**
         * 1 selects a linear list; setSpanCount never stores 0.
         */
        private int spanCount = 1;
        private int gravity = Gravity.CENTER;
        private int messageGravity = Gravity.CENTER;

        private boolean customLayout;
        private boolean dismissOnConfirm = true;
        private boolean cancelable = true;
        private boolean hideFooter;
        /**
         * When false, leading spaces are stripped while typing, and the confirmed text is trimmed
         * and must be non-empty.
         */
        private boolean allowSpaces = true; // 是否允许空格
        private float verticalMargin;

        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            // The default labels come from string resources, so both cancel and confirm buttons
            // show unless setCancelText clears the cancel text.
            cancelText = activity.getText(R.string.nx);
            confirmText = this.activity.getText(R.string.hxi);

        }

        public Builder setHideFooter(boolean hideFooter) {
            this.hideFooter = hideFooter;
            return this;
        }

        public Builder setInputListener(InputListener inputListener) {
            this.inputListener = inputListener;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setCancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            // Null is stored as an empty string, which hides the message view.
            if (message == null) {
                this.message = "";
            } else {
                this.message = message;
            }
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public Builder setSpanCount(int spanCount) {
            // 0 maps to 1, falling back to a linear list. Other values are stored as given.
            if (spanCount == 0) {
                this.spanCount = 1;
            } else {
                this.spanCount = spanCount;
            }
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public int getGravity() {
            return gravity;
        }

        public Builder setCustomLayout(boolean customLayout) {
            this.customLayout = customLayout;
            return this;
        }

        public Builder setDismissOnConfirm(boolean dismissOnConfirm) {
            this.dismissOnConfirm = dismissOnConfirm;
            return this;
        }

        public Builder setIconRes(int res) {
            this.iconRes = res;
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setAllowSpaces(boolean allowSpaces) {
            this.allowSpaces = allowSpaces;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setNeutralListener(NeutralListener neutralListener) {
            this.neutralListener = neutralListener;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setInputText(CharSequence inputText) {
            this.inputText = inputText;
            return this;
        }

        public Builder setExtraText(CharSequence inputText) {
            this.extraText = inputText;
            return this;
        }

        /**
         * Sets both cancel by the back key and cancel by touching outside.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public float getVerticalMargin() {
            return verticalMargin;
        }

        public Builder setVerticalMargin(float verticalMargin) {

            this.verticalMargin = verticalMargin;

            return this;
        }

        public InputDialog create() {
            // Each call builds a new dialog from the Builder's current state.
            return new InputDialog(this);
        }

        public InputDialog show2() {
            InputDialog dialog = //
                    create();
            // Show failures are logged inside show().
            dialog.show();
            return dialog;
        }


    }
}
