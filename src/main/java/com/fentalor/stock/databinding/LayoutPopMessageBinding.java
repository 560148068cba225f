/*
 * Binds the message popup layout, giving typed access to its close icon and image under a
 * LinearLayout root. The inflate overloads create the root and delegate to bind, which looks up
 * both children in turn and either builds the binding or throws.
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

public final class LayoutPopMessageBinding implements ViewBinding {
    @NonNull
    public final ImageView icClose;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootView;

    private LayoutPopMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose, @NonNull ImageView image) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.image = image;
    }

    @NonNull
    public static LayoutPopMessageBinding bind(@NonNull View view) {
        // Lookups run for ic_close first, then image, and missingId tracks the one being searched.
        // A missing ic_close is therefore reported without image ever being searched.
        int missingId = R.id.ic_close;
        ImageView icClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_close);
        if (icClose != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                return new LayoutPopMessageBinding((LinearLayout) view, icClose, image);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutPopMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the inflater cannot turn the root's XML layout attributes into layout
        // parameters, so whatever adds the root to a container later decides its size.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_pop_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
