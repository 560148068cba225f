/*
 * Binds the layer_guide_drawer_scroll layout, a LinearLayout root holding one image view with ID
 * drag_finger, to typed fields. The inflate overloads create the layout and add it to the parent
 * only when asked. Every path ends in bind, which requires drag_finger to be present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayerGuideDrawerScrollBinding implements ViewBinding {

    @NonNull
    public final ImageView dragFinger;

    @NonNull
    private final LinearLayout rootView;

    private LayerGuideDrawerScrollBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.dragFinger = imageView;
    }

    @NonNull
    public static LayerGuideDrawerScrollBinding bind(@NonNull View view) {
        // With only one required child the ID is fixed, so no tracking variable is needed for the
        // failure message; a missing drag_finger throws a NullPointerException naming that
        // resource.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.drag_finger);
        if (imageView != null) {
            return new LayerGuideDrawerScrollBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.drag_finger)));
    }

    @NonNull
    public static LayerGuideDrawerScrollBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayerGuideDrawerScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The one-argument overload passes a null parent and false here, giving a detached view
        // with no parent layout parameters.
        View viewInflate = layoutInflater.inflate(R.layout.layer_guide_drawer_scroll, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
