/*
 * Shows a market overview screen for the "hk" market as one grid list built from header modules
 * (index carousel, entrance grid) and three ranked sections keyed by tag. initModules seeds the
 * section lists once. loadRankData then watches a multi-rank stream whose results rewrite
 * tagListMap, rebuild displayItems and start trend loading for MAIN_ALL stocks. subscribeQuotes
 * separately watches realtime quotes and trends for the index stocks and stores them in
 * marketCache. Every stream subscription goes into one CompositeDisposable, which is cleared on
 * stop, when the fragment is hidden and at the start of each reload; SlimAdapter picks a bind
 * method by each row's data class.
 */
package com.fentalor.stock.module.quote.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.ModuleEntranceItem;
import com.fentalor.stock.bean.market.ModuleEntrancePage;
import com.fentalor.stock.bean.market.MarketQuoteCache;
import com.fentalor.stock.bean.market.MarketBreadthBean;
import com.fentalor.stock.bean.market.MarketTagItem;
import com.fentalor.stock.bean.market.NewStockItem;
import com.fentalor.stock.bean.market.QuoteDetailItem;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.QuoteSummaryItem;
import com.fentalor.stock.bean.market.TagHolder;
import com.fentalor.stock.bean.market.TitledTag;
import com.fentalor.stock.module.quote.api.bean.DailyAnalyseBean;
import com.fentalor.stock.module.quote.api.bean.MonitorCenterBean;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.market.adapter.RankFilterAdapter;
import com.fentalor.stock.module.quote.market.listener.IndexItemClickListener;
import com.fentalor.stock.module.quote.market.util.MarketTopPageSnapHelper;
import com.fentalor.stock.module.quote.market.view.MarketDecoration;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;
import com.fentalor.stock.module.quote.market.view.RankIndexPopup;
import com.fentalor.stock.module.quote.market.view.RecommendTextView;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalData;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.HVScrollUtils;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ListUtilsKt;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.views.AutoSizeTextView;
import com.fentalor.stock.views.OnMarqueeListenerDefaults;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.StockMarqueeView;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.NavigationResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleSeltaLixStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import app.feature.FeatureType;
import app.chart.render.QuoteFieldMapper;
import app.misavex.GotoIntentResolver;
import app.listener.NetStateListener;
import app.quote.calc.QuoteTextFormatter;
import app.setting.GlobalSettingManager;
import util.DateUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;

import tracking.EventTracker;
import com.jakewharton.rxbinding4.view.RxView;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import kotlin.Unit;
import com.fentalor.stock.views.recycler.SlimViewHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import com.yx.basic.base.SchedulerProvider;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own pull-to-refresh listener, network-state listener and long-press listener for the
 * trend charts inside its rows.
 */
public class HKMarketFragment extends BaseFragment implements OnRefreshListener, NetStateListener, TrendView.OnLongPressListener {
    private View rootView;
    /**
     * Backing list handed to MarketDecoration at setup and to the adapter's updateData; it is only
     * cleared and refilled in place, so reassigning it would leave the decoration reading a stale
     * list.
     */
    private List<TagHolder> displayItems = new ArrayList<>();
    // 顶部的固定模块（指数、功能入口）
    private List<TagHolder> headerItems = new ArrayList<>();
    // 各板块数据，按板块代码分组
    private Map<String, List<TagHolder>> tagListMap = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Holds every stream subscription started here; clear() rather than dispose() keeps it
     * reusable, so reloadAll can add new subscriptions right after emptying it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created lazily from the first HK_ALL rank result in updateBreadth; while it is null,
     * refreshDisplayItems leaves the breadth row out.
     */
    private MarketBreadthBean marketBreadth;
    private ModuleEntrancePage entrancePage;
    /**
     * One instance reused as the HK_ALL section header, so the filter row keeps the same data
     * object across rank refreshes.
     */
    private MarketTagItem allMarketTag = new MarketTagItem("HK_ALL", "hk");
    private boolean analyseDotVisible;
    private String cacheFile = GlobalConfig.cacheDir + File.separator + "CACHE_MODULE_HK_MARKET.json";
    /**
     * Index quotes and trends for the carousel; created in initModules, so reloadAll and the quote
     * callbacks depend on initModules having run first.
     */
    private MarketQuoteCache marketCache;
    // key = marketcode(hk) + securityCode(00700)
    private Map<String, TimedSoftReference<TrendData>> trendCache = new HashMap<>();
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    /**
     * False while the list scrolls or the rank index popup is open; realtime, trend and rank
     * callbacks check it to hold back rebinding rows during that time.
     */
    private boolean scrollIdle = true;
    private RankFilterAdapter rankFilterAdapter;
    private RankIndexPopup rankIndexPopup;
    private RefreshLayout refreshLayout;
    private NotificationBar noticeBar;
    /**
     * Sort direction for the HK_ALL rank request; every filter change resets it to true, and
     * loadRankData turns true into 1 and false into 0.
     */
    private boolean sortAsc = true;
    /**
     * Guards initModules so seeding runs once; later visibility changes only reload data into the
     * existing lists.
     */
    private boolean initialized = false;

    /**
     * Refreshes the user profile bound to this fragment's lifecycle, with a loading indicator when
     * loading is true; reached when a notice of type 3 is tapped.
     */
    private void refreshUserInfo(boolean loading) {
        LoginUtils.refreshUserInfoWithLoading(mActivity, loading, bindToLifecycle(), response -> onUserInfoRefreshed(response));
    }

    private void onUserInfoRefreshed(Object response) {
        refreshLayout.isLoading();
    }

