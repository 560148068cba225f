/*
 * Holds the views of the item_ipocenter_comments_stock layout: the root ConstraintLayout, one
 * RecyclerView and three TextViews, kept in final fields so callers avoid repeated view lookups.
 * Both inflate overloads end in bind. bind finds each required child by id and builds the holder
 * only when every child is present. If any child is absent, bind throws and names the first
 * missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemIpocenterCommentsStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView commentsRv;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockIntroTv;

    @NonNull
    public final TextView stockNameTv;

    private ItemIpocenterCommentsStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView commentsRv, @NonNull TextView stockCodeTv,
            @NonNull TextView stockIntroTv, @NonNull TextView stockNameTv) {
        this.rootView = rootView;
        this.commentsRv = commentsRv;
        this.stockCodeTv = stockCodeTv;
        this.stockIntroTv = stockIntroTv;
        this.stockNameTv = stockNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIpocenterCommentsStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIpocenterCommentsStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching
        // happens separately. Inflating with attach set would return the parent rather than the
        // item root, and bind needs the root. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_ipocenter_comments_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIpocenterCommentsStockBinding bind(@NonNull View rootView) {
        // id is set before each lookup. After a break out of the block, it therefore holds the id
        // that was not found. Lookups run in field order and stop at the first failure.
        int id;
        missingId: {
            id = R.id.comments_rv;
            RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
            if (commentsRv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_intro_tv;
            TextView stockIntroTv = ViewBindings.findChildViewById(rootView, id);
            if (stockIntroTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // The root view of the layout must be a ConstraintLayout; any other type throws
            // ClassCastException at this cast.
            return new ItemIpocenterCommentsStockBinding((ConstraintLayout) rootView, commentsRv,
                    stockCodeTv, stockIntroTv, stockNameTv);
        }
        // For example, if comments_rv is found but stock_code_tv is not, id still holds
        // R.id.stock_code_tv. The exception message then ends with that id's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
