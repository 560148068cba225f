/*
 * Binds the layout_op_item2_new layout: an image, a name text and a second text looked up under
 * text_international_ration, all held as final fields. Both inflate overloads end in bind, which
 * checks every required child before the constructor runs. A missing child raises
 * NullPointerException carrying its resource name, and a root that is not a ConstraintLayout
 * raises ClassCastException. container and rootView refer to one object.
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

public final class LayoutOpItem2NewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind fills it with the root itself, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView internationalRation;

    private LayoutOpItem2NewBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView imageView,
                                    @NonNull ConstraintLayout container, @NonNull TextView name,
                                    @NonNull TextView internationalRation) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.name = name;
        this.internationalRation = internationalRation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOpItem2NewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOpItem2NewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. The explicit addView then does the attaching, and it
        // throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.layout_op_item2_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOpItem2NewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups stop at the first missing view, in the order img_iv, name_tv,
        // text_international_ration. Because id is overwritten before each lookup, the code after
        // the block knows which view failed.
        missingId: {
            id = R.id.img_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This cast is skipped when img_iv is missing, so the missing-id message wins over a
            // wrong root type in that case.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.name_tv;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.text_international_ration;
            TextView internationalRation = ViewBindings.findChildViewById(rootView, id);
            if (internationalRation == null) {
                break missingId;
            }

            return new LayoutOpItem2NewBinding((ConstraintLayout) rootView, imageView, container,
                    name, internationalRation);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