    /**
     * Binds an industry row: its own name and change rate, plus the name and relative change of
     * the stock that QuoteTextFormatter.getIndexLeadStock picks from the same quote.
     */
    private void bindHotPanelItem(QuoteItem item, SlimViewHolder holder) {
        Stock stock = item.getQuoteInfo().getStock();
        holder.text(R.id.tv_panel_name, stock.getName());
        holder.text(R.id.tv_roc, QuoteTextFormatter.formatRoc(item.getQuoteInfo()));
        holder.textColor(R.id.tv_roc, QuoteTextFormatter.getQuoteRocColor(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_percent, QuoteTextFormatter.formatRelativeRoc(QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo())));
        holder.textColor(R.id.tv_stock_percent, QuoteTextFormatter.getRelativeRocColor(QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo())));
        holder.text(R.id.tv_stock_name, QuoteTextFormatter.getStockName(QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo())));
        RxView.clicks(holder.findViewById(R.id.ll_hot_panel_item)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);

                // Opens the detail page only when the quote data carries sector data, so taps on
                // rows whose quote lacks it do nothing.
                if (item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getSectorData() != null) {
                    StockDetailActivity.startActivity(mActivity, stock);
                }
            }
        });
    }

    /**
     * Rebuilds the new-stock area on every bind; removeAllViews runs first so a recycled holder
     * never stacks views from an earlier item.
     */
    private void bindIpoCenter(NewStockItem item, SlimViewHolder holder) {
        holder.text(R.id.tv_title, ResUtils.getString(R.string.ipo_centers));
        holder.text(R.id.grey_sum, String.valueOf(item.getListedCount()));
        holder.text(R.id.listed_sum, String.valueOf(item.getNewCount()));
        holder.text(R.id.subscribe_sum, String.valueOf(item.getRecommendCount()));
        StockMarqueeView stockMarqueeView = (StockMarqueeView) holder.findViewById(R.id.marquee_reserve);
        stockMarqueeView.setData(item.getIpoList());
        LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.layout_new_stock);
        linearLayout.removeAllViews();
        // Zero height with weight 1 makes the added rows share the container height equally, e.g.
        // two recommend rows plus the more link each take a third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);

        if (ValueUtils.isNotEmpty(item.getRecommendList())) {


            RecommendTextView recommendTextView = new RecommendTextView(mActivity);
            recommendTextView.setData(item.getRecommendList().get(0));
            linearLayout.addView(recommendTextView, params);

            if (item.getRecommendList().size() > 1) {

                RecommendTextView recommendTextView1 = new RecommendTextView(mActivity);
                recommendTextView1.setData(item.getRecommendList().get(1));
                linearLayout.addView(recommendTextView1, params);

                // The more link depends on getRecommendCount(), not the list size, so it appears
                // when the count exceeds two even if the list holds exactly two entries.
                if (item.getRecommendCount() > 2) {
                    TextView more = new TextView(mActivity);
                    more.setText(R.string.more);
                    more.setTextSize(12f);
                    more.setGravity(Gravity.CENTER_VERTICAL);
                    more.setCompoundDrawablePadding(UIUtil.dpToPx(6));
                    more.setPadding(UIUtil.dpToPx(13), 0, 0, 0);
                    more.setTextColor(ResUtils.getColor(R.color.chip_title));

                    ResUtils.setRightDrawableRes(mActivity, more, R.drawable.icon_recommend_more, UIUtil.dpToPx(15), UIUtil.dpToPx(15));
                    more.setOnClickListener(v -> clickSubscribeTitle(holder, v));
                    linearLayout.addView(more, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1));
                }

            }


        } else {
            // With no recommendations a single centered placeholder text fills the area instead.
            TextView textView = new TextView(mActivity);
            textView.setText(R.string.havent);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ResUtils.getColor(R.color.dark_fourth_text_color));

            linearLayout.addView(textView, params);
        }


        // The marquee forwards to reserve_title through performClick, so both share openEcmBooking
        // and its throttle check.
        holder.clicked(R.id.grey_title, v -> onGreyTitleClick(v));
        holder.clicked(R.id.marquee_reserve, v -> clickReserveTitle(holder, v));
        holder.clicked(R.id.reserve_title, v -> openEcmBooking(v));
        holder.clicked(R.id.layout_title, v -> onLayoutTitleClick(v));
        holder.clicked(R.id.listed_title, v -> onListedTitleClick(v));
        holder.clicked(R.id.subscribe_title, v -> onSubscribeTitleClick(v));
    }

    /**
     * Forwards to subscribe_title by performClick, so the more link reuses that handler and its
     * ThrottleGate check.
     */
    private static void clickSubscribeTitle(SlimViewHolder holder, View view) {
        holder.findViewById(R.id.subscribe_title).performClick();
    }


    /**
     * Opens the booking list page in the common web view with an empty title; taps are dropped
     * whenever ThrottleGate.isIntervalElapsed() returns false.
     */
    private static void openEcmBooking(View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            CommonWebViewActivity.startWithTitleAndUrl(view.getContext(), "", UrlUtils.buildMainUrl("/webapp/ecm/index.html#/booking-list"));
        }
    }

    private static void clickReserveTitle(SlimViewHolder holder, View view) {
        holder.findViewById(R.id.reserve_title).performClick();
    }

    /**
     * Each NewStockCenterActivity handler here passes a fixed index (listed 3, subscribe 1, grey
     * 2, layout title none) and runs only when ThrottleGate.isIntervalElapsed() returns true.
     */
    private void onListedTitleClick(View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            NewStockCenterActivity.startWithIndex(mActivity, 3);
        }
    }

    private void onSubscribeTitleClick(View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            NewStockCenterActivity.startWithIndex(mActivity, 1);
        }
    }

    private void onLayoutTitleClick(View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            NewStockCenterActivity.start(mActivity);
        }
    }

    /**
     * Delegates to bindMonitorDetail, which holds all binding for the monitor row.
     */
    private void bindMonitorCenter(MonitorCenterBean item, SlimViewHolder holder) {
        bindMonitorDetail(item, holder);
    }

    public void onShown() {
    }


    /**
     * State 1 freezes the list with suppressLayout so it does not relayout or scroll while a trend
     * chart is long-pressed; any other state lifts it. An IllegalStateException from
     * suppressLayout is logged rather than propagated.
     */
    @Override
    public void onLongPressStateChanged(int state, SeltaLixData data) {
        refreshLayout.setNoMoreData(state != 1);
        try {
            recyclerView.suppressLayout(state == 1);
        } catch (IllegalStateException e) {
            AppLogger.logError(TAG, "onLongPressing;IllegalStateException:" + e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_base;
    }

    /**
     * Builds the views once per root view: the refresh layout, a three-column grid, the
     * class-to-layout adapter and the notice bar, then subscribes to user state changes.
     */
    @Override
    protected void initBaseView(View rootView) {
        this.rootView = rootView;
        rootView.findViewById(R.id.powered_divider).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.powered_tv).setVisibility(View.VISIBLE);
        rankFilterAdapter = new RankFilterAdapter(mActivity);

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setScrollListener(this);
        // Load-more is off; the layout serves only pull-to-refresh, which calls onRefresh.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        HVScrollUtils.setup(recyclerView);
        // The decoration gets displayItems itself, so it sees each later in-place rebuild.
        recyclerView.addItemDecoration(new MarketDecoration(displayItems));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Industry rows (QuoteItem) take one of three spans, so three sit side by side;
                // every other row, and any position past the list's end, spans the full width.
                // E.g. six industry rows form two rows of three.
                return position >= displayItems.size() ? 3 : (displayItems.get(position) instanceof QuoteItem) ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        adapter = SlimAdapter.create()
                // 指数板块
                .register(R.layout.layout_market_index, MarketQuoteCache.class, (data, holder) -> bindMarketIndexItem(data, holder))
                // 全市场行情概览
                .register(R.layout.item_us_market_overview, MarketBreadthBean.class, (data, holder) -> bindMarketBreadth(data, holder))
                // 功能入口
                .register(R.layout.layout_market_entrance2, ModuleEntrancePage.class, (data, holder) -> bindEntrancePage(data, holder))
                // 每个标签的标题
                .register(R.layout.market_title_view, TitledTag.class, (data, holder) -> bindTitleView(data, holder))
                // 月供
                .register(R.layout.market_month_stock_item, QuoteDetailItem.class, (data, holder) -> bindMonthStock(data, holder))
                // 港股整体过滤条件
                .register(R.layout.market_all_stock_filter, MarketTagItem.class, (data, holder) -> bindMarketTitle(data, holder))
                // 新股中心
                .register(R.layout.ipo_center, NewStockItem.class, (data, holder) -> bindIpoCenter(data, holder))
                .register(R.layout.monitor_center, MonitorCenterBean.class, (data, holder) -> bindMonitorCenter(data, holder))
                .register(R.layout.analyse_daily, DailyAnalyseBean.class, (data, holder) -> bindDailyAnalyse(data, holder))
                // 行业板块
                .register(R.layout.hot_panel_item, QuoteItem.class, (data, holder) -> bindHotPanelItem(data, holder))
                // 个股行情
                .register(R.layout.market_stock_item, QuoteInfoItem.class, (data, holder) -> bindStockItem(data, holder))
                // 全部港股
                .register(R.layout.market_all_stock_item, QuoteSummaryItem.class, (data, holder) -> bindQuoteSummary(data, holder))
                .attachTo(recyclerView);
        // Keeps scrollIdle in step with the scroll state so data callbacks can hold back rebinding
        // until scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
            }
        });
        noticeBar = rootView.findViewById(R.id.option_notice_bar);
        noticeBar.setMarqueeMaxLine(1);
        noticeBar.setOnMarqueeListener(new NotificationBar.OnMarqueeListener() {
            @Override
            public void onClick(Object item, int pos) {
                // The generic callback casts and forwards to the typed overload below; only items
                // of type 3 react, by refreshing user info with a loading indicator.
                onClick((NotificationBar.NotificationItem) item, pos);
            }

            public void onClick(NotificationBar.NotificationItem item, int pos) {
                if (item.getType() == 3) {
                    refreshUserInfo(true);
                }
            }

            @Override
            public void onClose(Object item, int pos) {
                // Close handling is left to the shared default implementation.
                OnMarqueeListenerDefaults.onClose(this, item, pos);
            }
        });
        // User state events from the bus redraw the permission notice; toAutoLifecycleObservable
        // ties this subscription to the fragment's lifecycle.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState.class).observeOn(RxSchedulers.mainThread()).subscribe(new NextObserver<UserManager.UserState>() {
            @Override
            public void onNext(UserManager.UserState userState) {
                updateNoticeBar();
            }
        });
    }

    /**
     * Passes whether the user's "hk" permission is marked as kicked out to LoginUtils, which
     * updates the notice bar from that flag.
     */
    private void updateNoticeBar() {
        boolean showNotice = SingleManager.getUserInfo().isPermissionKickOut("hk");
        LoginUtils.updatePermissionNotification(noticeBar, showNotice);
    }


    /**
     * Once initBaseView has stored a root view, later calls return that same view, so the built
     * list and its adapters survive view recreation.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return this.rootView == null ? super.onCreateView(inflater, container, savedInstanceState) : this.rootView;
    }


    /**
     * Reloads after reconnecting only while the fragment is showing and the HK quote permission
     * equals 1.
     */
    @Override
    public void onNetStateChanged(boolean connected) {
        if (connected && SingleManager.getUserInfo().getHKQuotePermission() == 1) {
            if (isShowing()) {
                reloadAll();
            }
        }
    }

    /**
     * The refresh indicator is closed at once on the UI thread while reloadAll restarts the
     * streams; new data arrives later through the stream callbacks.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getActivity().runOnUiThread(() -> finishRefresh(refreshLayout));
        reloadAll();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stopping clears every stream subscription; onVisibleChange restarts them through reloadAll
     * when the fragment shows again.
     */
    @Override
    public void onStop() {
        super.onStop();
        dispose();
    }

    /**
     * clear() disposes all held subscriptions but leaves the container open for new ones.
     */
    private void dispose() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    private static void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishContent();
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    /**
     * Each show runs initModules (a no-op after the first time), restarts all streams and
     * refreshes the notice bar; hiding only drops subscriptions and leaves the lists as they were.
     */
    @Override
    protected void onVisibleChange(boolean show) {
        if (show) {
            initModules();
            reloadAll();
            updateNoticeBar();
            onShown();
        } else {
            dispose();
        }
    }

    /**
     * Seeds the header modules and the three section lists, each starting with its title holder,
     * then hands the initial list to the adapter.
     */
    private void initModules() {
        if (!initialized) {
            initialized = true;
        } else {
            return;
        }

        marketCache = new MarketQuoteCache("hk");
        // Three entrances are always present and feature flags can add two more, so the entrance
        // grid holds three to five items.
        List<ModuleEntranceItem> allEntrances = new ArrayList<>(Arrays.asList(
                new ModuleEntranceItem(ResUtils.getString(R.string.hk_etf), "", NavigationResponse.JUMP_APP, "fentaLor-goto://hk_etf", view -> onHkEtfClick(view), R.drawable.icon_hk_etf)
                , new ModuleEntranceItem(ResUtils.getString(R.string.range_roc), "", NavigationResponse.JUMP_APP, "fentaLor-goto://range_rank?market=hk", view -> onRangeRocClick(view), R.drawable.ic_range_roc)
                , new ModuleEntranceItem(ResUtils.getString(R.string.gem_all), "", NavigationResponse.JUMP_APP, "fentaLor-goto://market_rank?rankType=commonRank&rankCode=GEM_ALL", view -> onGemAllClick(view), R.drawable.icon_gem)
        ));
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_US)) {
            allEntrances.add(new ModuleEntranceItem(ResUtils.getString(R.string.hk_adrs), "", NavigationResponse.JUMP_APP, "fentaLor-goto://adr?market=hk", view -> onAdrClick(view), R.drawable.icon_adr));
        }
        if (SingleManager.getFeatureStrategy().hasAnyFeature(FeatureType.IPO_HK_CASH, FeatureType.IPO_HK_MARGIN, FeatureType.IPO_HK_ECM)) {
            allEntrances.add(new ModuleEntranceItem(ResUtils.getString(R.string.op_ipo_buy), "", NavigationResponse.JUMP_APP, "fentaLor-goto://ipo_center", view -> onIpoCenterClick(view), R.drawable.ipo));
        }
        entrancePage = new ModuleEntrancePage(allEntrances);
        // When MARKET_HK_INDEX is supported the index module goes in first, making it adapter
        // position 0, the row the quote callbacks refresh.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_HK_INDEX)) {
            headerItems.add(marketCache);
        }
        headerItems.add(entrancePage);
        // These three keys are the ones loadRankData requests; onRankStreamReceived calls get on
        // them without a null check, so they must exist before the first rank result.
        tagListMap.put("INDUSTRY_ALL", new ArrayList<>());
        tagListMap.get("INDUSTRY_ALL").add(new TitledTag("INDUSTRY_ALL", "hk"));
        tagListMap.put("HK_ALL", new ArrayList<>());
        tagListMap.get("HK_ALL").add(allMarketTag);
        tagListMap.put("MAIN_ALL", new ArrayList<>());
        tagListMap.get("MAIN_ALL").add(new TitledTag("MAIN_ALL", "hk"));
        // Same order as refreshDisplayItems, minus the breadth row, which is absent until the
        // first HK_ALL result.
        displayItems.addAll(headerItems);
        displayItems.addAll(tagListMap.get("INDUSTRY_ALL"));
        displayItems.addAll(tagListMap.get("HK_ALL"));
        displayItems.addAll(tagListMap.get("MAIN_ALL"));
        adapter.updateData(displayItems);
    }

    /**
     * jumpBySetting gets true here and false in the other entrance handlers; the route matches the
     * one stored in this entrance's ModuleEntranceItem.
     */
    private void onIpoCenterClick(View view) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP, "fentaLor-goto://ipo_center", true);
    }

    /**
     * 重建列表数据并刷新
     */
    public void refreshDisplayItems() {
        // Rebuild order: header modules, industry section, breadth row if created, HK_ALL section,
        // MAIN_ALL section.
        displayItems.clear();
        displayItems.addAll(headerItems);
        displayItems.addAll(tagListMap.get("INDUSTRY_ALL"));
        if (marketBreadth != null) {
            displayItems.add(marketBreadth);
        }
        displayItems.addAll(tagListMap.get("HK_ALL"));
        displayItems.addAll(tagListMap.get("MAIN_ALL"));

        // A full notifyDataSetChanged runs first; when the list is idle, the range from the
        // INDUSTRY_ALL title to the end is also marked changed. E.g. with two header rows and 20
        // items in all, offset is 2 and 18 items are notified.
        adapter.notifyDataSetChanged();
        if (scrollIdle && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // get(0) finds the title because each section list is rebuilt with its title first.
            int offset = displayItems.indexOf(tagListMap.get("INDUSTRY_ALL").get(0));
            adapter.notifyItemRangeChanged(offset, (displayItems.size() - offset));
        }
    }

    /**
     * Disposes all current subscriptions before restarting, so rank, quote and trend watches never
     * run twice. Index quotes are watched only when MARKET_HK_INDEX is supported, matching when
     * initModules adds the index row.
     */
    public void reloadAll() {
        dispose();
        loadRankData();
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_HK_INDEX)) {
            subscribeQuotes(SingleManager.getUserInfo().getHKQuotePermission(), marketCache.getStocks(), false);
        }
    }

    /**
     * Opens the monitor screen directly when logged in; otherwise starts login and leaves opening
     * it to onLoginActivityResult.
     */
    private void onMonitorTitleClick(View view) {
        if (SingleManager.getUserInfo().isLogin()) {
            MonitorElfActivity.start(mActivity, 0);
        } else {
            ((BaseActivity) mActivity).startActivityForResult(new Intent(mActivity, LoginActivity.class), (activity, requestCode, resultCode, data) -> onLoginActivityResult(activity, requestCode, resultCode, data));
        }

    }

    /**
     * Requires both RESULT_OK and a logged-in user, so cancelling login does not open the monitor
     * screen.
     */
    private void onLoginActivityResult(BaseActivity activity, int requestCode, int resultCode, android.content.Intent data) {
        if (resultCode == Activity.RESULT_OK && SingleManager.getUserInfo().isLogin()) {
            MonitorElfActivity.start(mActivity, 0);
        }
    }

    /**
     * The summary view hides when the summary text is empty and the dot follows analyseDotVisible;
     * a tap opens the daily analysis web page for the hk market.
     */
    private void bindDailyAnalyse(DailyAnalyseBean item, SlimViewHolder holder) {
        holder.visibility(R.id.tv_summarize, TextUtils.isEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
        holder.visibility(R.id.daily_analyse_dot_view, analyseDotVisible ? View.VISIBLE : View.GONE);
        holder.text(R.id.tv_summarize, item.getSummary());

        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens one
        // page.
        RxView.clicks(holder.getItemView()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                String path = String.format("/hqzx/smart/today-analyse.html#/%s", "hk");
                CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl(path));
            }
        });
    }

    /**
     * Binds the latest signal row: time, stock, signal name in the signal's price color, and up to
     * two data fields chosen by signal id from the JSON in getDescribe().
     */
    private void bindMonitorDetail(MonitorCenterBean item, SlimViewHolder<? extends SlimViewHolder> holder) {
        holder.clicked(R.id.tv_title, v -> onMonitorTitleClick(v));
        HKMarketAccountGuideView layoutLevelUpdate = holder.findViewById(R.id.container_level_update);
        // The account guide is shown only when the HK quote permission is 1 or lower.
        if (SingleManager.getUserInfo().getHKQuotePermission() <= 1) {
            layoutLevelUpdate.updateGuideItems();
            layoutLevelUpdate.setVisibility(View.VISIBLE);
            holder.visible(R.id.monitor_content_view);
        } else {
            layoutLevelUpdate.setVisibility(View.GONE);
            holder.gone(R.id.monitor_content_view);

        }
        holder.clicked(R.id.monitor_content_view, v -> openMonitorDetail(item, v));

        SignalNotification signalNotification = item.getSignalNotification();
        // Without a notification the content view is hidden and nothing else is bound.
        if (signalNotification == null) {
            holder.visibility(R.id.monitor_content_view, View.GONE);
            return;
        }
        TextView time = holder.findViewById(R.id.tv_time);
        AutoSizeTextView name = holder.findViewById(R.id.tv_stock_name);
        TextView type = holder.findViewById(R.id.tv_type);
        AutoSizeTextView dataOne = holder.findViewById(R.id.tv_data_1);
        AutoSizeTextView dataTwo = holder.findViewById(R.id.tv_data_2);
        int increaseColor = signalNotification.getColor();
        // getUnixTime is rendered as a clock time with the HH:mm:ss pattern.
        time.setText(DateUtils.formatTimeWithPattern(signalNotification.getUnixTime(), "HH:mm:ss"));
        name.setText(signalNotification.getStockName());
        type.setText(signalNotification.getSignalName());
        type.setTextColor(StockUtils.getPriceColor(increaseColor));
        dataOne.setTextColor(StockUtils.getPriceColor(increaseColor));
        dataTwo.setTextColor(StockUtils.getPriceColor(increaseColor));
        String json = signalNotification.getDescribe();
        SignalData signalData = null;
        // Empty JSON leaves signalData null, which hides both data fields.
        if (!TextUtils.isEmpty(json)) {
            signalData = SingleManager.getGson().fromJson(json, SignalData.class);
        }
        if (signalData == null) {
            dataOne.setVisibility(View.GONE);
            dataTwo.setVisibility(View.GONE);
        } else {
            String amplitude = signalData.getAmplitude();
            String price = signalData.getPrice();
            String lots = signalData.getLots();
            String tradePrice = signalData.getTradePrice();
            String times = signalData.getMultiple();

            // Fields by signal id: 1–2 amplitude and price, 3–4 amplitude only, 5–6 lots and trade
            // price, 7–9 multiple and amplitude, any other id price and amplitude. Each field
            // hides when its text is empty, e.g. id 5 with empty lots shows only the trade price.
            switch (signalNotification.getSignalId()) {
                case 1:
                case 2:
                    dataOne.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                    dataOne.setText(amplitude);
                    dataTwo.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                    dataTwo.setText(price);
                    break;
                case 3:
                case 4:
                    dataOne.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                    dataOne.setText(amplitude);
                    dataTwo.setVisibility(View.GONE);
                    break;
                case 5:
                case 6:
                    dataOne.setVisibility(TextUtils.isEmpty(lots) ? View.GONE : View.VISIBLE);
                    dataOne.setText(lots);
                    dataTwo.setVisibility(TextUtils.isEmpty(tradePrice) ? View.GONE : View.VISIBLE);
                    dataTwo.setText(tradePrice);
                    break;
                case 7:
                case 8:
                case 9:
                    dataOne.setVisibility(TextUtils.isEmpty(times) ? View.GONE : View.VISIBLE);
                    dataOne.setText(times);
                    dataTwo.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                    dataTwo.setText(amplitude);
                    break;
                default:
                    dataOne.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                    dataOne.setText(price);
                    dataTwo.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                    dataTwo.setText(amplitude);
                    break;
            }
        }
    }

    /**
     * The stock code carries a two-character market prefix: "hk00700" opens market "hk" with code
     * "00700". Codes of two characters or fewer are ignored.
     */
    private void openMonitorDetail(MonitorCenterBean item, View view) {
        String stockId = item.getSignalNotification().getStockCode();
        if (stockId != null && stockId.length() > 2) {
            StockDetailActivity.startActivity(mActivity, new SecuID(stockId.substring(0, 2), stockId.substring(2)));
        }
    }

    /**
     * Fall and rise texts, update time and chart data all come from the breadth bean that
     * updateBreadth keeps current.
     */
    private void bindMarketBreadth(MarketBreadthBean markeBreadth, SlimViewHolder<? extends SlimViewHolder> holder) {
        holder.text(R.id.fall_count_tv, markeBreadth.getFallText());
        holder.text(R.id.rise_count_tv, markeBreadth.getRiseText());
        holder.text(R.id.time_tv, markeBreadth.getUpdateTime());
        ((MarketOverviewView) (holder.findViewById(R.id.market_overview))).setData(markeBreadth.getChartData());
    }

    /**
     * Like the other entrance handlers here, it jumps with the same route string that its
     * ModuleEntranceItem carries.
     */
    private void onAdrClick(View view) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP, "fentaLor-goto://adr?market=hk", false);
    }

    private void onHkEtfClick(View view) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP, "fentaLor-goto://hk_etf", false);
    }


    private void onGemAllClick(View view) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP, "fentaLor-goto://market_rank?rankType=commonRank&rankCode=GEM_ALL", false);
    }

    private void onRangeRocClick(View view) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP, "fentaLor-goto://range_rank?market=hk", false);
    }

    private void onGreyTitleClick(View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            NewStockCenterActivity.startWithIndex(mActivity, 2);
        }
    }

    private void bindEntrancePage(ModuleEntrancePage info, SlimViewHolder<? extends SlimViewHolder> holder) {
        // Height is 68 dp per row of five plus an 8 dp margin; (count + 4) / 5 rounds the row
        // count up, so 3 to 5 entrances give one row (76 dp) and 6 would give two (144 dp).
        int margin = UIUtil.dpToPx(8);

        // 每行 5 个入口，按行数计算高度
        int height = UIUtil.dpToPx(68) * ((info.getEntranceItemList().size() + 4) / 5) + margin;
        RecyclerView recyclerView = holder.findViewById(R.id.market_entrance_rv);
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // Layout params are reset only when the height actually changes, avoiding a needless
        // relayout on each bind.
        if (lp.height != height) {
            lp.height = height;
            recyclerView.setLayoutParams(lp);
        }
        // The inner adapter is created once per entrance RecyclerView; later binds reuse it and
        // only push the new item list.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
            SlimAdapter.create()
                    .register(R.layout.item_entrance_hk, ModuleEntranceItem.class, (data, holder1) -> bindEntranceItem(data, holder1))
                    .attachTo(recyclerView)
                    .updateData(info.getEntranceItemList());
        }
        SlimAdapter adapter = (SlimAdapter) recyclerView.getAdapter();
        adapter.updateData(info.getEntranceItemList());
    }

    /**
     * 绑定入口
     */
    private void bindEntranceItem(ModuleEntranceItem entranceItem, SlimViewHolder holder) {
        // Each entrance cell loads its icon resource and forwards taps to the item's own click
        // listener.
        ImageLoadUtil.loadResourceId(mActivity, entranceItem.getIconResId(), (ImageView) holder.findViewById(R.id.iv_entrance));
        holder.text(R.id.tv_entrance, entranceItem.getModuleName());
        holder.clicked(R.id.container, view -> onEntranceItemClick(entranceItem, view));
    }

    /**
     * Three-way gate: not logged in opens login; logged in without an opened account hands the
     * trade route to GotoIntentResolver; otherwise opens the monthly plan edit page with the
     * item's code and AccountInvoker's market flag in the path.
     */
    private void onMonthPlanClick(QuoteDetailItem item, View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            if (!SingleManager.getUserInfo().isLogin()) {
                LoginActivity.start(mActivity);
            } else if (!SingleManager.getUserInfo().isOpenedAccount()) {
                GotoIntentResolver.canOpen(mActivity, "fentaLor-goto://main_trade");
            } else {
                String path = String.format("/webapp/market/monthly.html#/edit/%s/%d", item.code,
                        AccountInvoker.getMarketFlag(item.market));
                CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl(path));
            }
        }
    }

    // 点击入口跳转
    private static void onEntranceItemClick(ModuleEntranceItem item, View view) {
        // Runs the listener captured when the entrance was built in initModules, each of which
        // calls StockUtils.jumpBySetting.
        item.getClickListener().onClick(view);
    }

    /**
     * The delay label shows when the HK quote permission is 1 or lower, the same rule the stock
     * and summary rows use.
     */
    private void bindMonthStock(QuoteDetailItem item, SlimViewHolder holder) {
        holder.visibility(R.id.tv_delay, SingleManager.getUserInfo().getHKQuotePermission() <= 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, item.name)
                .text(R.id.tv_code, item.code + "." + item.market.toUpperCase())
                .text(R.id.tv_now, item.fullName)
                .text(R.id.tv_dividend_yield, item.dividendYield)
                .text(R.id.tv_range_low, item.industryName)
                .text(R.id.tv_range_high, item.listingDate);
        ConstraintLayout.LayoutParams ivIndexLp = (ConstraintLayout.LayoutParams) holder.findViewById(R.id.iv_index).getLayoutParams();
        // horizontalBias slides the marker and the tv_now text along their constraints, so
        // priceRatio 0 puts them at the start and 1 at the end; both get the same value to stay
        // aligned.
        ivIndexLp.horizontalBias = item.priceRatio;
        holder.findViewById(R.id.iv_index).setLayoutParams(ivIndexLp);
        ConstraintLayout.LayoutParams nowLp = (ConstraintLayout.LayoutParams) holder.findViewById(R.id.tv_now).getLayoutParams();
        nowLp.horizontalBias = item.priceRatio;
        holder.findViewById(R.id.tv_now).setLayoutParams(nowLp);
        // Tapping layout_stock opens stock detail, while a tap elsewhere on the row goes to
        // onMonthPlanClick.
        bindStockClick(holder.findViewById(R.id.layout_stock), item, tagListMap);

        holder.getItemView().setOnClickListener(view -> onMonthPlanClick(item, view));
    }


    /**
     * Only MONTHPLAN_ALL titles get the 30 dp icon, and their month_title view shows only when
     * that section holds more than its title row; the tagListMap lookup is reached only for that
     * tag.
     */
    private void bindTitleView(TitledTag title, SlimViewHolder holder) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        tvTitle.setText(title.getTitle());
        ResUtils.setLeftDrawable(mActivity,
                tvTitle,
                TextUtils.equals(title.getTag(), "MONTHPLAN_ALL") ? ResUtils.getDrawable(R.drawable.monthly_payment) : null,
                UIUtil.dpToPx(30),
                UIUtil.dpToPx(30));

        holder.findViewById(R.id.month_title).setVisibility(TextUtils.equals(title.getTag(), "MONTHPLAN_ALL") && tagListMap.get("MONTHPLAN_ALL").size() > 1 ? View.VISIBLE : View.GONE);
        RxView.clicks(holder.getItemView())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        // INDUSTRY_ALL opens the plate ranking with market, tag and title extras,
                        // MAIN_ALL opens the stock rank list with sort type 1 and SORT_ASC false,
                        // the other listed tags open their own screens, and unknown tags do
                        // nothing.
                        switch (title.getTag()) {
                            case "MONTHPLAN_ALL":
                                CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl("/webapp/market/monthly.html#/list"));
                                break;
                            case "INDUSTRY_ALL":
                                Intent intent = new Intent(mActivity, HotPlateRankActivity.class);
                                intent.putExtra("market", "hk");
                                intent.putExtra("platecode", title.getTag());
                                intent.putExtra("title", title.getTitle());
                                mActivity.startActivity(intent);
                                break;
                            case "MAIN_ALL":
                                startStockRankList(title, 1, false);
                                break;
                            case "DAILYFUNDING_ALL":
                                DailyMarginStockActivity.start(mActivity, "hk");
                                break;
                            case "MKTETF_ALL":
                                HkEtfRankActivity.start(mActivity);
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    /**
     * Binds the HK_ALL header: tapping the title opens the full rank list with the sort column
     * from the selected filter label, and the grid shares rankFilterAdapter with loadRankData.
     */
    private void bindMarketTitle(MarketTagItem marketTagItem, SlimViewHolder holder) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        tvTitle.setText(marketTagItem.getTitle());
        RxView.clicks(tvTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        startStockRankList(marketTagItem, QuoteFieldMapper.columnWidth(rankFilterAdapter.getSelectedLabelId()), !sortAsc);
                    }
                });

        GridView gridView = (GridView) holder.findViewById(R.id.grid);
        gridView.setAdapter(rankFilterAdapter);

        gridView.setOnItemClickListener((parent, view, position, id) -> onFilterItemClick(holder, parent, view, position, id));

    }

    /**
     * Every extra goes to StockRankListActivity under fixed keys, with market set to "hk" and the
     * tag passed as platecode.
     */
    private void startStockRankList(TitledTag tagItem, int sortType, boolean sortAsc) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "hk")
                .putExtra("SORT_TYPE", sortType)
                .putExtra("SORT_ASC", sortAsc)
                .putExtra("platecode", tagItem.getTag())
                .putExtra("title", tagItem.getTitle());
        mActivity.startActivity(intent);

    }

    /**
     * A new filter is selected, sortAsc is reset to true, this header row is rebound and the rank
     * watch restarts. Tapping the already selected position 7 opens the index popup instead, and
     * scrollIdle stays false until that popup is dismissed.
     */
    private void onFilterItemClick(SlimViewHolder holder, AdapterView<?> parent, View view, int position, long id) {

        if (rankFilterAdapter.getSelectedIndex() != position) {
            rankFilterAdapter.setSelectedIndex(position);
            sortAsc = true;
            adapter.notifyItemChanged(holder.getPosition());
            loadRankData();
        } else if (position == 7) {
            scrollIdle = false;
            showRankIndexPopup(view);

        }
    }

    /**
     * Picked from the popup: pins the selection to position 7, records the label id for the HK_ALL
     * request and reloads ranks ascending.
     */
    private void onRankIndexChanged(int position, Integer labelId) {
        rankFilterAdapter.setSelectedIndex(7);
        rankFilterAdapter.setLastLabelId(labelId);
        sortAsc = true;
        loadRankData();
    }

    /**
     * The popup is created once and reused; its dismiss override sets scrollIdle back to true,
     * pairing with onFilterItemClick setting it false.
     */
    private void showRankIndexPopup(View view) {
        if (rankIndexPopup == null) {
            rankIndexPopup = new RankIndexPopup(mActivity, (pos, labelId) -> onRankIndexChanged(pos, labelId)) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    scrollIdle = true;
                }
            };
        }
        rankIndexPopup.showAsDropDown(view);
    }

    /**
     * Collects MAIN_ALL stocks whose cached trend is missing, cleared or expired and requests
     * their trends in one stream; nothing is requested when all are fresh.
     */
    public void loadMainAllTrends() {
        Set<Stock> list = new HashSet<>();
        for (TagHolder stockItem : tagListMap.get("MAIN_ALL")) {
            if (stockItem instanceof QuoteInfoItem) {
                QuoteInfoItem stock = (QuoteInfoItem) stockItem;
                if (isTrendStale(stock.market + stock.code)) {
                    list.add(Stock.newStock(stock.market, stock.code));
                }
            }
        }
        if (!list.isEmpty()) {
            // A quote permission of 1 or lower is sent as 0 and higher values pass through, e.g. 1
            // → 0, 2 → 2.
            int trendPermission = SingleManager.getUserInfo().getQuotePermission("hk");
            disposables.add(QuoteModelHelper.getQuoteManager().requestStream(QuoteManager.buildMultipleSeltaLixStream(list, 1, (trendPermission <= 1 ? 0 : trendPermission))).filter(stream -> isMainAllTrendSuccess(stream)).subscribeOn(SchedulerProvider.io()).observeOn(RxSchedulers.mainThread()).subscribe(stream -> onMainAllTrends(stream)));
        }
    }

    private static boolean isMainAllTrendSuccess(MultipleSeltaLixStream stream) throws Throwable {
        return stream.isSuccessed();
    }


    /**
     * Keys are market + code, e.g. "hk" + "00700" → "hk00700". Stale when there is no entry, the
     * soft reference has been cleared, or isExpired(60000) reports it expired.
     */
    private boolean isTrendStale(String marketcode) {
        TimedSoftReference<TrendData> reference = trendCache.get(marketcode);
        return (reference == null || reference.get() == null || reference.isExpired(60000));
    }

    /**
     * Stores each trend under the stream's key; bindStockItem and isTrendStale look up by market +
     * code, so entries match only when the keys share that form. Rows are rebound only while the
     * list is idle.
     */
    private void onMainAllTrends(MultipleSeltaLixStream trendsStream) throws Throwable {
        for (Map.Entry<String, List<SeltaLixData>> entry : trendsStream.getDataInfos().entrySet()) {
            trendCache.put(entry.getKey(), new TimedSoftReference<>(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue())));
        }
        if (scrollIdle) {
            adapter.updateData(displayItems);
        }
    }


    // 个股行情（含分时）
    private void bindStockItem(QuoteInfoItem stock, SlimViewHolder holder) {
        // A missing or cleared trend binds null to the TrendView.
        SoftReference<TrendData> reference = trendCache.get(stock.market + stock.code);
        TrendData trendData = reference != null ? reference.get() : null;
        ((TrendView) holder.findViewById(R.id.v_trend)).setData(trendData);
        // tv_roc shows lastPrice here, and both texts take their color from quoteLevel.
        holder.visibility(R.id.tv_delay, SingleManager.getUserInfo().getHKQuotePermission() <= 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, stock.name)
                .text(R.id.tv_code, stock.code + "." + stock.market.toUpperCase())
                .text(R.id.tv_now, stock.fullName)
                .text(R.id.tv_roc, stock.lastPrice)
                .textColor(R.id.tv_now, stock.quoteLevel)
                .textColor(R.id.tv_roc, stock.quoteLevel)
        ;
        bindStockClick(holder.getItemView(), stock, tagListMap);
    }

    // 全部港股，按所选指标展示
    private void bindQuoteSummary(QuoteSummaryItem quoteSummary, SlimViewHolder holder) {
        // With filter index 0 or below, tv_second is hidden and empty; otherwise it shows the last
        // price. tv_index shows the value and color that QuoteFieldMapper maps from the selected
        // label.
        holder.visibility(R.id.tv_delay, SingleManager.getUserInfo().getHKQuotePermission() <= 1 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, quoteSummary.name)
                .text(R.id.tv_code, quoteSummary.code + "." + quoteSummary.market.toUpperCase())
                .text(R.id.tv_now, quoteSummary.fullName)
                .visibility(R.id.tv_second, rankFilterAdapter.getSelectedIndex() <= 0 ? View.GONE : View.VISIBLE)
                .text(R.id.tv_second, rankFilterAdapter.getSelectedIndex() <= 0 ? "" : quoteSummary.lastPrice)
                .text(R.id.tv_index, QuoteFieldMapper.fieldValue(quoteSummary, rankFilterAdapter.getSelectedLabelId()))
                .textColor(R.id.tv_now, quoteSummary.quoteLevel)
                .textColor(R.id.tv_second, quoteSummary.quoteLevel)
                .textColor(R.id.tv_index, QuoteFieldMapper.fieldColor(quoteSummary, rankFilterAdapter.getSelectedLabelId()));
        bindStockClick(holder.getItemView(), quoteSummary, tagListMap);

    }

    // 全市场状态
    private void updateBreadth(RankInfo rankInfo) {
        // Created on first use and then updated in place from each HK_ALL result.
        if (marketBreadth == null) {
            marketBreadth = new MarketBreadthBean("hk");
        }
        marketBreadth.updateRankInfo(rankInfo);
    }

    private void bindMarketIndexItem(MarketQuoteCache data, SlimViewHolder<? extends SlimViewHolder> holder) {
        bindMarketIndexContent(data, holder);
    }

    /**
     * Sizes the carousel to three equal item widths: a 1080 px screen with 8 dp = 24 px gives
     * (1080 − 24) / 3 = 352 px per item and a 1056 px list. Setup runs once per inner
     * RecyclerView; later binds only notify its adapter.
     */
    private void bindMarketIndexContent(MarketQuoteCache data, SlimViewHolder<? extends SlimViewHolder> holder) {
        bindIndicators(holder, data);
        RecyclerView recyclerView = holder.findViewById(R.id.recycler_view);
        int itemWidth = (UIUtil.getScreenWidth(mActivity) - UIUtil.dpToPx(8)) / 3;
        recyclerView.getLayoutParams().width = itemWidth * 3;
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            new MarketTopPageSnapHelper().attachPageListener(recyclerView, (idx -> onMarketPageChanged(data, holder, idx)));
            new IndexItemClickListener(
                    mActivity,
                    pos -> onMarketIndexItemClick(data, pos)
            ).attach(recyclerView);
            MarketTopAdapter adapter = new MarketTopAdapter(mActivity, data);
            recyclerView.setAdapter(adapter);
            // Restores the saved page: page index 2 scrolls to item 6, the first of that page's
            // three.
            layoutManager.scrollToPositionWithOffset(data.getPageIndex() * 3, 0);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Redraws the page dots from scratch, one per page from pageCount(3); the page matching
     * marketCache.getPageIndex() is selected and drawn 12 dp wide, the others 6 dp.
     */
    private void bindIndicators(SlimViewHolder<? extends SlimViewHolder> holder, MarketQuoteCache index) {
        LinearLayout indicatorLayout = (LinearLayout) holder.findViewById(R.id.container_indicator);
        indicatorLayout.removeAllViews();
        indicatorLayout.setVisibility(View.VISIBLE);
        int cnt = index.pageCount(3);
        for (int i = 0; i < cnt; i++) {
            View item = new View(mActivity);
            item.setBackgroundResource(R.drawable.indicator_topic_bg);
            item.setSelected(i == marketCache.getPageIndex());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(3));
            params.setMargins(UIUtil.dpToPx(2.5f), 0, UIUtil.dpToPx(2.5f), 0);
            params.width = UIUtil.dpToPx(i == marketCache.getPageIndex() ? 12 : 6);
            item.setLayoutParams(params);
            indicatorLayout.addView(item);
        }
    }

    /**
     * Storing the page reported by the snap helper keeps the position for later binds, and the
     * dots redraw at once.
     */
    private void onMarketPageChanged(MarketQuoteCache data, SlimViewHolder<? extends SlimViewHolder> holder, Integer page) {
        data.setPageIndex(page);
        bindIndicators(holder, data);
    }

    /**
     * Passes the ids of all index stocks and the tapped position, so the detail page gets the
     * whole index list.
     */
    private void onMarketIndexItemClick(MarketQuoteCache marketQuoteCache, Integer position) {
        StockDetailActivity.startActivity(mActivity, ListUtilsKt.mapOrEmpty(marketQuoteCache.getStocks(), HKMarketFragment::toStockId), position);
    }

    private static String toStockId(Stock it) {
        return it.getId();
    }

    /**
     * Permission below 1 uses the delayed-quote builder and frequency and is reset to 0 for the
     * trend request too. firstLoad true sends 0 as both the stream flag and the watch frequency.
     * The index trend watch always requests marketCache's stocks, with frequency 0 when permission
     * is exactly 1.
     */
    public void subscribeQuotes(int permission, List<Stock> stockList, final boolean firstLoad) {
        final RealtimeStream realtimeStream;
        int rtFreq;
        if (permission < 1) {
            rtFreq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
            realtimeStream = QuoteManager.buildRealtimeStream(stockList, (firstLoad ? 0 : 1), false, 0);
            permission = 0;
        } else {
            rtFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            realtimeStream = QuoteManager.buildRealtimeStream(stockList, (firstLoad ? 0 : 1), permission);
        }
        // Only successful data-source updates pass the filter; an error is printed and ends this
        // watch.
        disposables.add(QuoteModelHelper.getQuoteManager().beginWatchStream(realtimeStream, firstLoad ? 0 : rtFreq)
                .filter(stream -> isRealtimeReady(stream))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(stream -> onRealtimeQuotes(stream), throwable -> throwable.printStackTrace()));
        // 指数取分时
        disposables.add(QuoteModelHelper.getQuoteManager().beginWatchStream(
                QuoteManager.buildMultipleSeltaLixStream(marketCache.getStocks(), 1, permission),
                permission != 1 ? GlobalSettingManager.getInstance().getTrendFreq() : 0).filter(stream -> isTrendSuccess(stream)).
                subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(stream -> onTrendDataStream(stream)));

    }

    /**
     * Merges each quote into marketCache and, when idle, rebinds position 0, the index module row.
     */
    private void onRealtimeQuotes(RealtimeStream realtimeStream) throws Throwable {
        if (realtimeStream.getInfos() != null) {
            for (QuoteInfo quoteInfo : realtimeStream.getInfos()) {
                marketCache.putQuoteInfo(quoteInfo);
            }
            if (scrollIdle) {
                adapter.notifyItemChanged(0);
            }
        }
    }

    private static boolean isRealtimeReady(RealtimeStream realtimeStream) throws Throwable {
        return (realtimeStream.isSuccessed() && realtimeStream.isDataSource());
    }

    /**
     * Trends are stored per key in marketCache; like realtime updates, they rebind only position
     * 0.
     */
    private void onTrendDataStream(MultipleSeltaLixStream multipleSeltaLixStream) throws Throwable {
        for (Map.Entry<String, List<SeltaLixData>> entry : multipleSeltaLixStream.getDataInfos().entrySet()) {
            marketCache.putTrendData(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue()), entry.getKey());
        }
        if (scrollIdle) {
            adapter.notifyItemChanged(0);
        }
    }

    private static boolean isTrendSuccess(MultipleSeltaLixStream multipleSeltaLixStream) throws Throwable {
        return multipleSeltaLixStream.isSuccessed();
    }


    /**
     * Gives a row a throttled click: if its section has stock rows, the detail page gets every
     * stock id of the section plus the tapped index, so it can page through siblings; otherwise it
     * opens just this market and code.
     */
    public static void bindStockClick(View view, QuoteInfoItem stock, Map<String, List<TagHolder>> tagListMap) {
        synchronized (new Object()) {
            final List<TagHolder> list = tagListMap.get(stock.getTag());
            // size() > 1 because index 0 holds the section title, leaving room for at least one
            // stock row.
            if (list != null && list.size() > 1) {
                final ArrayList<String> stockIds = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof QuoteInfoItem) {
                        stockIds.add(((QuoteInfoItem) list.get(i)).quoteInfo.getStockId());
                    }
                }
                if (!stockIds.isEmpty()) {
                    RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit unit) {
                            // E.g. tapping the third stock of a section passes that section's id
                            // list and index 2.
                            StockDetailActivity.startActivity(view.getContext(), stockIds, stockIds.indexOf((stock.quoteInfo).getStockId()));
                        }
                    });
                    return;
                }
            }
            RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                @Override
                public void onNext(Unit unit) {
                    StockDetailActivity.startActivity(view.getContext(), stock.market, stock.code);
                }
            });
        }
    }

    /**
     * The tag picks the holder class, and the class picks the row layout through the adapter
     * registrations; INDUSTRY_ALL rows become QuoteItem, the one-span grid cells.
     */
    private TagHolder toTagHolder(String tag, QuoteInfo quoteInfo) {
        switch (tag) {
            case "INDUSTRY_ALL":
                return new QuoteItem(tag, quoteInfo);
            case "HK_ALL":
                return new QuoteSummaryItem(tag, quoteInfo);
            case "MONTHPLAN_ALL":
                return new QuoteDetailItem(tag, quoteInfo);
            default:
                return new QuoteInfoItem(tag, quoteInfo);
        }
    }

    /**
     * Disposes only the previous rank watch, so filter changes restart ranks without touching the
     * quote streams.
     */
    public void loadRankData() {
        Disposable sub = this.rankSubscription;
        if (sub != null && !sub.isDisposed()) {
            sub.dispose();
        }
        // HK permission 1 is sent as 0 in rank requests; other values pass unchanged.
        int activeQuotePermission = SingleManager.getUserInfo().getHKQuotePermission();
        if (activeQuotePermission == 1) {
            activeQuotePermission = 0;
        }
        List<RankInfo> rankInfos = new ArrayList<>();
        rankInfos.add(new RankInfo("hk", "MAIN_ALL", 1, 1, 0, 5, 0, activeQuotePermission));
        rankInfos.add(new RankInfo("hk", "INDUSTRY_ALL", 1, 1, 0, 6, 0, activeQuotePermission));
        // HK_ALL takes its sort column from the selected filter label and sends 1 for ascending, 0
        // for descending; MAIN_ALL and INDUSTRY_ALL use fixed arguments.
        rankInfos.add(new RankInfo("hk", "HK_ALL", QuoteFieldMapper.columnWidth(rankFilterAdapter.getSelectedLabelId()), (!sortAsc ? 0 : 1), 0, 5, 0, activeQuotePermission));
        boolean unlimited = SingleManager.getFeatureStrategy().isSupported();
        // The watch frequency is 0 when the feature strategy reports support, otherwise the
        // configured market rank frequency.
        int rankFreq = unlimited ? 0 : GlobalSettingManager.getInstance().getMarketRankFreq();
        QuoteModelHelper.getQuoteManager().beginWatchStream(QuoteManager.buildMultipleRankStream("hkmarketfragment", rankInfos), rankFreq)
                .filter(stream -> isRankStreamValid(stream))
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(stream -> onRankStreamReceived(stream))
                .subscribe(new NextObserver<MultipleRankStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle in rankSubscription for the next loadRankData and in
                        // disposables, so reloadAll and onStop end it as well.
                        disposables.add(rankSubscription = d);
                    }

                    @Override
                    public void onNext(MultipleRankStream streamn) {
                        // Runs after onRankStreamReceived has rewritten the section lists in
                        // doOnNext.
                        refreshDisplayItems();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is logged and ends this watch until the next loadRankData.
                        AppLogger.logError(TAG, e.toString());
                    }
                });
    }

    /**
     * Logs failures and sends the Market-HK tracking event on success; only successful streams
     * with a rank list pass on.
     */
    private boolean isRankStreamValid(MultipleRankStream stream) throws Throwable {
        if (!stream.isSuccessed()) {
            AppLogger.logError(TAG, stream.getError().toString());
        } else {
            EventTracker.INSTANCE.track("Market-HK");
        }
        return (stream.isSuccessed() && stream.getRankInfoList() != null);
    }

    /**
     * Runs in doOnNext, after the hop to the main thread, so these lists are rewritten on the
     * main thread. The keys read here must already exist in tagListMap. Only
     * MAIN_ALL, INDUSTRY_ALL and HK_ALL are requested, and initModules creates all three.
     */
    private void onRankStreamReceived(MultipleRankStream stream) throws Throwable {
        for (RankInfo rankInfo : stream.getRankInfoList()) {
            // A rank with no data is skipped, leaving that section's previous rows in place.
            if (ValueUtils.isEmpty(rankInfo.getDatas())) {
                continue;
            }
            // Clearing and re-adding the title first keeps each section starting with its title
            // holder; HK_ALL reuses allMarketTag.
            tagListMap.get(rankInfo.getCode()).clear();
            tagListMap.get(rankInfo.getCode()).add(TextUtils.equals(rankInfo.getCode(), "HK_ALL") ? allMarketTag : new TitledTag(rankInfo.getCode(), "hk"));
            for (QuoteInfo info : rankInfo.getDatas()) {
                tagListMap.get(rankInfo.getCode()).add(toTagHolder(rankInfo.getCode(), info));
            }
            if ("HK_ALL".equals(rankInfo.getCode())) {
                updateBreadth(rankInfo);
            }
        }
        // Each rank result triggers a trend request for MAIN_ALL stocks whose cached trend is
        // stale.
        loadMainAllTrends();
    }

    // 排行榜订阅
    private Disposable rankSubscription;
}
