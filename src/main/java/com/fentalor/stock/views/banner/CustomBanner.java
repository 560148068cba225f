/*
 * Hosts a ViewPager and a bottom-centered row of dots. setPages passes a BannerAdapter and the
 * item list to a BannerPagerAdapter, then resets to the first page and rebuilds one dot per item.
 * When the adapter loops and has more than two pages, the first and last pager positions act as
 * outer ends: settling on one jumps without animation to the matching inner page, and the dot
 * index is the pager position minus one. A posted Runnable advances the page each interval while
 * the turning flag is set; touches, detaching and stopTurning remove it from the queue.
 */
package com.fentalor.stock.views.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pager of banner pages that turns by itself every interval, loops when its adapter says so and
 * shows a row of dots for the current page.
 */
public class CustomBanner<T> extends FrameLayout {

    public enum IndicatorMode {
        NONE, ORDINARY
    }

    public interface BannerAdapter<T> {
        View createView(Context context, int position);

        void bindView(Context context, View view, int position, T data);

        default boolean isLooping() {
            return true;
        }

        default float getPageWidth(int position) {
            return 1f;
        }
    }

    public interface BannerClickListener<T> {
        void onPageClick(int position, T data);

        void onPageLongClick(int position, T data);
    }

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private BannerPagerAdapter<T> pagerAdapter;
    private List<T> items;
    private BannerClickListener<T> clickListener;
    private IndicatorMode indicatorMode = IndicatorMode.ORDINARY;
    /**
     * Delay in milliseconds between automatic page turns.
     */
    private long interval = 5000L;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
            // Turning stops on its own while the flag is off or there is at most one page.
            // Otherwise it steps one page, wraps from the last position to 0, and reposts itself.
            if (turning && count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < count ? next : 0);
                postDelayed(this, interval);
            }
        }
    };

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = pagerAdapter == null ? 0 : pagerAdapter.getCount();
                // With a pager count of 5, settling on 0 jumps to 3, which shows dot 2, and
                // settling on 4 jumps to 1, which shows dot 0.
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 2 && pagerAdapter.isLooping()) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count - 2, false);
                    } else if (current == count - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPages(BannerAdapter<T> adapter, List<T> items) {
        this.items = items;
        pagerAdapter = new BannerPagerAdapter<>(getContext(), adapter, items);
        // Reapplies a listener that was set before the pages existed.
        pagerAdapter.setOnItemClickListener(clickListener);
        viewPager.setAdapter(pagerAdapter);
        resetPosition();
    }

    public void setOnPageClickListener(BannerClickListener<T> listener) {
        clickListener = listener;
        if (pagerAdapter != null) {
            pagerAdapter.setOnItemClickListener(listener);
        }
    }

    public void notifyDataSetChanged() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            // Also returns to the first page and rebuilds the dots from the current items list.
            resetPosition();
        }
    }

    private void resetPosition() {
        // Requires setPages first, since pagerAdapter is read here. A looping banner starts at
        // position 1, the first inner page.
        viewPager.setCurrentItem(pagerAdapter.isLooping() && pagerAdapter.getCount() > 2 ? 1 : 0, false);
        indicator.removeAllViews();
        int size = items == null ? 0 : items.size();
        // One 6 dp oval per item, with 3 dp on each side; updateIndicator colors them.
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        // NONE only hides the row; the dots are still recolored.
        indicator.setVisibility(indicatorMode == IndicatorMode.NONE ? GONE : VISIBLE);
        int count = indicator.getChildCount();
        int current = viewPager.getCurrentItem();
        if (pagerAdapter != null && pagerAdapter.isLooping() && pagerAdapter.getCount() > 2) {
            // Maps pager positions to dot indexes when looping: 0 goes to the last dot, the last
            // position to dot 0, and any other position to position - 1.
            current = current == 0 ? count - 1 : current == pagerAdapter.getCount() - 1 ? 0 : current - 1;
        }
        // The current dot is opaque white and the rest are white at half alpha.
        for (int i = 0; i < count; i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == current ? Color.WHITE : 0x80FFFFFF);
        }
    }

    public void setIndicatorMode(IndicatorMode mode) {
        indicatorMode = mode;
        updateIndicator();
    }

    /**
     * Whether the pages can be swiped by hand.
     */
    public void setScroll(boolean scroll) {
        viewPager.scrollable = scroll;
    }

    public void setInterval(long interval) {
        // Read at the next post, so a turn that is already scheduled keeps its old delay.
        this.interval = interval;
    }

    public void startTurning(long interval) {
        this.interval = interval;
        startTurning();
    }

    public void startTurning() {
        // Clears any pending turn first so repeated calls never queue two tasks.
        removeCallbacks(turnTask);
        turning = true;
        postDelayed(turnTask, interval);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag survives detaching, so a banner that was turning resumes when it is reattached.
        if (turning) {
            startTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the turning until it lifts.
        if (turning) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turnTask);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // Restarts with a full interval rather than the time that was left before the
                // touch.
                startTurning();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static final class BannerViewPager extends ViewPager {
        private boolean scrollable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // With scrolling off, the pager neither intercepts nor consumes touches, so a swipe
            // does not move it, while turns through setCurrentItem still do.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
