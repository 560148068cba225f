/*
 * Gives typed access to the views of the optional-stock group management layout, so callers avoid
 * repeated ID lookups. Both inflate overloads end in bind, which searches the root for each
 * required child in a fixed order and throws as soon as one is missing. The root must be a
 * LinearLayout, because bind casts it to that type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinSlidingTabLayout;

public final class ActivityOptionalStockGroupManageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView finishTv;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SkinSlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityOptionalStockGroupManageBinding(@NonNull LinearLayout rootView2, @NonNull FrameLayout container2, @NonNull TextView finishTv2, @NonNull SkinSlidingTabLayout tabLayout2, @NonNull ViewPager viewPager2) {
        this.rootView = rootView2;
        this.container = container2;
        this.finishTv = finishTv2;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static ActivityOptionalStockGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptionalStockGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root rather than the parent, so
        // bind always receives that root, even when it is attached afterwards.
        View root = inflater.inflate(R.layout.activity_optional_stock_group_manage, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptionalStockGroupManageBinding bind(@NonNull View rootView2) {
        // id always holds the ID being searched for, so the exception below names the first
        // missing view. For example, if container is found but finish_tv is not, id is
        // R.id.finish_tv when the lookup stops.
        int id = R.id.container;
        FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.container);
        if (container2 != null) {
            id = R.id.finish_tv;
            TextView finishTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.finish_tv);
            if (finishTv2 != null) {
                id = R.id.tab_layout;
                SkinSlidingTabLayout tabLayout2 = (SkinSlidingTabLayout) ViewBindings.findChildViewById(rootView2, R.id.tab_layout);
                if (tabLayout2 != null) {
                    id = R.id.viewpager;
                    ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView2, R.id.viewpager);
                    if (viewPager2 != null) {
                        // Reached only when all four children exist; the cast throws
                        // ClassCastException if the root is not a LinearLayout.
                        return new ActivityOptionalStockGroupManageBinding((LinearLayout) rootView2, container2, finishTv2, tabLayout2, viewPager2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
