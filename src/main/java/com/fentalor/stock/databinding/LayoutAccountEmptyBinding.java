/*
 * Binds the layout_account_empty layout, whose root LinearLayout carries an empty-state text view,
 * to typed fields. bind casts the given view to LinearLayout and requires a child with ID
 * tv_empty, throwing a NullPointerException naming it otherwise. The inflate overloads create the
 * layout detached, add it to the parent when asked, and then call bind.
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

public final class LayoutAccountEmptyBinding implements ViewBinding {

    /**
     * Refers to the same LinearLayout object as rootView, because bind passes one instance for
     * both, so changes through either field affect the same view.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmpty;

    private LayoutAccountEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.layout = layout;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static LayoutAccountEmptyBinding bind(@NonNull View view) {
        LinearLayout linearLayout = (LinearLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
        if (textView != null) {
            // The cast root fills both the root and the layout slots of the constructor.
            return new LayoutAccountEmptyBinding(linearLayout, linearLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_empty)));
    }

    @NonNull
    public static LayoutAccountEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAccountEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_account_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
