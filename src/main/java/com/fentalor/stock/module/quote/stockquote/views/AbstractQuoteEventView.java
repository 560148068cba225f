/*
 * Renders the detail header for a chart point: a time line, plus an optional row with the user's
 * buy and sell orders and an optional row with company actions such as earnings and dividends.
 * Subclasses supply the layout through getLayoutId, and initViews inflates it from the
 * constructor; any control may be absent, so the binders check before touching optional views.
 * bindTradeData handles QuotePoint data and bindQuoteState handles KLinePoint data; both can call
 * bindOrderEvent, and the latter also calls bindActEvents. setQuoteInfo must run before an order
 * row is clicked, because openOrderList reads the stock it stores, and its price base sets the
 * decimals of average prices.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ItemCompanyActBinding;
import com.fentalor.stock.module.trade.order.AllOrderActivity;
import com.fentalor.stock.utils.ListUtilsKt;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.TextSpanUtils;
import com.yx.basic.common.SingleManager;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.feature.FeatureType;
import app.kline.KLinePoint;
import app.quote.calc.QuoteTextFormatter;
import app.quote.format.QuoteTextUtil;
import app.trade.CurrencyAsset;
import app.trade.MoneyTypes;
import app.ui.dialog2.InputDialog;
import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.ValueUtils;
import kline.settings.KlineCoreSettings;
import quote.QuotePoint;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public abstract class AbstractQuoteEventView extends LinearLayout {

    protected TextView timeText;
    protected HandicapView handicapView;
    protected HandicapView handicapViewAlt;
    private View actLayout;
    private TextView act1Text;
    private TextView act2Text;
    private TextView orderTitleText;
    private TextView orderDescText;
    private TextView orderCountText;
    private TextView actCountText;
    /**
     * Container holding both the order row and the company-action row; it is made visible whenever
     * either row shows.
     */
    private View orderAndActLayout;
    private View orderTradeLayout;
    /**
     * Separator between the order and action rows, shown only when both rows are visible.
     */
    private View divider;
    /**
     * Captions for finance and dividend events, read from resources in initViews before inflation.
     */
    private String financeLabel;
    private String dividendLabel;

    /**
     * 为 true 时时间显示为日期加星期.
     */
    protected boolean useFormattedName;

    /**
     * Price precision from setQuoteInfo; -1 means unset, so getPriceBase falls back to 3.
     */
    protected int priceBase = -1;
    /**
     * Set by setQuoteInfo; openOrderList needs it non-null to pick the currency and the stock id.
     */
    protected Stock stock;
    protected Stock convertedStock;


    public AbstractQuoteEventView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation happens here through initViews, so getLayoutId runs before any subclass field
     * initializers and must not depend on them.
     */
    public AbstractQuoteEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        setClickable(true);
    }

    // 由子类提供布局, 子类布局可能不包含全部控件
    protected abstract int getLayoutId();

    /**
     * 价格精度, 未设置时取 3
     */
    protected int getPriceBase() {
        return resolvePriceBase(3);
    }

    @CallSuper
    public void bindTradeData(QuotePoint p, int ktype) {
        timeText.setText(DateUtils.formatMonthDayMinuteCompact(p.time));
        // The shared container is hidden first, and bindOrderEvent below shows it again when an
        // order event exists. The action row is hidden at the end because this path never shows
        // company actions.
        if (orderAndActLayout != null) {
            orderAndActLayout.setVisibility(GONE);
        }
        if (orderTradeLayout != null) {
            //判定对股票 出入场功能的权限
            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_ENTRY_EXIT)) {
                QuoteEventsResponse.ListBean events = p.listBean;
                if (events == null
                        || events.getOrderEvent() == null
                        || events.getOrderEvent().getContent() == null) {
                    orderTradeLayout.setVisibility(GONE);
                } else {
                    // The false flag selects the full form, with count@average text after each
                    // side.
                    bindOrderEvent(p.listBean, false);
                }
            } else {
                orderTradeLayout.setVisibility(GONE);
            }
        }
        if (actLayout != null) {
            actLayout.setVisibility(GONE);
        }
    }

    /**
     * Returns the stored precision when it is zero or more, otherwise the caller's fallback:
     * priceBase 0 returns 0, while -1 returns the fallback.
     */
    protected int resolvePriceBase(int fallback) {
        if (priceBase >= 0) {
            return priceBase;
        }
        return fallback;
    }

    /**
     * Fills the order row from the event's bought and sold lists. When addSnapShotLine is true,
     * the title switches to the total-only string and the count@average text after each side is
     * left out, leaving only the icons and labels. Missing order content makes it a no-op that
     * leaves visibility untouched.
     */
    protected void bindOrderEvent(QuoteEventsResponse.ListBean listBean,
            boolean addSnapShotLine) {
        if (orderTradeLayout == null || listBean == null
                || listBean.getOrderEvent() == null || listBean.getOrderEvent().getContent() == null) {
            return;
        }
        if (orderAndActLayout != null) {
            orderAndActLayout.setVisibility(View.VISIBLE);
        }
        orderTradeLayout.setVisibility(VISIBLE);
        QuoteEventsResponse.ContentBean content = listBean.getOrderEvent().getContent();
        List<QuoteEventsResponse.OrderBean> boughtOrders = content.getBoughtBeans();
        List<QuoteEventsResponse.OrderBean> soldOrders = content.getSoldBeans();
        // latestTime is taken as text and cut to its first eight characters, the yyyyMMdd form
        // that openOrderList parses; a shorter value would throw.
        String date = (listBean.getLatestTime() + "").substring(0, 8);
        boolean hasBuyOrder = !ValueUtils.isEmpty(boughtOrders);
        boolean hasSellOrder = !ValueUtils.isEmpty(soldOrders);
        orderTitleText.setText(ResUtils.getString(
                addSnapShotLine ? R.string.total_bs_point :
                        R.string.total_and_avg_bs_point));
        // With both sides present, the count is the sum (2 buys and 3 sells show 5), and each side
        // gets its own icon, colored label and summary. All appends happen between startSpannable
        // and restoreText on the same view.
        if (hasBuyOrder || hasSellOrder) {
            if (hasBuyOrder && hasSellOrder) {
                int orderCount = boughtOrders.size() + soldOrders.size();

                final String buyDesc = formatOrderSummary(boughtOrders);
                final String salDesc = formatOrderSummary(soldOrders);
                orderCountText.setText(String.valueOf(orderCount));
                //用 span 拼接买卖点描述
                TextSpanUtils.startSpannable(orderDescText);
                TextSpanUtils
                        .appendDrawable(orderDescText, R.drawable.icon_b_point, 42, 42);
                TextSpanUtils
                        .appendColoredText(orderDescText, ResUtils.getString(R.string.buy) + " ",
                                ResUtils.getColor(R.color.buy));
                if (!addSnapShotLine) {
                    TextSpanUtils.appendColoredText(orderDescText, buyDesc,
                            ResUtils.getColor(R.color.textColorDefault));
                }
                // A transparent space separates the buy part from the sell part.
                TextSpanUtils
                        .appendColoredText(orderDescText, " ", ResUtils.getColor(R.color.transparent));
                TextSpanUtils
                        .appendDrawable(orderDescText, R.drawable.icon_s_point, 42, 42);
                TextSpanUtils
                        .appendColoredText(orderDescText, ResUtils.getString(R.string.sale) + " ",
                                ResUtils.getColor(R.color.sell));
                if (!addSnapShotLine) {
                    TextSpanUtils.appendColoredText(orderDescText, salDesc,
                            ResUtils.getColor(R.color.textColorDefault));
                }
                TextSpanUtils.restoreText(orderDescText);
            } else {
                // With only one side present, its list, icon, color and label are all chosen from
                // hasBuyOrder.
                List<QuoteEventsResponse.OrderBean> orders = hasBuyOrder ? boughtOrders : soldOrders;
                int orderCount = orders.size();
                final String desc = formatOrderSummary(orders);
                orderCountText.setText(String.valueOf(orderCount));
                int resId = hasBuyOrder ? R.drawable.icon_b_point : R.drawable.icon_s_point;
                int color = hasBuyOrder ? ResUtils.getColor(R.color.buy)
                        : ResUtils.getColor(R.color.sell);
                String orderType =
                        hasBuyOrder ? ResUtils.getString(R.string.buy) : ResUtils.getString(
                                R.string.sale);
                TextSpanUtils.startSpannable(orderDescText);
                TextSpanUtils.appendDrawable(orderDescText, resId, 42, 42);
                TextSpanUtils.appendColoredText(orderDescText, orderType + " ", color);
                if (!addSnapShotLine) {
                    TextSpanUtils.appendColoredText(orderDescText, desc,
                            ResUtils.getColor(R.color.textColorDefault));
                }
                TextSpanUtils.restoreText(orderDescText);
            }
            // Clicks open the order list for the event's date; the listener is replaced on each
            // bind.
            orderTradeLayout.setOnClickListener(v -> this.openOrderList(date, v));
        } else {
            // Lists that are present but both empty hide the row.
            orderTradeLayout.setVisibility(GONE);
        }
    }

    //区分不同市场的 货币种类
    private void openOrderList(String startDate, View v) {
        // Defaults to HKD, and each check compares the market case-insensitively, so an unlisted
        // market keeps HKD.
        CurrencyAsset asset = MoneyTypes.hkd();
        if ("us".equalsIgnoreCase(stock.getMarket())) {
            asset = MoneyTypes.usd();
        }
        if ("hk".equalsIgnoreCase(stock.getMarket())) {
            asset = MoneyTypes.hkd();
        }
        if ("hs".equalsIgnoreCase(stock.getMarket())) {
            asset = MoneyTypes.cny();
        }
        if ("usoption".equalsIgnoreCase(stock.getMarket())) {
            asset = MoneyTypes.usOption();
        }
        // For US stocks and options, the range ends one day after the start. The end is built with
        // Calendar so month and year rollover work; for example, the last day of a month ends on
        // the first of the next. It is written back as zero-padded yyyyMMdd. Other markets use a
        // single-day range.
        String endDate = startDate;
        if (stock.isUSStock() || stock.isUSStockOpt()) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(startDate.substring(0, 4)));
            calendar.set(Calendar.MONTH, Integer.parseInt(startDate.substring(4, 6)) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(startDate.substring(6, 8)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            endDate = String.format(Locale.US, "%s%02d%02d", calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        AllOrderActivity.startWithStock(getContext(), AllOrderActivity.OrderType.ORDER, asset, stock.getId(), null, startDate,
                endDate);
    }

    /**
     * Absolute traded value of one order, price times volume.
     */
    private static Double orderAmount(QuoteEventsResponse.OrderBean it) {
        return Math.abs(it.getPrice() * it.getVolume());
    }

    /**
     * Builds count@average for one side: the sum of order amounts divided by the total volume. For
     * example, 100 at 10.0 plus 300 at 12.0 gives 4600 over 400, so the text is 400@ followed by
     * 11.5, written with the price precision.
     */
    private String formatOrderSummary(List<QuoteEventsResponse.OrderBean> orders) {
        double amount = ListUtilsKt.sumOfDouble(orders, AbstractQuoteEventView::orderAmount);
        long count = ListUtilsKt.sumOfLong(orders, QuoteEventsResponse.OrderBean::getVolume);
        String price = AppUtils2.formatFixed(getPriceBase(), amount / count);
        return String.format(Locale.getDefault(), "%d@%s", count, price);
    }

    @CallSuper
    public void bindQuoteState(KLinePoint p, int ktype) {
        if (useFormattedName) {
            timeText.setText(String.format("%1s %2s"
                    , QuoteTextFormatter.formatDateOnly(p.time)
                    , QuoteTextFormatter.formatWeekday(p.time)));
        } else {
            timeText.setText(DateUtils.formatDateTimeMinute(p.time));
        }
        // The order and action rows need all four views; if any is missing, only the time is
        // updated.
        if (orderAndActLayout == null || orderTradeLayout == null
                || actLayout == null || divider == null) {
            return;
        }
        //判定对股票 出入场功能的权限
        boolean showOrderEvent = ktype == 7
                && SingleManager.getFeatureStrategy().supportsFeature(FeatureType.STOCK_ENTRY_EXIT)
                && p.events != null
                && p.events.getOrderEvent() != null && p.events.getOrderEvent().getContent() != null;

        //得和“设置”中保持一致，是否需要展示
        boolean showActEvent = ktype == 7
                && p.events != null && p.events.getActEvents().size() > 0
                && KlineCoreSettings.getStorage().getBoolean("key_kline_company_act_open", true);

        // ktype 7 gates both rows. The order row also needs the entry/exit feature and order
        // content. The action row needs a non-empty list and the user setting, which defaults to
        // on.
        orderAndActLayout.setVisibility(showOrderEvent || showActEvent ? VISIBLE : GONE);
        orderTradeLayout.setVisibility(showOrderEvent ? VISIBLE : GONE);

        actLayout.setVisibility(showActEvent ? VISIBLE : GONE);
        //显示分割线
        divider.setVisibility(showOrderEvent && showActEvent ? VISIBLE : GONE);

        if (showOrderEvent) {
            // Passing showActEvent collapses the order text to labels only when the action row
            // shares the container.
            bindOrderEvent(p.events, showActEvent);
        }
        if (showActEvent) {
            // Uses the same eight-character date cut as the order path, and hands the date to the
            // dialog adapter.
            String date = p.events.getLatestTime() + "";
            date = date.substring(0, 8);
            bindActEvents(date, p.events.getActEvents());
        }
    }

    private void bindActEvents(String date, List<QuoteEventsResponse.EventBean> events) {
        // Shows at most the first two events, each captioned by type (1 is finance, any other
        // value is dividend) with a matching legend dot. The count shows the full list size. An
        // empty list returns early.
        if (actLayout == null || events.isEmpty()) {
            return;
        }
        orderAndActLayout.setVisibility(View.VISIBLE);
        actLayout.setVisibility(VISIBLE);
        act2Text.setVisibility(events.size() > 1 ? VISIBLE : GONE);//只展示2个行为
        QuoteEventsResponse.EventBean actBean = events.get(0);
        //财报:xx  分红:xx
        String context = actBean.getContent().getContext();
        act1Text.setText(
                String.format("%1s:%2s", actBean.getType()
                        == 1 ? financeLabel : dividendLabel, context));
        Drawable drawable = ResUtils.getDrawable(R.drawable.bg_legend_company_act);
        // Type 1 is tinted with the cost-dash color, and other types with the average-line color.
        DrawableCompat.setTint(drawable, actBean.getType() == 1 ?
                ResUtils.getColor(R.color.seltalixCostDashColor) :
                ResUtils.getColor(R.color.seltalixAvgLineColor));
        act1Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        if (events.size() > 1) {
            QuoteEventsResponse.EventBean actBean2 = events.get(1);
            String context2 = actBean2.getContent().getContext();
            act2Text.setText(
                    String.format("%1s:%2s", actBean2.getType()
                            == 1 ? financeLabel : dividendLabel, context2));
            Drawable drawable2 = ResUtils.getDrawable(R.drawable.bg_legend_company_act);
            DrawableCompat
                    .setTint(drawable2, actBean2.getType() == 1 ?
                            ResUtils.getColor(R.color.seltalixCostDashColor) :
                            ResUtils.getColor(R.color.seltalixAvgLineColor));
            act2Text.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        }

        // 事件总数
        actCountText.setText(String.valueOf(events.size()));
        // Clicking the row opens the full event list in a dialog.
        actLayout.setOnClickListener(v -> showActDialog(events, date, v));
    }

    private void showActDialog(List<QuoteEventsResponse.EventBean> events, String date, View v) {
        // The context is cast to Activity, so this view must be inflated with an Activity context.
        // The date is passed as the adapter's third argument.
        InputDialog dialog = InputDialog.createBuilder(((Activity) getContext()))
                .setTitle(ResUtils.getString(R.string.kline_company_act))
                .setAdapter(new EventLegendAdapter(getContext(), events, date))
                .setGravity(Gravity.CENTER)
                .setConfirmText(ResUtils.getString(R.string.confirm))
                .setHint("")
                .setInputText("")
                .create();
        // Width is 80% of the shorter screen side; for example, 1080 by 2400 pixels gives 864, so
        // the dialog fits in either orientation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams
                .width = (int) (Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels) * 0.8f);
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Runs from the constructor. Any id absent from the subclass layout leaves its field null,
     * which the binders tolerate.
     */
    protected void initViews(Context context) {
        financeLabel = context.getString(R.string.kline_act_finance);
        dividendLabel = context.getString(R.string.kline_act_dividend);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        timeText = findViewById(R.id.tv_time);
        orderTradeLayout = findViewById(R.id.layout_order_trade);
        orderTitleText = findViewById(R.id.tv_order_title);
        orderDescText = findViewById(R.id.tv_order_desc);
        orderCountText = findViewById(R.id.tv_order_count);
        actLayout = findViewById(R.id.layout_act); //公司行为布局
        act1Text = findViewById(R.id.tv_act1);
        act2Text = findViewById(R.id.tv_act2);
        actCountText = findViewById(R.id.tv_act_count);
        orderAndActLayout = findViewById(R.id.layout_order_and_act);
        divider = findViewById(R.id.divider);
    }

    /**
     * Repoints every order and action field to views inside the given layout, which must be
     * non-null, so later binds update that layout instead of the inflated one. timeText is not
     * moved.
     */
    public void setOrderTradeAndActLayout(View layout) {
        orderAndActLayout = layout;
        actLayout = layout.findViewById(R.id.layout_act);
        act1Text = layout.findViewById(R.id.tv_act1);
        act2Text = layout.findViewById(R.id.tv_act2);
        actCountText = layout.findViewById(R.id.tv_act_count);
        orderTradeLayout = layout.findViewById(R.id.layout_order_trade);
        orderTitleText = layout.findViewById(R.id.tv_order_title);
        orderDescText = layout.findViewById(R.id.tv_order_desc);
        orderCountText = layout.findViewById(R.id.tv_order_count);
        divider = layout.findViewById(R.id.divider);
    }

    /**
     * Null is ignored. A non-null quoteInfo always overwrites priceBase, while stock and
     * convertedStock are replaced only by non-null values, so earlier values survive a missing
     * field.
     */
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            this.priceBase = quoteInfo.getPrice_base();
            if (quoteInfo.getStock() != null) {
                stock = quoteInfo.getStock();
            }
            Stock optionStock = QuoteTextUtil.getOptionUnderlyingStock(quoteInfo);
            if (optionStock != null) {
                this.convertedStock = optionStock;
            }
        }
    }

    /**
     * Rows for the action dialog. The third constructor argument, stored as stockName, receives
     * the yyyyMMdd date from showActDialog and is printed in parentheses on each row.
     */
    static class EventLegendAdapter extends RecyclerView.Adapter<EventLegendAdapter.EventViewHolder> {

        private final Context context;
        private final List<QuoteEventsResponse.EventBean> events;
        private final String stockName;

        public EventLegendAdapter(Context context, List<QuoteEventsResponse.EventBean> events,
                String stockName) {
            this.context = context;
            this.events = events;
            this.stockName = stockName;
        }

        @Override
        public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
            // A null entry leaves the recycled row's old content in place.
            QuoteEventsResponse.EventBean event = events.get(position);
            if (event == null) {
                return;
            }
            holder.binding.titleTv
                    .setText(event.getType() == 1 ? R.string.kline_act_finance
                            : R.string.kline_act_dividend);
            // A quarter is shown only for finance events, giving ((quarter)date); other events
            // show (date).
            String quarter = event.getContent() != null ? event.getContent().getQuarterType() : null;
            if (!TextUtils.isEmpty(quarter) && event.getType() == 1) {
                holder.binding.dateTv.setText(String.format("((%s)%s)", quarter, stockName));
            } else {
                holder.binding.dateTv.setText(String.format("(%s)", stockName));
            }
            // Missing content or text shows an empty string.
            String context =
                    (event.getContent() != null && event.getContent().getContext() != null)
                            ? event.getContent().getContext() : "";
            holder.binding.contextTv.setText(context);
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        @NonNull
        @Override
        public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_company_act, parent,
                    false);
            return new EventViewHolder(itemView);
        }

        static class EventViewHolder extends RecyclerView.ViewHolder {

            private final ItemCompanyActBinding binding;

            public EventViewHolder(@NonNull View itemView) {
                super(itemView);
                binding = ItemCompanyActBinding.bind(itemView);
            }
        }
    }

}
