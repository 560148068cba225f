/*
 * A RecyclerView that declines to intercept a touch gesture when the finger's dominant direction
 * is an axis its layout manager cannot scroll. That leaves such gestures to the child views. A
 * scroll listener keeps isScrolling in step with the scroll state. Each ACTION_DOWN records the
 * start point that later MOVE and CANCEL events measure against. Dispatch, intercept and touch
 * events are all logged.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.basic.utils.log.AppLogger;

public class OrientationAwareRecyclerView extends RecyclerView {

    /**
     * Touch position at the last ACTION_DOWN, in this view's coordinates.
     */
    private float downX = 0f;
    private float downY = 0f;
    /**
     * True while the scroll state is anything other than idle, for example dragging or settling;
     * it is kept current by the listener added in the constructor.
     */
    private boolean isScrolling = false;

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppLogger.logDebug("OrientationAwareRecyclerView", "dispatchTouchEvent:" + ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        AppLogger.logDebug("OrientationAwareRecyclerView", "onInterceptTouchEvent:" + e);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            // Without a layout manager there is no axis to test, so the default behaviour applies.
            return super.onInterceptTouchEvent(e);
        }
        boolean canScroll = true;
        int action = e.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                // If a down arrives while the list is still moving, the base class is given a copy
                // of the event relabelled ACTION_UP instead of the down itself.
                if (isScrolling) {
                    MotionEvent newEvent = MotionEvent.obtain(e);
                    newEvent.setAction(MotionEvent.ACTION_UP);
                    return super.onInterceptTouchEvent(newEvent);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                float newX = e.getX();
                float newY = e.getY();
                float dx = Math.abs(newX - downX);
                float dy = Math.abs(newY - downY);
                // Example: a move from (100,100) to (110,140) gives dx=10 and dy=40, so vertical
                // wins and the result depends on canScrollVertically(). A tie (dx == dy) counts as
                // horizontal.
                if (dy > dx) {
                    canScroll = layoutManager.canScrollVertically();
                } else {
                    canScroll = layoutManager.canScrollHorizontally();
                }
                break;
            default:
                break;
        }
        // canScroll becomes false only on a MOVE or CANCEL whose dominant axis cannot scroll. The
        // && then skips super entirely and returns false, so the event passes on to the children.
        return canScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AppLogger.logDebug("OrientationAwareRecyclerView", "onTouchEvent:" + e);
        return super.onTouchEvent(e);
    }
}
