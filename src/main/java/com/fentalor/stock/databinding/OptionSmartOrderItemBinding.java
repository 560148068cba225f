/*
 * Gives typed access to twenty-one child views of the option_smart_order_item layout and to its
 * LinearLayout root. inflate builds the view tree from that layout, may add it to a parent, and
 * then hands the root to bind. bind looks up each required child by id, in a fixed order. It
 * either returns a binding holding all of them or throws an exception naming the first id it could
 * not find. Every field is final, so a binding stays tied to the one tree it was built from.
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
import com.fentalor.stock.views.Triangle;

/**
 * Code that only knows the ViewBinding interface reaches the tree through getRoot, while the
 * public final fields give direct access to each bound child.
 */
public final class OptionSmartOrderItemBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout because bind casts the root to this type, so the layout's
     * outermost view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView expireTimeTv;

    /**
     * Typed as the app's Triangle view, so the view with id icon_triangle must be of that class; a
     * view of another class fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final Triangle iconTriangle;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView layoutAbort;

    @NonNull
    public final TextView layoutAgain;

    @NonNull
    public final TextView layoutDetail;

    @NonNull
    public final TextView layoutEdit;

    @NonNull
    public final LinearLayout layoutOp;

    @NonNull
    public final TextView layoutQuote;

    @NonNull
    public final TextView orderTypeTv;

    @NonNull
    public final TextView stateTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView titleBalance;

    @NonNull
    public final LinearLayout triggerPriceLayout;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvDurationEffect;

    @NonNull
    public final TextView tvNowPrice;

    @NonNull
    public final TextView tvSum;

    @NonNull
    public final TextView tvTradeType;

    @NonNull
    public final TextView tvTriggerPrice;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor stores the references without further checks.
     */
    private OptionSmartOrderItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView expireTimeTv, @NonNull Triangle iconTriangle,
            @NonNull LinearLayout info, @NonNull TextView layoutAbort,
            @NonNull TextView layoutAgain, @NonNull TextView layoutDetail,
            @NonNull TextView layoutEdit, @NonNull LinearLayout layoutOp,
            @NonNull TextView layoutQuote, @NonNull TextView orderTypeTv,
            @NonNull TextView stateTv, @NonNull TextView stockNameTv,
            @NonNull TextView titleBalance, @NonNull LinearLayout triggerPriceLayout,
            @NonNull TextView tvBalance, @NonNull TextView tvCreateTime,
            @NonNull TextView tvDurationEffect, @NonNull TextView tvNowPrice,
            @NonNull TextView tvSum, @NonNull TextView tvTradeType,
            @NonNull TextView tvTriggerPrice) {
        this.rootView = rootView;
        this.expireTimeTv = expireTimeTv;
        this.iconTriangle = iconTriangle;
        this.info = info;
        this.layoutAbort = layoutAbort;
        this.layoutAgain = layoutAgain;
        this.layoutDetail = layoutDetail;
        this.layoutEdit = layoutEdit;
        this.layoutOp = layoutOp;
        this.layoutQuote = layoutQuote;
        this.orderTypeTv = orderTypeTv;
        this.stateTv = stateTv;
        this.stockNameTv = stockNameTv;
        this.titleBalance = titleBalance;
        this.triggerPriceLayout = triggerPriceLayout;
        this.tvBalance = tvBalance;
        this.tvCreateTime = tvCreateTime;
        this.tvDurationEffect = tvDurationEffect;
        this.tvNowPrice = tvNowPrice;
        this.tvSum = tvSum;
        this.tvTradeType = tvTradeType;
        this.tvTriggerPrice = tvTriggerPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that was passed to bind, not a new inflation.
        return rootView;
    }

    /**
     * Inflates without a parent and does not attach the root, so the caller must add getRoot to a
     * hierarchy itself.
     */
    @NonNull
    public static OptionSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionSmartOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so parent still supplies
        // LayoutParams for the root and inflate returns the new root rather than parent; the add,
        // when wanted, happens explicitly below.
        View root = inflater.inflate(R.layout.option_smart_order_item, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup leaves the new root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as that tree carries every id below with a
     * matching view class.
     */
    @NonNull
    public static OptionSmartOrderItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups stop at the first miss: if both info and tv_sum are absent, only info is
        // reported, because it is checked third and the break skips every later lookup.
        missingId: {
            id = R.id.expire_time_tv;
            // findChildViewById returns null when no view under rootView carries the id; a view
            // with the id but of an unsuitable class fails the assignment with ClassCastException
            // instead of reaching this null check.
            TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (expireTimeTv == null) {
                break missingId;
            }

            id = R.id.icon_triangle;
            Triangle iconTriangle = ViewBindings.findChildViewById(rootView, id);
            if (iconTriangle == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.layout_abort;
            TextView layoutAbort = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbort == null) {
                break missingId;
            }

            id = R.id.layout_again;
            TextView layoutAgain = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgain == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            TextView layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            TextView layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_op;
            LinearLayout layoutOp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOp == null) {
                break missingId;
            }

            id = R.id.layout_quote;
            TextView layoutQuote = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuote == null) {
                break missingId;
            }

            id = R.id.order_type_tv;
            TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeTv == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.title_balance;
            TextView titleBalance = ViewBindings.findChildViewById(rootView, id);
            if (titleBalance == null) {
                break missingId;
            }

            id = R.id.trigger_price_layout;
            LinearLayout triggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceLayout == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_duration_effect;
            TextView tvDurationEffect = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationEffect == null) {
                break missingId;
            }

            id = R.id.tv_now_price;
            TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_sum;
            TextView tvSum = ViewBindings.findChildViewById(rootView, id);
            if (tvSum == null) {
                break missingId;
            }

            id = R.id.tv_trade_type;
            TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeType == null) {
                break missingId;
            }

            id = R.id.tv_trigger_price;
            TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerPrice == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast of the root is the last
            // check and throws ClassCastException if the root is not a LinearLayout.
            return new OptionSmartOrderItemBinding((LinearLayout) rootView, expireTimeTv,
                    iconTriangle, info, layoutAbort, layoutAgain, layoutDetail, layoutEdit,
                    layoutOp, layoutQuote, orderTypeTv, stateTv, stockNameTv, titleBalance,
                    triggerPriceLayout, tvBalance, tvCreateTime, tvDurationEffect, tvNowPrice,
                    tvSum, tvTradeType, tvTriggerPrice);
        }
        // Only reached through a break. The name has the form package:id/entry, for example
        // com.fentalor.stock:id/tv_sum.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name, so a mismatch between this class and the layout
        // shows up as soon as bind is called rather than later, when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
