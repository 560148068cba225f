/*
 * ViewPager where the one-argument setCurrentItem always jumps without the sliding animation, and
 * setScroll(false) makes the pager ignore touches so a swipe cannot change the page. Code can
 * still change the page while swiping is off.
 */
package com.fentalor.stock.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager that jumps to a page without the sliding animation and whose swiping can be switched off.
 */
public class NoSmoothViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public NoSmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When it does not intercept, the children still get the touches.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false turns down the gesture, so the pager never drags.
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
