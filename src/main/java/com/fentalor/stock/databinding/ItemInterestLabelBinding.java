/*
 * Gives typed access to the item_interest_label layout: a ConstraintLayout root, two ImageViews
 * and a TextView. Inflating ends in bind, which looks the three children up by ID and passes them,
 * with the root, to the private constructor. The root is exposed twice, through getRoot and
 * through the container field, and both hold the same object.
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

public final class ItemInterestLabelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, set from the root cast in bind rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivPicked;

    @NonNull
    public final TextView tvTitle;

    private ItemInterestLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView ivBg,
            @NonNull ImageView ivPicked, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivBg = ivBg;
        this.ivPicked = ivPicked;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.item_interest_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemInterestLabelBinding.bind(root);
    }

    @NonNull
    public static ItemInterestLabelBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when every child exists.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // A missing child breaks out with id on that child; with iv_picked absent, id equals
            // R.id.iv_picked and the exception names it.
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_picked;
            ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
            if (ivPicked == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found.
            return new ItemInterestLabelBinding((ConstraintLayout) rootView, container, ivBg,
                    ivPicked, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
