/*
 * Wraps the empty-state layout, whose root is a ConstraintLayout, without holding any child views.
 * The binding only gives typed access to that root. inflate creates the layout detached,
 * optionally adds it to a parent, and passes it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutDeepEmptyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutDeepEmptyBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static LayoutDeepEmptyBinding bind(@NonNull View view) {
        // There are no child lookups, so the only check is that a root was given. A root of
        // another type fails the cast below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutDeepEmptyBinding((ConstraintLayout) view);
    }

    @NonNull
    public static LayoutDeepEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDeepEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated detached, so the new ConstraintLayout itself is returned and handed to bind.
        View viewInflate = layoutInflater.inflate(R.layout.layout_deep_empty, viewGroup, false);
        // z true requires a non-null viewGroup for addView.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
