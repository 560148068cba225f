/*
 * Binds the item_tab_layout layout, whose root is a ConstraintLayout, to its single required
 * child, the TextView with ID title. inflate reads the layout and calls bind. bind throws a
 * NullPointerException naming R.id.title if that view is not found below the root.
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

public final class ItemTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView title;

    private ItemTabLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately with addView, so the view bound is always the layout root
        // and never parent.
        View view = inflater.inflate(R.layout.item_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTabLayoutBinding bind(@NonNull View rootView) {
        // With only one child there is no id variable; the ID is used directly in both the lookup
        // and the error message.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(R.id.title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException only once title has been found.
        return new ItemTabLayoutBinding((ConstraintLayout) rootView, title);
    }
}
