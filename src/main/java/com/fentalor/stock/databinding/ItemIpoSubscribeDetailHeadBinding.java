/*
 * Wraps the views of the item_ipo_subscribe_detail_head layout in typed final fields, so callers
 * can reach its text views, row layouts, divider views and WebView without looking them up by id.
 * The inflate overloads inflate the layout and hand the root to bind. bind searches for every
 * required view and either builds the object or throws with the name of the first id it could not
 * find. The fields are set once in the private constructor, so each binding stays tied to one
 * inflated view tree for its whole life.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. The class only holds
 * references and adds no behaviour to the views it exposes.
 */
public final class ItemIpoSubscribeDetailHeadBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view object that bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ecmLeaseMoneyLayout;

    /**
     * Held as a plain View, so callers reach only View methods such as setVisibility without a
     * cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView mEcmLeaseMoneyKey;

    @NonNull
    public final TextView mIssueNumLayout;

    @NonNull
    public final LinearLayout mLineLayout1;

    @NonNull
    public final LinearLayout mLineLayout2;

    @NonNull
    public final LinearLayout mLineLayout3;

    @NonNull
    public final LinearLayout mLineLayout4;

    @NonNull
    public final LinearLayout mLineLayout5;

    @NonNull
    public final TextView mPerHandNumKeyTv;

    @NonNull
    public final LinearLayout mSponsorLayout;

    @NonNull
    public final TextView mStockPriceKeyTv;

    @NonNull
    public final LinearLayout mStockTotalValueLayout;

    @NonNull
    public final LinearLayout publicLeaseMoneyLayout;

    @NonNull
    public final LinearLayout stockIntroductionLayout;

    @NonNull
    public final TextView tvEcmLeaseMoneyValue;

    @NonNull
    public final TextView currencyUnitTv;

    @NonNull
    public final TextView tvStockIssueNumberValue;

    @NonNull
    public final TextView tvStockIssueTotalNumberValue;

    @NonNull
    public final TextView tvStockLeaseMoneyKey;

    @NonNull
    public final TextView tvStockLeaseMoneyValue;

    @NonNull
    public final TextView tvStockPerHandLotWinningRateValue;

    @NonNull
    public final TextView tvStockPerHandNumberValue;

    @NonNull
    public final TextView tvStockPriceValue;

    @NonNull
    public final TextView tvStockSponsorValue;

    @NonNull
    public final TextView tvStockSubscribeMultipleValue;

    @NonNull
    public final TextView tvStockTotalValueValue;

    /**
     * Held like the other views. Nothing here configures it, so any WebView settings or content
     * loading is left to the caller.
     */
    @NonNull
    public final WebView webViewStockIntroduction;

    /**
     * Private, so bind is the only way to build an instance. The parameter order does not follow
     * the field declaration order (currencyUnitTv comes right after rootView). Adding a view means
     * keeping the parameter list, the assignments and the argument list in bind in the same order,
     * or views of the same type could silently swap.
     */
    private ItemIpoSubscribeDetailHeadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView currencyUnitTv, @NonNull LinearLayout ecmLeaseMoneyLayout,
            @NonNull View line1, @NonNull View line2, @NonNull TextView mEcmLeaseMoneyKey,
            @NonNull TextView mIssueNumLayout, @NonNull LinearLayout mLineLayout1,
            @NonNull LinearLayout mLineLayout2, @NonNull LinearLayout mLineLayout3,
            @NonNull LinearLayout mLineLayout4, @NonNull LinearLayout mLineLayout5,
            @NonNull TextView mPerHandNumKeyTv, @NonNull LinearLayout mSponsorLayout,
            @NonNull TextView mStockPriceKeyTv, @NonNull LinearLayout mStockTotalValueLayout,
            @NonNull LinearLayout publicLeaseMoneyLayout,
            @NonNull LinearLayout stockIntroductionLayout,
            @NonNull TextView tvEcmLeaseMoneyValue, @NonNull TextView tvStockIssueNumberValue,
            @NonNull TextView tvStockIssueTotalNumberValue, @NonNull TextView tvStockLeaseMoneyKey,
            @NonNull TextView tvStockLeaseMoneyValue,
            @NonNull TextView tvStockPerHandLotWinningRateValue,
            @NonNull TextView tvStockPerHandNumberValue, @NonNull TextView tvStockPriceValue,
            @NonNull TextView tvStockSponsorValue,
            @NonNull TextView tvStockSubscribeMultipleValue,
            @NonNull TextView tvStockTotalValueValue, @NonNull WebView webViewStockIntroduction) {
        this.rootView = rootView;
        this.currencyUnitTv = currencyUnitTv;
        this.ecmLeaseMoneyLayout = ecmLeaseMoneyLayout;
        this.line1 = line1;
        this.line2 = line2;
        this.mEcmLeaseMoneyKey = mEcmLeaseMoneyKey;
        this.mIssueNumLayout = mIssueNumLayout;
        this.mLineLayout1 = mLineLayout1;
        this.mLineLayout2 = mLineLayout2;
        this.mLineLayout3 = mLineLayout3;
        this.mLineLayout4 = mLineLayout4;
        this.mLineLayout5 = mLineLayout5;
        this.mPerHandNumKeyTv = mPerHandNumKeyTv;
        this.mSponsorLayout = mSponsorLayout;
        this.mStockPriceKeyTv = mStockPriceKeyTv;
        this.mStockTotalValueLayout = mStockTotalValueLayout;
        this.publicLeaseMoneyLayout = publicLeaseMoneyLayout;
        this.stockIntroductionLayout = stockIntroductionLayout;
        this.tvEcmLeaseMoneyValue = tvEcmLeaseMoneyValue;
        this.tvStockIssueNumberValue = tvStockIssueNumberValue;
        this.tvStockIssueTotalNumberValue = tvStockIssueTotalNumberValue;
        this.tvStockLeaseMoneyKey = tvStockLeaseMoneyKey;
        this.tvStockLeaseMoneyValue = tvStockLeaseMoneyValue;
        this.tvStockPerHandLotWinningRateValue = tvStockPerHandLotWinningRateValue;
        this.tvStockPerHandNumberValue = tvStockPerHandNumberValue;
        this.tvStockPriceValue = tvStockPriceValue;
        this.tvStockSponsorValue = tvStockSponsorValue;
        this.tvStockSubscribeMultipleValue = tvStockSubscribeMultipleValue;
        this.tvStockTotalValueValue = tvStockTotalValueValue;
        this.webViewStockIntroduction = webViewStockIntroduction;
    }

    /**
     * Returns exactly the view given to bind. When the binding came from an inflate overload, that
     * view is the freshly inflated layout root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no container to build layout params for. The
     * layout_* attributes on the XML root are then not applied, and the caller must add getRoot to
     * a hierarchy itself.
     */
    @NonNull
    public static ItemIpoSubscribeDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used for the root's layout params even when attachToParent is
     * false.
     */
    @NonNull
    public static ItemIpoSubscribeDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent. Attaching is then done by hand, which means bind always receives the layout root
        // whichever way the flag is set.
        View root = inflater.inflate(R.layout.item_ipo_subscribe_detail_head, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it. With
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the exception is thrown after
        // the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Every listed view is required. The lookups run in a fixed order and stop at the first one
     * not found, so a binding is either complete or not created. Each result is assigned to its
     * declared type, so a view with the right id but an incompatible class fails with
     * ClassCastException at that assignment instead of the missing-view message.
     */
    @NonNull
    public static ItemIpoSubscribeDetailHeadBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its id can be reported.
        int id;
        // id is reassigned before each lookup. When a break leaves this block, id still holds the
        // id whose view was not found, and the code after the block can report it.
        missingId: {
            id = R.id.currency_unit_tv;
            // findChildViewById searches the views beneath rootView. A null result means no
            // descendant carries this id.
            TextView currencyUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (currencyUnitTv == null) {
                break missingId;
            }

            id = R.id.ecm_lease_money_layout;
            LinearLayout ecmLeaseMoneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (ecmLeaseMoneyLayout == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks line1, the two lookups above succeed, id becomes
            // R.id.line1, this check breaks out and the message names line1. The views after it
            // are never searched.
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.mEcmLeaseMoneyKey;
            TextView mEcmLeaseMoneyKey = ViewBindings.findChildViewById(rootView, id);
            if (mEcmLeaseMoneyKey == null) {
                break missingId;
            }

            id = R.id.mIssueNumLayout;
            TextView mIssueNumLayout = ViewBindings.findChildViewById(rootView, id);
            if (mIssueNumLayout == null) {
                break missingId;
            }

            id = R.id.mLineLayout1;
            // The five mLineLayout rows are looked up in numeric order, so if several are missing
            // only the lowest-numbered one is reported.
            LinearLayout mLineLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mLineLayout1 == null) {
                break missingId;
            }

            id = R.id.mLineLayout2;
            LinearLayout mLineLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (mLineLayout2 == null) {
                break missingId;
            }

            id = R.id.mLineLayout3;
            LinearLayout mLineLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (mLineLayout3 == null) {
                break missingId;
            }

            id = R.id.mLineLayout4;
            LinearLayout mLineLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (mLineLayout4 == null) {
                break missingId;
            }

            id = R.id.mLineLayout5;
            LinearLayout mLineLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (mLineLayout5 == null) {
                break missingId;
            }

            id = R.id.mPerHandNumKeyTv;
            TextView mPerHandNumKeyTv = ViewBindings.findChildViewById(rootView, id);
            if (mPerHandNumKeyTv == null) {
                break missingId;
            }

            id = R.id.mSponsorLayout;
            LinearLayout mSponsorLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSponsorLayout == null) {
                break missingId;
            }

            id = R.id.mStockPriceKeyTv;
            TextView mStockPriceKeyTv = ViewBindings.findChildViewById(rootView, id);
            if (mStockPriceKeyTv == null) {
                break missingId;
            }

            id = R.id.mStockTotalValueLayout;
            LinearLayout mStockTotalValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (mStockTotalValueLayout == null) {
                break missingId;
            }

            id = R.id.public_lease_money_layout;
            LinearLayout publicLeaseMoneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (publicLeaseMoneyLayout == null) {
                break missingId;
            }

            id = R.id.stock_introduction_layout;
            LinearLayout stockIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockIntroductionLayout == null) {
                break missingId;
            }

            id = R.id.tv_ecm_lease_money_value;
            TextView tvEcmLeaseMoneyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEcmLeaseMoneyValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_issue_number_value;
            TextView tvStockIssueNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockIssueNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_issue_total_number_value;
            TextView tvStockIssueTotalNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockIssueTotalNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_lease_money_key;
            TextView tvStockLeaseMoneyKey = ViewBindings.findChildViewById(rootView, id);
            if (tvStockLeaseMoneyKey == null) {
                break missingId;
            }

            id = R.id.tv_stock_lease_money_value;
            TextView tvStockLeaseMoneyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockLeaseMoneyValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_per_hand_lot_winning_rate_value;
            TextView tvStockPerHandLotWinningRateValue = ViewBindings.findChildViewById(rootView,
                id);
            if (tvStockPerHandLotWinningRateValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_per_hand_number_value;
            TextView tvStockPerHandNumberValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPerHandNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_price_value;
            TextView tvStockPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPriceValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_sponsor_value;
            TextView tvStockSponsorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockSponsorValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_subscribe_multiple_value;
            TextView tvStockSubscribeMultipleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockSubscribeMultipleValue == null) {
                break missingId;
            }

            id = R.id.tv_stock_total_value_value;
            TextView tvStockTotalValueValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStockTotalValueValue == null) {
                break missingId;
            }

            id = R.id.web_view_stock_introduction;
            WebView webViewStockIntroduction = ViewBindings.findChildViewById(rootView, id);
            // The WebView is the last lookup, so it is reported missing only when every earlier
            // view was found.
            if (webViewStockIntroduction == null) {
                break missingId;
            }

            // Reached only when no lookup returned null. The cast needs the root to be a
            // LinearLayout, and it runs after all lookups. A root of another type with every child
            // present therefore throws ClassCastException, not the missing-view error.
            return new ItemIpoSubscribeDetailHeadBinding((LinearLayout) rootView, currencyUnitTv,
                ecmLeaseMoneyLayout, line1, line2, mEcmLeaseMoneyKey, mIssueNumLayout,
                mLineLayout1, mLineLayout2, mLineLayout3, mLineLayout4, mLineLayout5,
                mPerHandNumKeyTv, mSponsorLayout, mStockPriceKeyTv, mStockTotalValueLayout,
                publicLeaseMoneyLayout, stockIntroductionLayout, tvEcmLeaseMoneyValue,
                tvStockIssueNumberValue, tvStockIssueTotalNumberValue, tvStockLeaseMoneyKey,
                tvStockLeaseMoneyValue, tvStockPerHandLotWinningRateValue, tvStockPerHandNumberValue,
                tvStockPriceValue, tvStockSponsorValue, tvStockSubscribeMultipleValue,
                tvStockTotalValueValue, webViewStockIntroduction);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example one ending in id/line1 in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout mismatch surfaces at bind time, before any field is used. Callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
