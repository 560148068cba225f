/*
 * Shows the US market tab as one scrolling list: an index card with paged quotes and trends,
 * shortcut entrances, hot ETFs, industry panels, star and concept lists, a breadth chart and a
 * sortable all-stock list. On first visibility initSections builds the fixed rows, then reload
 * starts the hot ETF request, a repeating multi-rank watch and the realtime and trend streams for
 * the index card. Each rank push refills the per-section row lists in sectionMap and then
 * refreshItems rebuilds items in place, while trend mini-charts for list rows are fetched
 * separately into trendCache. Stream handlers hold back adapter notifications while the list
 * scrolls or the rank popup is open. Hiding or stopping the fragment clears every subscription,
 * and the next visibility starts them again.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fentalor.stock.bean.market.TagHolder;
import com.fentalor.stock.bean.market.TitledTag;
import com.fentalor.stock.bean.market.QuoteDetailItem;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.bean.market.MarketQuoteCache;
import com.fentalor.stock.bean.market.MarketBreadthBean;
import com.fentalor.stock.bean.market.HotEtfItem;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.QuoteSummaryItem;
import com.fentalor.stock.bean.market.MarketTagItem;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.HotETFResponse;
import com.fentalor.stock.module.quote.market.adapter.MarketTopAdapter;
import com.fentalor.stock.module.quote.market.adapter.RankFilterAdapter;
import com.fentalor.stock.module.quote.market.listener.IndexItemClickListener;
import com.fentalor.stock.module.quote.market.util.MarketTopPageSnapHelper;
import com.fentalor.stock.module.quote.market.view.MarketDecoration;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;
import com.fentalor.stock.module.quote.market.view.RankIndexPopup;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.HVScrollUtils;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ListUtilsKt;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.utils.AccountInvoker;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.OnMarqueeListenerDefaults;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.NavigationResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.ConstCode;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.model.quote.data.TrendData;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleSeltaLixStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import com.yx.basic.base.SchedulerProvider;

import app.quote.calc.QuoteTextFormatter;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;

import app.feature.FeatureType;

import app.misavex.GotoIntentResolver;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.chart.render.QuoteFieldMapper;

import app.setting.GlobalSettingManager;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.UIUtil;
import app.util2.ValueUtils;

public class USMarketFragment extends BaseFragment implements OnRefreshListener, TrendView.OnLongPressListener {
    /**
     * Kept so onCreateView can hand back the same view when the view is requested again, since
     * keepContentView returns true.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private RankFilterAdapter filterAdapter;
    private SlimAdapter adapter;
    private RefreshLayout refreshLayout;
    /**
     * Rows shown by the adapter. refreshItems rebuilds this same list object in place, and the
     * span lookup and MarketDecoration were given this object, so it must be mutated, never
     * replaced.
     */
    private List<TagHolder> items = new ArrayList<>();
    /**
     * The index card and the entrance page, which go at the head of items on every rebuild.
     */
    private List<TagHolder> topItems = new ArrayList<>();
    /**
     * Section rows keyed by rank code, each list holding its header (a TitledTag or usAllTag)
     * followed by data rows. refreshItems picks sections by key, so the map's insertion order does
     * not set the display order.
     */
    private Map<String, List<TagHolder>> sectionMap = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Created once in initSections and always row 0 of items, which is why the index streams
     * refresh only position 0.
     */
    private MarketQuoteCache quoteCache;
    /**
     * Null until the first US_ALL rank push reaches updateBreadth; refreshItems adds the breadth
     * row only after that.
     */
    private MarketBreadthBean marketBreadth;
    private ModuleEntrancePage entrancePage;
    private NotificationBar noticeBar;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Header of the US_ALL section. The same instance is put back on every rebuild, so the filter
     * header row binds to one object.
     */
    private MarketTagItem usAllTag = new MarketTagItem("US_ALL", "us");
    /**
     * Mini trend charts keyed by market followed by code. onSeltaLixLoaded fills it, bindStockItem
     * reads it, and isStale treats missing, cleared or old entries as due for a new fetch.
     */
    private Map<String, TimedSoftReference<TrendData>> trendCache = new HashMap<>();
    /**
     * Sort order of the US_ALL rank; reset to descending whenever the filter column changes.
     */
    private boolean sortDesc = true;
    /**
     * False while the list scrolls or the rank popup is open; realtime, trend and rank handlers
     * skip adapter notifications then.
     */
    private boolean scrollIdle = true;
    /**
     * Makes initSections run only once per fragment instance, even though it is called on every
     * visibility.
     */
    private boolean topInitialized = false;
    /**
     * Current rank watch, kept so watchRankStream can cancel it before starting a replacement.
     */
    private Disposable rankDisposable;
    private RankIndexPopup rankPopup;

    private String getStockId(MarketQuoteCache.MarketIndexStock indexStock) {
        return indexStock.getId();
    }

    private void bindMarketIndex(MarketQuoteCache item, SlimViewHolder holder) {
        bindMarketIndexView(item, holder);
    }

    /**
     * Starts two watches for the index card: realtime quotes for the given stocks and trend lines
     * for every index in quoteCache, both added to disposables.
     */
    private void watchQuotes(int permission, List<Stock> stocks, boolean delay) {
        // The second argument is 0 when delay is set and 1 otherwise.
        RealtimeStream stream = QuoteManager.buildRealtimeStream(new ArrayList<>(stocks),
                delay ? 0 : 1, permission);

        //行情请求频率
        int freq;
        // Permission 0 polls at the delayed-quote rate with push off, 1 uses frequency 0 with push
        // off, and any other value (for example 2) resends at the realtime rate with push on.
        if (permission == 0) {
            freq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
            stream.setSubscribeEnable(false);
        } else if (permission == 1) {
            stream.setSubscribeEnable(false);
            freq = 0;
        } else {
            freq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            stream.setSubscribeEnable(true);
        }

        // The delay flag overrides whichever rate was chosen; reload always passes false.
        if (delay) {
            freq = 0;
        }

        USMarketFragment that = this;
        // Only successful pushes that come from the data source get through, and they reach
        // onRealtimeUpdate on the main thread.
        disposables.add(QuoteModelHelper.getQuoteManager()
                .beginWatchStream(stream, freq)
                .filter(USMarketFragment::isRealtimeStreamReady)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(that::onRealtimeUpdate, Throwable::printStackTrace));

        // Trends for every index on the card; the rate is the trend frequency except for
        // permission 1, which gets 0.
        ArrayList<Stock> list = new ArrayList<>(quoteCache.getIndexList());
        MultipleSeltaLixStream trendStream = QuoteManager.buildMultipleSeltaLixStream(list,
                1, permission);
        disposables.add(QuoteModelHelper.getQuoteManager()
                .beginWatchStream(trendStream, permission != 1 ? GlobalSettingManager.getInstance().getTrendFreq() : 0)
                .filter(DomainModelStream::isSuccessed)
                .compose(RxSchedulers.ioSchedulers())
                .subscribe(that::onSectionSeltaLix));
    }

    /**
     * Both conditions must hold for a realtime push to update the card.
     */
    private static boolean isRealtimeStreamReady(RealtimeStream stream) throws Throwable {
        return stream.isSuccessed() && stream.isDataSource();
    }

    /**
     * Needs adapter from initBaseView, and must run before reload because reload reads quoteCache.
     * Builds the index card, the entrance page and every section header.
     */
    private void initSections() {
        if (!topInitialized) {
            topInitialized = true;
            quoteCache = new MarketQuoteCache("us");
            topItems.add(quoteCache);
            List<ModuleEntranceItem> list = new ArrayList<>(4);
            // The option entrance is added only when the feature is supported, so the page holds 2
            // or 3 entrances.
            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTION_OPTIONAL))
                list.add(new ModuleEntranceItem(ResUtils.getString(R.string.product_option), "",
                        NavigationResponse.JUMP_APP, "fentaLor-goto://option_search",
                        this::onOptionSearchClick, R.drawable.icon_option));
            list.add(new ModuleEntranceItem(ResUtils.getString(R.string.pre_after_rank), "",
                    NavigationResponse.JUMP_APP, "fentaLor-goto://pre_after_rank", this::onPreAfterClick, R.drawable.ic_pre_after));
            list.add(new ModuleEntranceItem(ResUtils.getString(R.string.range_roc), "",
                    NavigationResponse.JUMP_APP, "fentaLor-goto://range_rank?market=us",
                    this::onRangeRankClick, R.drawable.ic_range_roc));
            entrancePage = new ModuleEntrancePage(list);
            topItems.add(entrancePage);
            sectionMap.put("INDUSTRY_ALL", new ArrayList<>());
            sectionMap.get("INDUSTRY_ALL").add(new TitledTag("INDUSTRY_ALL", "us"));
            sectionMap.put("STAR_ALL", new ArrayList<>());
            sectionMap.get("STAR_ALL").add(new TitledTag("STAR_ALL", "us"));
            // The ETF section starts empty; onHotEtfLoaded gives it a header and rows once the
            // request succeeds.
            sectionMap.put("HOTETFSECOND_EBK001", new ArrayList<>());
            sectionMap.put("US_ALL", new ArrayList<>());
            sectionMap.get("US_ALL").add(usAllTag);
            sectionMap.put("CONCEPT_ALL", new ArrayList<>());
            sectionMap.get("CONCEPT_ALL").add(new TitledTag("CONCEPT_ALL", "us"));
            // The first list shows only headers, ordered top, industry, concept, all-stock; the
            // first rank push rebuilds it in refreshItems order.
            items.addAll(topItems);
            items.addAll(sectionMap.get("INDUSTRY_ALL"));
            items.addAll(sectionMap.get("CONCEPT_ALL"));
            items.addAll(sectionMap.get("US_ALL"));
            adapter.updateData(items);
        }
    }

    /**
     * Of the three entrance handlers, only the option search passes true as the last jump flag.
     */
    private void onOptionSearchClick(View v) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP,
                "fentaLor-goto://option_search", true);
    }

    private void onRangeRankClick(View v) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP,
                "fentaLor-goto://range_rank?market=us", false);
    }

    private void onPreAfterClick(View v) {
        StockUtils.jumpBySetting(mActivity, NavigationResponse.JUMP_APP,
                "fentaLor-goto://pre_after_rank", false);
    }

    /**
     * Opens the detail page with the ids of every index on the card plus the tapped position.
     */
    private void onIndexItemClick(MarketQuoteCache item, Integer position) {
        StockDetailActivity.startActivity(mActivity,
                ListUtilsKt.mapOrEmpty(item.getIndexList(), it -> getStockId(it)), position);
    }

    /**
     * Called by the snap helper when the card settles on a page; the stored page lets a later bind
     * scroll back to it and marks the right dot.
     */
    private void onPageIndexChanged(MarketQuoteCache item, SlimViewHolder holder, Integer position) {
        item.setPageIndex(position);
        updateIndicator(holder, item);
    }

    /**
     * Fills the breadth row with fall and rise counts, update time and the chart data, all taken
     * from the bean.
     */
    private void bindBreadth(MarketBreadthBean item, SlimViewHolder<? extends SlimViewHolder> holder) {
        holder.text(R.id.fall_count_tv, item.getFallText());
        holder.text(R.id.rise_count_tv, item.getRiseText());
        holder.text(R.id.time_tv, item.getUpdateTime());
        MarketOverviewView overviewView = (MarketOverviewView) holder.findViewById(R.id.market_overview);
        overviewView.setData(item.getChartData());
    }

    private void bindEntrancePage(ModuleEntrancePage item, SlimViewHolder<? extends SlimViewHolder> holder) {
        int size = item.getEntranceItemList().size();
        // Five entrances per row, rounded up: 3 entrances give (3+4)/5 = 1 line and a height of
        // 68dp + 8dp = 76dp, while 6 would give 2 lines and 144dp.
        int line = (size + 4) / 5;
        int parentHeight = line * UIUtil.dpToPx(68.0F) + UIUtil.dpToPx(8.0F);
        RecyclerView rv = (RecyclerView) holder.findViewById(R.id.market_entrance_rv);
        ViewGroup.LayoutParams params = rv.getLayoutParams();
        // Layout params are set only when the height differs, so a rebind with the same count
        // requests no new layout.
        if (params.height != parentHeight) {
            params.height = parentHeight;
            rv.setLayoutParams(params);
        }
        // The first bind creates the 5-column grid and its adapter; every bind then pushes the
        // page's current entrance list.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new GridLayoutManager(mActivity, 5));
            SlimAdapter.create()
                    .register(R.layout.item_entrance_hk, ModuleEntranceItem.class, this::bindEntranceItem)
                    .attachTo(rv)
                    .updateData(item.getEntranceItemList());
        }
        ((SlimAdapter) rv.getAdapter()).updateData(item.getEntranceItemList());
    }

    private void bindEntranceItem(ModuleEntranceItem item, SlimViewHolder holder) {
        ImageLoadUtil.loadResourceId(mActivity, item.getIconResId(), (ImageView) holder.findViewById(R.id.iv_entrance));
        holder.text(R.id.tv_entrance, item.getModuleName());
        holder.clicked(R.id.container, v -> onEntranceClick(item, v));
    }

    private static void onEntranceClick(ModuleEntranceItem item, View v) {
        item.getClickListener().onClick(v);
    }

    /**
     * Binds a section header; the left drawable and the month label apply only to MONTHPLAN_ALL.
     */
    private void bindTitle(TitledTag item, SlimViewHolder holder) {
        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        ResUtils.setLeftDrawable(mActivity, tvTitle,
                TextUtils.equals(item.getTag(), "MONTHPLAN_ALL")
                        ? ResUtils.getDrawable(R.drawable.monthly_payment) : null,
                UIUtil.dpToPx(30.0F), UIUtil.dpToPx(30.0F));
        // The month label shows only when the MONTHPLAN_ALL section holds rows besides its header.
        holder.findViewById(R.id.month_title).setVisibility(TextUtils.equals(item.getTag(), "MONTHPLAN_ALL")
                && sectionMap.get("MONTHPLAN_ALL").size() > 1 ? View.VISIBLE : View.GONE);
        // Taps are throttled to one per 500 ms, and the destination depends on the section code;
        // an unknown code does nothing.
        RxView.clicks(holder.getItemView())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        switch (item.getTag()) {
                            case "CONCEPT_ALL":
                                openRankList(item, 1, false);
                                break;
                            case "HOTETFSECOND_EBK001":
                                EtfMainActivity.start(mActivity);
                                break;
                            case "DAILYFUNDING_ALL":
                                DailyMarginStockActivity.start(mActivity, "us");
                                break;
                            case "MONTHPLAN_ALL":
                                CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl("/webapp/market/monthly.html#/list"));
                                break;
                            case "INDUSTRY_ALL":
                                Intent intent = new Intent(mActivity, HotPlateRankActivity.class);
                                intent.putExtra("market", "us");
                                intent.putExtra("platecode", item.getTag());
                                intent.putExtra("title", item.getTitle());
                                mActivity.startActivity(intent);
                                break;
                            case "STAR_ALL":
                                openRankList(item, 1, false);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Starts the full rank list for a section with market "us", the sort column and direction, and
     * the section code and title as extras.
     */
    private void openRankList(TitledTag item, int sortType, boolean sortAsc) {
        Intent intent = new Intent(mActivity, StockRankListActivity.class);
        intent.putExtra("market", "us")
                .putExtra("SORT_TYPE", sortType)
                .putExtra("SORT_ASC", sortAsc)
                .putExtra("platecode", item.getTag())
                .putExtra("title", item.getTitle());
        mActivity.startActivity(intent);
    }

    private void bindHotEtfItem(HotEtfItem item, SlimViewHolder holder) {
        bindHotEtf(item, holder);
    }

    /**
     * Binds one INDUSTRY_ALL cell, which takes one of three grid spans: panel name and change,
     * plus name and relative change of the panel's lead stock.
     */
    private void bindHotPanel(QuoteItem item, SlimViewHolder holder) {
        Stock stock = item.getQuoteInfo().getStock();
        holder.text(R.id.tv_panel_name, stock.getName());
        holder.text(R.id.tv_roc, QuoteTextFormatter.formatRoc(item.getQuoteInfo()));
        holder.textColor(R.id.tv_roc, QuoteTextFormatter.getQuoteRocColor(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_percent, QuoteTextFormatter.formatRelativeRoc(QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo())));
        holder.textColor(R.id.tv_stock_percent, QuoteTextFormatter.getRelativeRocColor(QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo())));
        holder.text(R.id.tv_stock_name, QuoteTextFormatter.getStockName(QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo())));
        RxView.clicks(holder.findViewById(R.id.ll_hot_panel_item))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        // Opens the detail page only when the quote carries sector data; otherwise
                        // the tap does nothing.
                        if (item.getQuoteInfo().getQuote_data() != null && item.getQuoteInfo().getQuote_data().getSectorData() != null) {
                            StockDetailActivity.startActivity(mActivity, stock);
                        }
                    }
                });
    }

    /**
     * The breadth bean is created on first use and then updated from the US_ALL rank info.
     */
    private void updateBreadth(RankInfo rankInfo) {
        if (marketBreadth == null) {
            marketBreadth = new MarketBreadthBean("us");
        }
        marketBreadth.updateRankInfo(rankInfo);
    }

    /**
     * Finds the ETF row whose second-level constituent code equals the given rank code; returns
     * null when no ETF row matches, including before ETFs have loaded.
     */
    private HotEtfItem findHotEtfItem(String code) {
        List<TagHolder> etfs = sectionMap.get("HOTETFSECOND_EBK001");
        for (TagHolder tag : etfs) {
            if (tag instanceof HotEtfItem) {
                HotEtfItem etfItem = (HotEtfItem) tag;
                if (TextUtils.equals(code, ConstCode.getEtfSecondConsCode(etfItem.etfData.id_level_two_push)))
                    return etfItem;
            }
        }
        return null;
    }

    /**
     * The class picked here chooses the row layout and binder through the adapter's class
     * registration: US_ALL rows use the all-stock layout, MONTHPLAN_ALL the month layout,
     * INDUSTRY_ALL the panel grid cell, and any other code, such as STAR_ALL or CONCEPT_ALL, the
     * stock row with a trend chart.
     */
    private TagHolder createItem(String key, QuoteInfo quoteInfo) {
        switch (key) {
            case "US_ALL":
                return new QuoteSummaryItem(key, quoteInfo);
            case "MONTHPLAN_ALL":
                return new QuoteDetailItem(key, quoteInfo);
            case "INDUSTRY_ALL":
                return new QuoteItem(key, quoteInfo);
            default:
                return new QuoteInfoItem(key, quoteInfo);
        }
    }

    private void bindStockItem(QuoteInfoItem item, SlimViewHolder holder) {
        // A missing or already cleared trend gives TrendView null.
        SoftReference<TrendData> trendRef = trendCache.get(item.market + item.code);
        TrendData trendData = trendRef == null ? null : trendRef.get();
        ((TrendView) holder.findViewById(R.id.v_trend)).setData(trendData);
        // The delay tag shows only for quote level 0; the code line joins code and upper-cased
        // market, so code "ABC" in market "us" shows "ABC.US".
        holder.visibility(R.id.tv_delay, item.getQuoteLevel() == 0 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, item.name)
                .text(R.id.tv_code, item.code + "." + item.market.toUpperCase())
                .text(R.id.tv_now, item.fullName)
                .text(R.id.tv_roc, item.lastPrice)
                .textColor(R.id.tv_now, item.quoteLevel)
                .textColor(R.id.tv_roc, item.quoteLevel);
        // Click handling is shared with the HK fragment, which is given sectionMap along with the
        // row.
        HKMarketFragment.bindStockClick(holder.getItemView(), item, sectionMap);
    }

    /**
     * Binds one hot ETF row: the second-level ETF name and its stock's name, price and change; a
     * throttled tap opens the ETF rank with first-level name and id and the second-level id.
     */
    private void bindHotEtf(HotEtfItem item, SlimViewHolder<? extends SlimViewHolder> holder) {
        holder.text(R.id.tv_etf_name, item.etfData.level_two_name_push);
        holder.text(R.id.tv_stock_name, QuoteTextFormatter.formatStockName(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_price, QuoteTextFormatter.formatNow(item.getQuoteInfo()));
        holder.text(R.id.tv_stock_roc, QuoteTextFormatter.formatRoc(item.getQuoteInfo()));
        holder.textColor(R.id.tv_stock_price, QuoteTextFormatter.getChangeSignColor(item.getQuoteInfo()));
        holder.textColor(R.id.tv_stock_roc, QuoteTextFormatter.getQuoteRocColor(item.getQuoteInfo()));
        RxView.clicks(holder.getItemView())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        ETFRankActivity.start(mActivity, "us", item.etfData.level_one_name, item.etfData.id_level_one, item.etfData.id_level_two_push);
                    }
                });
    }

    /**
     * Binds one US_ALL row. When the filter's selected index is 0 or less the second column is
     * hidden and empty; tv_index always shows the field, and its color, for the selected label.
     */
    private void bindAllStock(QuoteSummaryItem item, SlimViewHolder holder) {
        holder.visibility(R.id.tv_delay, item.getQuoteLevel() == 0 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, item.name)
                .text(R.id.tv_code, item.code + "." + item.market.toUpperCase())
                .text(R.id.tv_now, item.fullName)
                .visibility(R.id.tv_second, filterAdapter.getSelectedIndex() <= 0 ? View.GONE : View.VISIBLE)
                .text(R.id.tv_second, filterAdapter.getSelectedIndex() <= 0 ? "" : item.lastPrice)
                .text(R.id.tv_index, QuoteFieldMapper.fieldValue(item, filterAdapter.getSelectedLabelId()))
                .textColor(R.id.tv_now, item.quoteLevel)
                .textColor(R.id.tv_second, item.quoteLevel)
                .textColor(R.id.tv_index, QuoteFieldMapper.fieldColor(item, filterAdapter.getSelectedLabelId()));
        HKMarketFragment.bindStockClick(holder.getItemView(), item, sectionMap);
    }

    private void bindMonthStock(QuoteDetailItem item, SlimViewHolder holder) {
        holder.visibility(R.id.tv_delay, item.getQuoteLevel() == 0 ? View.VISIBLE : View.GONE)
                .text(R.id.tv_name, item.name)
                .text(R.id.tv_code, item.code + "." + item.market.toUpperCase())
                .text(R.id.tv_now, item.fullName)
                .text(R.id.tv_dividend_yield, item.dividendYield)
                .text(R.id.tv_range_low, item.industryName)
                .text(R.id.tv_range_high, item.listingDate);

        // priceRatio is used as the constraint bias for both the marker and the price label, so 0
        // puts them at the left end, 1 at the right end and 0.25 a quarter of the way along.
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) holder.findViewById(R.id.iv_index).getLayoutParams();
        params.horizontalBias = item.priceRatio;
        holder.findViewById(R.id.iv_index).setLayoutParams(params);

        ConstraintLayout.LayoutParams params2 =
                (ConstraintLayout.LayoutParams) holder.findViewById(R.id.tv_now).getLayoutParams();
        params2.horizontalBias = item.priceRatio;
        holder.findViewById(R.id.tv_now).setLayoutParams(params2);

        // The stock part of the row opens through the shared stock click, while a tap elsewhere on
        // the row goes to onMonthStockClick.
        HKMarketFragment.bindStockClick(holder.findViewById(R.id.layout_stock), item, sectionMap);
        holder.getItemView().setOnClickListener(v -> onMonthStockClick(item, v));
    }

    /**
     * Binds the all-stock filter header. Tapping the title opens the full list sorted by the
     * selected column in the current direction, so SORT_ASC is the inverse of sortDesc.
     */
    private void bindFilterHeader(MarketTagItem allStock, SlimViewHolder holder) {
        TextView tv = (TextView) holder.findViewById(R.id.tv_title);
        tv.setText(allStock.getTitle());
        RxView.clicks(tv)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        super.onNext(event);
                        openRankList(allStock, QuoteFieldMapper.columnWidth(filterAdapter.getSelectedLabelId()), !sortDesc);
                    }
                });
        GridView grid = (GridView) holder.findViewById(R.id.grid);
        grid.setAdapter(filterAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onFilterItemClick(holder, parent, view, position, id));
    }

    /**
     * Picking a new cell selects it, resets to descending, rebinds this header and restarts the
     * rank watch so US_ALL returns sorted by the new column. Tapping the already selected cell 7
     * opens the index popup instead and holds scrollIdle false until the popup closes.
     */
    private void onFilterItemClick(SlimViewHolder holder, AdapterView<?> parent, View view, int position, long id) {
        if (filterAdapter.getSelectedIndex() != position) {
            filterAdapter.setSelectedIndex(position);
            sortDesc = true;
            adapter.notifyItemChanged(holder.getPosition());
            watchRankStream();
        } else if (position == 7) {
            scrollIdle = false;
            showRankIndexPopup(view);
        }
    }

    /**
     * Throttled by ThrottleGate. A logged-out user goes to login, a user without an opened account
     * goes to the trade page, and anyone else opens the monthly plan edit page for this stock's
     * code and market flag.
     */
    private void onMonthStockClick(QuoteDetailItem item, View v) {
        if (ThrottleGate.isIntervalElapsed()) {
            if (!SingleManager.getUserInfo().isLogin())
                LoginActivity.start(mActivity);
            else if (!SingleManager.getUserInfo().isOpenedAccount())
                GotoIntentResolver.canOpen(mActivity, "fentaLor-goto://main_trade");
            else CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl(String.format("/webapp/market/monthly.html#/edit/%s/%d", item.code, AccountInvoker.getMarketFlag(item.market))));
        }
    }

    private void showRankIndexPopup(View view) {
        // Created once and reused; the dismiss override sets scrollIdle back to true however the
        // popup closes.
        if (rankPopup == null) {
            rankPopup = new RankIndexPopup(mActivity, this::onRankIndexSelected) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    scrollIdle = true;
                }
            };
        }
        rankPopup.showAsDropDown(view);
    }

    /**
     * A pick from the popup selects cell 7 with the chosen label id, resets to descending and
     * restarts the rank watch.
     */
    private void onRankIndexSelected(int index, Integer i) {
        filterAdapter.setSelectedIndex(7);
        filterAdapter.setLastLabelId(i);
        sortDesc = true;
        watchRankStream();
    }

    private void updateIndicator(SlimViewHolder<? extends SlimViewHolder> holder, MarketQuoteCache item) {
        // Dots are rebuilt from scratch on every call.
        LinearLayout layout = (LinearLayout) holder.findViewById(R.id.container_indicator);
        layout.removeAllViews();
        // Dots appear only with US index permission level 2 and a confirmed quote statement.
        if (SingleManager.getUserInfo().getHighestUSIndexQuotePermission() == 2
                && SingleManager.getUserInfo().isConfirmQuoteStatement()) {
            layout.setVisibility(View.VISIBLE);
            // One dot per page as given by pageCount(3); the current page's dot is selected and
            // 12dp wide, others 6dp, all 3dp high with 2.5dp side margins.
            int count = item.pageCount(3);
            for (int i = 0; i < count; i++) {
                View view = new View(mActivity);
                view.setBackgroundResource(R.drawable.indicator_topic_bg);
                view.setSelected(i == quoteCache.getPageIndex());
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dpToPx(3.0F));
                params.setMargins(UIUtil.dpToPx(2.5f), 0, UIUtil.dpToPx(2.5f), 0);
                params.width = UIUtil.dpToPx(i == quoteCache.getPageIndex() ? 12.0F : 6.0F);
                view.setLayoutParams(params);
                layout.addView(view);
            }
        } else {
            // Without that permission the dots are hidden and the page is reset to 0, so the next
            // bind scrolls the card back to its first page.
            layout.setVisibility(View.GONE);
            quoteCache.setPageIndex(0);
        }
    }

    private void bindMarketIndexView(MarketQuoteCache item, SlimViewHolder<? extends SlimViewHolder> holder) {
        final boolean extend = SingleManager.getUserInfo().isConfirmQuoteStatement();
        // A logged-in user who has not confirmed the quote statement sees the declaration prompt over the index card.
        if (SingleManager.getUserInfo().isLogin() && !extend) {
            holder.text(R.id.btn_tv, ResUtils.getString(R.string.quote_declare));
            holder.text(R.id.tip_tv, ResUtils.getString(R.string.quote_declare_tips));
            holder.visible(R.id.no_permission_layout);
            holder.clicked(R.id.btn_tv, view -> onDeclareClick(holder, view));
        } else {
            holder.gone(R.id.no_permission_layout);
        }
        updateIndicator(holder, item);
        RecyclerView rv = (RecyclerView) holder.findViewById(R.id.recycler_view);
        // Three columns share the screen width minus 8dp, and the list width is a whole multiple
        // of the column width. For example, a 1080px screen with 8dp as 24px gives (1080 - 24) / 3
        // = 352px columns and a width of 1056px.
        final int colWidth = (UIUtil.getScreenWidth(mActivity) - UIUtil.dpToPx(8.0F)) / 3;
        rv.getLayoutParams().width = colWidth * 3;
        // The first bind sets up the horizontal list, page snapping, index clicks and the adapter;
        // later binds only refresh the adapter's data.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
            MarketTopPageSnapHelper helper = new MarketTopPageSnapHelper();
            helper.attachPageListener(rv, (page) -> onPageIndexChanged(item, holder, page));
            IndexItemClickListener clickListener = new IndexItemClickListener(mActivity, (pos) -> {
                onIndexItemClick(item, pos);
            });
            clickListener.attach(rv);
            rv.setAdapter(new MarketTopAdapter(mActivity, item));
            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(item.getPageIndex() * 3, 0);
        } else {
            rv.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * On return from the statement page the callback runs for any result code.
     */
    private void onDeclareClick(SlimViewHolder holder, View v) {
        //美股声明页
        UsQuoteStatementActivity.startForResult(requireContext(), (activity, requestCode, resultCode, data) -> onTradeLoginResult(holder, activity, requestCode, resultCode, data));
    }

    /**
     * Hides the declaration prompt on this holder and refreshes user info with a loading
     * indicator.
     */
    private void onTradeLoginResult(SlimViewHolder holder, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        holder.gone(R.id.no_permission_layout);
        requestTradeLogin(true);
    }

    /**
     * Stores each index's trend in quoteCache under its stream key; the card row is redrawn only
     * when the list is idle.
     */
    private void onSectionSeltaLix(MultipleSeltaLixStream stream) throws Throwable {
        for (Map.Entry<String, List<SeltaLixData>> entry : stream.getDataInfos().entrySet()) {
            quoteCache.putTrendData(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue()), entry.getKey());
        }
        if (scrollIdle)
            adapter.notifyItemChanged(0);
    }

    /**
     * clear, not dispose, keeps the composite usable, so reload can add new subscriptions to it
     * afterwards.
     */
    private void dispose() {
        if (disposables != null && !disposables.isDisposed())
            disposables.clear();
    }

    @Override
    protected void initBaseView(View view) {
        this.rootView = view;
        // The powered-by divider and label are made visible here.
        View tag = view.findViewById(R.id.powered_divider);
        View tv = view.findViewById(R.id.powered_tv);
        tag.setVisibility(View.VISIBLE);
        tv.setVisibility(View.VISIBLE);
        filterAdapter = new RankFilterAdapter(mActivity);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // The fragment is the refresh listener, and load-more is turned off.
        refreshLayout.setScrollListener(this);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = view.findViewById(R.id.recycler_view);
        HVScrollUtils.setup(recyclerView);
        recyclerView.addItemDecoration(new MarketDecoration(items));
        // Three grid columns: QuoteItem rows take one span, so industry panels sit three per row,
        // and every other row takes all three. A position past the end of items also gets three.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position < items.size() && items.get(position) instanceof QuoteItem) ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(manager);
        // One layout and binder per row class; the class of each item in items picks its row type.
        adapter = SlimAdapter.create()
                .register(R.layout.layout_market_index, MarketQuoteCache.class, this::bindMarketIndex)
                .register(R.layout.layout_market_entrance2, ModuleEntrancePage.class, this::bindEntrancePage)
                .register(R.layout.item_us_market_overview, MarketBreadthBean.class, this::bindBreadth)
                .register(R.layout.market_title_view, TitledTag.class, this::bindTitle)
                .register(R.layout.market_month_stock_item, QuoteDetailItem.class, this::bindMonthStock)
                .register(R.layout.market_all_stock_filter, MarketTagItem.class, this::bindFilterHeader)
                .register(R.layout.hot_panel_item, QuoteItem.class, this::bindHotPanel)
                .register(R.layout.hot_etf_item, HotEtfItem.class, this::bindHotEtfItem)
                .register(R.layout.market_stock_item, QuoteInfoItem.class, this::bindStockItem)
                .register(R.layout.market_all_stock_item, QuoteSummaryItem.class, this::bindAllStock)
                .attachTo(recyclerView);
        // Keeps scrollIdle in step with the list: true only in the idle state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });

        noticeBar = view.findViewById(R.id.option_notice_bar);
        noticeBar.setMarqueeMaxLine(1);
        noticeBar.setOnMarqueeListener(new NotificationBar.OnMarqueeListener() {
            @Override
            public void onClick(Object o, int position) {
                onClick((NotificationBar.NotificationItem) o, position);
            }

            @Override
            public void onClose(Object msg, int type) {
                OnMarqueeListenerDefaults.onClose(this, msg, type);
            }

            public void onClick(NotificationBar.NotificationItem notificationItem, int position) {
                // A notice of type 3 triggers a user info refresh with loading.
                if (notificationItem.getType() == 3) {
                    requestTradeLogin(true);
                }
            }
        });
        // Every user state event rechecks the permission notice; the subscription follows this
        // fragment's lifecycle.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState.class)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<UserManager.UserState>() {
                    @Override
                    public void onNext(UserManager.UserState userState) {
                        refreshNoticeBar();
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the kept view once initBaseView has stored it, so the list and its adapter are
        // not rebuilt.
        if (rootView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return rootView;
        }
    }

    @Override
    public void onRefresh(RefreshLayout content) {
        // The refresh spinner is finished at once on the UI thread; new data arrives later through
        // the restarted streams.
        getActivity().runOnUiThread(() -> finishRefresh(content));
        reload();
    }

    private static void finishRefresh(RefreshLayout content){
        content.finishContent();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops every stream and request while the fragment is stopped.
        dispose();
    }

    @Override
    protected boolean keepContentView() {
        return true;
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        // Order matters: sections must exist before reload reads quoteCache.
        if (visible) {
            initSections();
            reload();
            refreshNoticeBar();
            onPageShow();
        } else {
            dispose();
        }
    }

    /**
     * Clears all existing subscriptions first, then starts the hot ETF request, the rank watch and
     * the index card streams, all with permission read once.
     */
    public void reload() {
        dispose();
        final int permission = SingleManager.getUserInfo().getUSQuotePermission();
        loadHotEtf();
        watchRankStream();
        watchQuotes(permission, quoteCache.getStocks(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_base;
    }

    public void loadSeltaLix() {
        // A set of stocks whose trend needs fetching, taken from the STAR_ALL and CONCEPT_ALL rows
        // only.
        HashSet<Stock> list = new HashSet<>();
        for (TagHolder tagHolder : sectionMap.get("STAR_ALL")) {
            if (tagHolder instanceof QuoteInfoItem) {
                QuoteInfoItem info = (QuoteInfoItem) tagHolder;
                if (isStale(info.market + info.code)) {
                    list.add(Stock.newStock(info.market, info.code));
                }
            }
        }

        for (TagHolder tagHolder : sectionMap.get("CONCEPT_ALL")) {
            if (tagHolder instanceof QuoteInfoItem) {
                QuoteInfoItem info = (QuoteInfoItem) tagHolder;
                if (isStale(info.market + info.code)) {
                    list.add(Stock.newStock(info.market, info.code));
                }
            }
        }
        // The request is sent only when something is stale, as a single request rather than a
        // repeating watch, with results handled on the main thread.
        if (!list.isEmpty()) {
            USMarketFragment that = this;
            MultipleSeltaLixStream trendStream = QuoteManager.buildMultipleSeltaLixStream(list,
                    1, SingleManager.getUserInfo().getQuotePermission("us"));
            disposables.add(QuoteModelHelper.getQuoteManager()
                    .requestStream(trendStream)
                    .filter(MultipleSeltaLixStream::isSuccessed)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(that::onSeltaLixLoaded));
        }
    }

    /**
     * Stale means no entry, an entry whose data was cleared, or one older than 60000 ms; an entry
     * stored 90 seconds ago is fetched again.
     */
    private boolean isStale(String item) {
        TimedSoftReference<TrendData> trendData = trendCache.get(item);
        return trendData == null || trendData.get() == null || trendData.isExpired(60000L);
    }

    /**
     * Each result replaces the cache entry under its stream key with a new timestamp. While the
     * list moves the adapter is not told, and the new trends show at the next bind.
     */
    private void onSeltaLixLoaded(MultipleSeltaLixStream milestone) throws Throwable {
        for (Map.Entry<String, List<SeltaLixData>> entry : milestone.getDataInfos().entrySet()) {
            trendCache.put(entry.getKey(), new TimedSoftReference<TrendData>(TrendData.buildInstance(Stock.newStock(entry.getKey()), entry.getValue())));
        }
        if (scrollIdle)
            adapter.updateData(items);
    }

    public void onPageShow() {
    }

    /**
     * The permission notice shows only when the user was kicked out of US quotes or US index
     * quotes and has confirmed the quote statement.
     */
    private void refreshNoticeBar() {
        boolean outUSQuote = SingleManager.getUserInfo().isPermissionKickOut("us");
        boolean outIndexQuote = SingleManager.getUserInfo().isUsIndexPermissionKickOut();
        boolean hasExtendQuoteForUS = SingleManager.getUserInfo().isConfirmQuoteStatement();
        LoginUtils.updatePermissionNotification(noticeBar, (outUSQuote || outIndexQuote) && hasExtendQuoteForUS);
    }

    private void loadHotEtf() {
        USMarketFragment that = this;
        // Only successful responses with a non-empty list reach onHotEtfLoaded.
        disposables.add(new MarketLoader().getHotETF()
                .filter(USMarketFragment::isHotEtfValid)
                .subscribe(that::onHotEtfLoaded, Throwable::printStackTrace)
        );
    }

    private static boolean isHotEtfValid(BaseResponse<HotETFResponse> response) throws Throwable {
        return response.isSuccess() && response.getData() != null && ValueUtils.isNotEmpty(response.getData().list);
    }

    private void onHotEtfLoaded(BaseResponse<HotETFResponse> response) throws Throwable {
        // Rebuilds the ETF section as a header plus at most three ETFs: 5 returned items give 3
        // rows, 2 give 2.
        sectionMap.get("HOTETFSECOND_EBK001").clear();
        sectionMap.get("HOTETFSECOND_EBK001").add(new TitledTag("HOTETFSECOND_EBK001", "us"));
        List<HotETFResponse.ListDTO> list = response.getData().list.subList(0, Math.min(3, response.getData().list.size()));
        for (HotETFResponse.ListDTO listDTO : list) {
            sectionMap.get("HOTETFSECOND_EBK001").add(new HotEtfItem(listDTO));
        }
        // The rank watch is restarted so each new ETF's constituent code joins the request list.
        watchRankStream();
    }

    private void onUserRefreshed(Object o) {
        refreshLayout.isLoading();
    }

    /**
     * Refreshes user info, bound to this fragment's lifecycle, with onUserRefreshed as the
     * callback.
     */
    private void requestTradeLogin(boolean showLoading) {
        USMarketFragment that = this;
        LoginUtils.refreshUserInfoWithLoading(mActivity, showLoading, bindToLifecycle(), that::onUserRefreshed);
    }

    private void onRealtimeUpdate(RealtimeStream stream) throws Throwable {
        // A push without infos is ignored; otherwise every quote goes into the card's cache and
        // only row 0 is redrawn, and only when the list is idle.
        if (stream.getInfos() != null) {
            for (QuoteInfo info : stream.getInfos()) {
                quoteCache.putQuoteInfo(info);
            }
            if (scrollIdle)
                adapter.notifyItemChanged(0);
        }
    }

    private void watchRankStream() {
        // Cancels the previous rank watch so only one runs at a time; the filter, the popup and
        // the ETF load each restart it.
        if (rankDisposable != null && !rankDisposable.isDisposed())
            rankDisposable.dispose();
        int quotePermission = SingleManager.getUserInfo().getUSQuotePermission();
        List<RankInfo> list = new ArrayList<>();
        // The fourth argument is 1 except for US_ALL, where sortDesc gives 1 and ascending gives
        // 0; the sixth is 6 for INDUSTRY_ALL, 5 for the other sections and 1 per ETF.
        list.add(new RankInfo("us", "INDUSTRY_ALL", 1, 1, 0, 6, 0, quotePermission));
        list.add(new RankInfo("us", "STAR_ALL", 1, 1, 0, 5, 0, quotePermission));
        // US_ALL is ranked by the column mapped from the filter's selected label, the same value
        // openRankList receives as SORT_TYPE.
        list.add(new RankInfo("us", "US_ALL", QuoteFieldMapper.columnWidth(filterAdapter.getSelectedLabelId()), sortDesc ? 1 : 0, 0, 5, 0, quotePermission));
        list.add(new RankInfo("us", "CONCEPT_ALL", 1, 1, 0, 5, 0, quotePermission));

        // One extra rank request per loaded ETF, keyed by its second-level constituent code, which
        // onRankStreamUpdate matches back through findHotEtfItem.
        for (TagHolder tagHolder : sectionMap.get("HOTETFSECOND_EBK001")) {
            if (tagHolder instanceof HotEtfItem) {
                HotEtfItem etfItem = (HotEtfItem) tagHolder;
                list.add(new RankInfo("us", ConstCode.getEtfSecondConsCode(etfItem.etfData.id_level_two_push), 1, 1, 0, 1, 0, quotePermission));
            }
        }

        USMarketFragment that = this;
        // Failed pushes are logged and dropped, pushes without rank info are dropped, and each
        // remaining push first refills sectionMap on the main thread and then rebuilds items.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildMultipleRankStream("usmarketfragment", list),
                        GlobalSettingManager.getInstance().getMarketRankFreq())
                .filter(that::isRankStreamOk)
                .filter(USMarketFragment::hasRankInfo)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(that::onRankStreamUpdate)
                .subscribe(new NextObserver<MultipleRankStream>() {
                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logError(TAG, e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is also added to disposables, so dispose stops the rank watch
                        // together with everything else.
                        disposables.add(rankDisposable = d);
                    }

                    @Override
                    public void onNext(MultipleRankStream multipleRankStream) {
                        refreshItems();
                    }
                });
    }

    /**
     * Rebuilds the whole list on every rank push in a fixed order: top items, then industry, star,
     * breadth, all-stock and concept sections. The ETF section is inserted last at index 1, so it
     * lands between the index card and the entrance page. When the row count changes the whole
     * list is refreshed; otherwise rows from 1 onward are refreshed, which leaves the index card at
     * 0 alone, since it is refreshed by its own streams.
     */
    public void refreshItems() {
        int oldSize = items.size();
        items.clear();
        items.addAll(topItems);
        items.addAll(sectionMap.get("INDUSTRY_ALL"));
        items.addAll(sectionMap.get("STAR_ALL"));
        if (marketBreadth != null) {
            items.add(marketBreadth);
        }
        items.addAll(sectionMap.get("US_ALL"));
        items.addAll(sectionMap.get("CONCEPT_ALL"));
        // With three ETFs loaded, the ETF header and rows fill positions 1 to 4 and the entrance
        // page moves to 5.
        items.addAll(1, sectionMap.get("HOTETFSECOND_EBK001"));
        // A changed row count is always notified. Otherwise skips notifying while the list moves
        // or the rank popup is open, checking both the flag and the live scroll state. The data is
        // already rebuilt, so the next notify or bind picks it up.
        if (items.size() != oldSize) {
            adapter.notifyDataSetChanged();
        } else if (scrollIdle && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyItemRangeChanged(1, items.size() - 1);
        }
    }

    /**
     * Failures are logged and then filtered out, so sections keep their previous rows.
     */
    private boolean isRankStreamOk(MultipleRankStream stream) throws Throwable {
        if (!stream.isSuccessed()) {
            AppLogger.logError(TAG, stream.getError().toString());
        }
        return stream.isSuccessed();
    }

    private static boolean hasRankInfo(MultipleRankStream stream) throws Throwable {
        return stream.getRankInfoList() != null;
    }

    /**
     * Runs in doOnNext after observeOn, so it fills sectionMap on the main thread, where
     * refreshItems later reads it.
     */
    private void onRankStreamUpdate(MultipleRankStream stream) throws Throwable {
        for (RankInfo it : stream.getRankInfoList()) {
            // A rank with no data is skipped, so that section keeps its previous rows instead of
            // being emptied.
            if (it.getDatas() == null || it.getDatas().size() == 0) continue;
            // The section is cut back to its header before new rows go in; US_ALL gets usAllTag
            // back rather than a new header.
            if (sectionMap.get(it.getCode()) != null) {
                sectionMap.get(it.getCode()).clear();
                sectionMap.get(it.getCode()).add(TextUtils.equals(it.getCode(), "US_ALL") ? usAllTag : new TitledTag(it.getCode(), "us"));
            }
            HotEtfItem etfItem = findHotEtfItem(it.getCode());
            // An ETF rank uses only its first quote, which fills the ETF row; other ranks add one
            // row per quote.
            if (etfItem != null) {
                etfItem.setQuoteInfo(it.getDatas().get(0));
            } else {
                for (QuoteInfo data : it.getDatas()) {
                    // Each quote is stamped with the rank's quote level, which the row binders
                    // read for the delay tag and text colors.
                    data.setQuote_level(it.getQuoteLevel());
                    if ("US_ALL".equals(it.getCode())) {
                        // Runs once for each US_ALL quote, each time with the same rank info.
                        updateBreadth(it);
                    }
                    sectionMap.get(it.getCode()).add(createItem(it.getCode(), data));
                }
            }
        }
        // Fetches trend charts only after the rows are rebuilt, because loadSeltaLix reads the
        // new rows.
        loadSeltaLix();
    }

    @Override
    public void onLongPressStateChanged(int i, SeltaLixData seltaLixData) {
        // State 1 locks the list's layout while the trend chart is pressed and sets the refresh
        // layout's no-more-data flag to false; any other state sets the flag to true and lifts the
        // lock.
        refreshLayout.setNoMoreData(i != 1);
        try {
            recyclerView.suppressLayout(i == 1);
        } catch (IllegalStateException e) {
            AppLogger.logError(TAG, "onLongPressing;IllegalStateException:" + e.toString());
        }
    }
}
