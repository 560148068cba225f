/*
 * Drives a stock search screen that either hands the chosen stock back to the caller or opens its
 * detail page, and lets the user add results to a watchlist group. Before anything is typed,
 * fundRecycler shows sections rebuilt by refreshItems: search history, popular stocks, funds,
 * recommendations and multi-asset rows. Each text change swaps that pane for the result list and
 * starts a delayed request whose reply fills resultStocks. searchType, read from the intent, picks
 * the request filters, which history entries are shown and what a tap does. History is held in
 * historyStocks and written through StockDbCache, keeping stored entries the current mode hides.
 */
package com.fentalor.stock.module.quote.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.PopularStock;
import com.fentalor.stock.bean.PlaceholderBean;
import com.fentalor.stock.bean.RecommendTitle;
import com.fentalor.stock.bean.StringResBean;
import com.fentalor.stock.module.quote.api.bean.MultiassetBean;
import com.fentalor.stock.module.quote.api.response.FundHomePageResponse;
import com.fentalor.stock.module.quote.api.response.MultiFinanceResponse;
import com.fentalor.stock.module.quote.api.response.SearchRecommendResponse;
import com.fentalor.stock.module.quote.search.adpter.ETFAdapter;
import com.fentalor.stock.module.quote.search.adpter.SearchAdapter;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.StringExtensionsKt;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.SuccessObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import app.ui.util.DialogHelper;
import app.feature.FeatureConfig;
import app.feature.FeatureType;
import app.optional.StockAddTip;
import app.util2.ValueUtils;

import app.event.SinglePageEvent;
import app.event.StockSelectEvent;

import stock.cache.StockDbCache;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 自选搜索
 */
public class SearchActivity extends BaseActivity implements SearchAdapter.StockSelectListener {

    /**
     * Shows the added-to-group tip after onStockSelected adds a stock, and is dismissed on the
     * other branch.
     */
    private StockAddTip stockAddHelper;
    /**
     * Has two roles chosen by its selected state: selected while text is present, where a tap
     * clears the box; unselected when the box is empty, where a tap opens the picture import
     * screen.
     */
    private ImageView clearButton;
    protected StateLayout stateLayout;
    private EditText searchEdit;
    private RecyclerView resultRecycler;
    private SearchAdapter searchAdapter;
    private RecyclerView fundRecycler;
    private ViewGroup afterSearchLayout;
    private ETFAdapter etfAdapter;
    /**
     * From the intent, default -1. Values 1 and 4 post a StockSelectEvent and finish; 3 limits
     * search and history to US stocks; 4 also keeps the keyboard open on outside taps.
     */
    private int searchType;
    /**
     * A single market code; sz, sh and hk are widened to all three when building search areas and
     * filtering history.
     */
    private String searchMarket;
    /**
     * When non-empty, replaces the areas derived from searchMarket and drops history entries from
     * markets outside the list.
     */
    private List<String> searchMarkets;
    /**
     * Group that onStockSelected adds stocks to; ids above 10 show groupName in the tip, others
     * show the generic all label.
     */
    private int groupId;
    private String groupName;
    /**
     * Passed as the last argument of the fund section title so onSectionMoreClick can tell that
     * title apart.
     */
    private final String tabType = "fund";

    /**
     * These four feed refreshItems; while one is null or empty its section is left out.
     */
    private PopularStock hotSearch;
    private FundHomePageResponse.NormalFundBean normalFund;
    private SearchRecommendResponse recommendResponse;
    private MultiFinanceResponse multiFinance;
    /**
     * Newest first. Filled from the cache with entries that pass isShownInHistory, then grown by
     * addToHistory, which caps it at 50.
     */
    private ArrayList<Stock> historyStocks = new ArrayList<>();
    /**
     * The same list object is handed to SearchAdapter, so it is only cleared and refilled in place
     * before notifying the adapter.
     */
    private List<Stock> resultStocks = new ArrayList<>();
    private List<Object> displayItems = new ArrayList<>();
    private SlimAdapter slimAdapter;
    /**
     * Counts refreshItems calls; the empty placeholder is only added from the fifth call on.
     */
    private int refreshCount;
    /**
     * Subscription of the latest search, kept so cancelSearch can drop a pending reply before a
     * new search or when the box is emptied.
     */
    private Disposable searchDisposable;

