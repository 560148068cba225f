/*
 * Binds layout_common_hold into an existing parent. inflate adds the layout's views to parent and
 * binds parent itself, so the binding's root is that parent. bind finds the bottom line, the
 * recycler view, the title view and the empty-state text, and wraps the title in its own
 * LayoutHoldRecordTitle2Binding. It throws an exception naming the first ID it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;

public final class LayoutCommonHoldBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final HVSRecyclerView recyclerView;

    @NonNull
    public final LayoutHoldRecordTitle2Binding recyclerViewTitle;

    @NonNull
    public final TextView tvEmpty;

    private LayoutCommonHoldBinding(@NonNull View rootView, @NonNull View lineBottom,
            @NonNull HVSRecyclerView recyclerView,
            @NonNull LayoutHoldRecordTitle2Binding recyclerViewTitle, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.lineBottom = lineBottom;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = recyclerViewTitle;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent must not be null because the layout is inflated into it; the explicit check throws
     * NullPointerException with the message "parent".
     */
    @NonNull
    public static LayoutCommonHoldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent and returns parent, which is why
        // bind receives parent rather than a new root.
        inflater.inflate(R.layout.layout_common_hold, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCommonHoldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_title;
            View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTitle == null) {
                break missingId;
            }
            // The nested binding is built before tv_empty is looked up, so it is created even when
            // that later lookup fails.
            LayoutHoldRecordTitle2Binding binding_recyclerViewTitle = LayoutHoldRecordTitle2Binding.bind(recyclerViewTitle);

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new LayoutCommonHoldBinding(rootView, lineBottom, recyclerView,
                    binding_recyclerViewTitle, tvEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
