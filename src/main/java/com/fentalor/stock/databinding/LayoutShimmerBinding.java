/*
 * Wraps the layout_shimmer layout, whose root is a ShimmerLayout and which exposes no child views.
 * inflate builds the tree, and bind only checks the root for null and casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.common.skeleton.ShimmerLayout;

public final class LayoutShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout rootView;

    private LayoutShimmerBinding(@NonNull ShimmerLayout shimmerLayout) {
        this.rootView = shimmerLayout;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutShimmerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutShimmerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_shimmer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShimmerBinding bind(@NonNull View view) {
        // No child lookups are needed, so there are only two failure cases. A null view throws
        // NullPointerException with the message rootView, and a root of another class fails the
        // ShimmerLayout cast.
        if (view != null) {
            return new LayoutShimmerBinding((ShimmerLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
