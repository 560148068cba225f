/*
 * Wraps the views of layout_error: a NestedScrollView root holding ll_error, tv_error and
 * tv_refresh. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * the three children by ID and throws before constructing anything if one is absent, so every
 * holder has all fields filled.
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

public final class LayoutErrorBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvRefresh;

    private LayoutErrorBinding(@NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = nestedScrollView;
        this.llError = linearLayout;
        this.tvError = textView;
        this.tvRefresh = textView2;
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View view) {
        // The lookups run ll_error, tv_error, tv_refresh. The first ID that returns null picks the
        // exception message, and the rest are never searched. A view of another widget type under
        // one of these IDs fails its cast with ClassCastException.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_error);
        if (linearLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
            if (textView != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refresh);
                if (textView2 != null) {
                    // The root cast is unchecked, so a root that is not a NestedScrollView throws
                    // ClassCastException here, and only after all three children were found.
                    return new LayoutErrorBinding((NestedScrollView) view, linearLayout, textView, textView2);
                }
                String strResourceName = view.getResources().getResourceName(R.id.tv_refresh);
                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
            }
            String strResourceName2 = view.getResources().getResourceName(R.id.tv_error);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
        }
        String strResourceName3 = view.getResources().getResourceName(R.id.ll_error);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName3));
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the new root rather than the parent, which
        // only lends layout params. With z true, a null viewGroup makes addView throw
        // NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.layout_error, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
