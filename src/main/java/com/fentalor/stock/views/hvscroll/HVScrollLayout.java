/*
 * A title row that owns the shared horizontal offset for an HVScrolllView child, found by the
 * hvs_scrollView attribute, and for a linked scroller such as an HVSRecyclerAdapter.
 * setScrollXOffset clamps the offset to 0..maxScrollX, scrolls the child and pushes the value to
 * the linked scroller. One ScrollTouchHelper turns horizontal drags into offset changes, whether
 * the touches land on this layout or come through dispatchTouch from an HVSRecyclerView.
 * maxScrollX is known only after layout, so onLayout measures it and re-applies the offset.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseApplication;

import android.widget.LinearLayout;

import scroll.HorizontalScrollable;

public class HVScrollLayout extends LinearLayout implements HorizontalScrollable {

    private int scrollViewId;
    private HVScrolllView scrollView;

    private HorizontalScrollable linkedScroller;

    private int scrollOffset = 0, maxScrollX = -1;

    private ScrollTouchHelper touchHelper;


    public HVScrollLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScrollLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HVScrollLayout, defStyle, 0);
        scrollViewId = array.getResourceId(R.styleable.HVScrollLayout_hvs_scrollView, -1);
        // The helper's scroll target is this layout, so drags on either view change the offset
        // here first.
        touchHelper = new ScrollTouchHelper(this);
        array.recycle();

    }

    protected final boolean dispatchTouch(View target, MotionEvent e) {
        return touchHelper.handleTouch(target, e);
    }

    protected final void resetTouch() {
        touchHelper.reset();
    }

    @Override
    public int getScrollXOffset() {
        return scrollOffset;
    }

    @Override
    public int getScrollXOffsetMax() {
        return maxScrollX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null && dispatchTouch(HVScrollLayout.this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollView == null) {
            scrollView = findViewById(scrollViewId);
        }
        if (scrollView != null && scrollView.getChildCount() > 0) {
            // The scroll range is the content width minus the viewport width, floored at 0. For
            // example, a 1000px child in a 600px view gives 400.
            int max = scrollView.getChildAt(0).getWidth() - scrollView.getWidth();
            max = Math.max(max, 0);
            if (maxScrollX != max) {
                maxScrollX = max;
                // Re-clamps the current offset into the new range. The views are updated only if
                // clamping changes the offset.
                setScrollXOffset(scrollOffset);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollView != null) {
            dispatchTouch(HVScrollLayout.this, event);
        }
        // Always consuming the event keeps the move and up events of the same gesture coming to
        // this layout.
        return true;
    }

    @Override
    public void setScrollXOffset(int offset) {
        // With maxScrollX 400, an offset of 450 becomes 400 and -30 becomes 0. An unchanged result
        // returns early, so the linked scroller is not pushed the same value again.
        offset = Math.min(Math.max(offset, 0), maxScrollX);
        if (scrollOffset == offset) {
            return;
        }
        scrollOffset = offset;
        if (scrollView != null) {
            scrollView.scrollTo(scrollOffset, 0);
        }
        if (linkedScroller != null) {
            linkedScroller.setScrollXOffset(scrollOffset);
        }
    }

    protected final void linkScroller(HorizontalScrollable scroller) {
        this.linkedScroller = scroller;
        if (linkedScroller != null) {
            // Pushes the current offset at once so the new scroller starts aligned with the title.
            linkedScroller.setScrollXOffset(scrollOffset);
        }
    }

    // Turns a horizontal move past the touch slop into scrolling of the target;
    // a mainly vertical move cancels the gesture until the next down event.
    private static final class ScrollTouchHelper {
        private static final int touchSlop =
                ViewConfiguration.get(BaseApplication.getInstance()).getScaledTouchSlop();
        private View touchedView;
        private boolean dragging, cancelled;
        private float downX, downY;
        private int startOffset;
        private HorizontalScrollable scrollTarget;

        private ScrollTouchHelper(HorizontalScrollable scrollTarget) {
            this.scrollTarget = scrollTarget;
        }

        private boolean handleTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // touchedView records which view began the gesture. The layout and the list
                    // share one helper, and moves that come from the other view are ignored.
                    touchedView = view;
                    downX = event.getX();
                    downY = event.getY();
                    startOffset = scrollTarget.getScrollXOffset();
                    cancelled = false;
                    dragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (cancelled || touchedView != view) {
                        break;
                    }
                    int offsetX = (int) (event.getX() - downX);
                    int offsetY = (int) (event.getY() - downY);
                    if (!dragging) {
                        // A move past the slop that is more vertical than horizontal gives the
                        // gesture up to vertical scrolling.
                        if (Math.abs(event.getY() - downY) > touchSlop &&
                                Math.abs(offsetY) > Math.abs(offsetX)) {
                            touchedView = null;
                            cancelled = true;
                        } else if (offsetX < -touchSlop &&
                                scrollTarget.getScrollXOffset() < scrollTarget.getScrollXOffsetMax() ||
                                offsetX > touchSlop &&
                                        scrollTarget.getScrollXOffset() > 0) {
                            // Reached only after a horizontal move past the slop toward a side the
                            // target can still scroll: moving left needs an offset below max, and
                            // moving right needs an offset above 0. Asking the parent not to
                            // intercept keeps an enclosing view from taking the drag.
                            dragging = true;
                            ViewParent parent = view.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                    if (dragging) {
                        // The offset is measured from the down point, not from where the slop was
                        // crossed. For example, a start offset of 100 and a finger 40px to the
                        // left gives offsetX -40 and an offset of 140.
                        scrollTarget.setScrollXOffset(startOffset - offsetX);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (touchedView == view) {
                        touchedView = null;
                    }
                    break;
            }
            // dragging is cleared only on the next down or on reset, so the up event of a drag
            // also returns true and is consumed by the caller.
            return dragging;
        }

        private void reset() {
            // Marking the gesture as cancelled makes the helper ignore further moves until the
            // next down.
            cancelled = true;
            dragging = false;
            touchedView = null;
        }
    }
}
