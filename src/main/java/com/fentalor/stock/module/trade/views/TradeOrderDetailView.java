/*
 * Fills an order-detail panel, built on RelativeLayout, from order response data. The constructor
 * inflates the layout and caches its child views, and those views must exist before setData or
 * setFinalData runs. setData shows a single ListBean entry with its create time, price and
 * balance, hides the fee row and reveals a fail reason when the bean asks for one. setFinalData
 * shows the whole order with its last update time, average price and fee, plus one row per charge
 * item. Both methods format crypto markets with the 8-digit truncation and a currency suffix, and
 * other markets with whole or 2-digit formatting.
 */
package com.fentalor.stock.module.trade.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.fentalor.stock.utils.MarketUtils;

import java.util.List;

import app.trade.dialogs.NumberFormatKt;
import app.util2.AppUtils2;
import app.util2.UIUtil;

public class TradeOrderDetailView extends RelativeLayout {
    private TextView statusText;
    private TextView finalTimeText;
    private TextView avgPriceText;
    private TextView volumeText;
    private TextView amountText;
    private TextView feeLabel;
    private TextView avgPriceLabel;
    private TextView brokerCodeLabel;
    private TextView brokerCodeText;
    private TextView brokerNameText;
    private ViewGroup brokerLayout;
    private TextView commissionFeeText;
    private LinearLayout feeLayout;
    private View failLayout;




    public TradeOrderDetailView(Context context) {
        super(context);
        initViews(context);
    }



