/*
 * Abstract vertical floating panel shown at a chart crosshair. A subclass supplies the layout; the
 * constructor inflates it and caches the time, trade and corporate-action views. The setCross
 * methods then fill the time row and show or hide each event section from the node's event list.
 * attachStock must run before trade rows arrive, because setOrderData reads mStock and mPriceBase
 * to choose the unit text and decimals. Trade orders from all type-0 events are merged into bought
 * and sold lists, and at most two entries are shown with a total count. Tapping the
 * corporate-action section opens a dialog that lists every event through CompanyActAdapter.
 */
package com.fentalor.stock.cryptos;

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
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog2.InputDialog;
import kline.settings.KlineCoreSettings;
import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.ValueUtils;

public abstract class BaseCrossFloatLayout extends LinearLayout {

    //公用部分
    protected TextView mTvTime;

    //交易信息
    protected View mOrderTradeView;
    /**
     * Trade section: label1/value1 hold the first side, label2/value3 the sell side when both
     * sides exist, value2 a second order of a single side, and mOrderNum the combined order count.
     */
    protected TextView mOrderLabel1, mOrderLabel2, mOrderValue1, mOrderValue2, mOrderValue3, mOrderNum;

    //公司行为信息
    protected View mCompanyActView;
    /**
     * Corporate-action section: up to two event labels and the total number of events.
     */
    protected TextView mActLabel1, mActLabel2, mActCount;

    /**
     * Set by attachStock; setOrderData and getPrice dereference it directly, so a stock must be
     * attached before trade data is shown.
     */
    protected Stock mStock;
    /**
     * Replaced by attachStock only when the quote yields a related stock, so a previous value
     * survives a quote without one.
     */
    protected Stock mOptionRelatedStock;
    protected HandicapView mTimeHandicapView;
    protected HandicapView mKlineHandicapView;
    /**
     * Decimal places for prices; -1 means no quote attached yet, which getPriceBase(int) replaces
     * with the caller's default.
     */
    protected int mPriceBase = -1;
    /**
     * Set by subclasses: true shows date plus weekday in the time row, false shows date with hours
     * and minutes.
     */
    protected boolean mIsNotMinK;

    /**
     * Labels chosen by event type, type 1 for finance and anything else for dividend; resolved
     * once per instance when fields initialise.
     */
    final String mFinanceFormat = ResUtils.getString(R.string.kline_act_finance);
    final String mDividendFormat = ResUtils.getString(R.string.kline_act_dividend);

    public BaseCrossFloatLayout(Context context) {
        this(context, null);
    }

