/*
 * Binds the activity_all_order layout, whose root is a ConstraintLayout, to typed fields for a
 * sliding tab bar, a title bar and a ViewPager. Both inflate methods turn the layout into a view
 * tree and pass its root to bind, which callers may also call on their own root. bind searches the
 * three children in a fixed order and stops at the first one missing, throwing an exception that
 * names it. Unlike the LinearLayout-rooted bindings, getRoot here returns a ConstraintLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityAllOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found in bind under the id stl, not under a name matching the field.
     */
    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityAllOrderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull YxSlidingTabLayout yxSlidingTabLayout, @NonNull TitleBar titleBar2, @NonNull ViewPager viewPager2) {
        this.rootView = constraintLayout;
        this.tabLayout = yxSlidingTabLayout;
        this.titleBar = titleBar2;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and z false: the root is inflated detached and has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the view is added to the parent by hand, so a null parent with z true
        // fails at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_all_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAllOrderBinding bind(@NonNull View view) {
        // Lookup order is stl, tb_title, viewpager; i keeps the id being tried, so a missing title
        // bar stops the search before the pager and leaves i at tb_title.
        int i = R.id.stl;
        YxSlidingTabLayout yxSlidingTabLayout = (YxSlidingTabLayout) ViewBindings.findChildViewById(view, i);
        if (yxSlidingTabLayout != null) {
            i = R.id.tb_title;
            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(view, i);
            if (titleBar2 != null) {
                i = R.id.viewpager;
                ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(view, i);
                if (viewPager2 != null) {
                    // The cast requires the inflated root to be a ConstraintLayout; another type
                    // fails with ClassCastException rather than with the message below.
                    return new ActivityAllOrderBinding((ConstraintLayout) view, yxSlidingTabLayout, titleBar2, viewPager2);
                }
            }
        }
        // Shared failure exit for the three checks; the resource name of the id in i ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
