/*
 * Binds the R.layout.layout_post_fix hierarchy, whose root is a ConstraintLayout, to typed fields
 * for three label views and three value views covering amount, price and volume. Both inflate
 * overloads inflate without attaching, optionally add the root to the parent, and then hand the
 * root to bind. bind looks the six children up in order and fails with a NullPointerException
 * naming the first absent id; containerLayout is not looked up but is the root itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutPostFixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelPostAmount;

    @NonNull
    public final AutoSizeAppCompatTextView labelPostPrice;

    @NonNull
    public final TextView labelPostVolume;

    /**
     * Same instance as rootView, so it gives public field access to the root alongside getRoot.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView tvPostAmount;

    @NonNull
    public final TextView tvPostPrice;

    @NonNull
    public final TextView tvPostVolume;

    private LayoutPostFixBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView labelPostAmount, @NonNull AutoSizeAppCompatTextView labelPostPrice,
            @NonNull TextView labelPostVolume, @NonNull ConstraintLayout containerLayout,
            @NonNull TextView tvPostAmount, @NonNull TextView tvPostPrice,
            @NonNull TextView tvPostVolume) {
        this.rootView = rootView;
        this.labelPostAmount = labelPostAmount;
        this.labelPostPrice = labelPostPrice;
        this.labelPostVolume = labelPostVolume;
        this.containerLayout = containerLayout;
        this.tvPostAmount = tvPostAmount;
        this.tvPostPrice = tvPostPrice;
        this.tvPostVolume = tvPostVolume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostFixBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout parameters from the XML are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostFixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root's layout width and height be
        // resolved against parent without attaching it; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.layout_post_fix, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostFixBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_post_amount;
            TextView labelPostAmount = ViewBindings.findChildViewById(rootView, id);
            if (labelPostAmount == null) {
                break missingId;
            }

            id = R.id.label_post_price;
            AutoSizeAppCompatTextView labelPostPrice = ViewBindings.findChildViewById(rootView, id);
            if (labelPostPrice == null) {
                break missingId;
            }

            id = R.id.label_post_volume;
            TextView labelPostVolume = ViewBindings.findChildViewById(rootView, id);
            if (labelPostVolume == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById looks only
            // below the root; a root that is not a ConstraintLayout fails here with
            // ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.tv_post_amount;
            TextView tvPostAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostAmount == null) {
                break missingId;
            }

            id = R.id.tv_post_price;
            TextView tvPostPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPostPrice == null) {
                break missingId;
            }

            id = R.id.tv_post_volume;
            TextView tvPostVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvPostVolume == null) {
                break missingId;
            }

            // rootView is cast again for the constructor, so the root and containerLayout end up
            // as the same object.
            return new LayoutPostFixBinding((ConstraintLayout) rootView, labelPostAmount,
                    labelPostPrice, labelPostVolume, containerLayout, tvPostAmount, tvPostPrice,
                    tvPostVolume);
        }
        // id still holds the first id in the lookup order that was not found, for example
        // R.id.tv_post_price if the amount views exist but the price value view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
