/*
 * Replaces the fling scroller of the AppBarLayout behavior with one this class owns, by writing it
 * into the private "mScroller" field two superclasses up through reflection. When a non-touch
 * (fling) nested pre-scroll arrives, it aborts that scroller's running animation. If the bar's
 * offset is 0, it also stops the nested scroll on the target. It then hands the event to the
 * normal handling.
 */
package com.fentalor.stock.module.information.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 修复Behavior bounces
 */
public class FixBounceBehavior extends AppBarLayout.Behavior {

    /**
     * Stays null until initScroller runs; once installed by reflection, the superclass's fling
     * code drives this same instance.
     */
    private OverScroller scroller;

    /**
     * Returns early once a scroller exists, so the constructor and onNestedPreScroll create only
     * one; an exception from the field lookup or write is caught, leaving the scroller set but not
     * installed.
     */
    private void initScroller(Context context){
        if(scroller != null){
            return ;
        }
        scroller = new OverScroller(context);

        try
        {
            // Two levels up from the runtime class; getDeclaredField only finds fields declared on
            // that exact class.
            Class<?> aClass = getClass().getSuperclass().getSuperclass();
            Field field = aClass.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this,scroller);
        }catch (Exception ignored){

        }

    }


    public FixBounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    /**
     * No scroller is created here; onNestedPreScroll creates it lazily the first time a non-touch
     * event arrives.
     */
    public FixBounceBehavior() {
    }



    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if(type ==ViewCompat.TYPE_NON_TOUCH){
            initScroller(coordinatorLayout.getContext());
            if(scroller.computeScrollOffset()){
                scroller.abortAnimation();
            }
            // Offset 0 is the expanded position, so the fling driven by the target is stopped
            // there.
            if(getTopAndBottomOffset() == 0){
                ViewCompat.stopNestedScroll(target,type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

}
