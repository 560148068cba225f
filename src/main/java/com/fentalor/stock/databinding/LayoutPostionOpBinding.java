/*
 * Binds the R.layout.layout_postion_op hierarchy, a LinearLayout root holding fourteen included
 * item layouts, each wrapped in its own LayoutOpItemBinding. For each entry, bind finds the
 * include's view by id, stops at the first absent one, and otherwise passes that view to
 * LayoutOpItemBinding.bind, so the result is a tree of bindings rooted here. inflate creates the
 * root unattached, adds it to the parent on request, and then binds it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPostionOpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each LayoutOpItemBinding field wraps one include; views inside an item are reached through
     * that binding, not through this class.
     */
    @NonNull
    public final LayoutOpItemBinding allConditionalOrder;

    @NonNull
    public final LayoutOpItemBinding allOrder;

    @NonNull
    public final LayoutOpItemBinding bond;

    @NonNull
    public final LayoutOpItemBinding capitalFlow;

    @NonNull
    public final LayoutOpItemBinding deposit;

    @NonNull
    public final LayoutOpItemBinding ecmSubscribe;

    @NonNull
    public final LayoutOpItemBinding grey;

    @NonNull
    public final LayoutOpItemBinding ipoBuy;

    @NonNull
    public final LayoutOpItemBinding more;

    @NonNull
    public final LayoutOpItemBinding pro;

    @NonNull
    public final LayoutOpItemBinding shareTransfer;

    @NonNull
    public final LayoutOpItemBinding swap;

    @NonNull
    public final LayoutOpItemBinding trade;

    @NonNull
    public final LayoutOpItemBinding tradeHistory;

    /**
     * Receives child bindings that are already built, so construction itself performs no lookups.
     */
    private LayoutPostionOpBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutOpItemBinding allConditionalOrder,
            @NonNull LayoutOpItemBinding allOrder, @NonNull LayoutOpItemBinding bond,
            @NonNull LayoutOpItemBinding capitalFlow, @NonNull LayoutOpItemBinding deposit,
            @NonNull LayoutOpItemBinding ecmSubscribe, @NonNull LayoutOpItemBinding grey,
            @NonNull LayoutOpItemBinding ipoBuy, @NonNull LayoutOpItemBinding more,
            @NonNull LayoutOpItemBinding pro, @NonNull LayoutOpItemBinding shareTransfer,
            @NonNull LayoutOpItemBinding swap, @NonNull LayoutOpItemBinding trade,
            @NonNull LayoutOpItemBinding tradeHistory) {
        this.rootView = rootView;
        this.allConditionalOrder = allConditionalOrder;
        this.allOrder = allOrder;
        this.bond = bond;
        this.capitalFlow = capitalFlow;
        this.deposit = deposit;
        this.ecmSubscribe = ecmSubscribe;
        this.grey = grey;
        this.ipoBuy = ipoBuy;
        this.more = more;
        this.pro = pro;
        this.shareTransfer = shareTransfer;
        this.swap = swap;
        this.trade = trade;
        this.tradeHistory = tradeHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostionOpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostionOpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false resolves the root's layout parameters against
        // parent without attaching it; attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.layout_postion_op, parent, false);
        // attachToParent set to true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostionOpBinding bind(@NonNull View rootView) {
        int id;
        // The order of the fourteen lookups fixes which id is reported when several are missing:
        // the first absent one in this order is named, and the lookups after it are never run.
        missingId: {
            id = R.id.layout_all_conditional_order;
            // Found as a plain View because only its presence is checked here; the view is then
            // handed to the nested bind call on the next line.
            View allConditionalOrder = ViewBindings.findChildViewById(rootView, id);
            if (allConditionalOrder == null) {
                break missingId;
            }
            // An exception thrown inside LayoutOpItemBinding.bind is not caught here and
            // propagates straight out of this method, without passing through the missingId path
            // below.
            LayoutOpItemBinding binding_allConditionalOrder = LayoutOpItemBinding.bind(allConditionalOrder);

            id = R.id.layout_all_order;
            View allOrder = ViewBindings.findChildViewById(rootView, id);
            if (allOrder == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_allOrder = LayoutOpItemBinding.bind(allOrder);

            id = R.id.layout_bond;
            View bond = ViewBindings.findChildViewById(rootView, id);
            if (bond == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_bond = LayoutOpItemBinding.bind(bond);

            id = R.id.layout_capital_flow;
            View capitalFlow = ViewBindings.findChildViewById(rootView, id);
            if (capitalFlow == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_capitalFlow = LayoutOpItemBinding.bind(capitalFlow);

            id = R.id.layout_deposit;
            View deposit = ViewBindings.findChildViewById(rootView, id);
            if (deposit == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_deposit = LayoutOpItemBinding.bind(deposit);

            id = R.id.layout_ecm_subscribe;
            View ecmSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ecmSubscribe == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_ecmSubscribe = LayoutOpItemBinding.bind(ecmSubscribe);

            id = R.id.layout_grey;
            View grey = ViewBindings.findChildViewById(rootView, id);
            if (grey == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_grey = LayoutOpItemBinding.bind(grey);

            id = R.id.layout_ipo_buy;
            View ipoBuy = ViewBindings.findChildViewById(rootView, id);
            if (ipoBuy == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_ipoBuy = LayoutOpItemBinding.bind(ipoBuy);

            id = R.id.layout_more;
            View more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_more = LayoutOpItemBinding.bind(more);

            id = R.id.layout_pro;
            View pro = ViewBindings.findChildViewById(rootView, id);
            if (pro == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_pro = LayoutOpItemBinding.bind(pro);

            id = R.id.layout_share_transfer;
            View shareTransfer = ViewBindings.findChildViewById(rootView, id);
            if (shareTransfer == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_shareTransfer = LayoutOpItemBinding.bind(shareTransfer);

            id = R.id.layout_swap;
            View swap = ViewBindings.findChildViewById(rootView, id);
            if (swap == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_swap = LayoutOpItemBinding.bind(swap);

            id = R.id.layout_trade;
            View trade = ViewBindings.findChildViewById(rootView, id);
            if (trade == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_trade = LayoutOpItemBinding.bind(trade);

            id = R.id.layout_trade_history;
            View tradeHistory = ViewBindings.findChildViewById(rootView, id);
            if (tradeHistory == null) {
                break missingId;
            }
            LayoutOpItemBinding binding_tradeHistory = LayoutOpItemBinding.bind(tradeHistory);

            // Reached only after all fourteen views were found and wrapped; the root is cast to
            // LinearLayout, so a root of another class throws ClassCastException here.
            return new LayoutPostionOpBinding((LinearLayout) rootView, binding_allConditionalOrder,
                    binding_allOrder, binding_bond, binding_capitalFlow, binding_deposit,
                    binding_ecmSubscribe, binding_grey, binding_ipoBuy, binding_more, binding_pro,
                    binding_shareTransfer, binding_swap, binding_trade, binding_tradeHistory);
        }
        // Only the outer lookups lead here; id still holds the include id that was not found, for
        // example R.id.layout_bond when the first two includes exist and the third does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
