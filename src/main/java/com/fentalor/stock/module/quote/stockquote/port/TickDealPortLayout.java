/*
 * Tick panel with two tabs. Tab 0 shows the inherited tick list in refreshLayout; tab 1 shows deal
 * statistics in a second pull-to-refresh list. Statistics come from a DealStaticsStream subscribed
 * in requestTickData and are delivered on the main thread to updateStatics, which rebuilds
 * dataItems as one DealTotals header followed by per-price rows. adapter3 binds the header as a
 * pie chart and each row as a bar scaled to the largest volume. The selected tab is saved in
 * settings and restored on init and on retry, loadTicks dispatches on the current tab, and
 * pendingRefresh makes the pie animate once after a refresh or after the first switch to
 * statistics.
 */
package com.fentalor.stock.module.quote.stockquote.port;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.adapter.TickPortaitAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.TickTradeAdapter;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.module.quote.stockquote.views.BaseTickView;
import com.fentalor.stock.cryptos.ChartsLayout;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;
import com.yx.quote.domainmodel.stream.DealStaticsStream;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;
import app.quote.format.QuoteTextUtil;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.fentalor.stock.views.recycler.SlimViewHolder;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Desc:  分时页面的 成交
 */
public class TickDealPortLayout extends BaseTickView implements LifecycleObserver {
    /**
     * Two tabs: index 0 for the tick list, index 1 for deal statistics. Its tag becomes non-null
     * once the pie has animated.
     */
    private CommonTabLayout tabLayout;
    /**
     * Pull-to-refresh container of the statistics list. Exactly one of it and the inherited
     * refreshLayout is visible at a time.
     */
    private SmartRefreshLayout refreshLayout2;
    private AppbarRecyclerView recyclerView;
    private SlimAdapter adapter3;
    /**
     * After the first updateStatics call, element 0 is always a DealTotals header and any further
     * elements are PriceData rows.
     */
    private List<Object> dataItems = new ArrayList<>();
    /**
     * The single live statistics subscription. It is disposed before a new request and in
     * disposeWatch.
     */
    private Disposable disposable;
    /**
     * Largest row volume in the latest non-empty data. Each row's bar weight is its volume divided
     * by this.
     */
    private long maxVolume;
    /**
     * Row layout picked in initViews by whether the user's HK line colour setting equals 2.
     */
    private int itemLayoutId;
    /**
     * Set by a pull refresh, by the first switch to statistics and by a restore onto that tab.
     * Cleared when the pie animates or when null data arrives.
     */
    private boolean pendingRefresh;//是否有成交统计加载的标志位。

    public TickDealPortLayout(Context context) {
        super(context);
    }

    /**
     * An error is treated as no data, so earlier rows stay. Finishing the refresh stops the pull
     * header from spinning forever.
     */
    private void onLoadError(Throwable e) throws Throwable {
        updateStatics(null);
        refreshLayout2.finishRefresh();
    }

    /**
     * Both branches end the refresh. On failure, updateStatics(null) keeps whatever rows were
     * already shown.
     */
    private void onDealStaticsStream(DealStaticsStream dealStaticsStream) throws Throwable {
        if (dealStaticsStream.isSuccessed()) {
            updateStatics(dealStaticsStream.getDealStaticsData());
            if(stock.isHKStock()){
                EventTracker.INSTANCE.trackQuoteAccess(stock.getPageId(),stock.getAccessFlag(),stock.getId());
            }
        } else {
            updateStatics(null);
        }
        refreshLayout2.finishRefresh();
    }

