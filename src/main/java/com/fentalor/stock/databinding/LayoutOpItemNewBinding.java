/*
 * Binds layout_op_item_new, which has the same child ids and field types as layout_op_item: an
 * image, a red dot, an AutoSizeAppCompatTextView description and a label under a ConstraintLayout
 * root. inflate produces the view and then delegates to bind. bind validates each id in turn and
 * constructs the binding once all are found. Otherwise it throws with the name of the first id
 * that was missing.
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

public final class LayoutOpItemNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the root again rather than a child, because bind passes the root cast to
     * ConstraintLayout here.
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
     * Arguments arrive in the order imageView, container, redDot, desc, label, which is not the
     * field order. The constructor is private, so bind is the only caller and must keep this
     * order.
     */
    private LayoutOpItemNewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView imageView,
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
    public static LayoutOpItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOpItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps the parent's
        // layout params. With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_op_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOpItemNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. The order is
        // iv_img, red_dot, tv_desc, tv_label, so an absent iv_img is reported before any later
        // gaps.
        missingId: {
            id = R.id.iv_img;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Throws ClassCastException for a root of another type, but only after iv_img has been
            // found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.red_dot;
            View redDot = ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // A view with id tv_desc of a different class fails this implicit cast with
            // ClassCastException, not with the missing-id exception.
            AutoSizeAppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new LayoutOpItemNewBinding((ConstraintLayout) rootView, imageView, container,
                    redDot, desc, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
