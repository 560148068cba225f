/*
 * Wraps the inflated date selector popup layout so callers reach its RecyclerView through a typed
 * field instead of repeated lookups. Either inflate overload produces the root view and hands it
 * to bind, which finds the list and builds the binding. bind can also be called directly on a view
 * inflated elsewhere.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopDateSelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;

    private LayoutPopDateSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutPopDateSelectorBinding bind(@NonNull View view) {
        // The root view doubles as the container
        LinearLayout container = (LinearLayout) view;
        // Only the list is looked up. If it is absent, bind throws a NullPointerException naming
        // that ID instead of returning a binding with a null field.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            return new LayoutPopDateSelectorBinding(container, container, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }

    @NonNull
    public static LayoutPopDateSelectorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopDateSelectorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // for the root from that parent, while attaching is left to the next step.
        View root = layoutInflater.inflate(R.layout.layout_pop_date_selector, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
