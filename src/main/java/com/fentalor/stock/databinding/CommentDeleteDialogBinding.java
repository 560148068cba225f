/*
 * Binds the comment_delete_dialog layout, a FrameLayout root with reply, report, delete and cancel
 * text views and a divider, so dialog code can reach them as fields. inflate creates the tree and
 * passes its root to bind. bind checks the five IDs in a fixed order and returns an instance only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 * All fields are final and are set once in the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CommentDeleteDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView deleteTv;

    /**
     * Typed as plain View, so callers can use only View methods on it unless they cast it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView replyTv;

    @NonNull
    public final TextView reportTv;

    private CommentDeleteDialogBinding(@NonNull FrameLayout rootLayout, @NonNull TextView cancelTv, @NonNull TextView deleteTv, @NonNull View dividerView, @NonNull TextView replyTv, @NonNull TextView reportTv) {
        this.rootLayout = rootLayout;
        this.cancelTv = cancelTv;
        this.deleteTv = deleteTv;
        this.dividerView = dividerView;
        this.replyTv = replyTv;
        this.reportTv = reportTv;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CommentDeleteDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cancel_tv, delete_tv, divider_view, reply_tv, report_tv. This order decides
        // which ID is reported when several are missing: with both delete_tv and report_tv absent,
        // the message names delete_tv.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv != null) {
                id = R.id.delete_tv;
                TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
                if (deleteTv != null) {
                    id = R.id.divider_view;
                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        id = R.id.reply_tv;
                        TextView replyTv = ViewBindings.findChildViewById(rootView, id);
                        if (replyTv != null) {
                            id = R.id.report_tv;
                            TextView reportTv = ViewBindings.findChildViewById(rootView, id);
                            if (reportTv != null) {
                                // The root is cast only after all five children are found, and it
                                // must be a FrameLayout.
                                return new CommentDeleteDialogBinding((FrameLayout) rootView, cancelTv, deleteTv, dividerView, replyTv, reportTv);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while the root stays detached. With attachToParent true
        // the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.comment_delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
