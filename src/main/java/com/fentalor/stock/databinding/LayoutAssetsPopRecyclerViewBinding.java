/*
 * Gives typed access to the layout_assets_pop_recycler_view resource, a LinearLayout root holding
 * one required RecyclerView. inflate creates the tree, optionally attaches it, and then calls
 * bind. bind throws a NullPointerException naming recycler_view if that view is absent.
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

public final class LayoutAssetsPopRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private LayoutAssetsPopRecyclerViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAssetsPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's root, which bind needs.
        // Attaching by hand on the next lines requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_assets_pop_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsPopRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // The single lookup still uses the labeled block, so a failure reaches the shared error
        // path after it.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Assumes the layout's root element is a LinearLayout; any other root type throws a
            // ClassCastException.
            return new LayoutAssetsPopRecyclerViewBinding((LinearLayout) rootView, recyclerView);
        }
        // Turns the failed id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
