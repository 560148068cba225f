/*
 * List view for use inside a scrolling parent. It hands the vertical drag to that parent once the
 * list can scroll no further in the drag direction, and reports touch start and end to a callback.
 * Nested scrolling is turned off, so it coordinates with the parent only through
 * requestDisallowInterceptTouchEvent. A gesture detector on an item-touch listener turns a single
 * tap on the list into a click on the list itself.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.views.MaxHeightRecyclerView;

public class AppbarRecyclerView extends MaxHeightRecyclerView {

    private float lastY;
    private int touchSlop;
    private com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView.AppbarRefreshCallback refreshCallback;
    private GestureDetector gestureDetector;

    public AppbarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppbarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Slop in pixels for this display. Moves whose per-event delta is at or under it keep the
        // parent blocked.
        touchSlop = configuration.getScaledTouchSlop();
        setNestedScrollingEnabled(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return true;
            }
        });
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // The detector returns true on a single tap up, so the listener claims that up
                // event and the tap becomes a click on this view through performClick. Events
                // where it returns false go through the list's normal handling.
                if (gestureDetector.onTouchEvent(e)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    public com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView.AppbarRefreshCallback getRefreshCallback() {
        return refreshCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Records the down position here as well, because intercept sees the down before any child
        // does, while onTouchEvent gets it only when no child takes it.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (refreshCallback != null) {
                    refreshCallback.onTouchStateChanged(false);
                }
                lastY = e.getY();
                requestParentDisallowIntercept(true);
                // the down event is consumed here without passing it on
                return true;
            case MotionEvent.ACTION_MOVE:
                float currentY = e.getY();
                float deltaY = currentY - lastY;
                lastY = currentY;
                // Example: lastY 300 and currentY 270 give -30. That is past the slop, and with
                // canScrollVertically(1) false the list is at its bottom, so the parent may take
                // the upward drag. Because the delta is per event, a slow drag made of small moves
                // keeps the parent blocked throughout.
                if (Math.abs(deltaY) > touchSlop) {
                    if (deltaY > 0 && !canScrollVertically(-1)) {
                        requestParentDisallowIntercept(false);
                    } else if (deltaY < 0 && !canScrollVertically(1)) {
                        requestParentDisallowIntercept(false);
                    } else {
                        requestParentDisallowIntercept(true);
                    }
                } else {
                    requestParentDisallowIntercept(true);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing on up or cancel means the parent is not left blocked for the next
                // gesture. The callback then gets true, the opposite of what it got at down.
                requestParentDisallowIntercept(false);
                if (refreshCallback != null) {
                    refreshCallback.onTouchStateChanged(true);
                }
                break;
        }
        // Reached for move, up, cancel and other actions, but never for down, which returns
        // earlier.
        return super.onTouchEvent(e);
    }

    public void setRefreshCallback(com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView.AppbarRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public interface AppbarRefreshCallback {
        void onTouchStateChanged(boolean updateEnabled);
    }
}