    /**
     * On ACTION_DOWN the keyboard is hidden only when the touch lies outside both the focused view
     * and the clear button, so tapping clear keeps it open. The event is always passed on to
     * super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && isShouldHideInput(clearButton, ev)) {
                //关闭软键盘
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    /**
     * Copies intent extras into fields; missing extras leave searchType -1, groupId 0 and the
     * strings and list null.
     */
    @Override
    protected void initBaseData() {
        super.initBaseData();
        searchType = getIntent().getIntExtra("key_search_type", -1);
        searchMarket = getIntent().getStringExtra("key_search_market");
        searchMarkets = getIntent().getStringArrayListExtra("key_search_markets");
        groupId = getIntent().getIntExtra("group_id", 0);
        groupName = getIntent().getStringExtra("group_name");
    }

    /**
     * Wires the search box, both lists and their adapters, loads history into the pre-search pane,
     * and listens for the event that closes this screen.
     */
    @Override
    protected void initBaseView() {
        stockAddHelper = new StockAddTip(this, null);
        clearButton = findViewById(R.id.search_clear_iv);
        // The unselected clear button opens picture import, so it is hidden where that feature is
        // unsupported.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_IMPORT)){
            clearButton.setVisibility(View.GONE);
        }
        if (searchType==3){
            clearButton.setVisibility(View.GONE);
        }
        clearButton.setOnClickListener(this::onClearClick);
        View cancelView = findViewById(R.id.search_cancel_tv);
        if (cancelView != null) {
            cancelView.setOnClickListener(this::onCancelClick);
        }
        searchEdit = findViewById(R.id.search_key_et);
        searchEdit.requestFocus();
        searchEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.VISIBLE);
                    clearButton.setSelected(true);
                    searchStocks(s.toString());
                    fundRecycler.setVisibility(View.GONE);
                    afterSearchLayout.setVisibility(View.VISIBLE);
                } else {
                    // Dropping the pending request keeps a late reply from filling the hidden
                    // result list after the box was emptied.
                    cancelSearch();
                    // Mode 3 keeps the button hidden even when empty; other modes show it again
                    // here, even if initBaseView hid it for the missing import feature.
                    if (searchType==3){
                        clearButton.setVisibility(View.GONE);
                    }else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                    clearButton.setSelected(false);
                    fundRecycler.setVisibility(View.VISIBLE);
                    afterSearchLayout.setVisibility(View.GONE);
                }
            }
        });
        // The search key goes to onEditorAction, which may open a single result directly.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(this::onEditorAction);

        fundRecycler = findViewById(R.id.layout_fund);
        fundRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each bean class picks its own row layout; PlaceholderBean and PopularStock share the
        // flow layout, told apart by their bind methods.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.layout_search_flow, PlaceholderBean.class, this::bindHistoryFlow)
                .register(R.layout.layout_search_flow, PopularStock.class, this::bindPopularFlow)
                .register(R.layout.layout_item_title, RecommendTitle.class, this::bindSectionTitle)
                .register(R.layout.layout_search_fund, FundHomePageResponse.NormalFundBean.DataBean.class, this::bindFundItem)
                .register(R.layout.layout_search_investment, SearchRecommendResponse.ListBean.ItemsBean.class, this::bindInvestmentItem)
                .register(R.layout.layout_search_multi_finance, MultiassetBean.class, this::bindMultiFinance)
                .register(R.layout.layout_search_empty, StringResBean.class, this::bindEmptyView)
                .attachTo(fundRecycler);
        afterSearchLayout = findViewById(R.id.layout_after_search);
        stateLayout = findViewById(R.id.layout_state);
        // Starts in content state so the empty message only appears after a search returns
        // nothing.
        stateLayout.showContent();
        TextView emptyTextView = stateLayout.getEmptyTextView();
        emptyTextView.setText(R.string.search_empty);
        ResUtils.setTopDrawableRes(this, emptyTextView, R.drawable.ic_search_empty, DensityUtils.dp(120.0F), DensityUtils.dp(130.0F));
        resultRecycler = findViewById(R.id.recycler_view);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        // This activity is also the StockSelectListener, so the add control on a result row ends
        // in onStockSelected.
        searchAdapter = new SearchAdapter(this, resultStocks, this);
        searchAdapter.setMode(searchType);
        resultRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this::onResultItemClick);

        // One instance serves every multi-asset row, bound in bindMultiFinance.
        etfAdapter = new ETFAdapter(null, this);

        // Must come after slimAdapter is created, because loadHistory ends with refreshItems,
        // which updates that adapter.
        loadHistory();

        // Auto-disposed on DESTROY; finishes this screen when a SinglePageEvent names this class,
        // unlike the event openStockDetail posts for the detail page.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SinglePageEvent.class, ActivityEvent.DESTROY)
                .observeOn(RxSchedulers.mainThread())
                .filter(SearchActivity::isSelfRouteEvent)
                .subscribe(new NextObserver<SinglePageEvent>() {
                    @Override
                    public void onNext(SinglePageEvent singleActivityEvent) {
                        finish();
                    }
                });
    }

    /**
     * The popular section has no clear control; the more control folds and unfolds the flow, and
     * taps go to openHotStock.
     */
    private void bindPopularFlow(PopularStock popularStockList, SlimViewHolder holder) {
        StockFlowLayout stockFlowLayout = (StockFlowLayout) holder.findViewById(R.id.layout_stock_flow);
        stockFlowLayout.setShowClear(false);
        stockFlowLayout.setTitle(ResUtils.getString(R.string.popular_searches));
        stockFlowLayout.getMoreV().setOnClickListener(view -> toggleHotFlow(stockFlowLayout, view));
        stockFlowLayout.setCallBack(this::openHotStock);
        stockFlowLayout.setStocks(popularStockList.getList());
    }

    /**
     * Throttled by ThrottleGate. OTC funds open the web fund detail page by code; modes 1 and 4
     * return the stock through the bus and finish; others open the detail page. No history is
     * recorded on this path.
     */
    private void openHotStock(Stock stock) {
        if (ThrottleGate.isIntervalElapsed()) {
            if (stock.isOtcFundStock()) {
                CommonWebViewActivity.startWithTitleAndUrl(this, "",
                        UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + stock.getCode()));
            } else {
                if (searchType == 1 || searchType == 4) {
                    StockSelectEvent event = new StockSelectEvent(stock);
                    event.setFilterMarket(!TextUtils.isEmpty(searchMarket));
                    SingleManager.getRxBus().post(event);
                    finish();
                } else {
                    openStockDetail(stock);
                }
            }
        }
    }

    /**
     * Horizontal list. The adapter is set only when not already attached, and setBlocks then loads
     * this row's blocks into the shared adapter.
     */
    private void bindMultiFinance(MultiassetBean multiassetBean, SlimViewHolder holder) {
        RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (recyclerView.getAdapter() != etfAdapter) {
            recyclerView.setAdapter(etfAdapter);
        }
        etfAdapter.setBlocks(multiassetBean.getBlocks());
    }

    /**
     * Each secondary text view is hidden when its value is empty; the whole row forwards clicks to
     * onSectionMoreClick.
     */
    private void bindSectionTitle(RecommendTitle sectionTitle, SlimViewHolder holder) {
        holder.text(R.id.tv_title, sectionTitle.getMType());
        holder.text(R.id.tv_sub_title, sectionTitle.getMore());
        holder.visibility(R.id.tv_sub_title, ValueUtils.isEmpty(sectionTitle.getMore()) ? View.GONE : View.VISIBLE);
        holder.text(R.id.tv_more, sectionTitle.getSubTitle());
        holder.visibility(R.id.tv_more, ValueUtils.isEmpty(sectionTitle.getSubTitle()) ? View.GONE : View.VISIBLE);
        holder.getItemView().setOnClickListener(v -> onSectionMoreClick(sectionTitle, v));
    }

    /**
     * Only the fund section title carries tabType, so recommendation and multi-asset titles ignore
     * clicks; the fund one opens the main fund route, throttled.
     */
    private void onSectionMoreClick(RecommendTitle sectionTitle, View view) {
        if (TextUtils.equals(tabType, sectionTitle.getTitle())) {
            if (ThrottleGate.isIntervalElapsed()) {
                SingleManager.getMisaVexTools().open(this, "fentaLor-goto://main_fund");
            }
        }
    }

    /**
     * The placeholder carries no data; the flow reads historyStocks directly, so rebinding after
     * refreshItems shows the current list.
     */
    private void bindHistoryFlow(PlaceholderBean placeholderBean, SlimViewHolder holder) {
        StockFlowLayout stockFlowLayout = (StockFlowLayout) holder.findViewById(R.id.layout_stock_flow);
        stockFlowLayout.setTitle(ResUtils.getString(R.string.search_history));
        stockFlowLayout.setCallBack(this::openHistoryStock);
        stockFlowLayout.getMoreV().setOnClickListener(view -> toggleHistoryFlow(stockFlowLayout, view));
        stockFlowLayout.getClearV().setOnClickListener(this::clearHistory);
        stockFlowLayout.setStocks(historyStocks);
    }

    /**
     * Flips the folded state of the history flow on each tap of its more control.
     */
    private static void toggleHistoryFlow(StockFlowLayout stockFlowLayout, View view) {
        stockFlowLayout.updateFolded(!stockFlowLayout.isFold());
    }

    private static void toggleHotFlow(StockFlowLayout stockFlowLayout, View view) {
        stockFlowLayout.updateFolded(!stockFlowLayout.isFold());
    }

    /**
     * Routes like openHotStock and leaves the history order as it is.
     */
    private void openHistoryStock(Stock stock) {
        if (ThrottleGate.isIntervalElapsed()) {
            if (stock.isOtcFundStock()) {
                CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + stock.getCode()));
            } else {
                if (searchType == 1 || searchType == 4) {
                    StockSelectEvent event = new StockSelectEvent(stock);
                    event.setFilterMarket(!TextUtils.isEmpty(searchMarket));
                    SingleManager.getRxBus().post(event);
                    finish();
                } else {
                    openStockDetail(stock);
                }
            }
        }
    }

    /**
     * position is set in refreshItems, so the first fund row gets the gold icon and every later
     * one the silver icon.
     */
    private void bindFundItem(FundHomePageResponse.NormalFundBean.DataBean data, SlimViewHolder holder) {
        holder.image(R.id.iv_logo, data.position == 0 ? R.drawable.ic_fund_gold : R.drawable.ic_fund_silver);
        holder.text(R.id.tv_title, data.title);
        holder.text(R.id.tv_profit, data.getProfit());
        holder.textColor(R.id.tv_profit, data.getProfitColor());
        holder.text(R.id.tv_desc, data.getTypeDesc());
        holder.text(R.id.tv_profit_type, data.apyTypeName);
        holder.getItemView().setOnClickListener(view -> onFundItemClick(data, view));
    }

    /**
     * The icon loads from its URL with a default shown until then; a tap goes to
     * onRecommendItemClick.
     */
    private void bindInvestmentItem(SearchRecommendResponse.ListBean.ItemsBean itemsBean, SlimViewHolder holder) {
        ImageLoadUtil.loadWithPlaceholder(this, itemsBean.icon, R.drawable.icon_multi_default, (ImageView) holder.findViewById(R.id.iv_logo));
        holder.text(R.id.tv_name, itemsBean.title);
        holder.text(R.id.tv_desc, itemsBean.subTitle);
        holder.getItemView().setOnClickListener(view -> onRecommendItemClick(itemsBean, view));
    }

    /**
     * Throttled; the item's jump type and URL decide the target, opened from the application's
     * current activity.
     */
    private static void onRecommendItemClick(SearchRecommendResponse.ListBean.ItemsBean itemsBean, View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            StockUtils.openBanner(BaseApplication.getCurrentActivity(), itemsBean.jumpType, itemsBean.jumpUrl);
        }
    }

    /**
     * Opens the web fund detail page by fundId, throttled.
     */
    private void onFundItemClick(FundHomePageResponse.NormalFundBean.DataBean data, View view) {
        if (ThrottleGate.isIntervalElapsed()) {
            CommonWebViewActivity.startWithTitleAndUrl(SearchActivity.this, "", UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + data.fundId));
        }
    }

    /**
     * Shows the mode-specific message chosen in refreshItems, with the same search icon as the
     * result list's empty state.
     */
    private void bindEmptyView(StringResBean stringResBean, SlimViewHolder holder) {
        holder.text(R.id.tv_empty, stringResBean.getResId());
        ResUtils.setTopDrawableRes(this, (TextView) holder.findViewById(R.id.tv_empty), R.drawable.ic_search_empty, DensityUtils.dp(120.0F), DensityUtils.dp(130.0F));
    }

    /**
     * 搜索股票
     */
    private void searchStocks(String key) {
        // Runs only when key still equals the box text, so a stale call does nothing. Sets the
        // adapter keyword first, since the reply is checked against it.
        if (TextUtils.equals(key, searchEdit.getText().toString())) {
            searchAdapter.setKeyword(key);
            cancelSearch();
            // Areas stay null without a market. For example, searchMarket hk gives {sz, sh, hk},
            // while us gives {us}; a non-empty searchMarkets list then replaces either.
            String[] areas = null;
            if (!TextUtils.isEmpty(searchMarket)) {
                if ("sz".equals(searchMarket)
                        || "sh".equals(searchMarket)
                        || "hk".equals(searchMarket)) {
                    areas = new String[]{"sz",
                            "sh", "hk"};
                } else {
                    areas = new String[]{searchMarket};
                }
            }
            if (searchMarkets != null && !searchMarkets.isEmpty()) {
                areas = searchMarkets.toArray(new String[0]);
            }


            // Removes us from the areas when US support is off; null areas are left as they are.
            if (areas != null && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_US)) {
                areas = StringExtensionsKt.removeStrings(areas, "us");
            }

            StocksStream stocksStream;
            // Mode 1 asks for types 1, 2 and 6 when a market was given, else 1 to 5, at most 50
            // results from offset 0.
            if (searchType == 1) {
                stocksStream = QuoteManager.buildStocksStream(key, 0, 50,
                        areas, null, !TextUtils.isEmpty(searchMarket) ? new int[]{1, 2, 6} : new int[]{1, 2, 3, 4, 5});
            } else if (searchType == 3) {
                stocksStream = QuoteManager.buildStocksStream(key, 0, 50,
                        new String[]{"us"}, null, new int[]{1});
            } else {
                // Other modes take the type codes and area names from the feature config, copying
                // the boxed list into an int array for the positional overload.
                FeatureConfig featureConfig = SingleManager.getFeatureStrategy();
                List<Integer> codes = featureConfig.getCodes();
                int[] types = new int[codes.size()];
                for (int i = 0; i < codes.size(); i++) {
                    types[i] = codes.get(i);
                }
                List<String> names = featureConfig.getNames();
                String[] areas2 = names.toArray(new String[names.size()]);
                stocksStream = QuoteManager.buildStocksStream(key, 0, 50,
                        areas2, null, null, null, null, 0, null, new int[]{202}, types);
            }
            // Sets the exclude flag to 1 when the ZHT feature is on and CN support is off.
            if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT) && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN)) {
                stocksStream.setExcludeNotSHSC(1);
            }
            // The 500 ms delay comes before the reply reaches the main thread. If a new keystroke
            // disposes this subscription inside that window, the reply is dropped, so typing a
            // then b quickly shows only the b results.
            QuoteModelHelper.getQuoteManager()
                    .requestStream(stocksStream)
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new SuccessObserver<StocksStream>() {
                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            DialogHelper.showSuccessToast(R.string.network_error_try_again);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            // Saved so cancelSearch can dispose this request while it is still
                            // pending.
                            searchDisposable = disposable;
                        }

                        @Override
                        public void onSuccess(StocksStream stocksStream) {
                            super.onSuccess(stocksStream);
                            // A reply whose keyword no longer matches the adapter keyword clears
                            // the list instead of showing old results.
                            if (stocksStream.isSuccessed()) {
                                if (stocksStream.getKeyword().equals(searchAdapter.getKeyword()) && stocksStream.getStocks() != null) {
                                    showSearchResults(stocksStream.getStocks());
                                } else {
                                    showSearchResults(null);
                                }
                            } else {
                                showSearchResults(null);
                                // Failures still clear the list; the toast is shown for any error
                                // code except 806000, and not when no error object is set.
                                if (stocksStream.getError() != null && stocksStream.getError().getErrorCode() != 806000) {
                                    DialogHelper.showSuccessToast(R.string.network_error_try_again);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 取消搜索
     */
    private void cancelSearch() {
        // Safe to call repeatedly or before any search, thanks to the null and disposed checks.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResults(List<Stock> stocks) {
        // A null list clears the results; emptiness is read from the adapter count, which shows
        // the state layout's empty view.
        resultStocks.clear();
        if (stocks != null) {
            resultStocks.addAll(stocks);
        }
        searchAdapter.notifyDataSetChanged();
        if (searchAdapter.getItemCount() == 0) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
    }

    /**
     * Mode 4 never hides the keyboard. Otherwise it returns true when the touch lies outside the
     * view's window rectangle with strict bounds: a view at top 100 with height 50 treats y 100 or
     * y 150 as outside. A null view returns false.
     */
    @Override
    protected boolean isShouldHideInput(View v, MotionEvent ev) {
        if (searchType == 4) {
            return false;
        }
        if (v != null) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Throttled. The stock is taken from resultStocks by position and added to history before
     * routing; OTC funds open the web page, modes 1 and 4 return it and finish, mode 3 stops after
     * recording history.
     */
    private void onResultItemClick(int position, Stock data) {
        if (ThrottleGate.isIntervalElapsed()) {
            if (resultStocks.isEmpty()) {
                return;
            }
            Stock stock = resultStocks.get(position);
            addToHistory(stock);
            if (stock.isOtcFundStock()) {
                CommonWebViewActivity.startWithTitleAndUrl(SearchActivity.this, "", UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + stock.getCode()));
                return;
            }
            if (searchType == 1 || searchType == 4) {
                StockSelectEvent event = new StockSelectEvent(stock);
                event.setFilterMarket(!TextUtils.isEmpty(searchMarket));
                SingleManager.getRxBus().post(event);
                finish();
            } else if (searchType != 3) {
                openStockDetail(stock);
            }
        }
    }

    /**
     * Posts a SinglePageEvent naming the detail page before starting it; this screen's own
     * listener ignores it because it only matches its own class name.
     */
    private void openStockDetail(Stock stock) {
        SingleManager.getRxBus().post(new SinglePageEvent(StockDetailActivity.class.getName()));
        StockDetailActivity.startActivity(this, stock.getMarket(), stock.getCode());
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    /**
     * Selected means the box has text, so it clears it, which triggers the empty branch of the
     * watcher; otherwise it opens picture import.
     */
    private void onClearClick(View view) {
        if (view.isSelected()) {
            searchEdit.setText(null);
        } else {
            PictureToLoadStockActivity.start(SearchActivity.this);
        }
    }

    /**
     * The search key opens a result only when exactly one is listed; either way it hides the
     * keyboard and consumes the action. Other actions return false so default handling continues.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            if (resultStocks.size() == 1) {
                Stock stock = resultStocks.get(0);
                addToHistory(stock);
                if (searchType == 1 || searchType == 4) {
                    StockSelectEvent stockSelectEvent = new StockSelectEvent(stock);
                    stockSelectEvent.setFilterMarket(!TextUtils.isEmpty(searchMarket));
                    SingleManager.getRxBus().post(stockSelectEvent);
                    finish();
                } else {
                    openStockDetail(stock);
                }
            }
            hideKeyboard(searchEdit);
            return true;
        }
        return false;
    }

    /**
     * Redraws result rows on return when there are any, so they are bound again against current
     * data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (resultStocks != null && !resultStocks.isEmpty()) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStockSelected(Stock stock) {
        if (!SingleManager.getOptStockManager().containsStock(stock)) {
            SingleManager.getOptStockManager().addStock(groupId, stock);
            addToHistory(stock);
            String groupAddNote = groupId > 10 ? groupName : ResUtils.getString(R.string.all);
            stockAddHelper.show(groupAddNote, stock);
        } else {
            SingleManager.getOptStockManager().addStockWithRefresh(0, stock);
            stockAddHelper.dismiss();
            DialogHelper.showErrorToastNow(getString(R.string.stock_remove));
        }
    }

    /**
     * Null is ignored. An existing entry with the same id is removed first, so it moves to the
     * front. With 50 entries and a new stock, the last one is dropped before inserting, keeping
     * 50; a repeat only shrinks to 49 and skips the trim.
     */
    private void addToHistory(Stock stock) {
        if (stock == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < historyStocks.size(); i++) {
            if (TextUtils.equals(stock.getId(), historyStocks.get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            historyStocks.remove(index);
        }
        if (historyStocks.size() >= 50) {
            historyStocks.remove(historyStocks.size() - 1);
        }
        historyStocks.add(0, stock);
        saveHistory();
        refreshItems();
    }

    /**
     * Empties only the shown list; saveHistory still keeps stored entries that this mode hides.
     */
    private void clearHistory(View view) {
        historyStocks.clear();
        saveHistory();
        refreshItems();
    }

    /**
     * Matches events naming this class, so only those close the screen.
     */
    private static boolean isSelfRouteEvent(SinglePageEvent event) throws Throwable {
        return Objects.equals(event.getClassName(), SearchActivity.class.getName());
    }

    /**
     * Uses the same filter as saveHistory, so entries hidden here survive the next save.
     */
    private void loadHistory() {
        List<Stock> stocks = StockDbCache.getInstance().loadAll();
        for (Stock stock : stocks) {
            if (!isShownInHistory(stock)) {
                continue;
            }
            // saveHistory later writes this filtered list back together with the stored entries
            // it left out.
            historyStocks.add(stock);
        }
        refreshItems();
    }

    /**
     * Any of sz, sh or hk accepts any HS or HK stock; other markets must equal the stock's market
     * exactly.
     */
    private boolean matchesMarket(Stock stock) {
        if ("sz".equals(searchMarket)
                || "sh".equals(searchMarket)
                || "hk".equals(searchMarket)) {
            return stock.isHSStock() || stock.isHKStock();
        }
        return stock.getMarket().equals(searchMarket);
    }

    /**
     * False when no market list was passed, so then nothing is excluded by it.
     */
    private boolean isExcludedMarket(Stock stock) {
        return searchMarkets != null && !searchMarkets.isEmpty() && !searchMarkets.contains(stock.getMarket());
    }

    /**
     * Writes the shown list first, then stored entries this mode hides and that are not already
     * shown. For example, in mode 3 with history [A] and the cache holding A and an HK stock B,
     * the cache becomes [A, B].
     */
    private void saveHistory() {
        ArrayList<Stock> allStocks = new ArrayList<>(historyStocks);
        for (Stock stored : StockDbCache.getInstance().loadAll()) {
            if (isShownInHistory(stored)) {
                continue;
            }
            boolean listed = false;
            for (Stock stock : historyStocks) {
                if (TextUtils.equals(stored.getId(), stock.getId())) {
                    listed = true;
                    break;
                }
            }
            if (!listed) {
                allStocks.add(stored);
            }
        }
        StockDbCache.getInstance().replaceAll(allStocks);
    }

    /**
     * Mode 1 needs type1 from 1 to 5, a matching market when one was given and no exclusion by the
     * market list; mode 3 needs a standard US stock; any other mode shows every entry.
     */
    private boolean isShownInHistory(Stock stock) {
        if (searchType == 1) {
            return stock.getType1() >= 1 && stock.getType1() <= 5
                    && (searchMarket == null || matchesMarket(stock))
                    && !isExcludedMarket(stock);
        } else if (searchType == 3) {
            return stock.isUSStock() && stock.isStandStock();
        }
        return true;
    }

    /**
     * 刷新全部
     */
    private void refreshItems() {
        // Rebuilds the whole list in a fixed order: history, popular, funds, recommendation
        // groups, multi-asset groups, then the empty placeholder.
        refreshCount++;
        displayItems.clear();
        if (!historyStocks.isEmpty()) {
            displayItems.add(new PlaceholderBean());
        }
        if (hotSearch != null && ValueUtils.isNotEmpty(hotSearch.getList())) {
            displayItems.add(hotSearch);
        }
        if (normalFund != null && ValueUtils.isNotEmpty(normalFund.data)) {
            // The fund title gets the more text and tabType, which is how onSectionMoreClick
            // recognises it.
            displayItems.add(new RecommendTitle(normalFund.masterTitle, null, ResUtils.getString(R.string.more), tabType));
            for (int i = 0; i < normalFund.data.size(); i++) {
                // Positions are written into the beans here for bindFundItem to choose the icon.
                normalFund.data.get(i).position = i;
                FundHomePageResponse.NormalFundBean.DataBean dataBean = normalFund.data.get(i);
                displayItems.add(dataBean);
            }
        }
        if (recommendResponse != null && ValueUtils.isNotEmpty(recommendResponse.list)) {
            for (SearchRecommendResponse.ListBean listBean : recommendResponse.list) {
                if (ValueUtils.isNotEmpty(listBean.items)) {
                    // A group with no items gets neither a title nor rows.
                    displayItems.add(new RecommendTitle(listBean.title, listBean.subTitle, null, null));
                    displayItems.addAll(listBean.items);
                }
            }
        }

        if (multiFinance != null && ValueUtils.isNotEmpty(multiFinance.multiasset)) {
            for (MultiassetBean multiassetBean : multiFinance.multiasset) {
                if (ValueUtils.isNotEmpty(multiassetBean.getBlocks())) {
                    // Runs once per multi-asset row with blocks, so the shared adapter keeps the
                    // column id of the last such row.
                    etfAdapter.setColumnId(multiassetBean.getClomunId());
                    displayItems.add(new RecommendTitle(multiassetBean.getColumnHeading(), multiassetBean.getColumnSubhead(), null, null));
                    displayItems.add(multiassetBean);
                }
            }
        }

        // Shows the empty message only when nothing was added and at least five rebuilds have run,
        // with a separate text for mode 3.
        if (refreshCount >= 5 && displayItems.isEmpty()) {
            if (searchType == 3) {
                displayItems.add(new StringResBean(R.string.search_option_empty));
            } else {
                displayItems.add(new StringResBean(R.string.search_history_empty));
            }
        }
        slimAdapter.updateData(displayItems);
    }
}