    public BaseCrossFloatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs runs here, after this class's field initialisers but before a subclass's, so a
     * subclass getLayoutId must not depend on its own fields.
     */
    public BaseCrossFloatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);

        //屏蔽触摸事件传到K线
        setClickable(true);
    }

    /**
     * Layout inflated into this view; any id it lacks leaves the matching field null, which the
     * setters check for the trade and act sections.
     */
    protected abstract int getLayoutId();

    /**
     * Returns the attached base, or defaultNum while the base is still negative, e.g. -1 with
     * default 2 gives 2, while 0 stays 0.
     */
    protected int getPriceBase(int defaultNum) {
        return mPriceBase >= 0 ? mPriceBase : defaultNum;
    }

    /**
     * Overload that derives decimals from the price value itself through QuoteUtil instead of the
     * attached quote.
     */
    protected int getPriceBase(double price) {
        return QuoteUtil.getCryptosQuotePriceBase(price);
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this
     * LinearLayout, then caches references to them.
     */
    protected void initAttrs(Context context) {

        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutId(), this, true);

        //公用
        mTvTime = findViewById(R.id.tv_time);

        //交易信息
        mOrderTradeView = findViewById(R.id.order_trade_view);
        mOrderLabel1 = findViewById(R.id.tv_label1);
        mOrderLabel2 = findViewById(R.id.tv_label2);
        // Default colours: first label in the fall colour, second in the rise colour; setOrderData
        // reassigns them for each case.
        if (mOrderLabel1 != null) {
            mOrderLabel1.setTextColor(StockUtils.getFallColor());
            mOrderLabel2.setTextColor(StockUtils.getRiseColor());
        }
        mOrderValue1 = findViewById(R.id.tv_value1);
        mOrderValue2 = findViewById(R.id.tv_value2);
        mOrderValue3 = findViewById(R.id.tv_value3);
        mOrderNum = findViewById(R.id.tv_info);

        //公司行为
        mCompanyActView = findViewById(R.id.company_act_view);
        mActLabel1 = findViewById(R.id.tv_act1);
        mActLabel2 = findViewById(R.id.tv_act2);
        mActCount = findViewById(R.id.tv_act_count);
    }

    /**
     * Overrides must call super so the time row and both event sections are refreshed for each
     * crosshair move.
     */
    @CallSuper
    public void setCrossKlineData(KLineNode node, int curPeroid) {

        if (mIsNotMinK) {
            mTvTime.setText(DateUtil.formatQuoteTimeToYYYYMMDDWeek(node.mTime));
        } else {
            mTvTime.setText(DateUtil.formatQuoteTimeToYYYYMMDDHHmm(node.mTime));
        }

        // A layout without a trade view also skips the corporate-action block, since this returns
        // first.
        if (mOrderTradeView == null) {
            return;
        }

        //交易
        if (node.mEventListBean == null
            || node.mEventListBean.getOrderEvent() == null
            || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true)) {
            // Hidden when the node has no events, no order event, or the stored trade switch is
            // off; the switch defaults to on.
            mOrderTradeView.setVisibility(GONE);
        } else {
            // setOrderData can still hide the section if no type-0 event carries buy or sell
            // orders.
            setOrderData(node.mEventListBean);
        }

        //公司行为
        if (node.mEventListBean == null
            || node.mEventListBean.getActEvents().size() <= 0
            || !KlineCoreSettings.getStorage().getBoolean("key_kline_company_act_open", true)) {
            // The act view is checked separately because a layout may have the trade view but not
            // the act view.
            if (mCompanyActView != null) {
                mCompanyActView.setVisibility(GONE);
            }
        } else {
            // Keeps the first 8 characters of the stringified latest time, which the adapter later
            // parses as yyyyMMdd; a value shorter than 8 characters makes substring throw.
            String date = ("" + node.mEventListBean.getLatestTime()).substring(0, 8);
            setCompanyActData(date, node.mEventListBean.getActEvents());
        }
    }

    /**
     * Variant for SeltaLixNode points: time shown as month, day, hour and minute, and only the
     * trade section is updated.
     */
    @CallSuper
    public void setCrossSeltaLixData(SeltaLixNode node, int curPeroid) {
        mTvTime.setText(DateUtils2.formatTime12(node.mTime, R.string.format_MM_DD_HH_MM));

        if (mOrderTradeView != null) {
            //交易
            if (node.mEventListBean == null || node.mEventListBean.getOrderEvent() == null || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", true)) {
                mOrderTradeView.setVisibility(GONE);
            } else {
                setOrderData(node.mEventListBean);
            }
        }
    }

    /**
     * Returns early, leaving visibility as it was, when there is no trade view or no order event
     * content.
     */
    protected void setOrderData(QuoteEventsResponseV2.ListBean listBean) {
        if (mOrderTradeView == null || listBean == null || listBean.getOrderEvent() == null || listBean.getOrderEvent().getContent() == null) {
            return;
        }

        // Orders are gathered from every type-0 event in the list, in event order, not only from
        // the order event checked above; the first entries of each list are the ones displayed.
        List<QuoteEventsResponseV2.OrderBean> bought = new ArrayList<>(), sold = new ArrayList<>();
        for (QuoteEventsResponseV2.EventBean beam : listBean.getEventBeans()) {
            if (beam.getType() == 0) {
                QuoteEventsResponseV2.ContentBean contentBean = beam.getContent();
                if (ValueUtils.isNotEmpty(contentBean.getBoughtBeans())) {
                    bought.addAll(contentBean.getBoughtBeans());
                }
                if (ValueUtils.isNotEmpty(contentBean.getSoldBeans())) {
                    sold.addAll(contentBean.getSoldBeans());
                }
            }
        }

        boolean isBuy = !bought.isEmpty();
        boolean isSale = !sold.isEmpty();

        // Neither side has orders, so the whole section is hidden.
        if (!isBuy && !isSale) {
            mOrderTradeView.setVisibility(GONE);
            return;
        }

        // Options use a price/volume pattern followed by the option unit; other stocks use a
        // single %s, so String.format shows only the price and ignores the extra volume argument.
        // %1s pads only an empty value, to one space.
        String unitFormat;
        if (mStock.isUSStockOpt()) {
            unitFormat = "%1s/%2s" + ResUtils.getString(R.string.option_unit);
        } else {
            unitFormat = "%s/" + ResUtils.getString(R.string.unit_amount);
        }

        // Both sides present: buy on the first row, sell on label2/value3, value2 hidden; only the
        // first order of each side is shown.
        if (isBuy && isSale) {
            mOrderTradeView.setVisibility(VISIBLE);
            mOrderLabel2.setVisibility(VISIBLE);
            QuoteEventsResponseV2.OrderBean buy1 = bought.get(0);
            QuoteEventsResponseV2.OrderBean sale1 = sold.get(0);

            mOrderLabel1.setText(String.format("%s:", ResUtils.getString(R.string.buy)));
            mOrderLabel1.setTextColor(StockUtils.getFallColor());
            mOrderLabel2.setText(String.format("%s:", ResUtils.getString(R.string.sale)));
            mOrderLabel2.setTextColor(StockUtils.getRiseColor());

            mOrderValue2.setVisibility(GONE);
            mOrderValue3.setVisibility(VISIBLE);
            mOrderValue1.setText(String.format(unitFormat, getPrice(buy1.getPrice(), mPriceBase), getVolume(buy1.getVolume())));
            mOrderValue3.setText(String.format(unitFormat, getPrice(sale1.getPrice(), mPriceBase), getVolume(sale1.getVolume())));
        } else if (isBuy) {
            mOrderTradeView.setVisibility(VISIBLE);
            mOrderLabel2.setVisibility(GONE);
            mOrderValue2.setVisibility(VISIBLE);
            mOrderValue3.setVisibility(GONE);
            mOrderLabel1.setText(String.format("%s:", ResUtils.getString(R.string.buy)));
            mOrderLabel1.setTextColor(StockUtils.getFallColor());
            mOrderValue1.setText(String.format(unitFormat, getPrice(bought.get(0).getPrice(), mPriceBase), getVolume(bought.get(0).getVolume())));
            if (bought.size() > 1) {
                // The second order goes straight to formatFixed and formatNumWithUnit, so it skips
                // getPrice's US sub-1 rule and getVolume's fractional handling.
                mOrderValue2.setText(String.format(unitFormat, AppUtils2.formatFixed(mPriceBase, bought.get(1).getPrice()), QuoteUtil.formatNumWithUnit(bought.get(1).getVolume())));
            } else {
                mOrderValue2.setVisibility(GONE);
            }
        } else {
            // Sells only: mirrors the buy-only case with the sell label in the rise colour.
            mOrderTradeView.setVisibility(VISIBLE);
            mOrderLabel2.setVisibility(GONE);
            mOrderValue2.setVisibility(VISIBLE);
            mOrderValue3.setVisibility(GONE);
            mOrderLabel1.setText(String.format("%s:", ResUtils.getString(R.string.sale)));
            mOrderLabel1.setTextColor(StockUtils.getRiseColor());
            mOrderValue1.setText(String.format(unitFormat, getPrice(sold.get(0).getPrice(), mPriceBase), getVolume(sold.get(0).getVolume())));

            if (sold.size() > 1) {
                mOrderValue2.setText(String.format(unitFormat,  AppUtils2.formatFixed(mPriceBase, sold.get(1).getPrice()), QuoteUtil.formatNumWithUnit(sold.get(1).getVolume())));
            } else {
                mOrderValue2.setVisibility(GONE);
            }
        }
        // A new listener is set on each call, so it captures the current listBean.
        mOrderTradeView.setOnClickListener(view -> {
            // Resolves the dates of the first and last events; the results are not used
            mStock.isUSStockOpt();
            List<QuoteEventsResponseV2.EventBean> eventBeanList = listBean.getEventBeans();
            DateUtils.reformatDate("" + eventBeanList.get(0).getContent().getLatestTime(),
                    "yyyyMMddHHmmssSSS", "yyyyMMdd");
            DateUtils.reformatDate("" + eventBeanList.get(eventBeanList.size() - 1).getContent().getLatestTime(),
                    "yyyyMMddHHmmssSSS", "yyyyMMdd");
        });

        // Counts every collected order on both sides, e.g. 3 buys and 2 sells give 5, though at
        // most two rows are displayed.
        int orderNumCount = bought.size() + sold.size();
        mOrderNum.setText(orderNumCount + "");
    }

    /**
     * Shows up to two events inline with a tinted legend and the total count; date is the
     * 8-character string passed on to the dialog adapter.
     */
    private void setCompanyActData(String date, List<QuoteEventsResponseV2.EventBean> actEvents) {
        if (mCompanyActView == null || actEvents.isEmpty()) {
            return;
        }
        mCompanyActView.setVisibility(VISIBLE);
        mActLabel2.setVisibility(actEvents.size() > 1 ? VISIBLE : GONE);

        QuoteEventsResponseV2.EventBean firstEvent = actEvents.get(0);
        String firstContext = firstEvent.getContent().getContext();
        // Produces label:text, using the finance label for type 1 and the dividend label
        // otherwise.
        mActLabel1.setText(String.format("%1s:%2s", firstEvent.getType() == 1 ? mFinanceFormat : mDividendFormat, firstContext));
        Drawable firstDrawable = ResUtils.getDrawable(R.drawable.bg_legend_company_act);
        // Legend tint is the accent colour for type 1 and the risk-warning colour for other types.
        DrawableCompat.setTint(firstDrawable,
                firstEvent.getType() == 1 ? ResUtils.getColor(R.color.colorAccent) : ResUtils.getColor(R.color.risk_warning));
        mActLabel1.setCompoundDrawablesWithIntrinsicBounds(firstDrawable, null, null, null);

        if (actEvents.size() > 1) {
            QuoteEventsResponseV2.EventBean secondEvent = actEvents.get(1);
            String secondContext = secondEvent.getContent().getContext();
            mActLabel2.setText(String.format("%1s:%2s", secondEvent.getType() == 1 ? mFinanceFormat : mDividendFormat, secondContext));
            Drawable secondDrawable = ResUtils.getDrawable(R.drawable.bg_legend_company_act);
            DrawableCompat.setTint(secondDrawable,
                    secondEvent.getType() == 1 ? ResUtils.getColor(R.color.colorAccent) : ResUtils.getColor(R.color.risk_warning));
            mActLabel2.setCompoundDrawablesWithIntrinsicBounds(secondDrawable, null, null, null);
        }

        mActCount.setText(String.valueOf(actEvents.size()));
        // The dialog lists every event, not only the two shown inline.
        mCompanyActView.setOnClickListener(view -> {
            // Casts the context to Activity, so this view must be created with an Activity
            // context.
            InputDialog inputDialog = InputDialog.createBuilder((Activity) getContext())
                    .setTitle(ResUtils.getString(R.string.kline_company_act))
                    .setAdapter(new CompanyActAdapter(getContext(), actEvents, date))
                    .setGravity(Gravity.CENTER)
                    .setConfirmText(ResUtils.getString(R.string.confirm))
                    .setCancelText("")
                    .setMessage("")
                    .create();

            Window window = inputDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 80% of the shorter screen side, e.g. 1080 by 2340 pixels gives 864, so the
            // dialog fits in either orientation.
            layoutParams.width = (int) (Math.min(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels)*0.8f);
            window.setAttributes(layoutParams);
            inputDialog.show();
        });
    }

    /**
     * US stocks priced below 1 use 4 decimals; every other case uses the given base.
     */
    private String getPrice(double price, int base){
        int priceBase = mStock.isUSStock() && price < 1 ? 4 : base;
        return AppUtils2.formatFixed(priceBase, price);
    }

    /**
     * Below 1, the volume is formatted to four decimals and trailing zeros are removed, e.g.
     * 0.2500 becomes 0.25, while an exact 0 as 0.0000 becomes 0. with its point kept; 1 or more
     * goes through the unit formatter.
     */
    private String getVolume(double volume){
        String volumeStr;
        if (volume < 1) {
            volumeStr = AppUtils2.formatFixed(4, volume);
            //去掉多余的 0,保持最多四位的小数点
            StringBuilder stringBuilder = new StringBuilder(volumeStr);
            while (stringBuilder.charAt(stringBuilder.length() - 1) == '0') {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            volumeStr = stringBuilder.toString();
        } else {
            volumeStr = QuoteUtil.formatNumWithUnit(volume);
        }
        return volumeStr;
    }


    /**
     * A null quote is ignored; the price base is always replaced, while the stock and related
     * stock are replaced only by non-null values.
     */
    public void attachStock(QuoteInfo quoteInfo){
        if(quoteInfo==null) return;
        mPriceBase = quoteInfo.getPrice_base();
        if(null!= quoteInfo.getStock()){
            mStock = quoteInfo.getStock();
        }
        Stock relateOption  = QuoteExtKt.getOptionRelatedStock(quoteInfo);
        if(null!= relateOption){
            mOptionRelatedStock = relateOption;
        }
    }

    /**
     * Dialog adapter with one row per event showing title, date and text; the same date is used
     * for every row.
     */
    static class CompanyActAdapter extends RecyclerView.Adapter<CompanyActAdapter.ActHolder> {

        private final Context mContext;
        private final List<QuoteEventsResponseV2.EventBean> mActEvents;
        private final String mDate;

        public CompanyActAdapter(Context context, List<QuoteEventsResponseV2.EventBean> list,
            String date) {
            mContext = context;
            mActEvents = list;
            mDate = date;
        }

        @Override
        public int getItemCount() {
            return mActEvents.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ActHolder holder, int position) {

            QuoteEventsResponseV2.EventBean actEvent = mActEvents.get(position);
            if (actEvent == null) {
                return;
            }

            // Type 1 rows are titled finance and other types dividend.
            holder.mBinding.titleTv.setText(actEvent.getType() == 1 ? R.string.kline_act_finance :
                R.string.kline_act_dividend);

            // Reads content without a null check, so each event is expected to carry content.
            final String quarterType1_4 = actEvent.getContent().getQuarterType();

            // Finance events with a quarter type show ((quarter)date); others show (date), with
            // the yyyyMMdd string reformatted through the format_YYYY_MM_DD resource.
            if (!TextUtils.isEmpty(quarterType1_4) && actEvent.getType() == 1) {
                holder.mBinding.dateTv.setText(String.format("((%s)%s)", quarterType1_4,
                    DateUtils2.changeDateFormat(mDate, "yyyyMMdd",
                        R.string.format_YYYY_MM_DD)));
            } else {
                holder.mBinding.dateTv.setText(String.format("(%s)",
                    DateUtils2.changeDateFormat(
                        mDate,
                        "yyyyMMdd",
                        R.string.format_YYYY_MM_DD)));
            }

            // Missing content or text becomes an empty string so the row never keeps stale text.
            String contextStr = null ==actEvent.getContent() || actEvent.getContent().getContext() == null ? ""
               : actEvent.getContent().getContext();

            holder.mBinding.contextTv.setText(contextStr);
        }

        @NonNull
        @Override
        public ActHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_act, parent,
                false);
            return new ActHolder(view);
        }

        /**
         * Keeps the row binding so binding a position needs no view lookups.
         */
        static class ActHolder extends RecyclerView.ViewHolder {

            private final ItemCompanyActBinding mBinding;

            public ActHolder(@NonNull View itemView) {
                super(itemView);
                mBinding = ItemCompanyActBinding.bind(itemView);
            }
        }
    }
}
