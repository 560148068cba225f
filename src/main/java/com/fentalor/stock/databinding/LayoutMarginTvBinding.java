/*
 * Wraps layout_margin_tv, whose root is itself a TextView. The binding therefore has no child
 * fields, and getRoot returns that TextView directly.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutMarginTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutMarginTvBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarginTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarginTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to parent.
        // Adding it afterwards only when asked keeps root as the TextView.
        View root = inflater.inflate(R.layout.layout_margin_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarginTvBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No IDs are looked up. The only checks are the null test above and this cast, which
        // throws ClassCastException if rootView is not a TextView.
        return new LayoutMarginTvBinding((TextView) rootView);
    }
}
