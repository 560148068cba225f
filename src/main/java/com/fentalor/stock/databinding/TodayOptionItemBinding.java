/*
 * Inflates or wraps the today_option_item layout and collects fourteen required descendants under
 * a LinearLayout root: two LinearLayouts, five auto-sizing text views and seven plain text views.
 * Both inflate overloads end in bind. bind resolves each id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Instances are
 * created only by bind through the private constructor, so each field refers to a view that was
 * present at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class TodayOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    /**
     * This field, like layoutOrderDetail, layoutQuotes, layoutRevokeOrder and tvTradeType, is an
     * AutoSizeAppCompatTextView, not a ViewGroup. Code that treats it as a layout would need a
     * different type here.
     */
    @NonNull
    public final AutoSizeAppCompatTextView layoutModifyOrder;

    @NonNull
    public final LinearLayout layoutOp;

    @NonNull
    public final AutoSizeAppCompatTextView layoutOrderDetail;

    @NonNull
    public final AutoSizeAppCompatTextView layoutQuotes;

    @NonNull
    public final AutoSizeAppCompatTextView layoutRevokeOrder;

    @NonNull
    public final TextView tvAmountEntrust;

    @NonNull
    public final TextView tvAmountSuccess;

    @NonNull
    public final TextView tvAvg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPriceEntrust;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTradeStatus;

    @NonNull
    public final AutoSizeAppCompatTextView tvTradeType;

    /**
     * Private so that construction goes only through bind, which passes a non-null view for every
     * parameter. Arguments follow the order of the lookups in bind.
     */
    private TodayOptionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
        @NonNull AutoSizeAppCompatTextView layoutModifyOrder, @NonNull LinearLayout layoutOp,
        @NonNull AutoSizeAppCompatTextView layoutOrderDetail,
        @NonNull AutoSizeAppCompatTextView layoutQuotes,
        @NonNull AutoSizeAppCompatTextView layoutRevokeOrder, @NonNull TextView tvAmountEntrust,
        @NonNull TextView tvAmountSuccess, @NonNull TextView tvAvg, @NonNull TextView tvName,
        @NonNull TextView tvPriceEntrust, @NonNull TextView tvTime,
        @NonNull TextView tvTradeStatus,
        @NonNull AutoSizeAppCompatTextView tvTradeType) {
        this.rootView = rootView;
        this.container = container;
        this.layoutModifyOrder = layoutModifyOrder;
        this.layoutOp = layoutOp;
        this.layoutOrderDetail = layoutOrderDetail;
        this.layoutQuotes = layoutQuotes;
        this.layoutRevokeOrder = layoutRevokeOrder;
        this.tvAmountEntrust = tvAmountEntrust;
        this.tvAmountSuccess = tvAmountSuccess;
        this.tvAvg = tvAvg;
        this.tvName = tvName;
        this.tvPriceEntrust = tvPriceEntrust;
        this.tvTime = tvTime;
        this.tvTradeStatus = tvTradeStatus;
        this.tvTradeType = tvTradeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TodayOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot apply container layout params, and the root
        // returned by getRoot starts detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TodayOptionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view manually lets the parent supply layout params
        // while bind still gets the inflated root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.today_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TodayOptionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // The fourteen lookups run from container to tv_trade_type and stop at the first null. For
        // example, if both tv_avg and tv_time are missing, the message names tv_avg because it is
        // checked earlier.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout_modify_order;
            AutoSizeAppCompatTextView layoutModifyOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutModifyOrder == null) {
                break missingId;
            }

            id = R.id.layout_op;
            LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOp == null) {
                break missingId;
            }

            id = R.id.layout_order_detail;
            AutoSizeAppCompatTextView layoutOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderDetail == null) {
                break missingId;
            }

            id = R.id.layout_quotes;
            AutoSizeAppCompatTextView layoutQuotes = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuotes == null) {
                break missingId;
            }

            id = R.id.layout_revoke_order;
            AutoSizeAppCompatTextView layoutRevokeOrder = ViewBindings.findChildViewById(rootView, id);
            if (layoutRevokeOrder == null) {
                break missingId;
            }

            id = R.id.tv_amount_entrust;
            TextView tvAmountEntrust = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountEntrust == null) {
                break missingId;
            }

            id = R.id.tv_amount_success;
            TextView tvAmountSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountSuccess == null) {
                break missingId;
            }

            id = R.id.tv_avg;
            TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
            if (tvAvg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price_entrust;
            TextView tvPriceEntrust = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceEntrust == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_trade_status;
            TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeStatus == null) {
                break missingId;
            }

            id = R.id.tv_trade_type;
            AutoSizeAppCompatTextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeType == null) {
                break missingId;
            }

            // The cast requires today_option_item's root to be a LinearLayout; any other root type
            // throws a ClassCastException here, after every child lookup has succeeded.
            return new TodayOptionItemBinding((LinearLayout) rootView, container,
                layoutModifyOrder, layoutOp, layoutOrderDetail, layoutQuotes, layoutRevokeOrder,
                tvAmountEntrust, tvAmountSuccess, tvAvg, tvName, tvPriceEntrust, tvTime,
                tvTradeStatus, tvTradeType);
        }
        // The numeric id is turned into its package:type/entry resource name so the exception
        // shows which layout id was absent rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
