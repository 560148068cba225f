package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClipViewPager extends ScrollViewPager {
    private float downX;
    private float downY;
    private int touchSlop;
    private boolean dragging;
    private boolean clickNext = false;

    public ClipViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ClipViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A fixed 10 px is used, not a density-scaled value.
        touchSlop = 10;
    }


    /**
     * Hit test against a child's on-screen left and right edges, taken relative to the pager's own
     * on-screen position, and the pager's own height. Points exactly on an edge do not match.
     */
    private View findChildAt(float x, float y) {
        int count = getChildCount();
        int[] loc = new int[2];
        int[] self = new int[2];
        getLocationOnScreen(self);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(loc);
            int l = loc[0] - self[0];
            int t = 0;
            int r = l + child.getWidth();
            int b = getHeight();
            if (x > l && x < r && y > t && y < b) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) (downX - ev.getX());
                // Only horizontal movement from the down point counts. It is re-evaluated on every
                // move.
                dragging = !(Math.abs(dx) <= touchSlop);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap with no drag on a child that is not the current page switches to it. The
                // event is consumed, so super never sees this up or cancel.
                if (clickNext && !dragging) {
                    View child = findChildAt(downX, downY);
                    if (child != null) {
                        // Children are not kept in page order, so the page comes from where the
                        // child is laid out: each page is a page width and margin from the next.
                        int index = getCurrentItem() + Math.round((child.getLeft() - getScrollX() - getPaddingLeft())
                                / (float) (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin()));
                        if (getCurrentItem() != index) {
                            setCurrentItem(index);
                            return true;
                        }

                    }
                }

        }
        return super.dispatchTouchEvent(ev);
    }

    public void setClickNext(boolean clickNext) {
        this.clickNext = clickNext;
    }
}
