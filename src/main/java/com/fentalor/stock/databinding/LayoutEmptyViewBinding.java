/*
 * Binds a layout that has no required children, so the binding holds only the root view of
 * whatever type layout_empty_view inflates to.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutEmptyViewBinding(@NonNull final View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutEmptyViewBinding bind(@NonNull final View view) {
        // bind performs no lookups or casts; the only check is this explicit null guard on the
        // root.
        if (view == null) throw new NullPointerException("rootView");
        return new LayoutEmptyViewBinding(view);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // viewGroup is used only for layout parameters here. It receives the view when b is true
        // and must then be non-null.
        final View inflate = layoutInflater.inflate(R.layout.layout_empty_view, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
