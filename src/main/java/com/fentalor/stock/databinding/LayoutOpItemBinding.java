/*
 * Binds layout_op_item, whose ConstraintLayout root holds an image, a red dot, an auto-sizing
 * description text and a label. Callers either inflate a fresh copy or hand an existing root to
 * bind. Either path checks four required ids and stores the views in final fields for the
 * binding's lifetime. The first absent id is reported by name in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutOpItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Alias of the root: bind passes the same cast root object as both rootView and container.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView label;

    @NonNull
    public final AutoSizeAppCompatTextView desc;

    @NonNull
    public final View redDot;

    /**
     * Parameter order (imageView, container, redDot, desc, label) differs from the field order.
     * bind passes its arguments in exactly this order, so any reordering here must be matched
     * there.
     */
    private LayoutOpItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                @NonNull ConstraintLayout container, @NonNull View redDot,
                                @NonNull AutoSizeAppCompatTextView desc, @NonNull TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.label = label;
        this.desc = desc;
        this.redDot = redDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOpItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The view is inflated unattached and added to parent separately when attachToParent is
        // true. A null parent combined with attachToParent true throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.layout_op_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOpItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Checks iv_img, red_dot, tv_desc and tv_label in order. If red_dot and tv_label are both
        // absent, the exception names red_dot, since id holds the last id assigned before the
        // break.
        missingId: {
            id = R.id.iv_img;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.red_dot;
            View redDot = ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // The assignment target fixes the generic return type. If the view under tv_desc is
            // not an AutoSizeAppCompatTextView, this line throws ClassCastException instead of
            // returning null.
            AutoSizeAppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new LayoutOpItemBinding((ConstraintLayout) rootView, imageView, container, redDot,
                    desc, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
