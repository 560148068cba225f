/*
 * Ties layout_stock_detail_bottom_sheet, whose root must be a ShadowContainer, to its divider,
 * TabLayout, ViewPager and arrow TextView. bind looks up each child by ID in a fixed order and
 * builds the binding only once all four are found. The inflate overloads inflate the resource and
 * pass the result to bind. The fields are final and set once in the constructor, so a binding
 * keeps referring to the views it was built with.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.ShadowContainer;

public final class LayoutStockDetailBottomSheetBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvArrow;

    @NonNull
    public final TabLayout stockTabLayout;

    @NonNull
    public final ViewPager stockViewPager;

    @NonNull
    private final ShadowContainer rootView;

    private LayoutStockDetailBottomSheetBinding(@NonNull ShadowContainer shadowContainer, @NonNull View view, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView textView) {
        this.rootView = shadowContainer;
        this.divider = view;
        this.tvArrow = textView;
        this.stockTabLayout = tabLayout;
        this.stockViewPager = viewPager;
    }

    @NonNull
    public static LayoutStockDetailBottomSheetBinding bind(@NonNull View view) {
        // i holds the ID being searched at each step, so when a lookup returns null the exception
        // names that view. For example, if tv_arrow is absent, i equals R.id.tv_arrow and the
        // message ends with its resource name in package:id/tv_arrow form.
        int i = R.id.divider;
        View findViewById = ViewBindings.findChildViewById(view, R.id.divider);
        if (findViewById != null) {
            i = R.id.stock_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.stock_tab_layout);
            if (tabLayout != null) {
                i = R.id.stock_view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.stock_view_pager);
                if (viewPager != null) {
                    i = R.id.tv_arrow;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_arrow);
                    if (textView != null) {
                        // The root is cast only after every child is found, so a missing child is
                        // reported before a wrong root type would be.
                        return new LayoutStockDetailBottomSheetBinding((ShadowContainer) view, findViewById, tabLayout, viewPager, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStockDetailBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStockDetailBottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_stock_detail_bottom_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ShadowContainer getRoot() {
        return this.rootView;
    }
}
