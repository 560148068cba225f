/*
 * Provides a FrameLayout that shows one placeholder at a time (loading, error, timeout or empty)
 * or else its own content child, and hides the others. Construction reads the XML attributes,
 * inflates the loading view at once and shows it. The error, empty and timeout views are inflated
 * lazily by the ensure methods. Any getter, setter or show method can trigger that inflation, and
 * the attribute styling is applied at that point. Each show method adds its view on first use and
 * copies the shared stateParams height onto it. It then swaps visibility through switchView and
 * records currentView. The addView overrides capture the first outside child as content, and the
 * background overrides pass each background on to every state view that exists.
 */
package com.fentalor.stock.views.state;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.fentalor.stock.R;

import com.fentalor.stock.utils.DensityUtils;

public class StateLayout extends FrameLayout {
    /**
     * The first child added from outside that is not one of the four state views.
     * captureContentView records it and hides it until showContent.
     */
    private View contentView;
    /**
     * Fallback state height in pixels, used when sl_stateHeight is absent.
     */
    private int defaultHeight = DensityUtils.dpToPx(200.0F);
    /**
     * The ensure methods compare against these ids and apply TOP gravity only while the default
     * layout is in use, because they cast its container to LinearLayout.
     */
    private int defaultLoadingLayoutId = R.layout.layout_loading;
    private int defaultErrorLayoutId = R.layout.layout_error;
    private int defaultTimeoutLayoutId = R.layout.layout_timeout;
    private int defaultEmptyLayoutId = R.layout.layout_empty;
    /**
     * Height holder shared by all state views; only its height is read. The value is copied onto a
     * state view when that view is first added, and again by setStateHeight.
     */
    private FrameLayout.LayoutParams stateParams;
    /**
     * Starts as DARK, so calling setStateStyle(DARK) before any other style does nothing.
     */
    private StateStyle stateStyle = StateStyle.DARK;
    private StateGravity stateGravity = StateGravity.CENTER;
    /**
     * Resolved in readAttributes, falling back to the defaults above. Each is read only when its
     * view is first inflated.
     */
    private int emptyLayoutId;
    private int errorLayoutId;
    private int timeoutLayoutId;

    private OnReloadListener reloadListener;

    private View loadingView;
    /**
     * The view currently visible; switchView hides it on the next switch. It is null until the
     * constructor's showLoading runs.
     */
    private View currentView;
    private View errorView;
    private View emptyView;
    private View timeoutView;

    /**
     * Drawable from sl_stateBackground. readAttributes gives it to the loading view, and the
     * ensure methods give it to each other state view as it is inflated.
     */
    private Drawable background;
    /**
     * -1 marks an icon or padding as unset, and the apply methods then leave the layout's own
     * value in place.
     */
    private int emptyIconRes = -1;
    private int emptyIconPadding = -1;
    private String emptyText;
    /**
     * Text sizes are stored in pixels converted from 14sp. The apply methods pass them with
     * COMPLEX_UNIT_PX so they are not scaled a second time.
     */
    private int emptyTextSize = DensityUtils.spToPx(14.0F);
    private ColorStateList emptyTextColor;

    private int errorIconRes = -1;
    private int errorIconPadding = -1;
    private String errorText;
    private int errorTextSize = DensityUtils.spToPx(14.0F);
    private ColorStateList errorTextColor;

    private boolean errorRefreshVisible = true;
    private String errorRefreshText;
    private int errorRefreshTextSize = DensityUtils.spToPx(14.0F);
    private ColorStateList errorRefreshTextColor;

    private int timeoutIconRes = -1;
    private int timeoutIconPadding = -1;
    private String timeoutText;
    private int timeoutTextSize = DensityUtils.spToPx(14.0F);
    private ColorStateList timeoutTextColor;

