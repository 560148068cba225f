/*
 * Gives typed access to seven child views of the optional_stock_add_item_land layout and to its
 * LinearLayout root. inflate builds the tree, may add it to a parent, and passes the root to bind.
 * bind resolves each id in turn and either returns a binding holding every view or throws an
 * exception naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionalStockAddItemLandBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class before constructing the
     * binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView emptyTipTv;

    /**
     * layout_add is bound as a LinearLayout here, whereas OptionalStockAddItemBinding binds the
     * same id as a ConstraintLayout, so each class only fits its own layout.
     */
    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final RelativeLayout tipsLayout;

    @NonNull
    public final TextView tvBtnForQuotePermission;

    @NonNull
    public final TextView tvTipForQuotePermission;

    @NonNull
    public final TextView tvTitleQuotePermission;

    private OptionalStockAddItemLandBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView emptyIv, @NonNull TextView emptyTipTv,
            @NonNull LinearLayout layoutAdd, @NonNull RelativeLayout tipsLayout,
            @NonNull TextView tvBtnForQuotePermission, @NonNull TextView tvTipForQuotePermission,
            @NonNull TextView tvTitleQuotePermission) {
        this.rootView = rootView;
        this.emptyIv = emptyIv;
        this.emptyTipTv = emptyTipTv;
        this.layoutAdd = layoutAdd;
        this.tipsLayout = tipsLayout;
        this.tvBtnForQuotePermission = tvBtnForQuotePermission;
        this.tvTipForQuotePermission = tvTipForQuotePermission;
        this.tvTitleQuotePermission = tvTitleQuotePermission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionalStockAddItemLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given LayoutParams
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalStockAddItemLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root rather than parent; any
        // attaching happens in the next step.
        View root = inflater.inflate(R.layout.optional_stock_add_item_land, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionalStockAddItemLandBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups stop at the first miss: if empty_tip_tv and tips_layout are both absent, only
        // empty_tip_tv is reported, since it is looked up second.
        missingId: {
            id = R.id.empty_iv;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.empty_tip_tv;
            TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTipTv == null) {
                break missingId;
            }

            id = R.id.layout_add;
            LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            id = R.id.tv_btn_for_quote_permission;
            TextView tvBtnForQuotePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnForQuotePermission == null) {
                break missingId;
            }

            id = R.id.tv_tip_for_quote_permission;
            TextView tvTipForQuotePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvTipForQuotePermission == null) {
                break missingId;
            }

            id = R.id.tv_title_quote_permission;
            TextView tvTitleQuotePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleQuotePermission == null) {
                break missingId;
            }

            // Reached only once all seven views were found; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new OptionalStockAddItemLandBinding((LinearLayout) rootView, emptyIv, emptyTipTv,
                    layoutAdd, tipsLayout, tvBtnForQuotePermission, tvTipForQuotePermission,
                    tvTitleQuotePermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, points to the layout id that does not match this class
        // instead of leaving a null field for later code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
