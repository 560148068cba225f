/*
 * Binds the layout_simple_charts layout, rooted at a StateLayout, to a field for its one required
 * child, the SeltaLixView at R.id.time_sharing_view. inflate builds the tree and calls bind. bind
 * casts the root, looks up that child, and throws a NullPointerException naming the id when the
 * child is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.ts_chart.SeltaLixView;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutSimpleChartsBinding implements ViewBinding {
    /**
     * Holds the same StateLayout as the private root, so layout and getRoot() return one object.
     */
    @NonNull
    public final StateLayout layout;

    @NonNull
    private final StateLayout rootView;

    /**
     * Bound from R.id.time_sharing_view; the field name does not follow the id.
     */
    @NonNull
    public final SeltaLixView seltaLix;

    private LayoutSimpleChartsBinding(@NonNull StateLayout rootView, @NonNull StateLayout layout, @NonNull SeltaLixView seltaLix) {
        this.rootView = rootView;
        this.layout = layout;
        this.seltaLix = seltaLix;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSimpleChartsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutSimpleChartsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_simple_charts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSimpleChartsBinding bind(@NonNull View view) {
        // The root is cast before the child search, so a root of another class fails with
        // ClassCastException before the missing-view check runs.
        StateLayout stateLayout = (StateLayout) view;
        SeltaLixView seltaLixView = (SeltaLixView) ViewBindings.findChildViewById(view, R.id.time_sharing_view);
        if (seltaLixView != null) {
            return new LayoutSimpleChartsBinding(stateLayout, stateLayout, seltaLixView);
        }
        String resourceName = view.getResources().getResourceName(R.id.time_sharing_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
