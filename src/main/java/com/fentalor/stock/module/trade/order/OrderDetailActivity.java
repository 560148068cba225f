/*
 * Shows the details of one trade order, fetched by market and order id, and lets the user fold or
 * unfold its per-fill detail rows. launch packs the market and order id into the Intent, and
 * onCreate reads them back and starts loadOrderDetail. A successful response is kept in
 * orderDetail, and bindDetail then fills the header, hands the order fields to bindOrderFields,
 * and builds the detail rows. The detail row views are kept in two lists so that toggleDetail can
 * expand or collapse them and clearDetailViews can remove them before a reload adds fresh ones.
 * The state layout switches between loading, content, timeout and error views around each request.
 */
package com.fentalor.stock.module.trade.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.fentalor.stock.module.trade.views.TradeOrderDetailView;
import com.fentalor.stock.module.trade.views.TradeRelativeLayout;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.trade.dialogs.NumberFormatKt;

import app.feature.FeatureConfig;
import app.feature.FeatureType;

import com.yx.basic.common.rx.NextObserver;

import app.util2.ValueUtils;
import app.util2.AppUtils2;

import trade.TradeTypeUtils;

/**
 * Screen for a single order; all view references are looked up once in initBaseView and then
 * reused on every bind.
 */
public class OrderDetailActivity extends BaseActivity {

    private String entrustId;
    private TextView stockNameView;
    private TextView statusView;
    private StateLayout stateLayout;
    private TitleBar titleBar;
    private LinearLayout linearLayout;
    private TextView detailOrderView;
    private LinearLayout detailLayout;
    private View warnView;
    private TextView contentTipsView;
    /**
     * Row views that toggleDetail expands and collapses and clearDetailViews detaches; the list is
     * cleared together with the views.
     */
    private List<TradeRelativeLayout> pendingViews = new ArrayList<>();

    private TextView entrustAmountView;
    private TextView tradePositionView;

    /**
     * Per-fill rows created by bindDetail; each one is also a child of detailLayout until
     * clearDetailViews removes it.
     */
    private List<TradeOrderDetailView> detailItemViews = new ArrayList<>();

    /**
     * Whether the detail rows are currently shown; it starts false, so the first tap on the detail
     * toggle expands them.
     */
    private boolean expanded = false;
    private TextView tradeTypeView;
    /**
     * Last successful response; null until the first request succeeds, and every bind method reads
     * it.
     */
    private OrderDetailResponse orderDetail;
    private TextView orderTypeView;
    private TextView codeView;

    private TextView currencyView;

    private TextView entrustPriceView;
    private TextView entrustSumView;

    private TextView orderTimeView;
    /** 市场 */
    private String market;

    private FeatureConfig featureStrategy;
    private TextView titleEntrustSumView;
    private TextView allowPreAfterView;
    private TextView titleAllowPreAfterView;
    private TextView allowPreAfterTipView;
    private View failEntrustLayout;
    private TextView validityView;
    private TextView validDateView;

    /**
     * Fixed at construction, so a feature change during the screen's lifetime does not change
     * whether the trade position row can show.
     */
    private final boolean hidePositionUs;

