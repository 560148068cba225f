/*
 * Builds the HS market screen as one three-column RecyclerView list fed by several quote streams.
 * The items list is rebuilt from fixed head rows plus per-rank section lists held in sectionMap;
 * rank stream results rewrite those sections, and refreshList flattens them back into items, which
 * SlimAdapter renders through a binder registered per item class. When the fragment becomes
 * visible, initLists runs once and refreshData restarts the rank watch, the index quote and trend
 * watches and the SCM polling; hiding or stopping the fragment clears them all through the shared
 * CompositeDisposable. The visible flag holds back adapter notifications while the rank index
 * popup is open, and a timed soft cache keeps CONNECT_ALL trend lines between rank updates.
 */
package com.fentalor.stock.module.quote.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.EtfMarketItem;
import com.fentalor.stock.bean.market.MarketBreadthBean;
import com.fentalor.stock.bean.market.MarketQuoteCache;
import com.fentalor.stock.bean.market.MarketStats;
import com.fentalor.stock.bean.market.MarketTagItem;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.QuoteSummaryItem;
import com.fentalor.stock.bean.market.ScmBalanceItem;
import com.fentalor.stock.bean.market.TagHolder;
import com.fentalor.stock.bean.market.TitledTag;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.MonitorSignalItem;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.market.adapter.RankFilterAdapter;
import com.fentalor.stock.module.quote.market.listener.IndexItemClickListener;
import com.fentalor.stock.module.quote.market.util.MarketTopPageSnapHelper;
import com.fentalor.stock.module.quote.market.view.MarketDecoration;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;
import com.fentalor.stock.module.quote.market.view.RankIndexPopup;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalData;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.view.MultiPercentBar;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.ListUtilsKt;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.HVScrollUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleSeltaLixStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.feature.FeatureType;

import com.trello.rxlifecycle4.android.FragmentEvent;

import app.chart.render.QuoteFieldMapper;

import app.quote.calc.QuoteTextFormatter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.yx.basic.base.SchedulerProvider;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.setting.GlobalSettingManager;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import util.DateUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;

import com.jakewharton.rxbinding4.view.RxView;

import com.fentalor.stock.views.recycler.SlimViewHolder;

/**
 * Implements the refresh callback, which initBaseView hands to its RefreshLayout, and the trend
 * long-press callback, whose state changes freeze the list layout.
 */
public class HSMarketFragment  extends BaseFragment implements OnRefreshListener, TrendView.OnLongPressListener {



    private SlimAdapter adapter;
    private RecyclerView recyclerView;
    private RankFilterAdapter marketFilterAdapter;

    private MarketBreadthBean marketOverview;
    private MarketQuoteCache  marketIndexBean;
    private ScmBalanceItem scmInfo;

    /**
     * The one list that the adapter, the span lookup and MarketDecoration all read. initLists and
     * refreshList fill it in place with clear and addAll, so replacing the list object would leave
     * MarketDecoration holding a stale list.
     */
    private List<TagHolder> items = new ArrayList<>();
    /**
     * Fixed rows at the top: the index carousel, only when MARKET_CN_INDEX is supported, then the
     * entrance row and the SCM balance row. Because the index row is added first, it sits at
     * position 0, which applyRealtimeQuotes and applyTrendStream notify.
     */
    private List<TagHolder> headItems = new ArrayList<>();
    /**
     * Every rank code requested in requestRankStreams must have a key here, because
     * applyRankStream calls get(code).clear() with no null check. applyRankStream runs in doOnNext
     * after observeOn(mainThread), so these lists are written and read on the main thread.
     */
    private Map<String, List<TagHolder>> sectionMap = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * CONNECT_ALL trend lines keyed by the trend stream's data keys. bindStockItem looks them up
     * by market + code, so a chart shows only where those two keys agree.
     */
    private Map<String, TimedSoftReference<TrendData>> trendCache = new HashMap<>();
    /**
     * The all-stock filter row. The same instance is put back at the head of HS_ALL on every rank
     * update, so the row keeps one identity across rebuilds.
     */
    private MarketTagItem allStockEntry = new MarketTagItem("HS_ALL", "hs");
    /**
     * When true, HS_ALL is requested with sort argument 1 and the full list opens with SORT_ASC
     * false. Every assignment in this class sets it to true.
     */
    private boolean sortFlag = true;

    /**
     * Set false while the rank index popup is shown and back to true by its dismiss. While it is
     * false, stream results still update the data but do not notify the adapter.
     */
    private boolean visible = true;

    /**
     * Holds the running stream subscriptions so that dispose() can stop them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RankIndexPopup rankIndexPopup;
    private View rootView;
    /**
     * The pending one-shot hot ETF request, disposed when a later tap starts a new one.
     */
    private Disposable hotEtfDisposable;
    /**
     * First hot ETF quote, cached after the first successful lookup so that later taps open the
     * ETF rank screen without a request; nothing here resets it.
     */
    private volatile QuoteInfo firstHotEtfQuote;
    /**
     * Makes initLists run only once, even though onVisibleChange runs it on every show.
     */
    private boolean initialized = false;
    /**
     * The current rank watch, kept so that a re-request replaces it instead of running a second
     * watch on the same section lists.
     */
    private Disposable rankDisposable;
    private RefreshLayout refreshLayout;
    private EtfMarketItem entranceItem;

