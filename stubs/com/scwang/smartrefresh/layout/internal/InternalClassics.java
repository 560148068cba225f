// Stands in for SmartRefreshLayout's InternalClassics (not served): the progress icon and title
// line shared by the classic header and footer, which show the refresh state as text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import smartlayout.RefreshContent;
import smartlayout.RefreshInternal;
import smartlayout.RefreshKernel;

public abstract class InternalClassics<T extends InternalClassics<T>> extends LinearLayout implements RefreshInternal {

    protected final ProgressBar progressView;
    protected final LinearLayout textLayout;
    protected final TextView titleText;
    protected RefreshKernel kernel;

    protected InternalClassics(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // A platform ProgressBar stands in for the library's own arrow and progress drawables, and
        // this stub has no arrow at all.
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(dp(20), dp(20));
        lp.rightMargin = dp(20);
        addView(progressView, lp);
        textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        textLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(textLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textLayout.addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public T setDrawableSize(float dp) {
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.width = lp.height = dp(dp);
        progressView.setLayoutParams(lp);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setDrawableMarginRight(float dp) {
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.rightMargin = dp(dp);
        progressView.setLayoutParams(lp);
        return (T) this;
    }

    /** Shows the progress icon while refreshing or loading. */
    protected void showProgress(RefreshState newState) {
        progressView.setVisibility(newState.isOpening ? VISIBLE : GONE);
    }

    @SuppressWarnings("unchecked")
    public T setTextSizeTitle(float sp) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return (T) this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            // Here colors[1] only tints the title, while in the library it is the accent color for
            // the title and the icons.
            titleText.setTextColor(colors[1]);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always Translate in this stub; the library's classics let setSpinnerStyle change it.
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshContent layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshContent layout, int height, int maxDragHeight) {
    }
}