    private boolean timeoutRefreshVisible = true;
    private String timeoutRefreshText;
    private int timeoutRefreshTextSize = DensityUtils.spToPx(14.0F);
    private ColorStateList timeoutRefreshTextColor;

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so the context and attributes are ready. It ends by showing the loading
        // view, so the layout always starts in the loading state.
        readAttributes(context, attrs);
    }

    public View getLoadingView() {
        // Returns the inner ll_loading container when the layout has one, otherwise the root.
        // Callers that set height or background through this getter therefore reach the inner
        // container.
        View content = loadingView.findViewById(R.id.ll_loading);
        if (content != null) {
            return content;
        } else {
            return loadingView;
        }
    }

    /**
     * Inflating with a null root leaves the view without layout params until addView gives it
     * FrameLayout defaults.
     */
    public void setLoadingView(@LayoutRes int layoutId) {
        setLoadingView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    /**
     * Null is ignored. The old view is detached, but the new one is added only on the next
     * showLoading, and currentView is not changed here.
     */
    public void setLoadingView(View view) {
        if (view != null) {
            removeView(loadingView);
            loadingView = view;
        }
    }

    public View getErrorView() {
        // Inflates the error view on first use, so the result is never null.
        ensureErrorView();
        View content = errorView.findViewById(R.id.ll_error);
        if (content != null) {
            return content;
        } else {
            return errorView;
        }
    }

    public void setErrorView(@LayoutRes int layoutId) {
        setErrorView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    /**
     * Delegates without applying the attribute styling; call replaceErrorView with ready true to
     * apply it.
     */
    public void setErrorView(View view) {
        replaceErrorView(view, false);
    }


    /**
     * errorView is assigned before getErrorView runs, so ensureErrorView returns at once. A
     * replaced view gets the retry listener, but not the background or the TOP padding. It gets
     * the attribute styling only when ready is true. showError adds it on its next call.
     */
    public void replaceErrorView(View view, boolean ready) {
        if (view != null) {
            removeView(errorView);
            errorView = view;
            // The listener is attached to what getErrorView returns, which is the inner ll_error
            // container when the layout has one.
            getErrorView().setOnClickListener(this::onErrorRetry);
            if (ready) {
                applyErrorStyle();
            }
        }
    }


    public View getEmptyView() {
        ensureEmptyView();
        View content = emptyView.findViewById(R.id.ll_empty);
        if (content != null) {
            return content;
        } else {
            return emptyView;
        }
    }

    public void setEmptyView(@LayoutRes int layoutId) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    public void setEmptyView(View view) {
        replaceEmptyView(view, false);
    }


    /**
     * Works like replaceErrorView, but attaches no click listener, so the empty state never calls
     * the reload listener.
     */
    public void replaceEmptyView(View view, boolean ready) {
        if (view != null) {
            removeView(emptyView);
            emptyView = view;
            if (ready) {
                applyEmptyStyle();
            }
        }
    }

    public View getTimeoutView() {
        ensureTimeoutView();
        View content = timeoutView.findViewById(R.id.ll_timeout);
        if (content != null) {
            return content;
        } else {
            return timeoutView;
        }
    }

    public void setTimeoutView(@LayoutRes int layoutId) {
        setTimeoutView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    public void setTimeoutView(View view) {
        replaceTimeoutView(view, false);
    }


    /**
     * Mirrors replaceErrorView for the timeout state, with the same skipped steps from
     * ensureTimeoutView.
     */
    public void replaceTimeoutView(View view, boolean ready) {
        if (view != null) {
            removeView(timeoutView);
            timeoutView = view;
            getTimeoutView().setOnClickListener(this::onTimeoutRetry);
            if (ready) {
                applyTimeoutStyle();
            }
        }
    }


    /**
     * Returns null when the empty layout has no tv_empty; the setters below check for that.
     */
    public TextView getEmptyTextView() {
        ensureEmptyView();
        return (TextView) emptyView.findViewById(R.id.tv_empty);
    }

    public void setEmptySrc(@DrawableRes int resId) {
        setEmptySrc(ContextCompat.getDrawable(getContext(), resId));
    }

    /**
     * Puts the drawable above the text at its intrinsic size and clears any left, right or bottom
     * drawables.
     */
    public void setEmptySrc(Drawable drawable) {
        TextView tvEmpty = getEmptyTextView();
        if (tvEmpty != null) {
            tvEmpty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void setEmptyText(@StringRes int stringId) {
        setEmptyText(getContext().getString(stringId));
    }

    public void setEmptyText(String text) {
        TextView tvEmpty = getEmptyTextView();
        if (tvEmpty != null) {
            tvEmpty.setText(text);
        }
    }

    public TextView getErrorTextView() {
        ensureErrorView();
        return (TextView) errorView.findViewById(R.id.tv_error);
    }

    public void setErrorSrc(@DrawableRes int resId) {
        setErrorSrc(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setErrorSrc(Drawable drawable) {
        TextView tvError = getErrorTextView();
        if (tvError != null) {
            tvError.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void setErrorText(@StringRes int stringId) {
        setErrorText(getContext().getString(stringId));
    }

    public void setErrorText(String text) {
        TextView tvError = getErrorTextView();
        if (tvError != null) {
            tvError.setText(text);
        }
    }

    /**
     * The error and timeout layouts each look up tv_refresh in their own tree, so the same id
     * serves both.
     */
    public TextView getErrorRefreshView() {
        ensureErrorView();
        return (TextView) errorView.findViewById(R.id.tv_refresh);
    }

    /**
     * GONE frees the space the text took. applyErrorStyle uses INVISIBLE for the attribute value
     * instead, which keeps the space.
     */
    public void setErrorRefresh(boolean isVisible) {
        TextView tvRefresh = getErrorRefreshView();
        if (tvRefresh != null) {
            tvRefresh.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public TextView getTimeoutTextView() {
        ensureTimeoutView();
        return (TextView) timeoutView.findViewById(R.id.tv_timeout);
    }

    public void setTimeoutSrc(@DrawableRes int resId) {
        setTimeoutSrc(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setTimeoutSrc(Drawable drawable) {
        TextView tvTimeout = getTimeoutTextView();
        if (tvTimeout != null) {
            tvTimeout.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public void setTimeoutText(@StringRes int stringId) {
        setTimeoutText(getContext().getString(stringId));
    }

    public void setTimeoutText(String text) {
        TextView tvTimeout = getTimeoutTextView();
        if (tvTimeout != null) {
            tvTimeout.setText(text);
        }
    }

    public TextView getTimeoutRefreshView() {
        ensureTimeoutView();
        return (TextView) timeoutView.findViewById(R.id.tv_refresh);
    }

    public void setTimeoutRefresh(boolean isVisible) {
        TextView tvRefresh = getTimeoutRefreshView();
        if (tvRefresh != null) {
            tvRefresh.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Acts only when the style changes. Each text-view getter inflates its view if needed, so
     * switching style creates the empty, error and timeout views. The fixed colors override any
     * attribute text colors. The background goes through the overridden setBackgroundResource and
     * so reaches every state view.
     */
    public void setStateStyle(StateStyle stateStyle) {
        if (this.stateStyle != stateStyle) {
            this.stateStyle = stateStyle;
            if (stateStyle == StateStyle.DARK) {
                TextView emptyText = getEmptyTextView();
                if (emptyText != null)
                    emptyText.setTextColor(Color.parseColor("#58687F"));
                TextView tvError = getErrorTextView();
                if (tvError != null) {
                    tvError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_dark, 0, 0);
                    tvError.setTextColor(Color.parseColor("#58687F"));
                }
                TextView tvTimeout = getTimeoutTextView();
                if (tvTimeout != null) {
                    tvTimeout.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timeout_dark, 0, 0);
                    tvTimeout.setTextColor(Color.parseColor("#58687F"));
                }
                setBackgroundResource(R.color.colorForeground);
            } else if (stateStyle == StateStyle.LIGHT) {
                TextView emptyText = getEmptyTextView();
                if (emptyText != null)
                    emptyText.setTextColor(Color.parseColor("#B4CEEC"));
                TextView tvError = getErrorTextView();
                if (tvError != null) {
                    tvError.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_light, 0, 0);
                    tvError.setTextColor(Color.parseColor("#B4CEEC"));
                }

                TextView tvTimeout = getTimeoutTextView();
                if (tvTimeout != null) {
                    tvTimeout.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_light, 0, 0);
                    tvTimeout.setTextColor(Color.parseColor("#B4CEEC"));
                }
                setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Takes effect only for views inflated afterwards and for the loading view on the next
     * showLoading. Views that are already inflated keep their gravity.
     */
    public void setStateGravity(StateGravity gravity) {
            this.stateGravity = gravity;
    }

    /**
     * Applies to state views already added; the others take stateParams.height when they are first
     * shown.
     */
    public void setStateHeight(int height) {
        // stateParams is built in readAttributes, so it is non-null after construction. Views not
        // yet added pick up the new height when they are first shown.
        stateParams.height = height;
        // The height goes on the inner container when there is one, the same target the show
        // methods use.
        if (loadingView != null && loadingView.getParent() != null)
            getLoadingView().getLayoutParams().height = height;
        if (errorView != null && errorView.getParent() != null)
            getErrorView().getLayoutParams().height = height;
        if (timeoutView != null && timeoutView.getParent() != null)
            getTimeoutView().getLayoutParams().height = height;
        if (emptyView != null && emptyView.getParent() != null)
            getEmptyView().getLayoutParams().height = height;
        // Affects only the current view. An explicit MATCH_PARENT height turns fillViewport on.
        setFillViewport(stateParams.height == LayoutParams.MATCH_PARENT);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * Each optional attribute is read only when hasValue reports it, so the field initialisers
     * stay in place for absent attributes.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);
        try {
            background = null;
            if (ta.hasValue(R.styleable.StateLayout_sl_stateBackground)) {
                background = ta.getDrawable(R.styleable.StateLayout_sl_stateBackground);
            }

            // Only the loading view is inflated eagerly, because the layout shows it at the end of
            // construction.
            loadingView = LayoutInflater.from(context).inflate(defaultLoadingLayoutId, null);
            if (background != null) {
                loadingView.setBackground(background);
            }

            errorLayoutId = ta.getResourceId(R.styleable.StateLayout_sl_errorLayout, defaultErrorLayoutId);
            emptyLayoutId = ta.getResourceId(R.styleable.StateLayout_sl_emptyLayout, defaultEmptyLayoutId);
            timeoutLayoutId = ta.getResourceId(R.styleable.StateLayout_sl_timeoutLayout, defaultTimeoutLayoutId);

            // For example, sl_stateHeight="120dp" gives 120dp in pixels through
            // getDimensionPixelOffset. A non-dimension value makes that call throw, and getInt
            // reads it instead. A value of -1 equals LayoutParams.MATCH_PARENT, which turns on
            // fillViewport in the show methods.
            int height = defaultHeight;
            if (ta.hasValue(R.styleable.StateLayout_sl_stateHeight)) {
                try {
                    height = ta.getDimensionPixelOffset(R.styleable.StateLayout_sl_stateHeight, defaultHeight);
                } catch (Exception e) {
                    height = ta.getInt(R.styleable.StateLayout_sl_stateHeight, defaultHeight);
                }
            }
            stateParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);

            if (ta.hasValue(R.styleable.StateLayout_sl_emptyIcon)) {
                // The fallback resource is used only when the attribute is present but not a
                // resource reference.
                emptyIconRes = ta.getResourceId(R.styleable.StateLayout_sl_emptyIcon, R.drawable.ic_empty);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_emptyIconPadding)) {
                emptyIconPadding = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_emptyIconPadding, -1);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_emptyText)) {
                // Present values are stored as plain Strings, so any styled spans are dropped.
                emptyText = ta.getText(R.styleable.StateLayout_sl_emptyText).toString();
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_emptyTextSize)) {
                emptyTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_emptyTextSize, DensityUtils.spToPx(14.0F));
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_emptyTextColor)) {
                emptyTextColor = ta.getColorStateList(R.styleable.StateLayout_sl_emptyTextColor);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorIcon)) {
                errorIconRes = ta.getResourceId(R.styleable.StateLayout_sl_errorIcon, R.drawable.ic_error_dark);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorIconPadding)) {
                errorIconPadding = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_errorIconPadding, -1);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorText)) {
                errorText = ta.getText(R.styleable.StateLayout_sl_errorText).toString();
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorTextSize)) {
                errorTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_errorTextSize, DensityUtils.spToPx(14.0F));
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorTextColor)) {
                errorTextColor = ta.getColorStateList(R.styleable.StateLayout_sl_errorTextColor);
            }

            // Read without hasValue because getBoolean already returns true when the attribute is
            // absent.
            errorRefreshVisible = ta.getBoolean(R.styleable.StateLayout_sl_errorRefreshVisible, true);

            if (ta.hasValue(R.styleable.StateLayout_sl_errorRefreshText)) {
                errorRefreshText = ta.getText(R.styleable.StateLayout_sl_errorRefreshText).toString();
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorRefreshTextColor)) {
                errorRefreshTextColor = ta.getColorStateList(R.styleable.StateLayout_sl_errorRefreshTextColor);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_errorRefreshTextSize)) {
                errorRefreshTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_errorRefreshTextSize, DensityUtils.spToPx(14.0F));
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutIcon)) {
                timeoutIconRes = ta.getResourceId(R.styleable.StateLayout_sl_timeoutIcon, R.drawable.ic_timeout_dark);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutIconPadding)) {
                timeoutIconPadding = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_timeoutIconPadding, -1);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutText)) {
                timeoutText = ta.getText(R.styleable.StateLayout_sl_timeoutText).toString();
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutTextSize)) {
                timeoutTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_timeoutTextSize, DensityUtils.spToPx(14.0F));
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutTextColor)) {
                timeoutTextColor = ta.getColorStateList(R.styleable.StateLayout_sl_timeoutTextColor);
            }

            timeoutRefreshVisible = ta.getBoolean(R.styleable.StateLayout_sl_timeoutRefreshVisible, true);

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutRefreshText)) {
                timeoutRefreshText = ta.getText(R.styleable.StateLayout_sl_timeoutRefreshText).toString();
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutRefreshTextColor)) {
                timeoutRefreshTextColor = ta.getColorStateList(R.styleable.StateLayout_sl_timeoutRefreshTextColor);
            }

            if (ta.hasValue(R.styleable.StateLayout_sl_timeoutRefreshTextSize)) {
                timeoutRefreshTextSize = ta.getDimensionPixelSize(R.styleable.StateLayout_sl_timeoutRefreshTextSize, DensityUtils.spToPx(14.0F));
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            ta.recycle();
        }
        // Runs after the try, once stateParams exists, because showLoading reads its height.
        showLoading();
    }

    /**
     * Overrides only the values the attributes set. It is called from ensureEmptyView and from
     * replaceEmptyView with ready true.
     */
    private void applyEmptyStyle() {
        TextView tvEmpty = getEmptyTextView();
        if (tvEmpty != null) {
            if (emptyIconRes != -1) {
                tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, emptyIconRes, 0, 0);
            }

            if (emptyIconPadding != -1) {
                tvEmpty.setCompoundDrawablePadding(emptyIconPadding);
            }

            if (emptyText != null) {
                tvEmpty.setText(emptyText);
            }

            // Sizes start at 14sp in pixels, so the size is applied unless the field holds -1.
            if (emptyTextSize != -1) {
                tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize);
            }

            if (emptyTextColor != null) {
                tvEmpty.setTextColor(emptyTextColor);
            }
        }
    }

    private void applyErrorStyle() {
        TextView tvError = getErrorTextView();
        if (tvError != null) {
            if (errorIconRes != -1) {
                tvError.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), errorIconRes), null, null);
            }

            if (errorIconPadding != -1) {
                tvError.setCompoundDrawablePadding(errorIconPadding);
            }

            if (errorText != null) {
                tvError.setText(errorText);
            }

            if (errorTextSize != -1) {
                tvError.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorTextSize);
            }

            if (errorTextColor != null) {
                tvError.setTextColor(errorTextColor);
            }
        }

        // The refresh text is styled even when tv_error is missing, since the two lookups are
        // independent.
        TextView tvRefresh = getErrorRefreshView();
        if (tvRefresh != null) {
            // INVISIBLE keeps the refresh text's space, so hiding it does not shift the message.
            tvRefresh.setVisibility(errorRefreshVisible ? VISIBLE : INVISIBLE);

            if (errorRefreshText != null) {
                tvRefresh.setText(errorRefreshText);
            }

            if (errorRefreshTextSize != -1) {
                tvRefresh.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorRefreshTextSize);
            }

            if (errorRefreshTextColor != null) {
                tvRefresh.setTextColor(errorRefreshTextColor);
            }
        }
    }

    private void applyTimeoutStyle() {
        TextView tvTimeout = getTimeoutTextView();
        if (tvTimeout != null) {
            if (timeoutIconRes != -1) {
                tvTimeout.setCompoundDrawablesWithIntrinsicBounds(0, timeoutIconRes, 0, 0);
            }

            if (timeoutIconPadding != -1) {
                tvTimeout.setCompoundDrawablePadding(timeoutIconPadding);
            }

            if (timeoutText != null) {
                tvTimeout.setText(timeoutText);
            }

            if (timeoutTextSize != -1) {
                tvTimeout.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeoutTextSize);
            }

            if (timeoutTextColor != null) {
                tvTimeout.setTextColor(timeoutTextColor);
            }
        }

        TextView tvRefresh = getTimeoutRefreshView();
        if (tvRefresh != null) {
            tvRefresh.setVisibility(timeoutRefreshVisible ? VISIBLE : INVISIBLE);

            if (timeoutRefreshText != null) {
                tvRefresh.setText(timeoutRefreshText);
            }

            if (timeoutRefreshTextSize != -1) {
                tvRefresh.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeoutRefreshTextSize);
            }

            if (timeoutRefreshTextColor != null) {
                tvRefresh.setTextColor(timeoutRefreshTextColor);
            }
        }
    }

    /**
     * Inflation is lazy and happens once: later calls return at once because emptyView stays set.
     */
    private void ensureEmptyView() {
        if (emptyView != null) {
            return;
        }

        emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, null);
        // TOP gravity moves the content to the top, centred horizontally, with a top padding of
        // 36dp.
        if (emptyLayoutId == defaultEmptyLayoutId && stateGravity == StateGravity.TOP) {
            LinearLayout emptyLlContainer = (LinearLayout) emptyView.findViewById(R.id.ll_empty);
            emptyLlContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            emptyLlContainer.setPadding(0, DensityUtils.dpToPx(36.0F), 0, 0);
        }
        if (background != null) {
            emptyView.setBackground(background);
        }
        // Styling runs after inflation so the attribute values override the layout's defaults.
        applyEmptyStyle();
    }

    private void ensureErrorView() {
        if (errorView != null) {
            return;
        }

        errorView = LayoutInflater.from(getContext()).inflate(errorLayoutId, null);
        if (errorLayoutId == defaultErrorLayoutId && stateGravity == StateGravity.TOP) {
            LinearLayout errorLlContainer = (LinearLayout) errorView.findViewById(R.id.ll_error);
            errorLlContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            errorLlContainer.setPadding(0, DensityUtils.dpToPx(36.0F), 0, 0);
        }
        // getErrorView calls ensureErrorView again, which returns at once because errorView is
        // already set.
        getErrorView().setOnClickListener(this::onErrorClick);
        if (background != null) {
            errorView.setBackground(background);
        }
        applyErrorStyle();
    }

    private void ensureTimeoutView() {
        if (timeoutView != null) {
            return;
        }

        timeoutView = LayoutInflater.from(getContext()).inflate(timeoutLayoutId, null);
        if (timeoutLayoutId == defaultTimeoutLayoutId && stateGravity == StateGravity.TOP) {
            LinearLayout timeoutLlContainer = (LinearLayout) timeoutView.findViewById(R.id.ll_timeout);
            timeoutLlContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            timeoutLlContainer.setPadding(0, DensityUtils.dpToPx(36.0F), 0, 0);
        }
        getTimeoutView().setOnClickListener(this::onTimeoutClick);
        if (background != null) {
            timeoutView.setBackground(background);
        }
        applyTimeoutStyle();
    }

    /**
     * Each of the four click handlers only forwards to the reload listener, and does nothing when
     * no listener is set.
     */
    private void onTimeoutClick(View view) {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    private void onErrorClick(View view) {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    private void onErrorRetry(View view) {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    private void onTimeoutRetry(View view) {
        if (reloadListener != null) {
            reloadListener.onReload();
        }
    }

    /**
     * Called when the user taps the error or timeout view.
     */
    public interface OnReloadListener {
        void onReload();
    }

    /**
     * Only the first qualifying child is captured. Later children are added normally and are never
     * touched by showContent or switchView. The state views are excluded by identity, so the show
     * methods' own addView calls pass through unchanged.
     */
    private void captureContentView(View child) {
        if (contentView == null
                && child != errorView
                && child != timeoutView
                && child != loadingView
                && child != emptyView
        ) {
            contentView = child;
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Every add path, including addViewInLayout, goes through captureContentView, so the content
     * child is caught however it arrives.
     */
    @Override
    public void addView(View child) {
        captureContentView(child);
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        captureContentView(child);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        captureContentView(child);
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        captureContentView(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        captureContentView(child);
        super.addView(child, width, height);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        captureContentView(child);
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        captureContentView(child);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Applies only to the current view: either the view itself when it is a NestedScrollView, or a
     * nested_scroll_view inside it. Otherwise nothing changes.
     */
    public void setFillViewport(boolean fillViewport) {
        if (currentView != null) {
            if (currentView instanceof NestedScrollView) {
                ((NestedScrollView) currentView).setFillViewport(fillViewport);
            } else {
                NestedScrollView scrollView = currentView.findViewById(R.id.nested_scroll_view);
                if (scrollView != null) {
                    scrollView.setFillViewport(fillViewport);
                }
            }
        }
    }

    /**
     * Either argument may be null. In the first showLoading there is no current view yet, so
     * nothing is hidden.
     */
    public void switchView(View hideView, View showView) {
        if (hideView != null) {
            hideView.setVisibility(View.GONE);
        }
        if (showView != null) {
            showView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            // A state view is added only once; later calls only switch visibility.
            if (loadingView.getParent() == null) {
                addView(loadingView);
                getLoadingView().getLayoutParams().height = stateParams.height;
            }
            // Applied only when the loading root is a LinearLayout. It sets TOP gravity with 50dp
            // of top padding and is reapplied on every call.
            if (stateGravity == StateGravity.TOP) {
                if (loadingView instanceof LinearLayout) {
                    ((LinearLayout) loadingView).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    loadingView.setPadding(0, DensityUtils.dpToPx(50.0F), 0, 0);
                }
            }
            // currentView is updated after the switch, so the view that was visible before is the
            // one hidden.
            switchView(currentView, loadingView);
            currentView = loadingView;
            setFillViewport(stateParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    public void showError() {
        // ensureErrorView guarantees errorView is non-null when the check below runs.
        ensureErrorView();
        if (errorView != null) {
            if (errorView.getParent() == null) {
                addView(errorView);
                // The height goes on what getErrorView returns. When the layout has an inner
                // container, that container gets the height, and the root keeps the FrameLayout
                // default params from addView.
                getErrorView().getLayoutParams().height = stateParams.height;
            }
            switchView(currentView, errorView);
            currentView = errorView;
            setFillViewport(stateParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    public void showEmpty() {
        // Same flow as showError, for the empty state.
        ensureEmptyView();
        if (emptyView != null) {
            if (emptyView.getParent() == null) {
                addView(emptyView);
                getEmptyView().getLayoutParams().height = stateParams.height;
            }

            switchView(currentView, emptyView);
            currentView = emptyView;
            setFillViewport(stateParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    public void showTimeout() {
        // Same flow as showError, for the timeout state.
        ensureTimeoutView();
        if (timeoutView != null) {
            if (timeoutView.getParent() == null) {
                addView(timeoutView);
                getTimeoutView().getLayoutParams().height = stateParams.height;
            }

            switchView(currentView, timeoutView);
            currentView = timeoutView;
            setFillViewport(stateParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Assumes a content child has been captured. If the content is already visible, nothing
     * changes, and that includes currentView.
     */
    public void showContent() {
        if(contentView.getVisibility() != VISIBLE){
            /* switch to contentView */
            switchView(currentView, contentView);
            currentView = contentView;
        }
    }

    /**
     * Gives the color to this layout, to each state view that exists and to its inner container.
     * The getters cannot inflate anything here because each call is guarded by a non-null view.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        if (loadingView != null) {
            loadingView.setBackgroundColor(color);
            if (getLoadingView() != null) {
                getLoadingView().setBackgroundColor(color);
            }
        }
        if (emptyView != null) {
            emptyView.setBackgroundColor(color);
            if (getEmptyView() != null) {
                getEmptyView().setBackgroundColor(color);
            }
        }
        if (errorView != null) {
            errorView.setBackgroundColor(color);
            if (getErrorView() != null) {
                getErrorView().setBackgroundColor(color);
            }
        }
        if (timeoutView != null) {
            timeoutView.setBackgroundColor(color);
            if (getTimeoutView() != null) {
                getTimeoutView().setBackgroundColor(color);
            }
        }
    }

    /**
     * Same propagation as setBackgroundColor. The null checks also cover calls made while the
     * state views do not exist yet.
     */
    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        if (loadingView != null) {
            loadingView.setBackground(background);
            if (getLoadingView() != null) {
                getLoadingView().setBackground(background);
            }
        }
        if (emptyView != null) {
            emptyView.setBackground(background);
            if (getEmptyView() != null) {
                getEmptyView().setBackground(background);
            }
        }
        if (errorView != null) {
            errorView.setBackground(background);
            if (getErrorView() != null) {
                getErrorView().setBackground(background);
            }
        }
        if (timeoutView != null) {
            timeoutView.setBackground(background);
            if (getTimeoutView() != null) {
                getTimeoutView().setBackground(background);
            }
        }
    }

    /**
     * Same propagation as setBackgroundColor; setStateStyle relies on this to recolor every state
     * view.
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        if (loadingView != null) {
            loadingView.setBackgroundResource(resid);
            if (getLoadingView() != null) {
                getLoadingView().setBackgroundResource(resid);
            }
        }
        if (emptyView != null) {
            emptyView.setBackgroundResource(resid);
            if (getEmptyView() != null) {
                getEmptyView().setBackgroundResource(resid);
            }
        }
        if (errorView != null) {
            errorView.setBackgroundResource(resid);
            if (getErrorView() != null) {
                getErrorView().setBackgroundResource(resid);
            }
        }
        if (timeoutView != null) {
            timeoutView.setBackgroundResource(resid);
            if (getTimeoutView() != null) {
                getTimeoutView().setBackgroundResource(resid);
            }
        }
    }

    /**
     * Selects the fixed colors and icons that setStateStyle applies.
     */
    public enum StateStyle {
        LIGHT, DARK
    }

    /**
     * TOP places state content at the top with padding; CENTER leaves each layout's own gravity.
     */
    public enum StateGravity {
        CENTER, TOP
    }
}
