/*
 * A BottomSheetBehavior subclass that adds no behaviour of its own; it serves as a distinct type
 * that from() can find on a CoordinatorLayout child. from() reads the view's layout params, checks
 * that the view is a CoordinatorLayout child and that the attached behavior is this class, then
 * casts it. BottomSheetCallback is re-exposed under this class so callers can name callbacks
 * through it.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet holding a ViewPager; BottomSheetUtils.setupViewPager makes it follow the
 * scrolling view of the page shown.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    /**
     * This two-argument constructor is the one CoordinatorLayout uses when the behavior is
     * declared in layout XML.
     */
    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose params are not CoordinatorLayout.LayoutParams, including null params, fails
        // here before any behavior is read.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // A plain BottomSheetBehavior, or no behavior at all, throws instead of returning null.
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        // Unchecked because only the raw class is tested at runtime; the type argument V is not
        // verified.
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }

    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
