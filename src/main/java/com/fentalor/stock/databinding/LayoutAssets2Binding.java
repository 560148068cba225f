/*
 * Gives typed access to the views of the layout_assets2 resource, whose root is a LinearLayout.
 * The inflate overloads create the tree, optionally add it to a parent, and then delegate to bind.
 * bind resolves eighteen child views by id, one after another, and stops at the first that is
 * absent. Because the constructor is only reached after all lookups succeed, every public field of
 * a returned binding refers to a live view in the same tree as getRoot. The fields are final, so a
 * binding always points at the tree it was built from. Re-inflating means creating a new binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MoneyTextView;

public final class LayoutAssets2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView accountType;
    @NonNull
    public final ImageView imgShowState;
    @NonNull
    public final ImageView ivMarginLogo;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final ConstraintLayout layoutAsset;
    @NonNull
    public final LinearLayout layoutDesirableAmount;
    @NonNull
    public final LinearLayout layoutDesirableAmount2;
    @NonNull
    public final LinearLayout layoutDesirableCash;
    @NonNull
    public final LinearLayout layoutGroupBuy;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final RecyclerView rvOperation;
    @NonNull
    public final TextView tvAd;
    @NonNull
    public final TextView tvMarginAccount;
    @NonNull
    public final TextView tvMoneyType;
    @NonNull
    public final TextView tvPositionProfit;
    @NonNull
    public final TextView tvShareHold;
    @NonNull
    public final TextView tvTodayProfit;
    /**
     * Declared with the custom MoneyTextView type, so the view found under tv_total_asset must be
     * that class for the assignment in bind to succeed.
     */
    @NonNull
    public final MoneyTextView tvTotalAsset;

    /**
     * Private, so bind is the only path to an instance. The argument order must match the call in
     * bind, because most parameters share a type and a swap would compile silently.
     */
    private LayoutAssets2Binding(@NonNull LinearLayout rootLayout, @NonNull TextView accountType,
            @NonNull ImageView imgShowState, @NonNull ImageView ivMarginLogo,
            @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutAsset,
            @NonNull LinearLayout layoutDesirableAmount,
            @NonNull LinearLayout layoutDesirableAmount2,
            @NonNull LinearLayout layoutDesirableCash, @NonNull LinearLayout layoutGroupBuy,
            @NonNull LinearLayout layoutInfo, @NonNull RecyclerView rvOperation,
            @NonNull TextView tvAd, @NonNull TextView tvMarginAccount,
            @NonNull TextView tvMoneyType, @NonNull TextView tvPositionProfit,
            @NonNull TextView tvShareHold, @NonNull TextView tvTodayProfit,
            @NonNull MoneyTextView tvTotalAsset) {
        this.rootLayout = rootLayout;
        this.accountType = accountType;
        this.imgShowState = imgShowState;
        this.ivMarginLogo = ivMarginLogo;
        this.ivMore = ivMore;
        this.layoutAsset = layoutAsset;
        this.layoutDesirableAmount = layoutDesirableAmount;
        this.layoutDesirableAmount2 = layoutDesirableAmount2;
        this.layoutDesirableCash = layoutDesirableCash;
        this.layoutGroupBuy = layoutGroupBuy;
        this.layoutInfo = layoutInfo;
        this.rvOperation = rvOperation;
        this.tvAd = tvAd;
        this.tvMarginAccount = tvMarginAccount;
        this.tvMoneyType = tvMoneyType;
        this.tvPositionProfit = tvPositionProfit;
        this.tvShareHold = tvShareHold;
        this.tvTodayProfit = tvTodayProfit;
        this.tvTotalAsset = tvTotalAsset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutAssets2Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller is responsible for adding getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssets2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach, so it returns the layout's own root instead of
        // parent, which is the view bind must receive. Parent, when given, still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.layout_assets2, parent, false);
        // Attaching is done by hand after inflation. This path needs a non-null parent, since
        // addView on null throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssets2Binding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each break leaves this block with id holding the failed lookup, and only the code after
        // the block runs. The return inside the block is the only way out on success.
        missingId: {
            // The order of these lookups decides which id is reported when several are absent. If
            // both iv_more and tv_ad are missing, the error names iv_more because it is checked
            // earlier.
            id = R.id.account_type;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.img_show_state;
            ImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
            if (imgShowState == null) {
                break missingId;
            }

            id = R.id.iv_margin_logo;
            ImageView ivMarginLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMarginLogo == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layout_asset;
            ConstraintLayout layoutAsset = ViewBindings.findChildViewById(rootView, id);
            if (layoutAsset == null) {
                break missingId;
            }

            id = R.id.layout_desirable_amount;
            LinearLayout layoutDesirableAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesirableAmount == null) {
                break missingId;
            }

            id = R.id.layout_desirable_amount2;
            LinearLayout layoutDesirableAmount2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesirableAmount2 == null) {
                break missingId;
            }

            id = R.id.layout_desirable_cash;
            LinearLayout layoutDesirableCash = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesirableCash == null) {
                break missingId;
            }

            id = R.id.layout_group_buy;
            LinearLayout layoutGroupBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupBuy == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            // A RecyclerView found here comes back without an adapter or layout manager set by
            // this code; configuring it is left to the caller.
            id = R.id.rv_operation;
            RecyclerView rvOperation = ViewBindings.findChildViewById(rootView, id);
            if (rvOperation == null) {
                break missingId;
            }

            id = R.id.tv_ad;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            id = R.id.tv_margin_account;
            TextView tvMarginAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginAccount == null) {
                break missingId;
            }

            id = R.id.tv_moneyType;
            TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyType == null) {
                break missingId;
            }

            id = R.id.tv_position_profit;
            TextView tvPositionProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionProfit == null) {
                break missingId;
            }

            id = R.id.tv_share_hold;
            TextView tvShareHold = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHold == null) {
                break missingId;
            }

            id = R.id.tv_today_profit;
            TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayProfit == null) {
                break missingId;
            }

            // The last check; passing it means all eighteen lookups found a view.
            id = R.id.tv_total_asset;
            MoneyTextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAsset == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout assumes the layout's root element has that type. A
            // different root throws a ClassCastException here, not the missing-view error.
            return new LayoutAssets2Binding((LinearLayout) rootView, accountType, imgShowState,
                    ivMarginLogo, ivMore, layoutAsset, layoutDesirableAmount, layoutDesirableAmount2,
                    layoutDesirableCash, layoutGroupBuy, layoutInfo, rvOperation, tvAd,
                    tvMarginAccount, tvMoneyType, tvPositionProfit, tvShareHold, tvTodayProfit,
                    tvTotalAsset);
        }
        // Resolves the numeric id left by the failed lookup to its resource name. The thrown
        // NullPointerException then states which view the tree lacks instead of only a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
