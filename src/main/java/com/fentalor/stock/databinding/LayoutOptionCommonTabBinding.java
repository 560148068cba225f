/*
 * Wraps a layout whose root is itself a CommonTabLayout, so binding needs no child lookups. Both
 * rootView and tabLayout refer to the same tab view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.fentalor.stock.R;

public final class LayoutOptionCommonTabBinding implements ViewBinding {
    @NonNull
    private final CommonTabLayout rootView;

    @NonNull
    public final CommonTabLayout tabLayout;

    private LayoutOptionCommonTabBinding(@NonNull CommonTabLayout rootView,
            @NonNull CommonTabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public CommonTabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionCommonTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.layout_option_common_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionCommonTabBinding bind(@NonNull View rootView) {
        // This explicit check gives a null root a NullPointerException with the message rootView,
        // instead of a failure at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a CommonTabLayout;
        // otherwise tabLayout and the root are one object.
        CommonTabLayout tabLayout = (CommonTabLayout) rootView;

        return new LayoutOptionCommonTabBinding((CommonTabLayout) rootView, tabLayout);
    }
}
