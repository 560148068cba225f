/*
 * Gives typed access to eleven views of the option_trade_header_layout after they have been placed
 * inside a parent that the caller supplies. inflate adds the layout's content straight into that
 * parent and then runs bind on the parent itself, so getRoot returns the parent rather than a view
 * made from the layout. bind checks each required child in turn and throws an exception naming the
 * first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OptionTradeHeaderLayoutBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind receives; bind does no cast on it, so
     * only the children are type-checked.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView changeTv;

    @NonNull
    public final TextView dropDownTv;

    @NonNull
    public final TextView marginTv;

    @NonNull
    public final TextView nowPriceTv;

    @NonNull
    public final TextView orderTypeTitleTv;

    @NonNull
    public final LinearLayout realTimeLayout;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final ConstraintLayout stockLayout;

    /**
     * Typed as AutoSizeAppCompatTextView, so the view with id stock_name_tv must be of that class,
     * while the other text fields accept any TextView.
     */
    @NonNull
    public final AutoSizeAppCompatTextView stockNameTv;

    @NonNull
    public final TextView tradingStatusTv;

    private OptionTradeHeaderLayoutBinding(@NonNull View rootView, @NonNull TextView changeTv,
            @NonNull TextView dropDownTv, @NonNull TextView marginTv, @NonNull TextView nowPriceTv,
            @NonNull TextView orderTypeTitleTv, @NonNull LinearLayout realTimeLayout,
            @NonNull TextView rocTv, @NonNull TextView stockCodeTv,
            @NonNull ConstraintLayout stockLayout, @NonNull AutoSizeAppCompatTextView stockNameTv,
            @NonNull TextView tradingStatusTv) {
        this.rootView = rootView;
        this.changeTv = changeTv;
        this.dropDownTv = dropDownTv;
        this.marginTv = marginTv;
        this.nowPriceTv = nowPriceTv;
        this.orderTypeTitleTv = orderTypeTitleTv;
        this.realTimeLayout = realTimeLayout;
        this.rocTv = rocTv;
        this.stockCodeTv = stockCodeTv;
        this.stockLayout = stockLayout;
        this.stockNameTv = stockNameTv;
        this.tradingStatusTv = tradingStatusTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * No variant without a parent is offered: the content always goes into an existing ViewGroup.
     */
    @NonNull
    public static OptionTradeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail here with the message "parent" rather than
        // somewhere later.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent because parent is non-null; its return value
        // is ignored since bind works on parent directly.
        inflater.inflate(R.layout.option_trade_header_layout, parent);
        // The lookups run on parent, so any child of parent can satisfy them, including children
        // that were there before this call.
        return bind(parent);
    }

    @NonNull
    public static OptionTradeHeaderLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The order matters only for the message: if stock_layout and stock_name_tv are both
        // absent, the error names stock_layout, the earlier of the two.
        missingId: {
            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.drop_down_tv;
            TextView dropDownTv = ViewBindings.findChildViewById(rootView, id);
            if (dropDownTv == null) {
                break missingId;
            }

            id = R.id.margin_tv;
            TextView marginTv = ViewBindings.findChildViewById(rootView, id);
            if (marginTv == null) {
                break missingId;
            }

            id = R.id.now_price_tv;
            TextView nowPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (nowPriceTv == null) {
                break missingId;
            }

            id = R.id.order_type_title_tv;
            TextView orderTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeTitleTv == null) {
                break missingId;
            }

            id = R.id.real_time_layout;
            LinearLayout realTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (realTimeLayout == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_layout;
            ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockLayout == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            AutoSizeAppCompatTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.trading_status_tv;
            TextView tradingStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (tradingStatusTv == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so this succeeds for any root once all
            // eleven children are found.
            return new OptionTradeHeaderLayoutBinding(rootView, changeTv, dropDownTv, marginTv,
                    nowPriceTv, orderTypeTitleTv, realTimeLayout, rocTv, stockCodeTv, stockLayout,
                    stockNameTv, tradingStatusTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, when roc_tv is the first view not found, the message reads "Missing
        // required view with ID: com.fentalor.stock:id/roc_tv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
