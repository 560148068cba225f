/*
 * A ViewPager whose touch paging can be switched off and that takes part in app skinning through a
 * SkinHelper. scrollEnabled starts false, so swiping does nothing until setScroll(true); setting
 * the page in code is unaffected.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class MonitorScrollViewPager extends ViewPager implements SkinAware {

    private boolean scrollEnabled;
    /**
     * The helper is loaded from the same XML attrs in the constructor and re-applied by applySkin.
     */
    private SkinHelper scrollHelper = new SkinHelper(MonitorScrollViewPager.this);

    public MonitorScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void applySkin() {
        if (null != scrollHelper) {
            scrollHelper.applySkin();
        }
    }

    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        // A nested ViewPager reports that it cannot scroll, so this pager intercepts horizontal
        // drags over it instead of leaving them to the child.
        if (view != this && view instanceof ViewPager) {
            return false;
        }
        return super.canScroll(view, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The short-circuit skips super when scrolling is disabled, so touches go on to children
        // and this view handles none itself.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    public void setScroll(boolean scroll) {
        scrollEnabled = scroll;
    }

}
