/*
 * Gives typed access to the item_information_news_stock layout: a ConstraintLayout root holding
 * one ImageView and three TextViews. Both inflate methods create the tree and end in bind, which
 * finds each child by ID in a fixed order and passes them to the private constructor. bind can
 * also wrap an existing view; once built, the final fields keep pointing at the same views.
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

public final class ItemInformationNewsStockBinding implements ViewBinding {
    /**
     * Returned by getRoot as its concrete ConstraintLayout type; the children are reached through
     * the public fields.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView checkBoxLike;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textPriceChange;

    @NonNull
    public final TextView textStockName;

    private ItemInformationNewsStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkBoxLike, @NonNull TextView textPrice,
            @NonNull TextView textPriceChange, @NonNull TextView textStockName) {
        this.root = rootView;
        this.checkBoxLike = checkBoxLike;
        this.textPrice = textPrice;
        this.textPriceChange = textPriceChange;
        this.textStockName = textStockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemInformationNewsStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInformationNewsStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens below, so
        // attachToParent true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_information_news_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemInformationNewsStockBinding.bind(root);
    }

    @NonNull
    public static ItemInformationNewsStockBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out here with id left on the missing view; if text_price is
        // absent, id holds R.id.text_price, and check_box_like has already been found.
        missingId: {
            id = R.id.check_box_like;
            ImageView checkBoxLike = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLike == null) {
                break missingId;
            }

            id = R.id.text_price;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.text_price_change;
            TextView textPriceChange = ViewBindings.findChildViewById(rootView, id);
            if (textPriceChange == null) {
                break missingId;
            }

            id = R.id.text_stock_name;
            TextView textStockName = ViewBindings.findChildViewById(rootView, id);
            if (textStockName == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; the cast fails with ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemInformationNewsStockBinding((ConstraintLayout) rootView, checkBoxLike,
                    textPrice, textPriceChange, textStockName);
        }
        // Converts the numeric ID into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
