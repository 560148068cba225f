/*
 * Binds the R.layout.layout_recycler_view hierarchy: a FrameLayout root holding an ImageView and a
 * RecyclerView. inflate creates the root unattached, adds it to parent only on request, and binds
 * it; bind finds the two children by id and fails with a NullPointerException naming the first one
 * that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView goHeadIv;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutRecyclerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView goHeadIv,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.goHeadIv = goHeadIv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false resolves the root's layout parameters against
        // parent without attaching it; attaching is left to the addView below.
        View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // The image view is looked up first, so if both children are missing the error names
        // go_head_iv and the RecyclerView lookup never runs.
        missingId: {
            id = R.id.go_head_iv;
            ImageView goHeadIv = ViewBindings.findChildViewById(rootView, id);
            if (goHeadIv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; a root that is not a FrameLayout fails
            // this cast with ClassCastException.
            return new LayoutRecyclerViewBinding((FrameLayout) rootView, goHeadIv, recyclerView);
        }
        // id still holds the id that was not found, converted here to its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
