/*
 * Binds a LinearLayout-rooted layout with a StateLayout and a RecyclerView as children. The root
 * itself doubles as contentLayout, so bind searches only two ids, layout_state first and then
 * recycler_view. bind returns a binding when both are found. Otherwise it throws a
 * NullPointerException naming the first one missing.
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
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutSearchAfterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root, obtained by the cast at the start of bind rather than by a child
     * lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final StateLayout layoutState;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutSearchAfterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull StateLayout layoutState,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.layoutState = layoutState;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchAfterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchAfterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params; when attachToParent is true the root is
        // added below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_after, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchAfterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        LinearLayout contentLayout = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.layout_state;
            StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState == null) {
                break missingId;
            }

            // Searched only after layout_state succeeds, so when both children are absent the
            // message names layout_state.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutSearchAfterBinding((LinearLayout) rootView, contentLayout, layoutState,
                    recyclerView);
        }
        // id holds whichever lookup broke out of the block. For example, with layout_state present
        // and recycler_view missing, the message carries the resource name of recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
