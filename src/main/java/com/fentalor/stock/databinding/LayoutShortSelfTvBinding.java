/*
 * Wraps the layout_short_self_tv layout, whose whole tree is a single TextView, so the binding
 * exposes only that root through getRoot.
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

public final class LayoutShortSelfTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutShortSelfTvBinding(@NonNull TextView textView) {
        this.rootView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutShortSelfTvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutShortSelfTvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true, the TextView is added to viewGroup with addView, which
        // requires viewGroup to be non-null.
        View root = layoutInflater.inflate(R.layout.layout_short_self_tv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShortSelfTvBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A root that is not a
        // TextView fails the cast instead.
        if (view != null) {
            return new LayoutShortSelfTvBinding((TextView) view);
        }
        throw new NullPointerException("rootView");
    }
}
