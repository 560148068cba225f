/*
 * Binds a layout that consists of a single TextView, so the root and tvDeepSet are the same
 * object. inflate creates it detached, optionally attaches it to a parent, and bind wraps it after
 * a null check and a cast.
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

public final class LayoutDeepSetBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Always the same instance as rootView, because bind passes one view into both slots.
     */
    @NonNull
    public final TextView tvDeepSet;

    private LayoutDeepSetBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvDeepSet = textView2;
    }

    @NonNull
    public static LayoutDeepSetBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // Fails with ClassCastException if the layout's root is not a TextView. The same view then
        // fills both constructor parameters.
        TextView textView = (TextView) view;
        return new LayoutDeepSetBinding(textView, textView);
    }

    @NonNull
    public static LayoutDeepSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutDeepSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the TextView itself. When z is true, a non-null
        // viewGroup is needed for addView.
        View viewInflate = layoutInflater.inflate(R.layout.layout_deep_set, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
