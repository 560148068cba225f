/*
 * Binds the views of the activity_currency_exchange layout to typed public fields. inflate builds
 * the layout and hands its root to bind, which looks up twenty-seven children by id in a fixed
 * order. bind stops at the first missing child and throws a NullPointerException that names it.
 * contentLayout is not looked up, because it is the root itself, so it and rootView refer to the
 * same LinearLayout. Only when every lookup succeeds does bind call the private constructor, so a
 * returned binding has no null views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Every view reference is final and assigned once in the private constructor, so instances come
 * only from inflate or bind and never change their views.
 */
public final class ActivityCurrencyExchangeBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; it is the same object as contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final TextView accountTypeIv;

    /**
     * Taken from the root view itself rather than by an id lookup, so it is always identical to
     * the object getRoot returns.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView cryptosAccountTypeIv;

    @NonNull
    public final Button exchangeBtn;

    @NonNull
    public final TextView fundAccountTv;

    @NonNull
    public final ImageView imageCleanIn;

    @NonNull
    public final ImageView imageCleanOut;

    @NonNull
    public final LinearLayout indicator;

    @NonNull
    public final LinearLayout indicatorIn;

    @NonNull
    public final EditText inputMoney;

    @NonNull
    public final EditText inputMoneyIn;

    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final ImageView ivSwitchTradeAccount;

    @NonNull
    public final LinearLayout mCurrencyLeftLayout;

    @NonNull
    public final LinearLayout mCurrencyRightLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvAllExchange;

    @NonNull
    public final TextView tvAvailableMoney;

    @NonNull
    public final TextView tvCoinLeft;

    @NonNull
    public final TextView tvCoinRight;

    @NonNull
    public final TextView tvExchangeRate;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHsTips;

    @NonNull
    public final TextView tvMoneyType;

    @NonNull
    public final TextView tvMoneyTypeIn;

    @NonNull
    public final TextView tvTips;

    /**
     * Twenty-nine positional parameters, many of the same type. Reordering them without reordering
     * the call in bind would still compile but store views in the wrong fields.
     */
    private ActivityCurrencyExchangeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout accountLayout, @NonNull TextView accountTypeIv,
            @NonNull LinearLayout contentLayout, @NonNull ImageView cryptosAccountTypeIv,
            @NonNull Button exchangeBtn, @NonNull TextView fundAccountTv,
            @NonNull ImageView imageCleanIn, @NonNull ImageView imageCleanOut,
            @NonNull LinearLayout indicator, @NonNull LinearLayout indicatorIn,
            @NonNull EditText inputMoney, @NonNull EditText inputMoneyIn,
            @NonNull ImageView ivExchange, @NonNull ImageView ivSwitchTradeAccount,
            @NonNull LinearLayout mCurrencyLeftLayout, @NonNull LinearLayout mCurrencyRightLayout,
            @NonNull TitleBar titleBar, @NonNull TextView titleTv, @NonNull TextView tvAllExchange,
            @NonNull TextView tvAvailableMoney, @NonNull TextView tvCoinLeft,
            @NonNull TextView tvCoinRight, @NonNull TextView tvExchangeRate,
            @NonNull TextView tvHistory, @NonNull TextView tvHsTips, @NonNull TextView tvMoneyType,
            @NonNull TextView tvMoneyTypeIn, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.accountLayout = accountLayout;
        this.accountTypeIv = accountTypeIv;
        this.contentLayout = contentLayout;
        this.cryptosAccountTypeIv = cryptosAccountTypeIv;
        this.exchangeBtn = exchangeBtn;
        this.fundAccountTv = fundAccountTv;
        this.imageCleanIn = imageCleanIn;
        this.imageCleanOut = imageCleanOut;
        this.indicator = indicator;
        this.indicatorIn = indicatorIn;
        this.inputMoney = inputMoney;
        this.inputMoneyIn = inputMoneyIn;
        this.ivExchange = ivExchange;
        this.ivSwitchTradeAccount = ivSwitchTradeAccount;
        this.mCurrencyLeftLayout = mCurrencyLeftLayout;
        this.mCurrencyRightLayout = mCurrencyRightLayout;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
        this.tvAllExchange = tvAllExchange;
        this.tvAvailableMoney = tvAvailableMoney;
        this.tvCoinLeft = tvCoinLeft;
        this.tvCoinRight = tvCoinRight;
        this.tvExchangeRate = tvExchangeRate;
        this.tvHistory = tvHistory;
        this.tvHsTips = tvHsTips;
        this.tvMoneyType = tvMoneyType;
        this.tvMoneyTypeIn = tvMoneyTypeIn;
        this.tvTips = tvTips;
    }

    /**
     * Returns the view that was passed to bind. After the one-argument inflate this view is
     * detached and must be attached by the caller.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the root's placement entirely to the
     * caller.
     */
    @NonNull
    public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise. A non-null parent lets the inflater build layout parameters that suit it.
     */
    @NonNull
    public static ActivityCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attach set it would return the
        // parent instead of the layout root that bind must receive.
        View root = inflater.inflate(R.layout.activity_currency_exchange, parent, false);
        // Attaching only after inflation keeps root pointing at the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout with every required id among its descendants. A root of
     * another type fails with a ClassCastException at the contentLayout cast, once the first two
     * lookups have passed.
     */
    @NonNull
    public static ActivityCurrencyExchangeBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it names the view that was
        // missing.
        int id;
        // A failed lookup leaves this block for the exception below; the return inside is reached
        // only when all twenty-seven lookups succeed.
        missingId: {
            id = R.id.accountLayout;
            // findChildViewById searches the root's descendants, not the root itself, and casts
            // the first match to the declared type. A view of another class under this id throws a
            // ClassCastException, and if two descendants share an id, only the first one found is
            // bound.
            LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.account_type_iv;
            TextView accountTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeIv == null) {
                break missingId;
            }

            // The root is not among the views findChildViewById searches, so the view that heads
            // the layout is taken directly by casting rootView.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.cryptos_account_type_iv;
            ImageView cryptosAccountTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (cryptosAccountTypeIv == null) {
                break missingId;
            }

            id = R.id.exchange_btn;
            Button exchangeBtn = ViewBindings.findChildViewById(rootView, id);
            if (exchangeBtn == null) {
                break missingId;
            }

            id = R.id.fund_account_tv;
            TextView fundAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (fundAccountTv == null) {
                break missingId;
            }

            id = R.id.image_clean_in;
            ImageView imageCleanIn = ViewBindings.findChildViewById(rootView, id);
            if (imageCleanIn == null) {
                break missingId;
            }

            id = R.id.image_clean_out;
            ImageView imageCleanOut = ViewBindings.findChildViewById(rootView, id);
            if (imageCleanOut == null) {
                break missingId;
            }

            id = R.id.indicator;
            LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.indicator_in;
            LinearLayout indicatorIn = ViewBindings.findChildViewById(rootView, id);
            if (indicatorIn == null) {
                break missingId;
            }

            // Both money inputs are required, and each must be an EditText or a subclass of it,
            // because the lookup result is cast to that type.
            id = R.id.input_money;
            EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
            if (inputMoney == null) {
                break missingId;
            }

            id = R.id.input_money_in;
            EditText inputMoneyIn = ViewBindings.findChildViewById(rootView, id);
            if (inputMoneyIn == null) {
                break missingId;
            }

            id = R.id.iv_exchange;
            ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
            if (ivExchange == null) {
                break missingId;
            }

            id = R.id.iv_switch_trade_account;
            ImageView ivSwitchTradeAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchTradeAccount == null) {
                break missingId;
            }

            id = R.id.mCurrencyLeftLayout;
            LinearLayout mCurrencyLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (mCurrencyLeftLayout == null) {
                break missingId;
            }

            id = R.id.mCurrencyRightLayout;
            LinearLayout mCurrencyRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (mCurrencyRightLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_all_exchange;
            TextView tvAllExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvAllExchange == null) {
                break missingId;
            }

            id = R.id.tv_available_money;
            TextView tvAvailableMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableMoney == null) {
                break missingId;
            }

            id = R.id.tv_coin_left;
            TextView tvCoinLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinLeft == null) {
                break missingId;
            }

            id = R.id.tv_coin_right;
            TextView tvCoinRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinRight == null) {
                break missingId;
            }

            id = R.id.tv_exchange_rate;
            TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeRate == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_hs_tips;
            TextView tvHsTips = ViewBindings.findChildViewById(rootView, id);
            if (tvHsTips == null) {
                break missingId;
            }

            id = R.id.tv_money_type;
            TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyType == null) {
                break missingId;
            }

            id = R.id.tv_money_type_in;
            TextView tvMoneyTypeIn = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyTypeIn == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new ActivityCurrencyExchangeBinding((LinearLayout) rootView, accountLayout,
                    accountTypeIv, contentLayout, cryptosAccountTypeIv, exchangeBtn, fundAccountTv,
                    imageCleanIn, imageCleanOut, indicator, indicatorIn, inputMoney, inputMoneyIn,
                    ivExchange, ivSwitchTradeAccount, mCurrencyLeftLayout, mCurrencyRightLayout,
                    titleBar, titleTv, tvAllExchange, tvAvailableMoney, tvCoinLeft, tvCoinRight,
                    tvExchangeRate, tvHistory, tvHsTips, tvMoneyType, tvMoneyTypeIn, tvTips);
        }
        // Example: if tv_coin_right is the missing view, the first twenty lookups pass and id
        // still holds R.id.tv_coin_right when the block is left. getResourceName then turns that
        // number into the view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here as a NullPointerException reports a missing view at bind time, rather than
        // later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