    /**
     * Returns the status with everything from the last opening bracket onward drawn at 14dp. Both
     * the ASCII "(" and the full-width "（" count, and Math.max picks whichever sits later. For
     * "Filled (part)", index is 7, so characters 7 to the end get the span. With no bracket both
     * lookups give -1, and the text stays plain. Null or empty input is returned unchanged.
     */
    private CharSequence formatStatus(String status){
        if (TextUtils.isEmpty(status)){
            return status;
        }else {
            SpannableString spannableString = new SpannableString(status);
            int index = Math.max(status.indexOf("("), status.indexOf("（"));
            if (index != -1){
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(UIUtil.dpToPx(14.0F));
                spannableString.setSpan(absoluteSizeSpan, index, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
    }

    /**
     * Flips the clicked view's selected state first, then reads it back. The fee breakdown is
     * therefore visible exactly when the fee text is selected, and each tap alternates between the
     * two states.
     */
    private void toggleFeeDetail(View view) {
        view.setSelected(!view.isSelected());
        feeLayout.setVisibility(view.isSelected() ? VISIBLE : GONE);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated children become children of this view, which lets
        // the findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_deal_order_detail, this, true);
        setPadding(0, 0, 0, UIUtil.dpToPx(15.0F));
        statusText = findViewById(R.id.title_trade_status);
        finalTimeText = findViewById(R.id.tv_final_time);
        avgPriceText = findViewById(R.id.tv_trade_avg);
        volumeText = findViewById(R.id.tv_final_valume);
        amountText = findViewById(R.id.tv_trade_amount);
        feeLabel = findViewById(R.id.title_commission_and_fee);
        avgPriceLabel = findViewById(R.id.title_trade_avg);
        brokerCodeLabel = findViewById(R.id.title_broker_code);
        brokerCodeText = findViewById(R.id.tv_broker_code);
        brokerNameText = findViewById(R.id.tv_broker_name);
        brokerLayout = findViewById(R.id.layout_broker);
        commissionFeeText = findViewById(R.id.tv_commission_and_fee);
        feeLayout = findViewById(R.id.layout_fee);
        commissionFeeText.setOnClickListener(this::toggleFeeDetail);
        failLayout = findViewById(R.id.layout_fail);
    }

    /**
     * Used for one ListBean entry rather than the final order, so the fee label and fee text are
     * hidden and the price label reads trade_price.
     */
    public void setData(OrderDetailResponse.ListBean data) {

        statusText.setText(formatStatus(data.detailStatusName));

        finalTimeText.setText(data.createTime);
        // For crypto, the price and balance use the 8-digit truncation plus a space and the
        // currency code. Other markets show the price through formatWhole and the balance at 2
        // digits, falling back to "--".
        if (MarketUtils.INSTANCE.isCryptoMarket(data.market)) {
            String businessAvgPrice = NumberFormatKt.formatDecimalsTruncated(data.businessAvgPrice, 8) + " " + data.currency;
            avgPriceText.setText(businessAvgPrice);
            String businessBalance = NumberFormatKt.formatDecimalsTruncated(data.businessBalance, 8) + " " + data.currency;
            amountText.setText(businessBalance);
        } else {
            avgPriceText.setText(NumberFormatKt.formatWhole(data.businessAvgPrice));
            amountText.setText(AppUtils2.formatOrDefault(2, data.businessBalance, "--"));
        }
        volumeText.setText(data.getTradeAmount(0));
        feeLabel.setVisibility(GONE);
        commissionFeeText.setVisibility(GONE);
        avgPriceLabel.setText(R.string.trade_price);
        "hk".equalsIgnoreCase(data.market);
        // The broker section is collapsed for every market
        ViewGroup.LayoutParams params = brokerLayout.getLayoutParams();
        params.height = 0;
        brokerLayout.setLayoutParams(params);
        // The fail section is only expanded to WRAP_CONTENT here. Nothing in this method shrinks
        // it again, so its height stays whatever the layout or an earlier call left it.
        if (data.showFailReason()) {
            ViewGroup.LayoutParams failParams = failLayout.getLayoutParams();
            failParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            failLayout.setLayoutParams(failParams);
            TextView reasonView = findViewById(R.id.tv_fail_reason);
            reasonView.setText(data.failReason);
        }
    }

    /**
     * Used for the whole order: fee views are shown and the price label switches to trade_avg.
     */
    public void setFinalData(OrderDetailResponse data) {

        statusText.setText(data.statusName);
        finalTimeText.setText(data.lastUpdateTime);
        if (MarketUtils.INSTANCE.isCryptoMarket(data.market)) {
            String businessAvgPrice = NumberFormatKt.formatDecimalsTruncated(data.businessAvgPrice, 8) + " " + data.currency;
            avgPriceText.setText(businessAvgPrice);
            String businessAmount = NumberFormatKt.formatDecimalsTruncated(data.businessAmount, 8) + " " + data.currency;
            amountText.setText(businessAmount);
            // An empty crypto fee still gets the currency suffix, so "" becomes "-- " followed by
            // the currency code.
            String entrustFee = (TextUtils.isEmpty(data.entrustFee) ? "--" : data.entrustFee) + " " + data.currency;
            commissionFeeText.setText(entrustFee);
        } else {
            avgPriceText.setText(NumberFormatKt.formatWhole(data.businessAvgPrice));
            amountText.setText(AppUtils2.formatOrDefault(2, data.businessAmount, "--"));
            commissionFeeText.setText(AppUtils2.formatSafe(2, data.entrustFee, "--"));
        }
        volumeText.setText(data.getTradeAmount(0));
        feeLabel.setVisibility(VISIBLE);
        commissionFeeText.setVisibility(VISIBLE);
        avgPriceLabel.setText(R.string.trade_avg);
        List<OrderDetailResponse.ChargeItem> chargeList = data.chargeList;
        // A null or empty charge list adds nothing. Otherwise one inflated layout_fee_item row is
        // appended to content_layout per charge item. Nothing clears earlier rows first, so every
        // call adds a fresh set.
        if (chargeList != null && !chargeList.isEmpty()) {
            ViewGroup layout = findViewById(R.id.content_layout);
            for (OrderDetailResponse.ChargeItem item : data.chargeList) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_fee_item, layout, false);
                TextView title = view.findViewById(R.id.title_tv);
                title.setText(item.name);
                TextView content = view.findViewById(R.id.fee_tv);
                // Crypto charges use 8 digits and add the currency. Others use 2 digits with no
                // currency, matching the fee text above.
                if (MarketUtils.INSTANCE.isCryptoMarket(data.market)){
                    String feeAmout = NumberFormatKt.formatDecimalsTruncated(item.amt, 8);
                    content.setText(feeAmout + " " + data.currency);
                }else {
                    String field = NumberFormatKt.formatDecimalsTruncated(item.amt, 2);
                    content.setText(field);
                }
                layout.addView(view);
            }
        }

        "hk".equalsIgnoreCase(data.market);
        // The broker section is collapsed for every market
        ViewGroup.LayoutParams params = brokerLayout.getLayoutParams();
        params.height = 0;
        brokerLayout.setLayoutParams(params);
    }

    /**
     * Has an empty body, so calling it leaves every view exactly as set.
     */
    public void reset() {
    }
}
