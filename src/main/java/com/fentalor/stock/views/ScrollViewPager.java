/*
 * A ViewPager whose touch paging can be switched on and off, and which forwards skin changes to a
 * SkinHelper. While scrollEnabled is false, both touch handlers return false without consulting
 * ViewPager. scrollEnabled starts false, so swiping stays off until setScroll(true).
 */
package com.fentalor.stock.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class ScrollViewPager extends ViewPager implements SkinAware {
    private boolean scrollEnabled;
    /**
     * Field initializers run after the ViewPager constructor. An override invoked during
     * super(...) therefore sees skinHelper as null, which the null checks below allow for.
     */
    private SkinHelper skinHelper = new SkinHelper(this);

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        skinHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void applySkin() {
        if(skinHelper!=null){
            skinHelper.applySkin();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means ViewPager never sees the event while scrolling is off, so it
        // cannot start a drag, and child views receive the gesture.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the pager consumes no touch events while scrolling is off.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    public void setScroll(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if(skinHelper!=null){
            // Reports the resource to the helper after the background has been applied.
            skinHelper.onSetBackgroundResource(resid);
        }
    }
}
