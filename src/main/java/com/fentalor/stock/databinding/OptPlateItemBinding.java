/*
 * Binds R.layout.opt_plate_item: a ConstraintLayout root and three TextViews found by the ids
 * plate_item_name_tv, plate_item_price_tv and plate_item_roc_tv. inflate creates the detached tree
 * and passes it to bind. bind looks up the three ids in that order and either builds the binding
 * or throws a NullPointerException naming the first absent one.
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

public final class OptPlateItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView plateItemNameTv;

    @NonNull
    public final TextView plateItemPriceTv;

    @NonNull
    public final TextView plateItemRocTv;

    /**
     * Private, so bind is the sole way to obtain an instance, after it has verified each child.
     */
    private OptPlateItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView plateItemNameTv,
                                @NonNull TextView plateItemPriceTv,
                                @NonNull TextView plateItemRocTv) {
        this.rootView = rootView;
        this.plateItemNameTv = plateItemNameTv;
        this.plateItemPriceTv = plateItemPriceTv;
        this.plateItemRocTv = plateItemRocTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptPlateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptPlateItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root itself because attach is false; with attachToParent true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.opt_plate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptPlateItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
                int id;
                // For example, if only plate_item_roc_tv is absent, the first two lookups pass, id
                // ends as plate_item_roc_tv and the message names it.
                missingId: {
                id = R.id.plate_item_name_tv;
                TextView plateItemNameTv = ViewBindings.findChildViewById(rootView, id);
                if (plateItemNameTv == null) {
                        break missingId;
                }

                id = R.id.plate_item_price_tv;
                TextView plateItemPriceTv = ViewBindings.findChildViewById(rootView, id);
                if (plateItemPriceTv == null) {
                        break missingId;
                }

                id = R.id.plate_item_roc_tv;
                TextView plateItemRocTv = ViewBindings.findChildViewById(rootView, id);
                if (plateItemRocTv == null) {
                        break missingId;
                }

                // Throws ClassCastException if rootView is not a ConstraintLayout.
                return new OptPlateItemBinding((ConstraintLayout) rootView, plateItemNameTv,
                plateItemPriceTv, plateItemRocTv);
            }
            // Builds the message from the resource name of id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
