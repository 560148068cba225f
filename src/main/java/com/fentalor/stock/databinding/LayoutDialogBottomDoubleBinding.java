/*
 * Binds a dialog footer with cancel and confirm text views under a LinearLayout root. bind checks
 * tv_cancel and then tv_confirm, and throws naming the first one missing. Both inflate overloads
 * create the layout detached, optionally attach it, and go through bind.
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

public final class LayoutDialogBottomDoubleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private LayoutDialogBottomDoubleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
    }

    @NonNull
    public static LayoutDialogBottomDoubleBinding bind(@NonNull View view) {
        // i holds the ID being checked, so the exception names the first missing view.
        int i = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_confirm;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
            if (textView2 != null) {
                // Both lookups succeeded. The root cast fails with ClassCastException if the
                // layout's root is not a LinearLayout.
                return new LayoutDialogBottomDoubleBinding((LinearLayout) view, textView, textView2);
            }
        }
        // For example, with tv_cancel missing, i still holds R.id.tv_cancel and tv_confirm is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDialogBottomDoubleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDialogBottomDoubleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the layout's own root for bind.
        View viewInflate = layoutInflater.inflate(R.layout.layout_dialog_bottom_double, viewGroup, false);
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
