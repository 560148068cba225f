/*
 * Holds one inflated copy of the layout_op_item2 layout, with direct references to its image, name
 * text and red-dot views so callers don't look them up again. Both inflate overloads end in bind.
 * bind finds each child by id and either builds the binding or throws an exception naming the
 * first id it could not find. The root must be a ConstraintLayout, and container is that same root
 * object under a second name.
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

public final class LayoutOpItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView name;

    @NonNull
    public final View redDot;

    private LayoutOpItem2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                 @NonNull ConstraintLayout container, @NonNull TextView name,
                                 @NonNull View redDot) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.name = name;
        this.redDot = redDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOpItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOpItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params and the view is added
        // by hand below. If attachToParent is true and parent is null, the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_op_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOpItem2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Looks up img_iv, name_tv and red_dot in that order. The first null result breaks out
        // with id still set to that view. For example, if name_tv and red_dot are both absent, the
        // message names name_tv.
        missingId: {
            id = R.id.img_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast runs only after img_iv is found. A root that is not a ConstraintLayout but
            // has img_iv fails here with ClassCastException rather than with the missing-id
            // message.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.name_tv;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.red_dot;
            View redDot = ViewBindings.findChildViewById(rootView, id);
            if (redDot == null) {
                break missingId;
            }

            return new LayoutOpItem2Binding((ConstraintLayout) rootView, imageView, container, name, redDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
