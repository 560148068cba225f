/*
 * A NestedScrollView that leaves mostly horizontal gestures to its children and reports each
 * scroll change to an optional listener.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 *  自定义ScrollView，横向滑动距离大于纵向时不拦截事件
 *
 */
public class CustomScrollView extends NestedScrollView {
    private float lastX;
    private float lastY;
    /**
     * Distances travelled along each axis since ACTION_DOWN, summed as absolute steps so that
     * back-and-forth motion still counts.
     */
    private float totalDx;
    private float totalDy;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;

                // When total horizontal travel exceeds vertical travel the move is not
                // intercepted, so it stays with the child. Example: steps of (6,2) then (5,3)
                // total 11 against 5. Equal totals fall through to the normal scroll logic.
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }


    public interface ScrollChangeListener {
        void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private ScrollChangeListener scrollChangeListener;


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the reports.
     */
    public void setOnCustomScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
}