    /**
     * Creates the head items and seeds each section, so the screen has a skeleton before any rank
     * data arrives: CONNECT_ALL empty, CONCEPT_ALL and INDUSTRY_ALL with a title row, HS_ALL with
     * the filter row. It calls adapter.updateData, so it relies on initBaseView having created the
     * adapter first.
     */
    private void initLists() {
        if (initialized) {
            return;
        }
        initialized = true;
        marketFilterAdapter = new RankFilterAdapter(mActivity);
        marketIndexBean = new MarketQuoteCache("hs");
        scmInfo = new ScmBalanceItem();
        entranceItem = new EtfMarketItem();
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_CN_INDEX)) {
            headItems.add(marketIndexBean);
        }
        headItems.add(entranceItem);
        headItems.add(scmInfo);
        // The insertion order of sectionMap does not set the display order. The addAll calls below
        // and in refreshList fix it as head rows, CONNECT_ALL, CONCEPT_ALL, INDUSTRY_ALL, HS_ALL.
        sectionMap.put("CONCEPT_ALL", new ArrayList<>());
        sectionMap.get("CONCEPT_ALL").add(new TitledTag("CONCEPT_ALL", "hs"));

        sectionMap.put("INDUSTRY_ALL", new ArrayList<>());
        sectionMap.get("INDUSTRY_ALL").add(new TitledTag("INDUSTRY_ALL", "hs"));

        sectionMap.put("CONNECT_ALL", new ArrayList<>());
        sectionMap.put("HS_ALL", new ArrayList<>());
        sectionMap.get("HS_ALL").add(allStockEntry);

        items.addAll(headItems);
        items.addAll(sectionMap.get("CONNECT_ALL"));

        items.addAll(sectionMap.get("CONCEPT_ALL"));

        items.addAll(sectionMap.get("INDUSTRY_ALL"));

        items.addAll(sectionMap.get("HS_ALL"));
        adapter.updateData(items);
    }

    /**
     * Starts one watch covering four ranks: CONCEPT_ALL, INDUSTRY_ALL, CONNECT_ALL and HS_ALL,
     * whose request follows the selected filter label and sortFlag. Each result passes
     * isRankStreamValid, then applyRankStream rewrites the section lists, then refreshList
     * flattens them into items.
     */
    private void requestRankStreams() {
        // Dropping the previous watch first means a filter change replaces the HS_ALL request
        // instead of adding a second watch beside it.
        if (rankDisposable != null && !rankDisposable.isDisposed()) {
            rankDisposable.dispose();
        }

        final int quotePermission = SingleManager.getUserInfo().getHSQuotePermission();
        List<RankInfo> rankInfoList = new ArrayList<>();
        rankInfoList.add(new RankInfo("hs", "CONCEPT_ALL", 1, 1, 0, 6, 0, quotePermission));
        rankInfoList.add(new RankInfo("hs", "INDUSTRY_ALL", 1, 1, 0, 6, 0, quotePermission));
        // The value derived here from the selected filter label is the same one bindAllStockFilter
        // passes as SORT_TYPE, so the preview and the full list follow one label.
        rankInfoList.add(new RankInfo("hs", "HS_ALL", QuoteFieldMapper.columnWidth(marketFilterAdapter.getSelectedLabelId()), sortFlag ? 1 : 0, 0, 5, 0, quotePermission));
        rankInfoList.add(new RankInfo("hs", "CONNECT_ALL", 1, 1, 0, 5, 0, quotePermission));
        // With quote permission 1 the watch gets frequency 0; any other permission uses the
        // configured market rank frequency. filter runs before the switch to the main thread, so
        // applyRankStream and refreshList both run on the UI thread.
        QuoteModelHelper.getQuoteManager().beginWatchStream(
                        QuoteManager.buildMultipleRankStream("hsmarketfragment", rankInfoList),
                        quotePermission != 1 ? GlobalSettingManager.getInstance().getMarketRankFreq() : 0)
                .filter(this::isRankStreamValid)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(this::applyRankStream)
                .subscribe(new NextObserver<MultipleRankStream>() {
                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logError(HSMarketFragment.this.TAG,e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // rankDisposable lets the next request dispose only this watch, while
                        // adding the handle to disposables lets dispose() stop it with the others.
                        disposables.add(rankDisposable = disposable);
                    }

                    @Override
                    public void onNext(MultipleRankStream stream) {
                        // Runs after applyRankStream in doOnNext, so the section lists are already
                        // rewritten when items is rebuilt.
                        refreshList();
                    }
                });
    }

    /**
     * Restarts all live data: it clears the current subscriptions, then subscribes again to ranks,
     * to the index streams when the index row exists, and to SCM polling. Starting with dispose()
     * keeps repeated calls from stacking watches.
     */
    public void refreshData() {
        dispose();
        requestRankStreams();
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_CN_INDEX)) {
            subscribeIndexStreams(SingleManager.getUserInfo().getHSQuotePermission());
        }
        requestScmInfo();
    }

    private void dispose() {
        if (disposables != null && !disposables.isDisposed()) {
            // clear disposes the held subscriptions but leaves the composite open; dispose would
            // also make every later add dispose its argument at once, and refreshData reuses this
            // composite.
            disposables.clear();
        }
    }

    /**
     * Rebuilds items in the same order as initLists, with the breadth overview placed just before
     * HS_ALL once one exists. The whole list is notified, since section sizes can change; head
     * items are also refreshed by their own notifyItemChanged calls. Nothing is notified
     * while the list is scrolling or the popup has set visible to false, but the data is rebuilt
     * anyway, so the next notification shows it.
     */
    public void refreshList() {
        items.clear();
        items.addAll(headItems);
        items.addAll(sectionMap.get("CONNECT_ALL"));
        items.addAll(sectionMap.get("CONCEPT_ALL"));
        items.addAll(sectionMap.get("INDUSTRY_ALL"));
        // The breadth overview appears only after HS_ALL data has arrived once, because
        // updateMarketOverview creates it lazily.
        if (marketOverview != null) {
            items.add(marketOverview);
        }
        items.addAll(sectionMap.get("HS_ALL"));
        // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (visible && recyclerView.getScrollState() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes only responses with at least one rank, so that openFirstHotEtf can read index 0 of
     * the list.
     */
    private boolean isRankListValid(MultipleRankStream multipleRankStream) throws Throwable {
        return ValueUtils.isNotEmpty(multipleRankStream.getRankInfoList());
    }

    /**
     * Opens the ETF rank screen for the first hot ETF. Once a lookup has succeeded the cached
     * quote is used directly; otherwise a one-shot HOTETFFIRST_ALL rank request runs, and its
     * result opens the screen.
     */
    private void openHotEtfRank() {
        if (firstHotEtfQuote != null) {
            ETFRankActivity.start(mActivity, "hs",
                    firstHotEtfQuote.getStock().getName(), firstHotEtfQuote.getStock().getCode(), "");
            return;
        }
        Disposable previous = hotEtfDisposable;
        if (previous != null) {
            previous.dispose();
        }

        final int quotePermission = SingleManager.getUserInfo().getQuotePermission("hs");
        ArrayList<RankInfo> rankInfoList = new ArrayList<>();
        rankInfoList.add(new RankInfo("hs", "HOTETFFIRST_ALL", 1, 1, 0, 1, 0, quotePermission));
        hotEtfDisposable = QuoteModelHelper.getQuoteManager()
                .requestStream(QuoteManager.buildMultipleRankStream("hot_etf_all", rankInfoList))
                .observeOn(RxSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .filter(this::isRankListValid)
                .subscribe(this::openFirstHotEtf, this::logError);
    }
    private void logError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }
    private void openFirstHotEtf(MultipleRankStream multipleRankStream) throws Throwable {
        // Takes quote 0 of the first rank and keeps it in firstHotEtfQuote, so later taps reuse
        // this ETF.
        firstHotEtfQuote = multipleRankStream.getRankInfoList().get(0).getQuoteInfo(0);
        ETFRankActivity.start(mActivity, "hs",
                firstHotEtfQuote.getStock().getName(), firstHotEtfQuote.getStock().getCode(), "");
    }

    /**
     * The interval tick value is ignored, and each tick issues one SCM query. Errors become an
     * empty observable, so a failed query emits nothing for that tick instead of ending the
     * polling in requestScmInfo.
     */
    private static ObservableSource<BaseResponse<ScmResponse>> queryScmFinance(Long aLong) throws Throwable {
        return Observable.wrap(new MarketLoader().queryScmFinanceInfo("2"))
                .onErrorResumeNext(e -> Observable.empty());
    }
    /**
     * Drops failed responses, so parseResponse only sees data from successful ones.
     */
    private static boolean isScmResponseSuccess(BaseResponse baseResponse) throws Throwable {
        return baseResponse.isSuccess();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_base;
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    @Override
    protected void initBaseView(View baseView) {
        // Kept so that later onCreateView calls return this view.
        rootView = baseView;
        refreshLayout = baseView.findViewById(R.id.refreshLayout);
        refreshLayout.setScrollListener(this);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = baseView.findViewById(R.id.recycler_view);
        HVScrollUtils.setup(recyclerView);
        recyclerView.addItemDecoration(new MarketDecoration(items));
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // hot panel items sit three to a row, everything else spans the full width
                if (position < items.size() && items.get(position) instanceof QuoteItem) {
                    return 1;
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(manager);
        // Each item class that appears in items needs a registration here. A new row type also
        // needs a place in initLists and refreshList.
        adapter = SlimAdapter.create()
                .register(R.layout.layout_market_index, MarketQuoteCache.class, this::bindIndexView)
                .register(R.layout.layout_market_entrance, EtfMarketItem.class, this::bindEntrance)
                .register(R.layout.item_us_market_overview, MarketBreadthBean.class, this::bindOverview)
                .register(R.layout.market_mutil_overview, MarketStats.class, this::bindMultiPercentBar)
                .register(R.layout.monitor_center, MonitorSignalItem.class, new SlimInjector<MonitorSignalItem>() {
                    @Override
                    public void onInject(MonitorSignalItem data, SlimViewHolder<? extends SlimViewHolder> holder) {
                        bindMonitorItem(data, holder);
                    }
                })
                .register(R.layout.market_all_stock_filter, MarketTagItem.class, this::bindAllStockFilter)
                .register(R.layout.layout_scm_info, ScmBalanceItem.class, this::bindScmInfo)
                .register(R.layout.market_title_view, TitledTag.class, this::bindTitleView)
                .register(R.layout.hot_panel_item, QuoteItem.class, this::bindHotPanelItem)
                .register(R.layout.market_stock_item, QuoteInfoItem.class, this::bindStockItem)
                .register(R.layout.market_all_stock_item, QuoteSummaryItem.class, this::bindAllStockItem)
                .attachTo(recyclerView);


    }

    /**
     * Binds the SCM balance row. The whole row opens the CONNECT_ALL rank list, the SZ title gets
     * a 12 dp info icon that shows the SZ tip dialog, and scmBalanceItem fills the content block
     * from its last parsed response.
     */
    private void bindScmInfo(ScmBalanceItem scmBalanceItem, SlimViewHolder holder) {
        holder.text(R.id.tv_second, getString(R.string.hs_stock_all_tip_pattern, ResUtils.getAppName()));
        holder.findViewById(R.id.ll_item).setOnClickListener(this::openConnectRankList);
        ResUtils.setRightDrawableRes(mActivity, (TextView) holder.findViewById(R.id.layout_sz).findViewById(R.id.tv_title),
                R.drawable.ic_about, DensityUtils.dp2px(12.0F), DensityUtils.dp2px(12.0F));
        holder.findViewById(R.id.layout_sz).findViewById( R.id.tv_title).setOnClickListener(this::showSzTips);
        scmBalanceItem.bindViews(holder.findViewById(R.id.layout_content));
    }

    /**
     * Opens the full CONNECT_ALL list; the fragment shows only a preview of it.
     */
    private void openConnectRankList(View v) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "hs");
        intent.putExtra("platecode", "CONNECT_ALL");
        intent.putExtra("title", ResUtils.getString(R.string.hs_shares_all));
        mActivity.startActivity(intent);

    }

    private void showSzTips(View v) {
        DialogHelper.dialog(mActivity, null, ResUtils.getString(R.string.sz_tips), ResUtils.getString(R.string.i_know), null, "", null, 0, false, 3);

    }

    /**
     * Section headers open their full list on click, throttled to one click per 500 ms so that a
     * double tap starts one activity. CONCEPT_ALL and INDUSTRY_ALL open the plate ranking screen
     * with the same extras, US_ALL opens the stock list with SORT_TYPE 1 and SORT_ASC false, and
     * any other tag does nothing.
     */
    private void bindTitleView(TitledTag tagHolder, SlimViewHolder holder) {
        TextView tv = (TextView) holder.findViewById(R.id.tv_title);
        tv.setText(tagHolder.getTitle());
        RxView.clicks(holder.getItemView()).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        switch (tagHolder.getTag()) {
                            case "CONCEPT_ALL":
                                Intent intent1 = new Intent(mActivity, HotPlateRankActivity.class);
                                intent1.putExtra("market", "hs");
                                intent1.putExtra("platecode", tagHolder.getTag());
                                intent1.putExtra("title", tagHolder.getTitle());
                                mActivity.startActivity(intent1);
                                break;
                            case "US_ALL":
                                openRankList(tagHolder, 1, false);
                                break;
                            case "INDUSTRY_ALL":
                                Intent intent = new Intent(mActivity, HotPlateRankActivity.class);
                                intent.putExtra("market", "hs");
                                intent.putExtra("platecode", tagHolder.getTag());
                                intent.putExtra("title", tagHolder.getTitle());
                                mActivity.startActivity(intent);
                                break;
                        }

                    }
                });

    }

    /**
     * Shared launcher for StockRankListActivity: rankCode becomes SORT_TYPE and sort becomes
     * SORT_ASC.
     */
    private void openRankList(TitledTag tagHolder, int rankCode, boolean sort) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "hs").putExtra("SORT_TYPE", rankCode).putExtra("SORT_ASC", sort).putExtra("platecode", tagHolder.getTag()).putExtra("title", tagHolder.getTitle());
        mActivity.startActivity(intent);
    }

    private void bindIndexView(MarketQuoteCache indexCharts, SlimViewHolder holder) {
        bindMarketIndex(indexCharts, holder);
    }

    /**
     * Wires the two entrance tiles, each throttled to one click per 500 ms. The range tile opens
     * the HS range rank, and the hot ETF tile goes through openHotEtfRank.
     */
    private void bindEntrance(EtfMarketItem entranceItem, SlimViewHolder holder) {
        RxView.clicks(holder.findViewById(R.id.layout_range_roc))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        RangeRankActivity.start(mActivity, "hs");
                    }
                });
        RxView.clicks(holder.findViewById(R.id.layout_hot_etf))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        openHotEtfRank();
                    }
                });
    }

    /**
     * Binds the HS_ALL filter row. The title opens the full list sorted by the selected label,
     * with SORT_ASC the inverse of sortFlag, and taps on the label grid go to onFilterItemClick.
     * The grid adapter is one field shared by every bind, so the selection survives rebinds.
     */
    private void bindAllStockFilter(MarketTagItem item, SlimViewHolder holder) {
        TextView tv = (TextView) holder.findViewById(R.id.tv_title);
        tv.setText(item.getTitle());
        RxView.clicks(tv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                openRankList(item, QuoteFieldMapper.columnWidth(marketFilterAdapter.getSelectedLabelId()), sortFlag == true ? false : true);
            }
        });
        GridView grid = (GridView) holder.findViewById(R.id.grid);
        grid.setAdapter(marketFilterAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onFilterItemClick(holder, parent, view, position, id));

    }

    /**
     * Choosing a new label selects it, resets sortFlag, rebinds the filter row at its adapter
     * position and re-requests ranks, so HS_ALL follows the new label. Tapping the label that is
     * already selected does nothing unless it is index 7.
     */
    private void onFilterItemClick(SlimViewHolder holder, AdapterView<?> parent, View view, int position, long id) {
        if (marketFilterAdapter.getSelectedIndex() != position) {
            marketFilterAdapter.setSelectedIndex(position);
            sortFlag = true;
            adapter.notifyItemChanged(holder.getAdapterPosition());
            requestRankStreams();
        } else {
            // tapping the selected last filter again opens the index picker
            if (position == 7) {
                // Set false before the popup shows; the popup's dismiss override sets it back.
                visible = false;
                showRankIndexPopup(view);
            }
        }
    }

    /**
     * Binds one HS_ALL row. With filter index 0 the last-price column is hidden and blank; with
     * any higher index it shows lastPrice. tv_index shows the selected label's field in that
     * field's color, so the rows follow the filter.
     */
    private void bindAllStockItem(QuoteSummaryItem quoteInfo, SlimViewHolder holder) {
        holder.gone(R.id.tv_delay)
                .text(R.id.tv_name, quoteInfo.name)
                .text(R.id.tv_code, quoteInfo.code + "." + quoteInfo.market.toUpperCase())
                .text(R.id.tv_now, quoteInfo.fullName)
                .visibility( R.id.tv_second, marketFilterAdapter.getSelectedIndex() > 0 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_second, marketFilterAdapter.getSelectedIndex() > 0 ? quoteInfo.lastPrice : "")
                .text(R.id.tv_index, QuoteFieldMapper.fieldValue(quoteInfo, marketFilterAdapter.getSelectedLabelId()))
                .textColor(R.id.tv_now, quoteInfo.quoteLevel)
                .textColor(R.id.tv_second, quoteInfo.quoteLevel)
                .textColor(R.id.tv_index, QuoteFieldMapper.fieldColor(quoteInfo, marketFilterAdapter.getSelectedLabelId()));
        HKMarketFragment.bindStockClick(holder.getItemView(),
                quoteInfo, sectionMap);
    }

    /**
     * Binds one CONNECT_ALL row with its cached trend line. A missing or cleared cache entry gives
     * the chart null until applyMultipleTrend fills the cache and the list updates.
     */
    private void bindStockItem(QuoteInfoItem quoteInfo, SlimViewHolder holder) {
        SoftReference<TrendData> trendLine = trendCache.get(quoteInfo.market + quoteInfo.code);
        TrendView trendView = (TrendView) holder.findViewById(R.id.v_trend);
        trendView.setData(trendLine != null ? trendLine.get() : null);
        holder.gone(R.id.tv_delay)
                .text(R.id.tv_name, quoteInfo.name)
                .text(R.id.tv_code, quoteInfo.code + "." + quoteInfo.market.toUpperCase())
                .text(R.id.tv_now, quoteInfo.fullName)
                .text(R.id.tv_roc, quoteInfo.lastPrice)
                .textColor(R.id.tv_now, quoteInfo.quoteLevel)
                .textColor(R.id.tv_roc, quoteInfo.quoteLevel);
        HKMarketFragment.bindStockClick(holder.getItemView(),
                quoteInfo, sectionMap);
    }

    /**
     * Opens the detail screen with the ids of all index stocks and the tapped position among them.
     */
    private void onIndexItemClick(MarketQuoteCache indexCharts, Integer position) {
        StockDetailActivity.startActivity(
                mActivity,
                ListUtilsKt.mapOrEmpty(indexCharts.getStocks(),Stock::getId),
                position);
    }

    /**
     * Sets up the horizontal index carousel only once per inner RecyclerView, because the
     * null-adapter check skips setup on rebinds. The adapter is then refreshed on every bind, so
     * new quotes and trends in marketIndexBean show.
     */
    private void bindMarketIndex(MarketQuoteCache marketIndexBean, SlimViewHolder<? extends SlimViewHolder> holder) {
        hideIndicator(holder, marketIndexBean);
        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recycler_view);
        // Integer division makes three equal columns and drops the remainder. A 1081 px screen
        // with 8 dp at 3x density gives (1081 - 24) / 3 = 352, so the carousel is 1056 px wide.
        int screenWidth = (UIUtil.getScreenWidth(mActivity) - UIUtil.dpToPx(8f)) / 3;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = screenWidth * 3;
        if (recyclerView.getAdapter() == null) {

            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            // Page changes store the page index in marketIndexBean and run hideIndicator again.
            new MarketTopPageSnapHelper().attachPageListener(recyclerView, page-> onPageIndexChanged(marketIndexBean, holder, page));
            new IndexItemClickListener(mActivity,
                    position-> onIndexItemClick(marketIndexBean, position)
            ).attach(recyclerView);
            recyclerView.setAdapter(new MarketTopAdapter(mActivity, marketIndexBean));
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onPageIndexChanged(MarketQuoteCache marketIndexBean, SlimViewHolder<? extends SlimViewHolder> holder, Integer page) {
        marketIndexBean.setPageIndex(page);
        hideIndicator(holder, marketIndexBean);
    }

    /**
     * Empties and hides the page indicator, then sets the page count on the cache to 3. It runs on
     * every bind and every page change, so the indicator stays hidden.
     */
    private void hideIndicator(SlimViewHolder<? extends SlimViewHolder> holder, MarketQuoteCache indexCharts) {
        LinearLayout include = (LinearLayout) holder.findViewById(R.id.container_indicator);
        include.removeAllViews();
        include.setVisibility(View.GONE);
        indexCharts.pageCount(3);
    }


    /**
     * Fills the breadth row, built from HS_ALL data, with the rise and fall texts, the update time
     * and the chart data.
     */
    private void bindOverview(MarketBreadthBean marketOverview, SlimViewHolder<? extends SlimViewHolder> holder) {
        holder.text(R.id.fall_count_tv, marketOverview.getFallText());
        holder.text(R.id.rise_count_tv, marketOverview.getRiseText());
        holder.text(R.id.time_tv, marketOverview.getUpdateTime());
        MarketOverviewView overviewView = (MarketOverviewView) holder.findViewById(R.id.market_overview);
        overviewView.setData(marketOverview.getChartData());

    }

    /**
     * Rise and limit-up counts take the color for a positive sign, fall and limit-down counts the
     * color for a negative sign; flat and suspended keep the layout's color.
     */
    private void bindMultiPercentBar(MarketStats stats, SlimViewHolder holder) {
        MultiPercentBar multiPercentBar = (MultiPercentBar) holder.findViewById(R.id.percent_bar);
        multiPercentBar.setData(stats);
        holder.text(R.id.tv_rise, mActivity.getString(R.string.unit_for_homes, stats.getRisingCount()));
        holder.textColor(R.id.tv_rise, QuoteTextFormatter.getSignColor(1.0));
        holder.text(R.id.tv_fall, mActivity.getString(R.string.unit_for_homes, stats.getFallingCount()));
        holder.textColor(R.id.tv_fall,  QuoteTextFormatter.getSignColor(-1.0));

        holder.text(R.id.tv_rise_limit, mActivity.getString(R.string.unit_for_homes, stats.getLimitUpCount()));
        holder.textColor(R.id.tv_rise_limit, QuoteTextFormatter.getSignColor(1.0));
        holder.text(R.id.tv_fall_limit, mActivity.getString(R.string.unit_for_homes, stats.getLimitDownCount()));
        holder.textColor(R.id.tv_fall_limit,  QuoteTextFormatter.getSignColor(-1.0));

        holder.text(R.id.tv_flat, mActivity.getString(R.string.unit_for_homes, stats.getFlatCount()));
        holder.text(R.id.tv_suspend, mActivity.getString(R.string.unit_for_homes, stats.getSuspendedCount()));
    }

    /**
     * Binds the monitor signal row. The title opens the monitor screen, after login if needed, and
     * the content block shows the latest notification. The notification's describe JSON is parsed
     * with Gson into SignalData, and with no describe both data fields are hidden.
     */
    private void bindMonitorItem(MonitorSignalItem data, SlimViewHolder<? extends SlimViewHolder> holder) {
        holder.clicked(R.id.tv_title, this::onMonitorClick);
        holder.clicked(R.id.monitor_content_view, view -> onMonitorItemClick(data, view));
        if (data.getNotification() == null) {
            holder.visibility(R.id.monitor_content_view, View.GONE);
        } else {
            holder.visibility(R.id.monitor_content_view, View.VISIBLE);
            TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
            AutoSizeTextView tvName = (AutoSizeTextView) holder.findViewById(R.id.tv_stock_name);
            TextView tvType = (TextView) holder.findViewById(R.id.tv_type);
            AutoSizeTextView tvData1 = (AutoSizeTextView) holder.findViewById(R.id.tv_data_1);
            AutoSizeTextView tvData2 = (AutoSizeTextView) holder.findViewById(R.id.tv_data_2);
            SignalNotification notification = data.getNotification();
            int changeColor = notification.getColor();
            // Shows the notification's unix time as hours, minutes and seconds.
            tvTime.setText(DateUtils.formatTimeWithPattern(notification.getUnixTime(), "HH:mm:ss"));
            tvName.setText(notification.getStockName());
            tvType.setText(notification.getSignalName());
            // The signal type and both data fields share the price color derived from the
            // notification's color value.
            tvType.setTextColor(StockUtils.getPriceColor(changeColor));
            tvData1.setTextColor(StockUtils.getPriceColor(changeColor));
            tvData2.setTextColor(StockUtils.getPriceColor(changeColor));
            String describe = notification.getDescribe();
            SignalData signalData = null;
            if (!TextUtils.isEmpty(describe)) {
                signalData = SingleManager.getGson().fromJson(describe, SignalData.class);
            }
            if (signalData == null) {
                tvData1.setVisibility(View.GONE);
                tvData2.setVisibility(View.GONE);
            } else {
                String amplitude = signalData.getAmplitude();
                String price = signalData.getPrice();
                String lots = signalData.getLots();
                String tradePrice = signalData.getTradePrice();
                String multiple = signalData.getMultiple();
                // The signal id picks which SignalData fields fill the two slots: ids 1 and 2 show
                // amplitude then price, 3 and 4 amplitude only, 5 and 6 lots then trade price, 7
                // to 9 multiple then amplitude, and any other id price then amplitude. Each slot
                // is hidden when its string is empty.
                switch (notification.getSignalId()) {
                    case 1:
                        tvData1.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                        tvData1.setText(amplitude);
                        tvData2.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                        tvData2.setText(price);

                        break;
                    case 2:
                        tvData1.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                        tvData1.setText(amplitude);
                        tvData2.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                        tvData2.setText(price);
                        break;
                    case 3:
                    case 4:
                        tvData1.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                        tvData1.setText(amplitude);
                        tvData2.setVisibility(View.GONE);
                        break;
                    case 5:
                    case 6:
                        tvData1.setVisibility(TextUtils.isEmpty(lots) ? View.GONE : View.VISIBLE);
                        tvData1.setText(lots);
                        tvData2.setVisibility(TextUtils.isEmpty(tradePrice) ? View.GONE : View.VISIBLE);
                        tvData2.setText(tradePrice);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        tvData1.setVisibility(TextUtils.isEmpty(multiple) ? View.GONE : View.VISIBLE);
                        tvData1.setText(multiple);
                        tvData2.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                        tvData2.setText(amplitude);
                        break;
                    default:
                        tvData1.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                        tvData1.setText(price);
                        tvData2.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                        tvData2.setText(amplitude);
                        break;
                }

            }
        }

    }

    /**
     * Reached through the content view, which is visible only when a notification exists. Codes of
     * two characters or fewer are ignored; longer ones open the detail screen through
     * Stock.newStock.
     */
    private void onMonitorItemClick(MonitorSignalItem data, View view) {
        SignalNotification notification = data.getNotification();
        String stockCode = notification.getStockCode();
        if (stockCode != null && stockCode.length() > 2) {
            StockDetailActivity.startActivity(mActivity, Stock.newStock(stockCode));
        }

    }

    /**
     * Logged-in users go straight to the monitor screen with argument 2; others go to login first,
     * and onLoginResult continues from there. The cast requires the host activity to be a
     * BaseActivity.
     */
    private void onMonitorClick(View view) {
        if (SingleManager.getUserInfo().isLogin()) {
            MonitorElfActivity.start(mActivity, 2);
        } else {
            ((BaseActivity) mActivity).startActivityForResult(new Intent(mActivity, LoginActivity.class), this::onLoginResult);
        }

    }

    /**
     * Continues only on RESULT_OK with the user now logged in, so a cancelled login leaves the
     * user on this screen.
     */
    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
            MonitorElfActivity.start(mActivity, 2);
        }
    }

    /**
     * Watches real-time quotes and trend lines for the index stocks held in marketIndexBean,
     * writes both back into it and rebinds the index row at position 0.
     */
    private void subscribeIndexStreams(int quotePermission) {
        RealtimeStream realtimeStream = QuoteManager.buildRealtimeStream(marketIndexBean.getStocks(), 1, quotePermission);
        int quotesResendFreq = 0;
        // Permission 1: push subscription off and resend frequency 0. Permission 0: push off,
        // resent at the delayed-quote frequency. Any other value: push on, with the normal resend
        // frequency.
        if (quotePermission == 1) {
            realtimeStream.setSubscribeEnable(false);
        } else if (quotePermission == 0) {
            realtimeStream.setSubscribeEnable(false);
            quotesResendFreq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
        } else {
            quotesResendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            realtimeStream.setSubscribeEnable(true);
        }
        disposables.add(QuoteModelHelper
                .getQuoteManager()
                .beginWatchStream(realtimeStream, quotesResendFreq)
                .filter(HSMarketFragment::isRealtimeValid)
                .compose(RxSchedulers.ioSchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::applyRealtimeQuotes, Throwable::printStackTrace));
        // Trend frequency is 0 under permission 1 and the configured trend frequency otherwise;
        // results are applied on the main thread.
        disposables.add(QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildMultipleSeltaLixStream(marketIndexBean.getStocks(), 1, quotePermission), quotePermission == 1 ? 0
                        : GlobalSettingManager.getInstance().getTrendFreq())
                .filter(HSMarketFragment::isTrendStreamSuccess)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::applyTrendStream));

    }

    /**
     * Only successful updates that the stream flags as a data source reach the index cache.
     */
    private static boolean isRealtimeValid(RealtimeStream realtimeStream) throws Throwable {
        return realtimeStream.isSuccessed() && realtimeStream.isDataSource();
    }

    private static boolean isTrendStreamSuccess(MultipleSeltaLixStream seltaLixStream) throws Throwable {
        return seltaLixStream.isSuccessed();
    }

    /**
     * A null info list leaves the cache and the row untouched. Otherwise each quote is merged into
     * marketIndexBean, and row 0 is rebound if the list is visible.
     */
    private void applyRealtimeQuotes(RealtimeStream stream) throws Throwable {
        if (stream.getInfos() != null) {
            for (QuoteInfo info : stream.getInfos()) {
                marketIndexBean.putQuoteInfo(info);
            }
            if (visible) {
                adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Each data key is both turned into a Stock and used as the cache key, so the trend and its
     * stock share one identifier.
     */
    private void applyTrendStream(MultipleSeltaLixStream seltaLixStream) throws Throwable {
        for (Map.Entry<String, List<SeltaLixData>> entry : seltaLixStream.getDataInfos().entrySet()) {
            marketIndexBean.putTrendData(
                    TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue()), entry.getKey());
        }
        if (visible) {
            adapter.notifyItemChanged(0);
        }


    }

    /**
     * Failed streams are logged and dropped. Successful ones also need a non-null rank list,
     * because applyRankStream loops over it without a check.
     */
    private boolean isRankStreamValid(MultipleRankStream MultipleRankStream) throws Throwable {
        if (!MultipleRankStream.isSuccessed()) {
            AppLogger.logError(TAG,MultipleRankStream.getError().toString());
        }
        return MultipleRankStream.isSuccessed() && MultipleRankStream.getRankInfoList() != null;
    }

    /**
     * Rewrites one section per returned rank. HS_ALL gets the filter row then summary rows, and
     * also feeds the breadth overview; CONNECT_ALL gets plain rows with trend charts and no title;
     * other codes get a fresh title then three-per-row hot panel items. A rank with no data keeps
     * its previous rows, so an empty response does not blank a section.
     */
    private void applyRankStream(MultipleRankStream MultipleRankStream) throws Throwable {

        for (RankInfo rankInfo : MultipleRankStream.getRankInfoList()
        ) {
            if (rankInfo.getDatas() == null || rankInfo.getDatas().size() == 0) {
                continue;
            }
            sectionMap.get(rankInfo.getCode()).clear();
            if (rankInfo.getCode().equals("HS_ALL")) {
                sectionMap.get(rankInfo.getCode()).add(allStockEntry);
                for (QuoteInfo q : rankInfo.getDatas()
                        ) {
                    sectionMap.get(rankInfo.getCode()).add(new QuoteSummaryItem(rankInfo.getCode(), q));
                }

                updateMarketOverview(rankInfo);
            } else if (rankInfo.getCode().equals("CONNECT_ALL")) {
                for (QuoteInfo q : rankInfo.getDatas()
                        ) {
                    sectionMap.get(rankInfo.getCode()).add(new QuoteInfoItem(rankInfo.getCode(), q));
                }
            } else {
                sectionMap.get(rankInfo.getCode()).add(new TitledTag(rankInfo.getCode(), "hs"));
                for (QuoteInfo q : rankInfo.getDatas()
                        ) {
                    sectionMap.get(rankInfo.getCode()).add(new QuoteItem(rankInfo.getCode(), q));
                }
            }

        }
        // Runs after every rank update, so new CONNECT_ALL stocks get trend lines.
        subscribeConnectAllTrend();
    }

    /**
     * Collects the CONNECT_ALL stocks whose trend is missing, cleared or older than a minute and
     * requests all their trends in one stream. Nothing is requested when every cached trend is
     * fresh.
     */
    public void subscribeConnectAllTrend() {
        HashSet<Stock> stocks = new HashSet<>();
        for (TagHolder t :
                sectionMap.get("CONNECT_ALL")) {
            if (t instanceof QuoteInfoItem) {
                QuoteInfoItem quoteInfo = (QuoteInfoItem) t;
                if (needsTrendRefresh(quoteInfo.market + quoteInfo.code)) {
                    stocks.add(Stock.newStock(quoteInfo.market, quoteInfo.code));
                }
            }
        }
        if (!stocks.isEmpty()) {
            disposables.add(QuoteModelHelper.getQuoteManager()
                    .requestStream(QuoteManager.buildMultipleSeltaLixStream(stocks, 1,
                            SingleManager.getUserInfo().getQuotePermission("hs")))
                    .filter(HSMarketFragment::isSeltaLixSuccess)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(this::applyMultipleTrend));
        }
    }

    private static boolean isSeltaLixSuccess(MultipleSeltaLixStream MultipleSeltaLixStream) throws Throwable {
        return MultipleSeltaLixStream.isSuccessed();
    }

    /**
     * Stores each trend in a new TimedSoftReference, which needsTrendRefresh later ages, then
     * hands items back to the adapter so that CONNECT_ALL rows rebind with their charts. While
     * visible is false the cache still fills, and a later update shows it.
     */
    private void applyMultipleTrend(MultipleSeltaLixStream MultipleSeltaLixStream) throws Throwable {
        for (Map.Entry<String, List<SeltaLixData>> entry : MultipleSeltaLixStream.getDataInfos().entrySet()) {
            trendCache.put(entry.getKey(), new TimedSoftReference<>(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue())));
        }
        if (visible) {
            adapter.updateData(items);
        }

    }

    /**
     * Example: an entry stored 61 s ago is past the 60 000 ms limit and is requested again; one
     * stored 30 s ago is reused, unless the soft reference has been cleared under memory pressure.
     */
    private boolean needsTrendRefresh(String id) {
        TimedSoftReference<TrendData> cache = trendCache.get(id);
        return cache == null
                || cache.get() == null
                || cache.isExpired(60 * 1000);
    }

    /**
     * Created lazily on the first HS_ALL data, which is why refreshList adds it only when it is
     * non-null; later updates reuse the same object.
     */
    private void updateMarketOverview(RankInfo rankInfo) {
        if (marketOverview == null) {
            marketOverview = new MarketBreadthBean("hs");
        }
        marketOverview.updateRankInfo(rankInfo);
    }


    @Override
    protected void onVisibleChange(boolean isVisible) {
        // Showing the fragment seeds the lists once and restarts every stream; hiding it stops
        // them, so no stream or polling runs for a hidden page.
        if (isVisible) {
            initLists();
            refreshData();
        } else {
            dispose();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Also stops every stream when the fragment stops, apart from any visibility change.
        dispose();
    }

    @Override
    public void onRefresh(RefreshLayout refreshContent) {
        // The refresh indicator is finished at once, before new data arrives. runOnUiThread runs
        // the call immediately on the main thread and posts it from any other thread.
        getActivity().runOnUiThread(()-> stopRefresh(refreshContent));
        refreshData();
    }
    private static void stopRefresh(RefreshLayout refreshContent) {
        refreshContent.finishContent();
    }

    @Override
    public void onLongPressStateChanged(int state, SeltaLixData rawSeltaLixData) {
        // State 1 suppresses RecyclerView layout, so the list holds still during a chart long
        // press, and passes false to setNoMoreData; any other state passes true and lifts the
        // suppression. An IllegalStateException from suppressLayout is logged instead of thrown.
        refreshLayout.setNoMoreData(state != 1);
        try {
            recyclerView.suppressLayout(state == 1);
        } catch (IllegalStateException e) {
            AppLogger.logError(TAG, "onLongPressing;IllegalStateException:" + e.toString());
        }
    }

    /**
     * Binds one third-width concept or industry tile: its own change, plus the name and relative
     * change of the lead stock taken from getIndexLeadStock.
     */
    private void bindHotPanelItem(QuoteItem quoteItem, SlimViewHolder holder) {
        final Stock stock = quoteItem.getQuoteInfo().getStock();

        holder.text(R.id.tv_panel_name, stock.getName())
                .text(R.id.tv_roc, QuoteTextFormatter.formatRoc(quoteItem.getQuoteInfo()))
                .textColor(R.id.tv_roc, QuoteTextFormatter.getQuoteRocColor(quoteItem.getQuoteInfo()))
                .text(R.id.tv_stock_percent, QuoteTextFormatter.formatRelativeRoc(QuoteTextFormatter.getIndexLeadStock(quoteItem.getQuoteInfo())))
                .textColor(R.id.tv_stock_percent, QuoteTextFormatter.getRelativeRocColor(QuoteTextFormatter.getIndexLeadStock(quoteItem.getQuoteInfo())))
                .text(R.id.tv_stock_name, QuoteTextFormatter.getStockName(QuoteTextFormatter.getIndexLeadStock(quoteItem.getQuoteInfo())));
        RxView.clicks(holder.findViewById(R.id.ll_hot_panel_item))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        // Taps are ignored until the quote carries sector data.
                        if (quoteItem.getQuoteInfo().getQuote_data() == null || quoteItem.getQuoteInfo().getQuote_data().getSectorData() == null) {
                            return;
                        }
                        StockDetailActivity.startActivity(mActivity, stock);
                    }
                });
    }
    /**
     * Polls SCM finance data once right away and then every market-rank-frequency seconds. The
     * subscription joins disposables, so dispose() stops the polling, and DESTROY also ends it.
     * Each success updates scmInfo and rebinds its row when that row is in items and the list is
     * visible.
     */
    private void requestScmInfo() {
        Observable.interval(0L, GlobalSettingManager.getInstance().getMarketRankFreq(), TimeUnit.SECONDS)
                .flatMap(HSMarketFragment::queryScmFinance)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .filter(HSMarketFragment::isScmResponseSuccess)
                .subscribe(new NextObserver<BaseResponse<ScmResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logError(HSMarketFragment.this.TAG,e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        disposables.add(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<ScmResponse> baseResponse) {
                        super.onNext(baseResponse);
                        scmInfo.parseResponse(baseResponse.getData());
                        if (items.contains(scmInfo)) {
                            final int i = items.indexOf(scmInfo);
                            if (visible) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
    }
    /**
     * Applies the popup choice: selects filter index 7, stores the chosen sort as that label and
     * re-requests ranks.
     */
    private void onRankSortChanged(int id, Integer sort) {

        marketFilterAdapter.setSelectedIndex(7);
        marketFilterAdapter.setLastLabelId(sort);
        sortFlag = true;
        requestRankStreams();
    }
    /**
     * The popup is built once and reused. Apart from the field's initial value, its dismiss
     * override is the only place that sets visible to true.
     */
    private void showRankIndexPopup(View anchor) {
        if (rankIndexPopup == null) {
            rankIndexPopup = new RankIndexPopup(mActivity, this::onRankSortChanged) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    visible = true;
                }
            };
        }
        rankIndexPopup.showAsDropDown(anchor);
    }
}
