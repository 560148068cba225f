/*
 * Binds a nested-scroll-view root to a single text view, tv_empty. Unlike LayoutEmptyBinding, it
 * requires no ll_empty wrapper. inflate loads layout_empty_new and delegates to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEmptyNewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final TextView emptyText;

    private LayoutEmptyNewBinding(@NonNull final NestedScrollView rootView, @NonNull final TextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LayoutEmptyNewBinding bind(@NonNull final View view) {
        // findChildViewById returns null instead of throwing when tv_empty is absent, so the null
        // check below is what turns a missing child into a named NullPointerException.
        final TextView textView = ViewBindings.findChildViewById(view, R.id.tv_empty);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_empty)));
        }
        // The root must be a NestedScrollView; otherwise the unchecked cast throws
        // ClassCastException.
        return new LayoutEmptyNewBinding((NestedScrollView) view, textView);
    }

    @NonNull
    public static LayoutEmptyNewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyNewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // viewGroup only lends layout parameters during inflation. The view is attached only if b
        // is true, which then needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.layout_empty_new, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
