/*
 * Abstract vertical floating panel for cryptocurrency chart crosshairs that writes the time under
 * the cross and hides the trade and corporate-action sections when their conditions fail. A
 * subclass supplies the layout; the constructor inflates it and caches views. attachStock stores
 * the price base, stock and underlying stock, and setCompanyActView lets a caller substitute
 * external act views. CompanyActAdapter renders one row per event and shows the date string
 * unchanged.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ItemCompanyActBinding;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.quote.calc.QuoteTextFormatter;
import app.quote.format.QuoteTextUtil;
import kline.settings.KlineCoreSettings;
import quote.QuotePoint;
import util.DateUtils;

import java.util.List;

public abstract class BaseCryptosCrossFloatLayout extends LinearLayout {

    //公用部分
    protected TextView mTvTime;

    //交易信息
    protected View mOrderTradeView;
    /**
     * Trade section views; this layout has no order-count view.
     */
    protected TextView mOrderLabel1, mOrderLabel2, mOrderValue1, mOrderValue2, mOrderValue3;

    //公司行为信息
    protected View mCompanyActView;
    protected TextView mActLabel1, mActLabel2, mActCount;

    protected Stock mStock;
    protected HandicapView mTimeHandicapView;
    protected HandicapView mKlineHandicapView;

    /**
     * Negative until attachStock runs; getPriceBase() then falls back to 3.
     */
    protected int mPriceBase = -1;

    protected boolean mIsNotMinK;

    protected Stock mOptionRelatedStock;
    private String mFinanceFormat;
    private String mDividendFormat;

    public BaseCryptosCrossFloatLayout(Context context) {
        this(context, null);
    }

    public BaseCryptosCrossFloatLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs runs from here before subclass fields are initialised, so getLayoutId must return
     * a value that does not depend on them.
     */
    public BaseCryptosCrossFloatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context);

        //屏蔽触摸事件传到K线
        setClickable(true);
    }

    protected abstract int getLayoutId();

    /**
     * Defaults to 3 decimals, e.g. an unset -1 gives 3 and an attached 5 gives 5.
     */
    protected int getPriceBase() {
        return getPriceBase(3);
    }

    protected int getPriceBase(int defaultNum) {
        return mPriceBase >= 0 ? mPriceBase : defaultNum;
    }

    /**
     * Label strings are read first, then the layout is inflated with attachToRoot true and views
     * cached; ids absent from the layout leave null fields.
     */
    protected void initAttrs(Context context) {
        mFinanceFormat = context.getString(R.string.kline_act_finance);
        mDividendFormat = context.getString(R.string.kline_act_dividend);

        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutId(), this, true);

        //公用
        mTvTime = findViewById(R.id.tv_time);

        //交易信息
        mOrderTradeView = findViewById(R.id.order_trade_view);
        mOrderLabel1 = findViewById(R.id.tv_label1);
        mOrderLabel2 = findViewById(R.id.tv_label2);
        mOrderValue1 = findViewById(R.id.tv_value1);
        mOrderValue2 = findViewById(R.id.tv_value2);
        mOrderValue3 = findViewById(R.id.tv_value3);

        //公司行为
        mCompanyActView = findViewById(R.id.company_act_view);
        mActLabel1 = findViewById(R.id.tv_act1);
        mActLabel2 = findViewById(R.id.tv_act2);
        mActCount = findViewById(R.id.tv_act_count);
    }

    /**
     * Same rule as the stock layout: the base is always replaced, the stock and underlying stock
     * only by non-null values; the underlying comes from QuoteTextUtil.
     */
    public void attachStock(QuoteInfo quoteInfo){
        if(quoteInfo==null) return;
        mPriceBase = quoteInfo.getPrice_base();
        if(null!= quoteInfo.getStock()){
            mStock = quoteInfo.getStock();
        }
        Stock relateOption  = QuoteTextUtil.INSTANCE.getOptionUnderlyingStock(quoteInfo);
        if(null!= relateOption){
            mOptionRelatedStock = relateOption;
        }
    }

    /**
     * Replaces the views used to show company actions.
     * @param companyActView
     * @param mActLabel1
     * @param mActLabel2
     * @param mActCount
     */
    public void setCompanyActView(View companyActView,TextView mActLabel1,TextView mActLabel2,TextView mActCount){
        // Later setCrossKlineData calls act on these views instead of the inflated ones;
        // companyActView must be non-null there because it is hidden without a check.
        mCompanyActView = companyActView;
        this.mActLabel1 = mActLabel1;
        this.mActLabel2 = mActLabel2;
        this.mActCount = mActCount;
    }
    /**
     * Overrides must call super; non-minute charts show date and weekday, minute charts date and
     * minute.
     */
    @CallSuper
    public void setCrossKlineData(KLineNode node, int curPeroid) {

        if (mIsNotMinK) {
            // Joins the date and the weekday with a single space.
            mTvTime.setText(String.format("%1s %2s", QuoteTextFormatter.formatDateOnly(node.mTime), QuoteTextFormatter.formatWeekday(node.mTime)));
        } else {
            mTvTime.setText(DateUtils.formatDateTimeMinute(node.mTime));
        }

        // Without a trade view the act block is skipped as well.
        if (mOrderTradeView == null) {
            return;
        }

        //交易
        if (curPeroid != 7 || node.mEventListBean == null || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", false)) {
            // Hidden unless curPeroid is 7, the node has events and the trade switch is on; that
            // switch defaults to off here.
            mOrderTradeView.setVisibility(GONE);
        }

        //公司行为
        if (curPeroid != 7 || node.mEventListBean == null || node.mEventListBean.getActEvents().size() <= 0
            || !KlineCoreSettings.getStorage().getBoolean("key_kline_company_act_open", true)) {
            // Hidden for any period other than 7, missing events, an empty act list or the act
            // switch off, which defaults to on; getActEvents must be non-null whenever events
            // exist.
            mCompanyActView.setVisibility(GONE);
        } else {
            String date = ("" + node.mEventListBean.getLatestTime()).substring(0, 8);
        }

    }

    /**
     * Time uses a compact month-day-minute form; the trade section is hidden when the point has no
     * event bean or the default-off trade switch is off.
     */
    @CallSuper
    public void setCrossSeltaLixData(QuotePoint pt, int curPeroid) {
        mTvTime.setText(DateUtils.formatMonthDayMinuteCompact(pt.time));

        if (mOrderTradeView != null) {
            //交易
            if (pt.listBean == null || !KlineCoreSettings.getStorage().getBoolean("key_kline_order_trade_open", false)) {
                mOrderTradeView.setVisibility(GONE);
            }
        }
    }

    /**
     * Same row adapter as the stock layout but for QuoteEventsResponse events, with the date
     * string shown unformatted.
     */
    static class CompanyActAdapter extends RecyclerView.Adapter<CompanyActAdapter.ActHolder> {

        private final Context mContext;
        private final List<QuoteEventsResponse.EventBean> mActEvents;
        private final String mDate;

        public CompanyActAdapter(Context context, List<QuoteEventsResponse.EventBean> events,
            String date) {
            mContext = context;
            mActEvents = events;
            mDate = date;
        }

        @NonNull
        @Override
        public ActHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_act, parent,
                false);
            return new ActHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ActHolder holder, int position) {

            QuoteEventsResponse.EventBean actEvent = mActEvents.get(position);
            if (actEvent == null) {
                return;
            }

            holder.mBinding.titleTv.setText(actEvent.getType() == 1 ? R.string.kline_act_finance :
                R.string.kline_act_dividend);

            // Null content is tolerated here: the quarter type becomes null and the plain (date)
            // form is used.
            final String quarterType1_4 = actEvent.getContent() == null ? null : actEvent.getContent().getQuarterType();

            if (!TextUtils.isEmpty(quarterType1_4) && actEvent.getType() == 1) {
                // Finance events with a quarter type show ((quarter)date); all others show (date).
                holder.mBinding.dateTv.setText(String.format("((%s)%s)", quarterType1_4, mDate));
            } else {
                holder.mBinding.dateTv.setText(String.format("(%s)", mDate));
            }

            // Missing content or text becomes an empty string.
            String contextStr = null ==actEvent.getContent() || actEvent.getContent().getContext() == null ? ""
               : actEvent.getContent().getContext();

            holder.mBinding.contextTv.setText(contextStr);
        }

        @Override
        public int getItemCount() {
            return mActEvents.size();
        }

        static class ActHolder extends RecyclerView.ViewHolder {

            private final ItemCompanyActBinding mBinding;

            public ActHolder(@NonNull View itemView) {
                super(itemView);
                mBinding = ItemCompanyActBinding.bind(itemView);
            }
        }
    }
}