    /**
     * The feature strategy is read here, before onCreate, so both the final flag and the later
     * bind checks use the same instance.
     */
    public OrderDetailActivity() {
        featureStrategy = SingleManager.getFeatureStrategy();
        hidePositionUs = featureStrategy.supportsFeature(FeatureType.ORDER_HIDE_POSITION_US);
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        linearLayout = findViewById(R.id.linear_layout);
        detailOrderView = findViewById(R.id.tv_detail_order);
        detailLayout = findViewById(R.id.layout_detail);

        warnView = findViewById(R.id.warn);
        contentTipsView = findViewById(R.id.tv_content_tips);

        stateLayout = findViewById(R.id.layout_state);

        titleBar = findViewById(R.id.tb_title);
        titleBar.setLeftViewOnClickListener(this::onBackClicked);
        titleBar.setTitle(getString(R.string.order_detail));

        stockNameView = findViewById(R.id.tv_stock_name);
        codeView = findViewById(R.id.tv_code);
        statusView = findViewById(R.id.tv_trade_status);
        tradeTypeView = findViewById(R.id.tv_trade_type);
        tradePositionView = findViewById(R.id.tv_trade_position);

        orderTimeView = findViewById(R.id.tv_order_time);
        orderTypeView = findViewById(R.id.tv_order_type);
        currencyView = findViewById(R.id.tv_currency);
        entrustPriceView = findViewById(R.id.tv_entrust_price);
        entrustAmountView = findViewById(R.id.tv_entrust_amount);

        titleEntrustSumView = findViewById(R.id.title_entrust_sum);
        entrustSumView = findViewById(R.id.tv_entrust_sum);

        titleAllowPreAfterView = findViewById(R.id.title_allow_pre_after);
        allowPreAfterView = findViewById(R.id.tv_allow_pre_after);
        allowPreAfterTipView = findViewById(R.id.allow_pre_after_tip);

        failEntrustLayout = findViewById(R.id.layout_fail_entrust);

        validityView = findViewById(R.id.tv_expiry_date);
        validDateView = findViewById(R.id.tv_valid_date);

        stateLayout.setOnReloadListener(this::reload);
        // Crypto orders hide the currency row; this test uses the market from the Intent, not the
        // market in the response.
        if (MarketUtils.INSTANCE.isCryptoMarket(market)){
            findViewById(R.id.row_currency).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set for any view setup
        // the base class runs during creation.
        entrustId = getIntent().getStringExtra("entrustId");
        market = getIntent().getStringExtra("market");
        super.onCreate(savedInstanceState);

        bindListeners();

        loadOrderDetail();
    }

    /**
     * Fills the price, amount, currency, fail reason, pre/after-hours and validity rows; it
     * expects orderDetail to be non-null.
     */
    private void bindOrderFields() {
        orderTimeView.setText(orderDetail.createTime);

        // Crypto orders get a side-coloured label, such as the buy text followed by the property
        // name in brackets, and prices shown to 8 truncated decimals followed by the currency.
        if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
            // The side test ignores case, so "s" and "S" both choose the sell colour; any other
            // value shows the property name uncoloured.
            if ("B".equalsIgnoreCase(orderDetail.entrustSide)) {
                String tagEntrust = String.format("%s(%s)", getString(R.string.buy), orderDetail.entrustPropName);
                orderTypeView.setTextColor(ResUtils.getColor(R.color.buy));
                orderTypeView.setText(tagEntrust);
            } else if ("S".equalsIgnoreCase(orderDetail.entrustSide)) {
                String tagEntrust = String.format("%s(%s)", getString(R.string.sale), orderDetail.entrustPropName);
                orderTypeView.setTextColor(ResUtils.getColor(R.color.sell));
                orderTypeView.setText(tagEntrust);
            } else {
                orderTypeView.setText(orderDetail.entrustPropName);
            }
            // For the "AM" property both price and sum show "--" instead of a number.
            String entrustPrice = TextUtils.equals(orderDetail.entrustProp, "AM") ? "--" : NumberFormatKt.formatDecimalsTruncated(orderDetail.entrustPrice, 8) + " " + orderDetail.currency;
            entrustPriceView.setText(entrustPrice);
            String availableAmount =
                    TextUtils.equals(orderDetail.entrustProp, "AM") ? "--" : NumberFormatKt.formatDecimalsTruncated(orderDetail.entrustBalance, 8) + " " + orderDetail.currency;
            entrustSumView.setText(availableAmount);
        } else {
            orderTypeView.setText(orderDetail.entrustPropName);
            entrustPriceView.setText(TextUtils.equals(orderDetail.entrustProp, "AM") ? "--" : NumberFormatKt.formatWhole(orderDetail.entrustPrice));
            // For a non-"AM" order, the sum is formatted to 2 decimals, with "--" as the fallback.
            entrustSumView.setText(!TextUtils.equals(orderDetail.entrustProp, "AM") ? AppUtils2.formatOrDefault(2, orderDetail.entrustBalance, "--") : "--");
        }
        currencyView.setText(AccountInvoker.getMarketName(orderDetail.currency));
        entrustAmountView.setText(orderDetail.getEntrustAmount(0));
        // 市价单显示市价，不显示委托金额
        if ("MKT".equals(orderDetail.entrustProp)) {
            entrustPriceView.setText(R.string.market_price);
            titleEntrustSumView.setVisibility(View.GONE);
            entrustSumView.setVisibility(View.GONE);
        } else {
            titleEntrustSumView.setVisibility(View.VISIBLE);
            entrustSumView.setVisibility(View.VISIBLE);
        }
        // 废单，失败的委托原因
        if (orderDetail.showFailReason()) {
            // Setting the height to WRAP_CONTENT makes the fail-reason block take the height of
            // its content; nothing here sets it back, so it stays sized to fit on later binds.
            ViewGroup.LayoutParams layoutParams = failEntrustLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            failEntrustLayout.setLayoutParams(layoutParams);
            TextView failReason = findViewById(R.id.tv_fail_reason);
            failReason.setText(orderDetail.failReason);
        }
        // 盘前盘后
        if ("us".equalsIgnoreCase(orderDetail.market)) {
            // The pre/after-hours row shows only for US orders, and only if at least one of the
            // three US pre/after features is on.
            if (featureStrategy.hasAnyFeature(FeatureType.ORDER_BEFORE_AFTER_LIMIT_US, FeatureType.ORDER_SMART_BEFORE_AFTER_LIMIT_US, FeatureType.ORDER_BAN_AFTER_LIMIT_US)) {
                findViewById(R.id.tr_allow_pre_after).setVisibility(View.VISIBLE);
                if (orderDetail.isAllowPreAfter()) {
                    allowPreAfterView.setText(R.string.allow);
                    allowPreAfterTipView.setVisibility(View.VISIBLE);
                } else {
                    allowPreAfterView.setText(R.string.not_allow);
                    allowPreAfterTipView.setVisibility(View.GONE);
                }
                // 盘后限价单不可下时，显示为盘前交易
                if (featureStrategy.supportsFeature(FeatureType.ORDER_BAN_AFTER_LIMIT_US)) {
                    titleAllowPreAfterView.setText(R.string.pre_market_trading);
                } else {
                    titleAllowPreAfterView.setText(R.string.pre_after_stall);
                }
            } else {
                findViewById(R.id.tr_allow_pre_after).setVisibility(View.GONE);
                allowPreAfterTipView.setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.tr_allow_pre_after).setVisibility(View.GONE);
            allowPreAfterTipView.setVisibility(View.GONE);
        }
        // 订单有效期
        findViewById(R.id.tr_valid_date).setVisibility(View.GONE);
        if (TextUtils.equals("DAY", orderDetail.orderValidity)) {
            validityView.setText(R.string.good_for_the_day);
        } else if (TextUtils.equals("FOK", orderDetail.orderValidity)) {
            validityView.setText(R.string.good_fok);
        } else if (TextUtils.equals("FAK", orderDetail.orderValidity)) {
            validityView.setText(R.string.good_fak);
        } else if (TextUtils.equals("GTD", orderDetail.orderValidity)) {
            findViewById(R.id.tr_valid_date).setVisibility(View.VISIBLE);
            validityView.setText(R.string.good_till_date);
            validDateView.setText(orderDetail.orderExpiryDate);
        } else if (TextUtils.equals("GTC", orderDetail.orderValidity)) {
            validityView.setText(R.string.good_till_cancelled);
        } else {
            validityView.setText(R.string.good_for_the_day);
        }
    }

