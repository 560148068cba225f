// Stands in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not
// served). Pulling the content down past the header's height and letting go refreshes, pulling up
// at the end (or reaching the end, with auto load more) loads more; the listeners are called and
// finishRefresh/finishLoadMore move the content back. Header and footer are the first commit's
// smartlayout.RefreshHeader/RefreshFooter, made by the default creators unless given in the layout.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import smartlayout.FooterCreator;
import smartlayout.HeaderCreator;
import smartlayout.RefreshContent;
import smartlayout.RefreshFooter;
import smartlayout.RefreshHeader;
import smartlayout.RefreshInternal;
import smartlayout.RefreshKernel;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static HeaderCreator defaultHeaderCreator;
    private static FooterCreator defaultFooterCreator;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 300;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int headerHeight;
    private int footerHeight;
    private int spinner;
    private RefreshState state = RefreshState.None;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    /**
     * Only stored: no code here reads this flag. In the library it lets the content bounce past
     * its edge when a fling reaches the end.
     */
    private boolean enableOverScroll = true;
    /**
     * Only stored: this layout reacts just to its own touch events. The library's layout also
     * takes part in nested scrolling from children such as a RecyclerView when this is on.
     */
    private boolean enableNestedScroll = true;
    private boolean noMoreData;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private final RefreshKernel kernel = new Kernel();

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(100);
        footerHeight = dp(60);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull HeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull FooterCreator creator) {
        defaultFooterCreator = creator;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any child after the first header, footer and content is still added but is never
        // measured or laid out. The library throws a RuntimeException when the layout has more
        // than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (content != null) {
            content.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y > oldY && enableAutoLoadMore) {
                    checkAutoLoadMore();
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no default creator set, this layout stays without a header or footer. The library
        // falls back to built-in header and footer views in that case.
        if (header == null && defaultHeaderCreator != null) {
            setRefreshHeader(defaultHeaderCreator.createHeaderView(getContext(), this));
        }
        if (footer == null && defaultFooterCreator != null) {
            setRefreshFooter(defaultFooterCreator.createFooter(getContext(), this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int contentHeight = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            int heightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || lp.height == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
            contentHeight = content.getMeasuredHeight();
        }
        if (header != null) {
            header.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        }
        if (footer != null) {
            footer.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            content.layout(left, top + spinner, left + content.getMeasuredWidth(), top + spinner + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            int offset = header.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : spinner - headerHeight;
            v.layout(left, top + offset, left + v.getMeasuredWidth(), top + offset + headerHeight);
        }
        if (footer != null) {
            View v = footer.getView();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            int offset = footer.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : spinner + footerHeight;
            v.layout(left, bottom - footerHeight + offset, left + v.getMeasuredWidth(), bottom + offset);
        }
    }

    private void moveSpinner(int value, boolean isDragging) {
        if (spinner == value) {
            return;
        }
        spinner = value;
        requestLayout();
        if (value >= 0 && header != null) {
            // The highest drag passed to the header is twice its height here. In the library it is
            // the header height times a max drag rate, which defaults to 2.5, and the same holds
            // for the footer.
            header.onMoving(isDragging, headerHeight == 0 ? 0 : value * 1f / headerHeight, value, headerHeight, headerHeight * 2);
        } else if (value <= 0 && footer != null) {
            footer.onMoving(isDragging, footerHeight == 0 ? 0 : -value * 1f / footerHeight, -value, footerHeight, footerHeight * 2);
        }
    }

    private ValueAnimator animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        animator.start();
        return animator;
    }

    private void notifyState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onStateChanged(this, old, newState);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && content != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != RefreshState.None || !isEnabled()) {
            return dragging;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                    notifyState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content moves half as far as the finger, and nothing caps it. The library
                // damps the pull once it passes the header or footer height, so each extra pixel
                // of finger travel moves the content less.
                int offset = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (state.isHeader) {
                    offset = Math.max(0, offset);
                    moveSpinner(offset, true);
                    notifyState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    offset = Math.min(0, offset);
                    moveSpinner(offset, true);
                    notifyState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    notifyState(state.isHeader ? RefreshState.PullDownCanceled : RefreshState.PullUpCanceled);
                    animateSpinner(0);
                    notifyState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        notifyState(RefreshState.Refreshing);
        animateSpinner(headerHeight);
        if (header != null) {
            header.onReleased(this, headerHeight, headerHeight * 2);
            header.onStartAnimator(this, headerHeight, headerHeight * 2);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (multiPurposeListener == null) {
            finishRefresh(3000);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        notifyState(RefreshState.Loading);
        animateSpinner(-footerHeight);
        if (footer != null) {
            footer.onReleased(this, footerHeight, footerHeight * 2);
            footer.onStartAnimator(this, footerHeight, footerHeight * 2);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (multiPurposeListener == null) {
            finishLoadMore(2000);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (state == RefreshState.None && canPullUp()) {
            startLoadMore();
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishContent() {
        return finishRefresh();
    }

    @Override
    public RefreshLayout setHeight(int delayed) {
        return finishRefresh(delayed);
    }

    @Override
    public RefreshLayout setScrollListener(OnRefreshListener listener) {
        return setOnRefreshListener(listener);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) {
                return;
            }
            int wait = header != null ? header.onFinish(this, success) : 0;
            notifyState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                animateSpinner(0);
                notifyState(RefreshState.None);
            }, wait);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            if (state != RefreshState.Loading) {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                return;
            }
            int wait = footer != null ? footer.onFinish(this, success) : 0;
            notifyState(RefreshState.LoadFinish);
            postDelayed(() -> {
                animateSpinner(0);
                notifyState(RefreshState.None);
                if (noMoreData) {
                    setNoMoreData(true);
                }
            }, wait);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) {
            finishRefresh();
        } else if (state == RefreshState.Loading) {
            finishLoadMore();
        } else if (spinner != 0) {
            animateSpinner(0);
            notifyState(RefreshState.None);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        notifyState(RefreshState.PullDownToRefresh);
        notifyState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.onRefreshToggle(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScroll(boolean enabled) {
        enableOverScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        enableNestedScroll = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        // The header gets no new onInitialized call with the changed height. The library tells an
        // existing header the new height and highest drag.
        headerHeight = dp(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = newHeader;
        addView(newHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        newHeader.onInitialized(kernel, headerHeight, headerHeight * 2);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter newFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = newFooter;
        addView(newFooter.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        newFooter.onInitialized(kernel, footerHeight, footerHeight * 2);
        newFooter.onRefreshToggle(noMoreData);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    private class Kernel implements RefreshKernel {
        @Override
        public RefreshKernel setOffsetState(int offset, boolean extendHeader) {
            moveSpinner(offset, false);
            return this;
        }

        @Override
        public ValueAnimator animateOffset(int to) {
            return animateSpinner(to);
        }

        @NonNull
        @Override
        public RefreshContent getRefreshContent() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel setHeaderComponent(@NonNull RefreshInternal headerComponent, int backgroundColor) {
            headerComponent.getView().setBackgroundColor(backgroundColor);
            return this;
        }

        @Override
        public RefreshKernel setRefreshHeader(@NonNull RefreshInternal refreshHeader) {
            if (refreshHeader instanceof RefreshHeader) {
                SmartRefreshLayout.this.setRefreshHeader((RefreshHeader) refreshHeader);
            }
            return this;
        }

        @Override
        public RefreshKernel startRefresh() {
            autoRefresh();
            return this;
        }

        @Override
        public RefreshKernel setRefreshListener(@NonNull RefreshState newState) {
            notifyState(newState);
            return this;
        }
    }
}