    /**
     * Nothing is requested until a stock with a non-empty id is set.
     */
    private void requestTickData() {
        if (stock==null||TextUtils.isEmpty(stock.getId()))
            return;

        DealStaticsStream stream = null;
        if (QuoteTextUtil.isUsNormalStock(stock)) {
            // A null market status is passed to resolveTickType as 0. The switch then maps tick
            // type 0 to period 3, type 2 to period 1 and type 3 to period 2; any other type leaves
            // the period at 0.
            int max = marketStatus == null ? 0 : marketStatus;
            int tickType = resolveTickType(max);
            int tradingPeriod = 0;
            // tick type to the trading period of the request
            switch (tickType) {
                case 0:
                    tradingPeriod = 3;
                    break;
                case 2:
                    tradingPeriod = 1;
                    break;
                case 3:
                    tradingPeriod = 2;
                    break;
            }
            stream = QuoteManager.buildDealStaticsStream(stock.getMarket(), stock.getCode(), tradingPeriod, greyType);
        } else {
            stream = QuoteManager.buildDealStaticsStream(stock.getMarket(), stock.getCode(), greyType);
        }
        // Only one subscription is kept, so a slower earlier stream cannot overwrite newer rows.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        int timeout = SingleManager.getFeatureStrategy().isSupported() ? 0 : 30;
        // Only data-source events pass the filter. They are moved to the main thread because
        // updateStatics and finishRefresh touch views.
        disposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, timeout)
                .filter(DomainModelStream::isDataSource)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDealStaticsStream, this::onLoadError);
    }

    /**
     * The order matters: onTabSelect, loadTicks and restoreTabState treat index 0 as the tick list
     * and every other index as statistics. Only the first title depends on whether the stock is an
     * HS stock.
     */
    private ArrayList<CustomTabEntity> getTabEntity() {
        ArrayList<CustomTabEntity> tabEntityArrayList = new ArrayList<>();
        boolean isHS = stock != null && stock.isHSStock();
        int nameRes = isHS ? R.string.transaction_turnover_hs : R.string.transaction_turnover;
        CustomTabEntity entity = new ChartsLayout.TabEntity(ResUtils.getString(nameRes));
        tabEntityArrayList.add(entity);
        entity = new ChartsLayout.TabEntity(ResUtils.getString(R.string.deal_statics));
        tabEntityArrayList.add(entity);
        return tabEntityArrayList;
    }

    /**
     * Binds one price level. The price is coloured by its distance from prevClosePrice.
     */
    private void bindPriceItem(DealStaticsData.PriceData t, SlimViewHolder<?> h) {
        h.text(R.id.tv_price, AppUtils2.formatOrDash(t.priceBase, t.tradePrice));
        h.textColor(R.id.tv_price, StockUtils.getPriceColor(t.tradePrice - this.prevClosePrice));
        h.text(R.id.tv_volume, QuoteTextFormatter.formatCompactVolume(t.volume));
        h.text(R.id.tv_proportion, String.format("%s%%", AppUtils2.formatFixed(2, t.rate)));

        ProgressBar progressBar = h.findViewById(R.id.progress_bar);
        // With a max of the level's volume, the primary progress reaches the bid size and the
        // secondary progress reaches bid plus ask, so the two sides stack. For example, volume
        // 1000, bid 300 and ask 500 fill to 300, then to 800, leaving 200.
        progressBar.setMax((int) t.volume);
        progressBar.setProgress((int) t.bidSize);
        progressBar.setSecondaryProgress((int) (t.bidSize + t.askSize));

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();

        // Bars are scaled against the busiest level. For example, volume 500 with maxVolume 2000
        // gives weight 0.25, while the busiest row gets 1.
        params.weight = t.volume * 1f / maxVolume;

        progressBar.setLayoutParams(params);
    }

    private void updateStatics(DealStaticsData data) {
        // Missing data leaves earlier rows untouched. A zero header is added only to an empty
        // list so the header row always exists.
        if (data == null) {
            if (dataItems.isEmpty()) {
                dataItems.add(new DealTotals(0, 0, 0, 0));
                adapter3.updateData(dataItems);
            }
            pendingRefresh = false;
            return;
        }

        // Successful data replaces the whole list: the header first, then the price levels in the
        // order received.
        dataItems.clear();
        dataItems.add(new DealTotals(data.totalBidCount, data.totalAskCount,
                data.totalBothCount, data.totalTradeVol));

        // Collections.max throws NoSuchElementException on an empty collection, so it is only
        // called when there are price levels.
        if (!data.priceData.isEmpty()) {
            DealStaticsData.PriceData max = Collections.max(data.priceData,
                    (priceData, priceData2) -> Long.compare(priceData.volume, priceData2.volume));
            // When priceData is empty, maxVolume keeps its old value; no rows are bound in that
            // case, so it is not used.
            maxVolume = max.volume;
        }

        dataItems.addAll(data.priceData);

        adapter3.updateData(dataItems);
    }

    /**
     * The selected tab gets 10.5 and every other tab gets 10. position must be a valid tab index.
     */
    private void setTabTextSize(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i != position) {
                tabLayout.getTitleView(i).setTextSize(10);
            }
        }
        tabLayout.getTitleView(position).setTextSize(10.5f);
    }

    /**
     * Binds the header. The buy dot uses the fall colour and the sell dot the rise colour,
     * matching the bid and ask slice colours below.
     */
    private void bindPieHeader(DealTotals t, SlimViewHolder<?> h) {
        h.background(R.id.dot_buy, StockUtils.getFallColorId())
                .background(R.id.dot_sell, StockUtils.getRiseColorId());

        PieChart pieChart = h.findViewById(R.id.pie_chart);
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // With zero trade volume, the pie becomes one full flat-coloured slice, and none of the
        // amount or proportion texts are set by this call.
        if (t.getTradeVolume() == 0) {
            entries.add(new PieEntry(100));
            colors.add(ResUtils.getColor(R.color.flat));
        } else {
            entries.add(new PieEntry(t.getBidCount()));
            entries.add(new PieEntry(t.getAskCount()));
            entries.add(new PieEntry(t.getBothCount()));

            colors.add(StockUtils.getFallColor());
            colors.add(StockUtils.getRiseColor());
            colors.add(ResUtils.getColor(R.color.flat));

            h.text(R.id.tv_buy_amount, ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatCompactAmountPlain(t.getBidCount())));
            h.text(R.id.tv_sell_amount, ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatCompactAmountPlain(t.getAskCount())));
            h.text(R.id.tv_neutral_amount, ResUtils.getFormattedString(R.string.unit_amount, QuoteTextFormatter.formatCompactAmountPlain(t.getBothCount())));

            // Bid and ask shares are rounded to two places, and the neutral share is their
            // remainder rather than bothCount's own share, so the three always sum to 100. For
            // example, bid 600 and ask 300 out of 1000 give 60.00, 30.00 and 10.00.
            double bidProportion = AppUtils2.roundDouble(t.getBidCount() * 100.0 / t.getTradeVolume(), 2);
            double askProportion = AppUtils2.roundDouble(t.getAskCount() * 100.0 / t.getTradeVolume(), 2);

            h.text(R.id.tv_buy_prop, String.format("%s%%", AppUtils2.formatFixed(2, bidProportion)));
            h.text(R.id.tv_sell_prop, String.format("%s%%", AppUtils2.formatFixed(2, askProportion)));
            h.text(R.id.tv_neutral_prop, String.format("%s%%", AppUtils2.formatFixed(2, 100 - bidProportion - askProportion)));

            // The tag marks that the pie has animated once. After that, onTabSelect no longer sets
            // pendingRefresh, so the animation plays only after refreshes or a restore.
            if (pendingRefresh){
                tabLayout.setTag(true);
                pieChart.animateXY(600, 600);
                pendingRefresh = false;
            }
        }

        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(colors);

        set.setDrawValues(false);

        PieData data = new PieData(set);
        pieChart.setData(data);
        pieChart.invalidate();
    }

    /**
     * Also ends the statistics stream, so loadTicks never leaves a stale subscription alive.
     */
    @Override
    public void disposeWatch() {
        super.disposeWatch();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Clears paging state and the tick adapter for the new stock. Tabs are rebuilt only for HS
     * stocks, because getTabEntity gives them a different first title.
     */
    @Override
    public void setStock(Stock stock) {
        super.setStock(stock);
        marketStatus = null;
        seq = 0;
        from = 0;
        adapter.clearData();
        if (stock.isHSStock()) {
            tabLayout.setTabData(getTabEntity());
        }
    }

    /**
     * The same callback also serves the statistics list, so both lists report touch state the same
     * way.
     */
    @Override
    public void setRefreshCallback(AppbarRecyclerView.AppbarRefreshCallback refreshCallback) {
        super.setRefreshCallback(refreshCallback);
        recyclerView.setRefreshCallback(refreshCallback);
    }

    /**
     * Opens the full tick-and-deal screen. A null market status is passed to resolveTickType as 0.
     */
    private void onTickClick(View v) {
        int tickType = marketStatus == null ? 0 : marketStatus;
        TickDealActivity.startWithoutSession(getContext(), stock, 1, greyType, resolveTickType(tickType));
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        itemLayoutId = SingleManager.getUserInfo().getLineColorHk() == 2 ?
                R.layout.item_deal_g_r : R.layout.item_deal_r_g;
        adapter.setShowingDirection(true);
        refreshLayout2 = findViewById(R.id.deal_refresh_layout);

        // A compact refresh header with an 8-unit icon, a 12-unit title and a header height of 15.
        ClassicsHeader headerStyle = new ClassicsHeader(context);
        headerStyle.setDrawableSize(8);
        headerStyle.setTextSizeTitle(12);

        headerStyle.setDrawableMarginRight(10);
        refreshLayout2.setRefreshHeader(headerStyle);
        refreshLayout2.setHeaderHeight(15);

        refreshLayout2.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshContent) {
                // Refreshing statistics also reports touch state through the tick list's callback,
                // when one is set.
                AppbarRecyclerView.AppbarRefreshCallback tickRefreshCallback = tickRecyclerView.getRefreshCallback();
                if (tickRefreshCallback != null) {
                    tickRefreshCallback.onTouchStateChanged(true);
                }
                // Marked before the request so the pie animates when the refreshed data arrives.
                pendingRefresh = true;
                requestTickData();
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshContent, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                AppbarRecyclerView.AppbarRefreshCallback tickRefreshCallback = tickRecyclerView.getRefreshCallback();
                // A cancelled pull also reports touch state through the tick list's callback.
                if (newState == RefreshState.PullDownCanceled && tickRefreshCallback != null) {
                    tickRefreshCallback.onTouchStateChanged(true);
                }
            }
        });

        recyclerView = findViewById(R.id.deal_recycler_view);
        recyclerView.setOnClickListener(this::onTickClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Rows are dispatched by class: DealTotals uses the header layout with the pie, and
        // PriceData uses the row layout chosen above.
        adapter3 = SlimAdapter.create()
                .register(itemLayoutId, DealStaticsData.PriceData.class, this::bindPriceItem)
                .register(R.layout.layout_deal_header, DealTotals.class, this::bindPieHeader)
                .attachTo(recyclerView);


        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabData(getTabEntity());

        // The saved tab is restored before the listener is attached, so the restore cannot reach
        // onTabSelect.
        restoreTabState();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabTextSize(position);
                // The choice is saved so restoreTabState reopens the same tab.
                SettingsCache.getSettings().putInt("key_tick_deal", position);
                if (position == 0) {
                    refreshLayout.setVisibility(VISIBLE);
                    refreshLayout2.setVisibility(GONE);
                }else {
                    //第一次切换到成交统计
                    if (tabLayout.getTag() == null){
                        pendingRefresh = true;
                    }
                    refreshLayout2.setVisibility(VISIBLE);
                    refreshLayout.setVisibility(GONE);
                }
                // Reloads for the newly shown tab.
                getTickData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * Both subscriptions are disposed first. Then the current tab decides between the inherited
     * tick loading and a statistics request.
     */
    @Override
    public void loadTicks(int type) {
        disposeWatch();

        if (tabLayout.getCurrentTab() == 0) {
            super.loadTicks(type);
        } else {
            requestTickData();
        }
    }

    @Override
    protected TickTradeAdapter createAdapter(Context context) {
        return new TickPortaitAdapter(context);
    }

    /**
     * Reads the saved tab (default 0) and shows the matching list. Any non-zero value opens
     * statistics and sets pendingRefresh so its pie animates on arrival. It is public and is also
     * run again by retryIfDisposed.
     */
    public void restoreTabState() {
        int entity = SettingsCache.getSettings().getInt("key_tick_deal", 0);
        if (entity == 0) {
            refreshLayout.setVisibility(VISIBLE);
            refreshLayout2.setVisibility(GONE);
        }else {
            pendingRefresh = true;
            refreshLayout2.setVisibility(VISIBLE);
            refreshLayout.setVisibility(GONE);
        }
        tabLayout.setCurrentTab(entity);
        setTabTextSize(entity);
    }

    @Override
    public void retryIfDisposed() {
        // After the superclass retry, the saved tab's list visibility and text sizes are
        // reapplied.
        super.retryIfDisposed();
        restoreTabState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tick_deal;
    }

    /**
     * Header row values for the statistics list. An all-zero instance stands in when no data has
     * arrived, so bindPieHeader draws the flat placeholder pie.
     */
    private class DealTotals {
        private long bidCount;
        private long askCount;
        private long bothCount;
        private long tradeVolume;

        protected DealTotals(long bidCount, long askCount, long bothCount, long tradeVolume) {
            this.bidCount = bidCount;
            this.askCount = askCount;
            this.bothCount = bothCount;
            this.tradeVolume = tradeVolume;
        }

        public long getBothCount() {
            return bothCount;
        }

        public long getBidCount() {
            return bidCount;
        }

        public long getAskCount() {
            return askCount;
        }

        public long getTradeVolume() {
            return tradeVolume;
        }
    }
}