    /**
     * Flips the tapped view's selected state and expanded together, so the toggle view's selected
     * state and the expanded flag stay the same.
     */
    private void toggleDetail(View v) {
        boolean selected = v.isSelected();
        v.setSelected(!selected);
        if (expanded) {
            collapseDetails();
        } else {
            expandDetails();
        }
        expanded = !expanded;
    }

    /**
     * Shows the loading state before the request, so the timeout or error view is replaced while
     * it runs.
     */
    private void reload() {
        stateLayout.showLoading();
        loadOrderDetail();
    }


    /**
     * A row is detached only if it still has a parent; both lists are then emptied, so a later
     * expand or collapse does not touch the old rows.
     */
    private void clearDetailViews() {
        for (TradeRelativeLayout pendingView : pendingViews) {
            ViewParent parent = pendingView.getParent();
            if (parent != null) {
                ViewGroup vg = ((ViewGroup) parent);
                vg.removeView(pendingView);
            }
        }
        pendingViews.clear();

        for (TradeOrderDetailView detailItemView : detailItemViews) {
            ViewParent parent = detailItemView.getParent();
            if (parent != null) {
                ViewGroup vg = ((ViewGroup) parent);
                vg.removeView(detailItemView);
            }
        }
        detailItemViews.clear();
    }

    /**
     * Makes every tracked row visible.
     */
    private void expandDetails() {
        for (TradeRelativeLayout pendingView : pendingViews) {
            pendingView.setVisibility(View.VISIBLE);
        }

        for (TradeOrderDetailView detailItemView : detailItemViews) {
            detailItemView.setVisibility(View.VISIBLE);
        }
    }


    private void onBackClicked(View v) {
        finish();
    }


    /**
     * Collapses by calling each row's own reset method rather than setting its visibility.
     */
    private void collapseDetails() {
        for (TradeRelativeLayout pendingView : pendingViews) {
            pendingView.resetLayout();
        }

        for (TradeOrderDetailView detailItemView : detailItemViews) {
            detailItemView.reset();
        }
    }


