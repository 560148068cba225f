/*
 * Binds the item_tech_set layout, a ConstraintLayout root with two required TextViews, tv_action
 * and tv_tech. inflate reads the layout and passes it to bind. bind looks the two up in that order
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first one missing.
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

public final class ItemTechSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTech;

    private ItemTechSetBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView tvAction, @NonNull TextView tvTech) {
        this.rootLayout = rootLayout;
        this.tvAction = tvAction;
        this.tvTech = tvTech;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTechSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTechSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_tech_set, parent, false);
        // parent must be non-null here, and the view is attached before bind checks its children.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTechSetBinding bind(@NonNull View rootView) {
        // If tv_action is missing, id stays R.id.tv_action; if only tv_tech is missing, id has
        // moved on to R.id.tv_tech, so the message always names the lookup that failed.
        int id;
        id = R.id.tv_action;
        TextView tvAction = ViewBindings.findChildViewById(rootView, id);
        if (tvAction != null) {
            id = R.id.tv_tech;
            TextView tvTech = ViewBindings.findChildViewById(rootView, id);
            if (tvTech != null) {
                // Reached only when both lookups succeed; the cast fails with ClassCastException
                // if the root is not a ConstraintLayout.
                return new ItemTechSetBinding((ConstraintLayout) rootView, tvAction, tvTech);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
