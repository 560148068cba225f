/*
 * Binds an empty comment layout: a LinearLayout root holding two text views, with the root exposed
 * both as rootView and as emptyLayout. inflate creates it detached, optionally attaches it to a
 * parent, and passes it to bind. bind checks the two text view IDs in order and throws, naming the
 * first one missing.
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

public final class LayoutDetailCommentEmptyBinding implements ViewBinding {

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView textGrabSofa;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    private final LinearLayout rootView;

    private LayoutDetailCommentEmptyBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.emptyLayout = linearLayout2;
        this.textGrabSofa = textView;
        this.tvEmpty = textView2;
    }

    @NonNull
    public static LayoutDetailCommentEmptyBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // before the missing-view check.
        LinearLayout linearLayout = (LinearLayout) view;
        // i holds the ID being checked, so the exception names the first one missing.
        int i = R.id.text_grab_sofa;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_grab_sofa);
        if (textView != null) {
            i = R.id.tv_empty;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
            if (textView2 != null) {
                // The root is passed twice, filling both rootView and emptyLayout.
                return new LayoutDetailCommentEmptyBinding(linearLayout, linearLayout, textView, textView2);
            }
        }
        // For example, if text_grab_sofa is found but tv_empty is not, i holds R.id.tv_empty and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDetailCommentEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDetailCommentEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the LinearLayout, which bind expects as its
        // root.
        View viewInflate = layoutInflater.inflate(R.layout.layout_detail_comment_empty, viewGroup, false);
        // When z is true, viewGroup must be non-null for addView.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
