/*
 * Binds a three-button dialog footer with cancel, confirm and neutral text views under a
 * LinearLayout root. bind checks the three IDs in that order and throws, naming the first one
 * missing. Both inflate overloads create the layout detached, optionally attach it, and pass it to
 * bind.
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

public final class LayoutDialogBottomThreeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Looked up last, after tv_cancel and tv_confirm.
     */
    @NonNull
    public final TextView tvNeutral;

    private LayoutDialogBottomThreeBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
        this.tvNeutral = textView3;
    }

    @NonNull
    public static LayoutDialogBottomThreeBinding bind(@NonNull View view) {
        // i holds the ID being checked, so the exception names the first missing view.
        int i = R.id.tv_cancel;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_confirm;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
            if (textView2 != null) {
                i = R.id.tv_neutral;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_neutral);
                if (textView3 != null) {
                    // All three lookups succeeded. The root cast fails with ClassCastException if
                    // the layout's root is not a LinearLayout.
                    return new LayoutDialogBottomThreeBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        // For example, if only tv_neutral is absent, the first two checks pass and i holds
        // R.id.tv_neutral, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDialogBottomThreeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDialogBottomThreeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the new LinearLayout rather than the parent, so
        // bind receives the layout's own root.
        View viewInflate = layoutInflater.inflate(R.layout.layout_dialog_bottom_three, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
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
