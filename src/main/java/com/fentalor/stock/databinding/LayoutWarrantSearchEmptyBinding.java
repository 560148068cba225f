/*
 * Wraps the empty-search layout: a LinearLayout root containing one TextView found under tv_empty.
 * inflate creates the view without attaching it, optionally adds it to a parent afterwards, and
 * then bind casts the root and finds the text view.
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

public final class LayoutWarrantSearchEmptyBinding implements ViewBinding {

    /**
     * Refers to the same LinearLayout as rootView, because bind passes the root for both
     * arguments.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView empty;

    @NonNull
    private final LinearLayout rootView;

    private LayoutWarrantSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView empty) {
        this.rootView = rootView;
        this.container = container;
        this.empty = empty;
    }

    @NonNull
    public static LayoutWarrantSearchEmptyBinding bind(@NonNull View view) {
        // The root itself must be a LinearLayout. Any other type throws ClassCastException before
        // the text lookup runs.
        LinearLayout linearLayout = (LinearLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
        if (textView != null) {
            return new LayoutWarrantSearchEmptyBinding(linearLayout, linearLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_empty)));
    }

    @NonNull
    public static LayoutWarrantSearchEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attaching, the new view has no layout params from a parent until
        // the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWarrantSearchEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. z then decides whether
        // the view is added, and when z is true viewGroup must be non-null because addView is
        // called on it.
        View view = layoutInflater.inflate(R.layout.layout_warrant_search_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
