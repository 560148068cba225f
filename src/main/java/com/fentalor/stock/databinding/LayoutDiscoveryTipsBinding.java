/*
 * Wraps a layout whose root is itself a single text view, so the binding exposes that one view
 * under two names. Callers either inflate through the static factories or bind an existing view,
 * and both paths end in bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayoutDiscoveryTipsBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView textView;

    private LayoutDiscoveryTipsBinding(@NonNull final TextView rootView, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static LayoutDiscoveryTipsBinding bind(@NonNull final View view) {
        // The explicit null check gives a named NullPointerException. The cast below then throws
        // ClassCastException if the root is not a TextView.
        if (view == null) throw new NullPointerException("rootView");
        final TextView textView = (TextView) view;
        // The same instance fills both rootView and textView, so getRoot() and textView always
        // return one object.
        return new LayoutDiscoveryTipsBinding(textView, textView);
    }

    @NonNull
    public static LayoutDiscoveryTipsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDiscoveryTipsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.layout_discovery_tips, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
