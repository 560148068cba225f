/*
 * Binds the fragment_opt_stock_edit_container layout, a LinearLayout root holding a
 * YxSlidingTabLayout and a ViewPager, to typed fields. inflate creates the view tree and passes
 * its root to bind. bind finds the tab layout first and then the pager, and throws naming
 * whichever id is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentOptStockEditContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final YxSlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private FragmentOptStockEditContainerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull ViewPager viewPager) {
        this.rootView = linearLayout;
        this.containerLayout = linearLayout2;
        this.tabLayout = yxSlidingTabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentOptStockEditContainerBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a view that is not a LinearLayout fails with
        // ClassCastException before the missing-view check runs.
        LinearLayout linearLayout = (LinearLayout) view;
        // i tracks the id being searched, so tab_layout is reported if both children are missing
        // and viewpager is reported only when the tab layout was found.
        int i = R.id.tab_layout;
        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (yxSlidingTabLayout != null) {
            i = R.id.viewpager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewpager);
            if (viewPager != null) {
                // The same root is passed twice, so rootView and containerLayout refer to one
                // LinearLayout object.
                return new FragmentOptStockEditContainerBinding(linearLayout, linearLayout, yxSlidingTabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentOptStockEditContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOptStockEditContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is this layout's root. A non-null viewGroup
        // still supplies layout params, and it is required when z is true because addView is then
        // called on it.
        View inflate = layoutInflater.inflate(R.layout.fragment_opt_stock_edit_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
