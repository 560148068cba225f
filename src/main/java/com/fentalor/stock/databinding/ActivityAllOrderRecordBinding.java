/*
 * Wraps the activity_all_order_record layout, rooted at a LinearLayout, to give typed access to a
 * back row, a tab bar, a title bar and a ViewPager. Both inflate methods end in bind, which
 * callers may also call on a root inflated elsewhere. bind resolves the four children in order and
 * builds the instance only when all of them are present. Since the fields are final and set only
 * in the private constructor, a binding always points at the views of the tree it was made from.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityAllOrderRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout backAastockLayout;

    /**
     * The tab bar is found under the id news_tab.
     */
    @NonNull
    public final YxSlidingTabLayout newsTab;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Found under the id view_pager, which differs from the viewpager id used by
     * ActivityAllOrderBinding.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityAllOrderRecordBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull TitleBar titleBar2, @NonNull ViewPager viewPager2) {
        this.rootView = root;
        this.backAastockLayout = linearLayout;
        this.newsTab = yxSlidingTabLayout;
        this.titleBar = titleBar2;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAllOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Equivalent to calling the three-argument form with a null parent and z false, returning
        // a detached root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAllOrderRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if any, is used to build layout params; the view is attached only when z is
        // true, and then the parent must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_all_order_record, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAllOrderRecordBinding bind(@NonNull View view) {
        // Each id goes into i just before its lookup, so for example a missing news_tab leaves i
        // at news_tab, and tb_title and view_pager are never searched.
        int i = R.id.back_aastock_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.news_tab;
            YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, i);
            if (yxSlidingTabLayout != null) {
                i = R.id.tb_title;
                TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(view, i);
                if (titleBar2 != null) {
                    i = R.id.view_pager;
                    ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(view, i);
                    if (viewPager2 != null) {
                        // All four children were found; the root is cast to LinearLayout to match
                        // the rootView field.
                        return new ActivityAllOrderRecordBinding((LinearLayout) view, linearLayout, yxSlidingTabLayout, titleBar2, viewPager2);
                    }
                }
            }
        }
        // Reached on the first failed lookup; getResourceName turns the id held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
