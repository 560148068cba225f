/*
 * Shows one level of a bid/ask quote: buy and sell price, size and order count, plus optional
 * level-name labels and coloured backgrounds. The constructor inflates the layout and then caches
 * the child views, so every setter can be called any time after construction. bindPositionItem
 * colours both prices against the previous close and rewrites only those texts that
 * QuoteTextFormatter reports as changed from the last bound item. It then stores the new item as
 * the baseline for the next bind.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;

import app.quote.calc.QuoteTextFormatter;

import com.fentalor.stock.utils.DensityUtils;

public class DealGradeView extends ConstraintLayout {

    private TextView buyPriceView;
    private TextView buyNumView;
    private TextView sellPriceView;
    private TextView sellNumView;
    private TextView buyBrokerCountView;
    private TextView sellBrokerCountView;

    private View buyBgView;
    private View sellBgView;
    private TextView bidNameView;
    private TextView sellNameView;
    public ChangeAnimLayout buyAnimLayout;
    public ChangeAnimLayout sellAnimLayout;
    /**
     * Last item passed to bindPositionItem, used as the "before" side of each change check; it is
     * null until the first bind and again after a null bind.
     */
    private PositionQuoteData.PositionItem positionItem;

    public DealGradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so it must be inflated before initViews or every
        // findViewById there would return null.
        LayoutInflater.from(context).inflate(R.layout.view_deal_grade, this, true);
        initViews();
    }

    private void initViews() {
        bidNameView = findViewById(R.id.tv_us_bid_name);
        sellNameView = findViewById(R.id.tv_us_sell_name);
        buyPriceView = findViewById(R.id.tv_buy_price);
        buyNumView = findViewById(R.id.tv_buy_num);
        sellPriceView = findViewById(R.id.tv_sell_price);
        sellNumView = findViewById(R.id.tv_sell_num);
        buyBrokerCountView = findViewById(R.id.tv_buy_broker_count);
        sellBrokerCountView = findViewById(R.id.tv_sell_broker_count);
        buyBgView = findViewById(R.id.buy_bg_view);
        sellBgView = findViewById(R.id.sell_bg_view);

        buyAnimLayout = findViewById(R.id.deal_buy_anim);
        sellAnimLayout = findViewById(R.id.deal_sell_anim);
    }

    public void setBrokerMinWidth(int width) {
        // The argument is taken in dp and converted to pixels, and both order-count views get the
        // same minimum.
        buyBrokerCountView.setMinWidth(DensityUtils.dpToPx((float) width));
        sellBrokerCountView.setMinWidth(DensityUtils.dpToPx((float) width));
    }

    public void setColor(@ColorInt int buyColor, @ColorInt int sellColor) {
        buyBgView.setBackgroundColor(buyColor);
        sellBgView.setBackgroundColor(sellColor);
    }

    public void setShowBroker(boolean showBroker) {
        if (showBroker) {
            buyBrokerCountView.setVisibility(VISIBLE);
            sellBrokerCountView.setVisibility(VISIBLE);
        } else {
            buyBrokerCountView.setVisibility(GONE);
            sellBrokerCountView.setVisibility(GONE);
        }
    }

    public void setTextSize(int size) {
        buyPriceView.setTextSize(size);
        buyNumView.setTextSize(size);
        sellPriceView.setTextSize(size);
        sellNumView.setTextSize(size);
        buyBrokerCountView.setTextSize(size);
        sellBrokerCountView.setTextSize(size);
    }

    public void showStallName(boolean show, String name) {
        if (show) {
            bidNameView.setVisibility(VISIBLE);
            sellNameView.setVisibility(VISIBLE);
            bidNameView.setText(name);
            sellNameView.setText(name);
        } else {
            bidNameView.setVisibility(GONE);
            sellNameView.setVisibility(GONE);
        }
    }

    /**
     * qPreClosePrice is the reference for the up/down colour, and priceBase is only forwarded to
     * the price formatters.
     */
    public void bindPositionItem(PositionQuoteData.PositionItem item, double qPreClosePrice, int priceBase) {
        if (item == null) {
            // With no item there is no price to compare, so both prices fall back to the flat
            // colour.
            buyPriceView.setTextColor(ResUtils.getColor(getContext(), R.color.flat));
            sellPriceView.setTextColor(ResUtils.getColor(getContext(), R.color.flat));
        } else {
            // The colour comes from the sign of the difference. For example, a bid of 10.5 against
            // a previous close of 10.0 passes 0.5 to StockUtils.getPriceColor.
            buyPriceView.setTextColor(StockUtils.getPriceColor(item.getBid_price() - qPreClosePrice));
            sellPriceView.setTextColor(StockUtils.getPriceColor(item.getAsk_price() - qPreClosePrice));
        }
        // Each field is compared with the previously bound item and its text is set only when the
        // value differs, which avoids redundant redraws of unchanged cells.
        if (!QuoteTextFormatter.isSameBidPrice(positionItem, item)) {
            buyPriceView.setText(QuoteTextFormatter.formatBidPrice(item, priceBase));
        }
        if (!QuoteTextFormatter.isSameAskPrice(positionItem, item)) {
            sellPriceView.setText(QuoteTextFormatter.formatAskPrice(item, priceBase));
        }
        if (!QuoteTextFormatter.isSameBidSize(positionItem, item)) {
            buyNumView.setText(QuoteTextFormatter.formatBidSize(item));
        }
        if (!QuoteTextFormatter.isSameAskSize(positionItem, item)) {
            sellNumView.setText(QuoteTextFormatter.formatAskSize(item));
        }
        if (!QuoteTextFormatter.isSameBidOrderCount(positionItem, item)) {
            // "%3s" left-pads the count to at least three characters, so "5" becomes "(  5)" and
            // the brackets line up across rows.
            buyBrokerCountView.setText(String.format("(%3s)", QuoteTextFormatter.formatBidOrderCount(item)));
        }
        if (!QuoteTextFormatter.isSameAskOrderCount(positionItem, item)) {
            sellBrokerCountView.setText(String.format("(%3s)", QuoteTextFormatter.formatAskOrderCount(item)));
        }
        // This must run last, because every comparison above needs the previous item.
        positionItem = item;
    }
}
