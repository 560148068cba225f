/*
 * Gives typed access to eleven child views of the optional_stock_add_item layout and to its
 * LinearLayout root; the children are an ImageView, text views, and LinearLayout, ConstraintLayout
 * and RelativeLayout containers. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind looks each child up by id in a fixed order and either returns a
 * binding with all of them or throws an exception naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionalStockAddItemBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that class, so the layout's outermost
     * view must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView emptyTipTv;

    /**
     * Bound as a ConstraintLayout, so layout_add in this layout must be that class or a subclass
     * of it.
     */
    @NonNull
    public final ConstraintLayout layoutAdd;

    @NonNull
    public final LinearLayout layoutAddPic;

    @NonNull
    public final LinearLayout layoutAddStock;

    @NonNull
    public final RelativeLayout tipsLayout;

    @NonNull
    public final TextView tvAddStock;

    @NonNull
    public final TextView tvBtnForQuotePermission;

    @NonNull
    public final TextView tvImportStock;

    @NonNull
    public final TextView tvTipForQuotePermission;

    @NonNull
    public final TextView tvTitleQuotePermission;

    private OptionalStockAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIv,
            @NonNull TextView emptyTipTv, @NonNull ConstraintLayout layoutAdd,
            @NonNull LinearLayout layoutAddPic, @NonNull LinearLayout layoutAddStock,
            @NonNull RelativeLayout tipsLayout, @NonNull TextView tvAddStock,
            @NonNull TextView tvBtnForQuotePermission, @NonNull TextView tvImportStock,
            @NonNull TextView tvTipForQuotePermission, @NonNull TextView tvTitleQuotePermission) {
        this.rootView = rootView;
        this.emptyIv = emptyIv;
        this.emptyTipTv = emptyTipTv;
        this.layoutAdd = layoutAdd;
        this.layoutAddPic = layoutAddPic;
        this.layoutAddStock = layoutAddStock;
        this.tipsLayout = tipsLayout;
        this.tvAddStock = tvAddStock;
        this.tvBtnForQuotePermission = tvBtnForQuotePermission;
        this.tvImportStock = tvImportStock;
        this.tvTipForQuotePermission = tvTipForQuotePermission;
        this.tvTitleQuotePermission = tvTitleQuotePermission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the root unattached; the caller adds it to a hierarchy
     * itself.
     */
    @NonNull
    public static OptionalStockAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalStockAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root and parent, when given,
        // still supplies its LayoutParams; the add is done explicitly below.
        View root = inflater.inflate(R.layout.optional_stock_add_item, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers must pass both or
        // neither.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any addView has already happened here, so a failing bind leaves the root attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static OptionalStockAddItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The first missing id wins: with both tips_layout and tv_import_stock absent, the message
        // names tips_layout because it is looked up sixth and the break skips the rest.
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
            // A view with this id but of another class fails this assignment with
            // ClassCastException, not with the missing-view error.
            ConstraintLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.layout_add_pic;
            LinearLayout layoutAddPic = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddPic == null) {
                break missingId;
            }

            id = R.id.layout_add_stock;
            LinearLayout layoutAddStock = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddStock == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            id = R.id.tv_add_stock;
            TextView tvAddStock = ViewBindings.findChildViewById(rootView, id);
            if (tvAddStock == null) {
                break missingId;
            }

            id = R.id.tv_btn_for_quote_permission;
            TextView tvBtnForQuotePermission = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnForQuotePermission == null) {
                break missingId;
            }

            id = R.id.tv_import_stock;
            TextView tvImportStock = ViewBindings.findChildViewById(rootView, id);
            if (tvImportStock == null) {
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

            // Reached only after all eleven lookups succeed; the root cast is the final check and
            // throws ClassCastException if the root is not a LinearLayout.
            return new OptionalStockAddItemBinding((LinearLayout) rootView, emptyIv, emptyTipTv,
                    layoutAdd, layoutAddPic, layoutAddStock, tipsLayout, tvAddStock,
                    tvBtnForQuotePermission, tvImportStock, tvTipForQuotePermission,
                    tvTitleQuotePermission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the full resource name of the id that ended the
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
