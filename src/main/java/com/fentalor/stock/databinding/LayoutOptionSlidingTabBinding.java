/*
 * Wraps a layout whose root is itself an OrientationAwareRecyclerView, so the holder has no child
 * lookups. Both getRoot and recyclerView return that same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.OrientationAwareRecyclerView;

public final class LayoutOptionSlidingTabBinding implements ViewBinding {
    @NonNull
    private final OrientationAwareRecyclerView rootView;

    @NonNull
    public final OrientationAwareRecyclerView recyclerView;

    private LayoutOptionSlidingTabBinding(@NonNull OrientationAwareRecyclerView rootView,
            @NonNull OrientationAwareRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public OrientationAwareRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOptionSlidingTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps bind working on the recycler root. The
        // separate addView then attaches it, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_option_sliding_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOptionSlidingTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionSlidingTabBinding bind(@NonNull View rootView) {
        // Checking here makes a null root fail with the message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be an OrientationAwareRecyclerView, or this cast throws
        // ClassCastException; on success, recyclerView and rootView are the same object.
        OrientationAwareRecyclerView recyclerView = (OrientationAwareRecyclerView) rootView;

        return new LayoutOptionSlidingTabBinding((OrientationAwareRecyclerView) rootView,
                recyclerView);
    }
}
