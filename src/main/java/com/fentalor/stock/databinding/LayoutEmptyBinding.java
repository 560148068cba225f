/*
 * Binds a nested-scroll-view root to an inner linear layout ll_empty and a text view tv_empty.
 * inflate loads layout_empty and passes the tree to bind, which checks ll_empty first and then
 * tv_empty, throwing with the name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyText;

    private LayoutEmptyBinding(@NonNull final NestedScrollView rootView, @NonNull final LinearLayout emptyLayout, @NonNull final TextView emptyText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LayoutEmptyBinding bind(@NonNull final View view) {
        // n tracks the ID under search. If ll_empty exists but tv_empty does not, n is tv_empty
        // when the exception is built; if ll_empty is absent, tv_empty is never searched.
        int n = R.id.ll_empty;
        final LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.ll_empty);
        if (linearLayout != null) {
            n = R.id.tv_empty;
            final TextView textView = ViewBindings.findChildViewById(view, R.id.tv_empty);
            if (textView != null) {
                // The root is cast unchecked to NestedScrollView, so binding a view of another
                // type throws ClassCastException here.
                return new LayoutEmptyBinding((NestedScrollView) view, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The view is inflated detached, with viewGroup used only for layout parameters. b true
        // then adds it, which requires a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.layout_empty, viewGroup, false);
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
