/*
 * Gives the layer_guide_discover layout a ViewBinding holding only its root LinearLayout, with no
 * child lookups. The inflate overloads create the layout, add it to the parent only when z is
 * true, and pass it to bind, which wraps it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class LayerGuideDiscoverBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private LayerGuideDiscoverBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @NonNull
    public static LayerGuideDiscoverBinding bind(@NonNull View view) {
        if (view != null) {
            return new LayerGuideDiscoverBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayerGuideDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayerGuideDiscoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the z flag alone decides whether the view joins the parent; the
        // parent may be null when z is false, as in the one-argument overload.
        View viewInflate = layoutInflater.inflate(R.layout.layer_guide_discover, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
