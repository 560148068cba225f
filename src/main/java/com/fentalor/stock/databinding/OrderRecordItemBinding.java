/*
 * Holds typed references to the views of the order_record_item layout, so callers can reach its
 * text views, operation row and date label without repeated lookups. Both inflate overloads end in
 * bind. Inflation produces the LinearLayout root. bind resolves each required child by id and
 * fails with the first id that is missing. The private constructor stores the results, so every
 * public field is non-null once a binding exists, and each one refers to a view inside the tree
 * that getRoot returns.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OrderRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView layoutDetail;
    @NonNull
    public final TextView layoutEdit;
    @NonNull
    public final LinearLayout layoutOp;
    @NonNull
    public final TextView layoutRevoke;
    @NonNull
    public final AutoSizeAppCompatTextView layoutShare;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final LinearLayout revokeLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final TextView dateText;

    private OrderRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutDetail,
            @NonNull TextView layoutEdit, @NonNull LinearLayout layoutOp, @NonNull TextView layoutRevoke,
            @NonNull AutoSizeAppCompatTextView layoutShare, @NonNull View lineBottom,
            @NonNull LinearLayout detailLayout, @NonNull LinearLayout editLayout, @NonNull LinearLayout revokeLayout,
            @NonNull LinearLayout shareLayout, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.layoutDetail = layoutDetail;
        this.layoutEdit = layoutEdit;
        this.layoutOp = layoutOp;
        this.layoutRevoke = layoutRevoke;
        this.layoutShare = layoutShare;
        this.lineBottom = lineBottom;
        this.detailLayout = detailLayout;
        this.editLayout = editLayout;
        this.revokeLayout = revokeLayout;
        this.shareLayout = shareLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached; the caller must add getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params here and addView below does the attaching. Passing attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.order_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderRecordItemBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below with its id.
        int id;
        // Labeled block: id is assigned before each search, so a break leaves id holding the first
        // child not found, in the order listed. Example: if layout_detail and layout_edit are
        // found but layout_op is not, id is R.id.layout_op and all later lookups are skipped.
        missingId: {
            id = R.id.layout_detail;
            TextView layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            TextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_op;
            LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOp == null) {
                break missingId;
            }

            id = R.id.layout_revoke;
            TextView layoutRevoke = ViewBindings.findChildViewById(rootView, id);
            if (layoutRevoke == null) {
                break missingId;
            }

            id = R.id.layout_share;
            AutoSizeAppCompatTextView layoutShare = ViewBindings.findChildViewById(rootView, id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.mDetailLayout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.mEditLayout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.mRevokeLayout;
            LinearLayout revokeLayout = ViewBindings.findChildViewById(rootView, id);
            if (revokeLayout == null) {
                break missingId;
            }

            id = R.id.mShareLayout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The cast assumes the root is a
            // LinearLayout; any other view type throws ClassCastException here rather than the
            // missing-view error.
            return new OrderRecordItemBinding((LinearLayout) rootView, layoutDetail, layoutEdit, layoutOp,
                    layoutRevoke, layoutShare, lineBottom, detailLayout, editLayout, revokeLayout, shareLayout,
                    dateText);
        }
        // Turns the numeric id into its full package:type/entry resource name for the message. An
        // id with no name in rootView's resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
