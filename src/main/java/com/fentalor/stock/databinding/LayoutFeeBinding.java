/*
 * Binds layout_fee, a LinearLayout root holding a content_layout LinearLayout, and exposes the
 * root a second time as feeLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutFeeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as rootView, so feeLayout and getRoot() return one LinearLayout.
     */
    @NonNull
    public final LinearLayout feeLayout;

    @NonNull
    private final LinearLayout rootView;

    private LayoutFeeBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.feeLayout = linearLayout3;
    }

    @NonNull
    public static LayoutFeeBinding bind(@NonNull View view) {
        // findChildViewById searches the root's children, not the root itself. So only
        // content_layout is looked up here, and the root is taken straight from view.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) view;
            // The root is passed twice, filling both rootView and feeLayout. A non-LinearLayout
            // root throws ClassCastException at the cast above.
            return new LayoutFeeBinding(linearLayout2, linearLayout, linearLayout2);
        }
        String strResourceName = view.getResources().getResourceName(R.id.content_layout);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    @NonNull
    public static LayoutFeeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFeeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the LinearLayout root. With z true, a null
        // viewGroup throws at addView.
        View viewInflate = layoutInflater.inflate(R.layout.layout_fee, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
