/*
 * Binds R.layout.option_max_buy_sell_layout: a LinearLayout root, two ConstraintLayouts, two
 * AutoSizeAppCompatTextViews and four TextViews, all found by id. inflate builds the detached tree
 * and passes it to bind. bind looks up eight ids in a fixed order and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first absent id. The
 * binding only holds references; reading and setting the views is left to callers.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OptionMaxBuySellLayoutBinding implements ViewBinding {

    /**
     * Private; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buyUnitTv;

    @NonNull
    public final ConstraintLayout holdSellLayout;

    @NonNull
    public final TextView holdSellTitleTv;

    /**
     * Declared as the project's AutoSizeAppCompatTextView, so the view with id hold_sell_tv must
     * be that type, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AutoSizeAppCompatTextView holdSellTv;

    @NonNull
    public final ConstraintLayout maxBuyLayout;

    @NonNull
    public final TextView maxBuyTitleTv;

    /**
     * Same type rule as holdSellTv, for the id max_buy_tv.
     */
    @NonNull
    public final AutoSizeAppCompatTextView maxBuyTv;

    @NonNull
    public final TextView sellUnitTv;

    /**
     * Private; bind is the only caller and passes the eight children in the same order it looked
     * them up.
     */
    private OptionMaxBuySellLayoutBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView buyUnitTv,
                                          @NonNull ConstraintLayout holdSellLayout,
                                          @NonNull TextView holdSellTitleTv,
                                          @NonNull AutoSizeAppCompatTextView holdSellTv,
                                          @NonNull ConstraintLayout maxBuyLayout,
                                          @NonNull TextView maxBuyTitleTv,
                                          @NonNull AutoSizeAppCompatTextView maxBuyTv,
                                          @NonNull TextView sellUnitTv) {
        this.rootView = rootView;
        this.buyUnitTv = buyUnitTv;
        this.holdSellLayout = holdSellLayout;
        this.holdSellTitleTv = holdSellTitleTv;
        this.holdSellTv = holdSellTv;
        this.maxBuyLayout = maxBuyLayout;
        this.maxBuyTitleTv = maxBuyTitleTv;
        this.maxBuyTv = maxBuyTv;
        this.sellUnitTv = sellUnitTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionMaxBuySellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionMaxBuySellLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root itself, and parent only supplies
        // layout params; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.option_max_buy_sell_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionMaxBuySellLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
                int id;
                // Checks run from buy_unit_tv first to sell_unit_tv last: if hold_sell_tv and
                // max_buy_tv are both missing, id stops at hold_sell_tv and that name is reported.
                missingId: {
                id = R.id.buy_unit_tv;
                TextView buyUnitTv = ViewBindings.findChildViewById(rootView, id);
                if (buyUnitTv == null) {
                        break missingId;
                }

                id = R.id.hold_sell_layout;
                ConstraintLayout holdSellLayout = ViewBindings.findChildViewById(rootView, id);
                if (holdSellLayout == null) {
                        break missingId;
                }

                id = R.id.hold_sell_title_tv;
                TextView holdSellTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (holdSellTitleTv == null) {
                        break missingId;
                }

                id = R.id.hold_sell_tv;
                AutoSizeAppCompatTextView holdSellTv = ViewBindings.findChildViewById(rootView, id);
                if (holdSellTv == null) {
                        break missingId;
                }

                id = R.id.max_buy_layout;
                ConstraintLayout maxBuyLayout = ViewBindings.findChildViewById(rootView, id);
                if (maxBuyLayout == null) {
                        break missingId;
                }

                id = R.id.max_buy_title_tv;
                TextView maxBuyTitleTv = ViewBindings.findChildViewById(rootView, id);
                if (maxBuyTitleTv == null) {
                        break missingId;
                }

                id = R.id.max_buy_tv;
                AutoSizeAppCompatTextView maxBuyTv = ViewBindings.findChildViewById(rootView, id);
                if (maxBuyTv == null) {
                        break missingId;
                }

                id = R.id.sell_unit_tv;
                TextView sellUnitTv = ViewBindings.findChildViewById(rootView, id);
                if (sellUnitTv == null) {
                        break missingId;
                }

                // Reached only when all eight lookups returned views; throws ClassCastException if
                // rootView is not a LinearLayout.
                return new OptionMaxBuySellLayoutBinding((LinearLayout) rootView, buyUnitTv,
                holdSellLayout, holdSellTitleTv, holdSellTv, maxBuyLayout, maxBuyTitleTv, maxBuyTv,
                sellUnitTv);
            }
            // Resolves id to its resource name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
