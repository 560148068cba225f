package com.fentalor.stock.cryptos;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetUtils {

    /**
     * The bottom sheet drags with the first nested-scrolling view it finds when it lays out. Once
     * a page settles, only the scrolling views of the page shown keep nested scrolling, and the
     * sheet lays out again to pick the new one.
     */
    public static void setupViewPager(final ViewPager viewPager) {
        final View bottomSheet = findBottomSheetParent(viewPager);
        if (bottomSheet == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }
                // The page shown is the one whose left edge sits at the pager's scroll position.
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View page = viewPager.getChildAt(i);
                    setNestedScrollingEnabled(page, page.getLeft() == viewPager.getScrollX());
                }
                bottomSheet.requestLayout();
            }
        });
    }

    private static View findBottomSheetParent(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                return (View) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private static void setNestedScrollingEnabled(View view, boolean enabled) {
        if (view instanceof NestedScrollingChild) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrollingEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
