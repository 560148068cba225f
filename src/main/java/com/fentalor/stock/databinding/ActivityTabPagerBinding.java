/*
 * Turns the activity_tab_pager layout into a typed holder of its root LinearLayout, a
 * YxSlidingTabLayout, a TitleBar and a ViewPager. inflate builds the tree, and bind finds the
 * three children by id, returning a fully populated instance or throwing on the first one missing.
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

public final class ActivityTabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound from id stl, not from an id matching the field name.
     */
    @NonNull
    public final YxSlidingTabLayout slidingTabLayout;

    /**
     * Bound from tb_title, unlike the title_bar id the other layouts here use for their TitleBar.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityTabPagerBinding(@NonNull LinearLayout rootLayout,
            @NonNull YxSlidingTabLayout slidingTabLayout, @NonNull TitleBar titleBar,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root itself; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.stl;
            YxSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            // If both stl and tb_title are absent, the message names stl, since it is checked
            // first.
            id = R.id.tb_title;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityTabPagerBinding((LinearLayout) rootView, slidingTabLayout, titleBar,
                    viewPager);
        }
        // id still holds the failed lookup's id, turned into a package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
