/*
 * Gives typed, non-null access to the root LinearLayout and 37 required descendants of
 * R.layout.order_confirm_item, so callers can reach them without their own lookups. Control enters
 * through either inflate method, which builds the view tree from that layout and hands its root to
 * bind, or through bind directly for a view already inflated from the same layout. bind resolves
 * every child by resource ID in a fixed order and only then calls the private constructor. The
 * public fields are final, so each is set once. A layout that lacks any of these IDs makes bind
 * throw instead of returning a partly filled object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Pairs the root with final references to its required descendants. Instances come only from bind
 * because the constructor is private, so a caller never holds one with a field left null.
 */
public final class OrderConfirmItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so the ViewBinding contract returns the same view
     * object that bind was given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is the view that bind found under the ID whose snake_case form
     * matches the field name, for example addon_order_title for this one. All are marked non-null
     * because bind refuses to build the object if any lookup fails.
     */
    @NonNull
    public final TextView addonOrderTitle;

    @NonNull
    public final ConstraintLayout addonOrderTitleLayout;

    @NonNull
    public final LinearLayout addonValidDateLayout;

    @NonNull
    public final LinearLayout addonValidTypeLayout;

    @NonNull
    public final LinearLayout allowPreAfterLayout;

    @NonNull
    public final TextView dialogAddonValidDateTv;

    @NonNull
    public final TextView dialogAddonValidTypeTv;

    @NonNull
    public final TextView dialogAllowPreAfter;

    @NonNull
    public final TextView dialogBrokerNameTv;

    @NonNull
    public final TextView dialogEntrustCountTv;

    @NonNull
    public final TextView dialogEntrustPriceTv;

    @NonNull
    public final TextView dialogOrderMoney;

    @NonNull
    public final TextView dialogOrderTypeTitleTv;

    @NonNull
    public final TextView dialogOrderTypeTv;

    @NonNull
    public final TextView dialogStockNameTv;

    @NonNull
    public final TextView dialogStockTypeTv;

    @NonNull
    public final TextView dialogStopLossPriceTv;

    @NonNull
    public final TextView dialogTakeProfitPriceTv;

    @NonNull
    public final TextView expiryDateTypeTv;

    @NonNull
    public final LinearLayout layoutGreyBroker;

    @NonNull
    public final LinearLayout layoutStopLossTriggerPrice;

    @NonNull
    public final LinearLayout layoutStopSurplusTriggerPrice;

    @NonNull
    public final LinearLayout layoutTriggerPrice;

    @NonNull
    public final TextView marginCountTv;

    @NonNull
    public final TextView marginMoneyTv;

    @NonNull
    public final LinearLayout orderPriceLayout;

    @NonNull
    public final LinearLayout stopLossPriceLayout;

    @NonNull
    public final LinearLayout takeProfitPriceLayout;

    @NonNull
    public final LinearLayout tradePositionLayout;

    @NonNull
    public final TextView tradePositionTv;

    @NonNull
    public final TextView tvStopLossEntrustPriceTitle;

    @NonNull
    public final TextView tvStopLossTriggerPrice;

    @NonNull
    public final TextView tvStopSurplusTriggerPrice;

    @NonNull
    public final TextView tvTitlePreAfter;

    @NonNull
    public final TextView tvTriggerPrice;

    @NonNull
    public final LinearLayout validDateLayout;

    @NonNull
    public final TextView validDateTv;

    /**
     * Only assigns; it does no lookups or checks. Many neighbouring parameters share the TextView
     * or LinearLayout type, so swapping two of them in the call from bind would still compile and
     * bind the wrong view to a field.
     */
    private OrderConfirmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addonOrderTitle,
            @NonNull ConstraintLayout addonOrderTitleLayout, @NonNull LinearLayout addonValidDateLayout,
            @NonNull LinearLayout addonValidTypeLayout, @NonNull LinearLayout allowPreAfterLayout,
            @NonNull TextView dialogAddonValidDateTv, @NonNull TextView dialogAddonValidTypeTv,
            @NonNull TextView dialogAllowPreAfter, @NonNull TextView dialogBrokerNameTv,
            @NonNull TextView dialogEntrustCountTv, @NonNull TextView dialogEntrustPriceTv,
            @NonNull TextView dialogOrderMoney, @NonNull TextView dialogOrderTypeTitleTv,
            @NonNull TextView dialogOrderTypeTv, @NonNull TextView dialogStockNameTv,
            @NonNull TextView dialogStockTypeTv, @NonNull TextView dialogStopLossPriceTv,
            @NonNull TextView dialogTakeProfitPriceTv, @NonNull TextView expiryDateTypeTv,
            @NonNull LinearLayout layoutGreyBroker, @NonNull LinearLayout layoutStopLossTriggerPrice,
            @NonNull LinearLayout layoutStopSurplusTriggerPrice, @NonNull LinearLayout layoutTriggerPrice,
            @NonNull TextView marginCountTv, @NonNull TextView marginMoneyTv,
            @NonNull LinearLayout orderPriceLayout, @NonNull LinearLayout stopLossPriceLayout,
            @NonNull LinearLayout takeProfitPriceLayout, @NonNull LinearLayout tradePositionLayout,
            @NonNull TextView tradePositionTv, @NonNull TextView tvStopLossEntrustPriceTitle,
            @NonNull TextView tvStopLossTriggerPrice, @NonNull TextView tvStopSurplusTriggerPrice,
            @NonNull TextView tvTitlePreAfter, @NonNull TextView tvTriggerPrice,
            @NonNull LinearLayout validDateLayout, @NonNull TextView validDateTv) {
        this.rootView = rootView;
        this.addonOrderTitle = addonOrderTitle;
        this.addonOrderTitleLayout = addonOrderTitleLayout;
        this.addonValidDateLayout = addonValidDateLayout;
        this.addonValidTypeLayout = addonValidTypeLayout;
        this.allowPreAfterLayout = allowPreAfterLayout;
        this.dialogAddonValidDateTv = dialogAddonValidDateTv;
        this.dialogAddonValidTypeTv = dialogAddonValidTypeTv;
        this.dialogAllowPreAfter = dialogAllowPreAfter;
        this.dialogBrokerNameTv = dialogBrokerNameTv;
        this.dialogEntrustCountTv = dialogEntrustCountTv;
        this.dialogEntrustPriceTv = dialogEntrustPriceTv;
        this.dialogOrderMoney = dialogOrderMoney;
        this.dialogOrderTypeTitleTv = dialogOrderTypeTitleTv;
        this.dialogOrderTypeTv = dialogOrderTypeTv;
        this.dialogStockNameTv = dialogStockNameTv;
        this.dialogStockTypeTv = dialogStockTypeTv;
        this.dialogStopLossPriceTv = dialogStopLossPriceTv;
        this.dialogTakeProfitPriceTv = dialogTakeProfitPriceTv;
        this.expiryDateTypeTv = expiryDateTypeTv;
        this.layoutGreyBroker = layoutGreyBroker;
        this.layoutStopLossTriggerPrice = layoutStopLossTriggerPrice;
        this.layoutStopSurplusTriggerPrice = layoutStopSurplusTriggerPrice;
        this.layoutTriggerPrice = layoutTriggerPrice;
        this.marginCountTv = marginCountTv;
        this.marginMoneyTv = marginMoneyTv;
        this.orderPriceLayout = orderPriceLayout;
        this.stopLossPriceLayout = stopLossPriceLayout;
        this.takeProfitPriceLayout = takeProfitPriceLayout;
        this.tradePositionLayout = tradePositionLayout;
        this.tradePositionTv = tradePositionTv;
        this.tvStopLossEntrustPriceTitle = tvStopLossEntrustPriceTitle;
        this.tvStopLossTriggerPrice = tvStopLossTriggerPrice;
        this.tvStopSurplusTriggerPrice = tvStopSurplusTriggerPrice;
        this.tvTitlePreAfter = tvTitlePreAfter;
        this.tvTriggerPrice = tvTriggerPrice;
        this.validDateLayout = validDateLayout;
        this.validDateTv = validDateTv;
    }

    /**
     * Returns the root passed to bind, typed as LinearLayout because bind cast it to that type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the inflater applies no container layout parameters to the
     * root and does not attach it. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given but attachToParent is false, the inflater uses parent only to build the
     * root's layout parameters. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static OrderConfirmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so the inflater returns the new root
        // rather than parent. bind must receive the inflated root, not the container, or its
        // LinearLayout cast and lookups would target the wrong view.
        View root = inflater.inflate(R.layout.order_confirm_item, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation, so the same root view is both added to
            // parent and then bound.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view already inflated from this layout. rootView must be a LinearLayout for the
     * final cast, and every one of the 37 IDs must be found among its descendants.
     */
    @NonNull
    public static OrderConfirmItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below with
        // break, skipping the constructor call. Falling out of the block normally cannot happen
        // because it ends in return.
        missingId: {
            // id is written before each lookup so that, after a break, it still holds the ID of
            // the view that was not found.
            id = R.id.addon_order_title;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when none has this ID. The null checks treat that as the failure case.
            TextView addonOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (addonOrderTitle == null) {
                break missingId;
            }

            // Unlike its neighbours, this result is assigned to a ConstraintLayout. The lookup's
            // result type follows the assignment target, so a view of an unrelated class under
            // this ID would throw ClassCastException rather than take the null path.
            id = R.id.addon_order_title_layout;
            ConstraintLayout addonOrderTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (addonOrderTitleLayout == null) {
                break missingId;
            }

            id = R.id.addon_valid_date_layout;
            LinearLayout addonValidDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (addonValidDateLayout == null) {
                break missingId;
            }

            id = R.id.addon_valid_type_layout;
            LinearLayout addonValidTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (addonValidTypeLayout == null) {
                break missingId;
            }

            // Lookups run strictly in this order and stop at the first null. If, say, this fifth
            // lookup for allow_pre_after_layout fails, id names that view and the remaining 32 are
            // never searched, so the error reports only the first missing view.
            id = R.id.allow_pre_after_layout;
            LinearLayout allowPreAfterLayout = ViewBindings.findChildViewById(rootView, id);
            if (allowPreAfterLayout == null) {
                break missingId;
            }

            id = R.id.dialog_addon_valid_date_tv;
            TextView dialogAddonValidDateTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddonValidDateTv == null) {
                break missingId;
            }

            id = R.id.dialog_addon_valid_type_tv;
            TextView dialogAddonValidTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogAddonValidTypeTv == null) {
                break missingId;
            }

            id = R.id.dialog_allow_pre_after;
            TextView dialogAllowPreAfter = ViewBindings.findChildViewById(rootView, id);
            if (dialogAllowPreAfter == null) {
                break missingId;
            }

            id = R.id.dialog_broker_name_tv;
            TextView dialogBrokerNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBrokerNameTv == null) {
                break missingId;
            }

            id = R.id.dialog_entrust_count_tv;
            TextView dialogEntrustCountTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogEntrustCountTv == null) {
                break missingId;
            }

            id = R.id.dialog_entrust_price_tv;
            TextView dialogEntrustPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogEntrustPriceTv == null) {
                break missingId;
            }

            id = R.id.dialog_order_money;
            TextView dialogOrderMoney = ViewBindings.findChildViewById(rootView, id);
            if (dialogOrderMoney == null) {
                break missingId;
            }

            id = R.id.dialog_order_type_title_tv;
            TextView dialogOrderTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogOrderTypeTitleTv == null) {
                break missingId;
            }

            id = R.id.dialog_order_type_tv;
            TextView dialogOrderTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogOrderTypeTv == null) {
                break missingId;
            }

            id = R.id.dialog_stock_name_tv;
            TextView dialogStockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogStockNameTv == null) {
                break missingId;
            }

            id = R.id.dialog_stock_type_tv;
            TextView dialogStockTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogStockTypeTv == null) {
                break missingId;
            }

            id = R.id.dialog_stop_loss_price_tv;
            TextView dialogStopLossPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogStopLossPriceTv == null) {
                break missingId;
            }

            id = R.id.dialog_take_profit_price_tv;
            TextView dialogTakeProfitPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogTakeProfitPriceTv == null) {
                break missingId;
            }

            id = R.id.expiry_date_type_tv;
            TextView expiryDateTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateTypeTv == null) {
                break missingId;
            }

            id = R.id.layout_grey_broker;
            LinearLayout layoutGreyBroker = ViewBindings.findChildViewById(rootView, id);
            if (layoutGreyBroker == null) {
                break missingId;
            }

            id = R.id.layout_stop_loss_trigger_price;
            LinearLayout layoutStopLossTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopLossTriggerPrice == null) {
                break missingId;
            }

            id = R.id.layout_stop_surplus_trigger_price;
            LinearLayout layoutStopSurplusTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopSurplusTriggerPrice == null) {
                break missingId;
            }

            id = R.id.layout_trigger_price;
            LinearLayout layoutTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutTriggerPrice == null) {
                break missingId;
            }

            id = R.id.margin_count_tv;
            TextView marginCountTv = ViewBindings.findChildViewById(rootView, id);
            if (marginCountTv == null) {
                break missingId;
            }

            id = R.id.margin_money_tv;
            TextView marginMoneyTv = ViewBindings.findChildViewById(rootView, id);
            if (marginMoneyTv == null) {
                break missingId;
            }

            id = R.id.order_price_layout;
            LinearLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderPriceLayout == null) {
                break missingId;
            }

            id = R.id.stop_loss_price_layout;
            LinearLayout stopLossPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (stopLossPriceLayout == null) {
                break missingId;
            }

            id = R.id.take_profit_price_layout;
            LinearLayout takeProfitPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitPriceLayout == null) {
                break missingId;
            }

            id = R.id.trade_position_layout;
            LinearLayout tradePositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (tradePositionLayout == null) {
                break missingId;
            }

            id = R.id.trade_position_tv;
            TextView tradePositionTv = ViewBindings.findChildViewById(rootView, id);
            if (tradePositionTv == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_entrust_price_title;
            TextView tvStopLossEntrustPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossEntrustPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_trigger_price;
            TextView tvStopLossTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossTriggerPrice == null) {
                break missingId;
            }

            id = R.id.tv_stop_surplus_trigger_price;
            TextView tvStopSurplusTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStopSurplusTriggerPrice == null) {
                break missingId;
            }

            id = R.id.tv_title_pre_after;
            TextView tvTitlePreAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePreAfter == null) {
                break missingId;
            }

            id = R.id.tv_trigger_price;
            TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerPrice == null) {
                break missingId;
            }

            id = R.id.valid_date_layout;
            LinearLayout validDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (validDateLayout == null) {
                break missingId;
            }

            // This is the last lookup. Once valid_date_tv is found, every local holds a non-null
            // view and control reaches the constructor call.
            id = R.id.valid_date_tv;
            TextView validDateTv = ViewBindings.findChildViewById(rootView, id);
            if (validDateTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here even after all 37 lookups succeed. Arguments follow the same
            // alphabetical-by-ID order as the lookups and the constructor parameters, which makes
            // a swapped pair easy to spot.
            return new OrderConfirmItemBinding((LinearLayout) rootView, addonOrderTitle, addonOrderTitleLayout,
                    addonValidDateLayout, addonValidTypeLayout, allowPreAfterLayout, dialogAddonValidDateTv,
                    dialogAddonValidTypeTv, dialogAllowPreAfter, dialogBrokerNameTv, dialogEntrustCountTv,
                    dialogEntrustPriceTv, dialogOrderMoney, dialogOrderTypeTitleTv, dialogOrderTypeTv,
                    dialogStockNameTv, dialogStockTypeTv, dialogStopLossPriceTv, dialogTakeProfitPriceTv,
                    expiryDateTypeTv, layoutGreyBroker, layoutStopLossTriggerPrice, layoutStopSurplusTriggerPrice,
                    layoutTriggerPrice, marginCountTv, marginMoneyTv, orderPriceLayout, stopLossPriceLayout,
                    takeProfitPriceLayout, tradePositionLayout, tradePositionTv, tvStopLossEntrustPriceTitle,
                    tvStopLossTriggerPrice, tvStopSurplusTriggerPrice, tvTitlePreAfter, tvTriggerPrice,
                    validDateLayout, validDateTv);
        }
        // Only reached through a break. getResourceName turns the saved int ID into its
        // package:type/entry name so the message identifies the view, for example ending in
        // id/valid_date_tv when the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps the non-null promise of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