    /**
     * Entry point for callers; the extra keys must match the ones onCreate reads.
     */
    public static void launch(Context context, String market, String entrustId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("entrustId", entrustId);
        intent.putExtra("market", market);
        context.startActivity(intent);
    }

    /**
     * Binds the whole order. It is called again after each successful reload, so the detail rows
     * are cleared before new ones are added.
     */
    private void bindDetail() {

        stockNameView.setText(orderDetail.symbolName);
        // Crypto and "usoption" orders show an empty code; other orders show symbol and market
        // joined by a dot.
        if (!MarketUtils.INSTANCE.isCryptoMarket(orderDetail.market) && !"usoption".equalsIgnoreCase(orderDetail.market))
            codeView.setText(orderDetail.symbol + "." + (orderDetail.market));
        else codeView.setText("");

        statusView.setText(orderDetail.statusName);
        tradeTypeView.setText(orderDetail.getTradeText());
        tradeTypeView.setTextColor(ContextCompat.getColor(this, orderDetail.isBuy() ? R.color.buy : R.color.sell));
        // Grey orders get the shared trade-type style applied on top of the buy or sell colour set
        // above.
        if (orderDetail.isGrey()) TradeTypeUtils.INSTANCE.applyTradeTypeStyle(tradeTypeView);

        bindOrderFields();

        // Existing rows are cleared only when the new list has entries; an empty or null list
        // leaves the earlier rows in place.
        List<OrderDetailResponse.ListBean> detailList = orderDetail.detailList;
        if (detailList != null && !detailList.isEmpty()) {
            clearDetailViews();
            // The list is walked from its end, so the last entry becomes the top row; for entries
            // a, b, c the rows read c, b, a.
            for (int i = orderDetail.detailList.size() - 1; i >= 0; i--) {
                OrderDetailResponse.ListBean listBean = orderDetail.detailList.get(i);
                // 给明细设置委托方向
                listBean.entrustSideLocal = orderDetail.entrustSide;
                TradeOrderDetailView detailView = new TradeOrderDetailView(this);
                detailView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                detailView.setData(listBean);
                detailLayout.addView(detailView);
                detailItemViews.add(detailView);
            }
        }

        // Final orders get a summary view inserted at index 1 of the outer layout, just below its
        // first child.
        if (orderDetail.isFinal()) {
            TradeOrderDetailView summary = new TradeOrderDetailView(this);
            summary.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            summary.setFinalData(orderDetail);
            linearLayout.addView(summary, 1);
        }

        contentTipsView.setText(orderDetail.document);
        // The warning block shows only when the document text is not empty.
        warnView.setVisibility(ValueUtils.isNotEmpty(orderDetail.document) ? View.VISIBLE : View.GONE);

        // 交易头寸
        switch (orderDetail.icebergMaxFloor) {
            case "0":
                tradePositionView.setText(R.string.trade_position_hide_all);
                break;
            case "100":
                tradePositionView.setText(R.string.trade_position_100);
                break;
            default:
                tradePositionView.setText(R.string.trade_position_show_all);
                break;
        }
        // 仅美股且开启该功能时显示交易头寸
        if (hidePositionUs && "us".equalsIgnoreCase(orderDetail.market)) {
            findViewById(R.id.tr_trade_position).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tr_trade_position).setVisibility(View.GONE);
        }
    }

    /**
     * Only the detail toggle needs a listener; the back and reload listeners are bound in
     * initBaseView.
     */
    private void bindListeners() {
        detailOrderView.setOnClickListener(this::toggleDetail);
    }

    /**
     * Queries the order by market and id. bindToLifecycle ties the subscription to this screen, so
     * the callbacks are meant to stop once it goes away.
     */
    @SuppressLint("CheckResult")
    private void loadOrderDetail() {
        TradeLoader
                .get()
                .queryOrderDetail(market, entrustId)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<OrderDetailResponse>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // A socket timeout gets its own timeout view; every other error shows the
                        // general error view.
                        if (e instanceof SocketTimeoutException) {
                            stateLayout.showTimeout();
                        } else {
                            stateLayout.showError();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<OrderDetailResponse> response) {
                        super.onNext(response);

                        // Only a successful response replaces orderDetail; on failure the message
                        // is logged and the previous data is left as it was.
                        if (response.isSuccess()) {
                            OrderDetailResponse oDetail = response.getData();
                            orderDetail = oDetail;
                            // Binding runs before showContent, so the content view appears already
                            // filled.
                            bindDetail();
                            stateLayout.showContent();
                        } else {
                            AppLogger.logError(TAG, response.getMsg());
                            stateLayout.showError();
                        }

                    }

                });
    }

    /**
     * Layout that holds every view id looked up in initBaseView and in the bind methods.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
