/*
 * Shows a compact quote strip for the pre-market or after-hours session: price, change, change
 * rate, time, high, low and volume. It also has a chart area that a tap on the strip expands or
 * collapses. The constructor inflates the layout into this LinearLayout and caches the child
 * views. setSimpleHandicap then fills those views and decides whether the whole strip is visible.
 * It calls updateHighLow, which colors the session high and low against the main quote's current
 * price. Tapping the session-type label opens a market web page.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;

import app.quote.calc.QuoteTextFormatter;

import app.util2.AppUtils2;
import util.DateUtils;

/**
 * 简版盘但是美股的那个盘前盘后的
 */
public class SimpleHandicapLayout extends LinearLayout implements StockQuoteListener, refresh.Refreshable {

    private TextView sharesTypeText, priceText, changeText, rocText, stateText, timeText;
    private TextView highestPriceText, lowestPriceText, volumeText;
    private ImageView arrowImage;
    private View chartContainer;
    /**
     * Set only after a quote passes both checks in setSimpleHandicap; null before that.
     */
    private QuoteInfo quoteInfo;
    /**
     * The main quote's current price, kept for updateHighLow. When it is null, the high and low
     * get the color for a zero change.
     */
    private Double nowPrice;

    public SimpleHandicapLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleHandicapLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SimpleHandicapLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_handicap, this, true);
        bindViews();
        bindListeners();
    }

    /**
     * Flips the chart area between shown and gone and swaps the arrow to match: more_up while the
     * chart is shown, more_down while it is hidden.
     */
    private void toggleChart(View v) {
        int chartVisibility = chartContainer.getVisibility();
        arrowImage.setImageResource(chartVisibility == VISIBLE ? R.drawable.more_down : R.drawable.more_up);
        chartContainer.setVisibility(chartVisibility == VISIBLE ? GONE : VISIBLE);
    }

    private void openMarketPage(View v) {
        // Opens a page on the main site with an empty title.
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=us-panqianpanhou&intel_source=1"));
    }

    private void bindListeners() {
        findViewById(R.id.simple_quote_container).setOnClickListener(this::toggleChart);
    }

    private void bindViews() {
        sharesTypeText = findViewById(R.id.us_shares_type);
        priceText = findViewById(R.id.us_price_tv);
        changeText = findViewById(R.id.us_change_tv);
        rocText = findViewById(R.id.us_roc_tv);
        stateText = findViewById(R.id.us_state_tv);
        timeText = findViewById(R.id.us_time_tv);

        highestPriceText = findViewById(R.id.simple_highest_price_tv);
        lowestPriceText = findViewById(R.id.simple_lowest_price_tv);
        volumeText = findViewById(R.id.simple_volume_tv);

        // Opens the market web page on click.
        sharesTypeText.setOnClickListener(this::openMarketPage);

        arrowImage = findViewById(R.id.arrow_right);
        chartContainer = findViewById(R.id.chart_view_container);
    }

    private void updateHighLow() {
        // Does nothing outside simple-quote hours, and does nothing before the first accepted
        // quote.
        if (quoteInfo != null && quoteInfo.isSimpleQuoteHours()) {
            SimpleQuoteData data = quoteInfo.getSimple_quote();
            highestPriceText.setText(AppUtils2.formatOrDash(quoteInfo.getPrice_base(), data.getHigh()));
            // A zero high or a missing nowPrice gives a change of 0. Otherwise, for example, a
            // high of 12.50 with nowPrice 12.00 gives +0.50, which sets the color.
            double change = AppUtils2.isZero(data.getHigh()) || nowPrice == null ? 0D : (data.getHigh() - nowPrice);
            StockUtils.setPriceTextColor(change, highestPriceText);

            lowestPriceText.setText(AppUtils2.formatOrDash(quoteInfo.getPrice_base(), data.getLow()));
            change = AppUtils2.isZero(data.getLow()) || nowPrice == null ? 0D : (data.getLow() - nowPrice);
            StockUtils.setPriceTextColor(change, lowestPriceText);

            // Volume is formatted by formatAmount and inserted into the unit_amount resource
            // string.
            volumeText.setText(String.format(ResUtils.getString(R.string.unit_amount), QuoteTextFormatter.formatAmount(data.getVolume())));
        }
    }

    /**
     * 设置盘口数据
     *
     * @param quoteInfo 行情数据
     */
    public void setSimpleHandicap(QuoteInfo quoteInfo) {
        // A null quote, or one without main quote data, is ignored, and the strip keeps its
        // previous contents and visibility. Level 0 hides the strip without replacing the stored
        // quote or price.
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return;
        }
        if (quoteInfo.getQuote_level() == 0) {
            setVisibility(GONE);
            return;
        }

        this.quoteInfo = quoteInfo;

        nowPrice = quoteInfo.getQuote_data().getNow();
        // The session label is updated whenever simple hours apply, whether or not simple quote
        // data is shown below.
        if (quoteInfo.isSimpleHours()) {
            if (quoteInfo.isSimpleAfterHours()) {
                sharesTypeText.setText(R.string.after_hours);
            } else {
                sharesTypeText.setText(R.string.pre_hours);
            }
        }

        // Three outcomes. With simple quote data, every field is filled and colored by
        // data.getChange(). During simple hours without that data, only the state text is revealed
        // and the price fields keep what they last showed. Otherwise the strip is hidden.
        if (quoteInfo.isSimpleQuoteHours()) {
            setVisibility(VISIBLE);
            SimpleQuoteData data = quoteInfo.getSimple_quote();
            priceText.setText(AppUtils2.formatOrDash(quoteInfo.getPrice_base(), data.getNow()));
            changeText.setText(AppUtils2.formatSignedFixed(quoteInfo.getPrice_base(), data.getChange()));

            // The rate goes through formatSignedFixed with 2 instead of the price base used for
            // price and change. A literal percent sign is then appended, written as %% in the
            // format.
            rocText.setText(String.format("%s%%", AppUtils2.formatSignedFixed(2, data.getRoc())));


            StockUtils.setPriceTextColor(data.getChange(), priceText);
            StockUtils.setPriceTextColor(data.getChange(), changeText);
            StockUtils.setPriceTextColor(data.getChange(), rocText);

            // Time shows as hour and minute, followed by the US time label string.
            String time = DateUtils.formatHourMinute(data.getTime());
            timeText.setText(String.format("%s %s", time, ResUtils.getString(R.string.stock_time_us)));
            updateHighLow();
        } else if (quoteInfo.isSimpleHours()) {
            setVisibility(VISIBLE);
            stateText.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {

    }

    public void clearContent() {

    }

    public void bindStock(Stock stock) {
    }

    public void setCrossCallBack(BaseQuoteView.ChartListener chartListener) {
    }

    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback callback) {
    }

    public void setGreyType(@GreyType int greyType) {
        // Passes this layout itself to GreyTypeHelper as the view to restyle.
        GreyTypeHelper.applyGreyType(SimpleHandicapLayout.this, greyType);
    }
}
