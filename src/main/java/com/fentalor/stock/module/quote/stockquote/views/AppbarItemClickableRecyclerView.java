/*
 * List view inside a scrolling parent that decides, on each touch event before normal dispatch,
 * whether the parent may take the gesture. On down it claims the gesture and tells the callback
 * that a touch has started (false); on up or cancel it releases the parent and reports true.
 * Because this runs in dispatchTouchEvent, it applies even when a child item consumes the events.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fentalor.stock.views.MaxHeightRecyclerView;

public class AppbarItemClickableRecyclerView extends MaxHeightRecyclerView {

    private float lastY;
    private int touchSlop;
    private com.fentalor.stock.module.quote.stockquote.views.AppbarItemClickableRecyclerView.AppbarItemRefreshCallback refreshCallback;

    private void requestParentDisallowIntercept(boolean disallow) {
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (refreshCallback != null) {
                    refreshCallback.onTouchStateChanged(false);
                }
                lastY = event.getY();
                requestParentDisallowIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is replaced on every move, so deltaY measures each event on its own, not
                // the distance from the down point.
                float currentY = event.getY();
                float deltaY = currentY - lastY;
                lastY = currentY;
                // A move past the slop releases the parent only when the list is already at the
                // edge in that direction: finger moving down at the top, or up at the bottom.
                // Example: lastY 200 and currentY 240 give +40; with canScrollVertically(-1)
                // false, the parent may intercept.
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
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestParentDisallowIntercept(false);
                if (refreshCallback != null) {
                    refreshCallback.onTouchStateChanged(true);
                }
                break;
        }
        // Always forwards the event, so dispatch to children and the list's own scrolling go on
        // whatever was decided for the parent.
        return super.dispatchTouchEvent(event);
    }

    public com.fentalor.stock.module.quote.stockquote.views.AppbarItemClickableRecyclerView.AppbarItemRefreshCallback getRefreshCallback() {
        return refreshCallback;
    }

    public void setRefreshCallback(com.fentalor.stock.module.quote.stockquote.views.AppbarItemClickableRecyclerView.AppbarItemRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    protected AppbarItemClickableRecyclerView() {
        super(null, null);
    }

    public AppbarItemClickableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface AppbarItemRefreshCallback {
        void onTouchStateChanged(boolean updateEnabled);
    }
}
