/*
 * Binds the toast layout, which has one required child. inflate creates the tree from the resource
 * and calls bind. bind finds the TextView by id and stores it, with the ConstraintLayout root, in
 * final fields that callers use directly.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView toastText;

    private LayoutToastBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toastText) {
        this.rootLayout = rootView;
        this.toastText = toastText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the inflated root because attach is false. addView then attaches it,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastBinding bind(@NonNull View rootView) {
        // With only one lookup there is no running id variable. The missing-view message always
        // names toast_text_tv.
        TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, R.id.toast_text_tv);
        if (toastText == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toast_text_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when the text view was found. The cast requires the root to be a
        // ConstraintLayout.
        return new LayoutToastBinding((ConstraintLayout) rootView, toastText);
    }
}
