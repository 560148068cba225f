/*
 * Lists warrants or CBBCs, chosen by the "DerivativeType" intent extra, and returns the tapped
 * asset's market and symbol to the caller as an activity result. Every fetch goes through
 * loadAssets, which runs on each onStart, on pull-to-refresh, on the state layout's reload and
 * whenever the filter header changes state. The filter choice reaches the query through the shared
 * pageNum and sortDescending fields. A successful fetch replaces assetList as a whole, and the
 * adapter draws from that same list instance. A pick made in the warrant search screen comes back
 * with request code 0 and is passed on the same way.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.response.AssetListResponse;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.warrant.WarrantStockSearchActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import kotlin.Unit;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import app.quote.calc.QuoteTextFormatter;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util2.AppUtils2;

public class DerivativeStockListActivity extends BaseActivity implements LandTitleContainer.StateChangeListener {
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private TitleBar titleBar;
    /**
     * Holds the subscription of the latest query, so a new load can cancel a request that is still
     * running.
     */
    private Disposable disposable;
    private String derivativeType;
    private MarketLoader marketLoader = new MarketLoader();
    /**
     * This same instance is given to the adapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the rows.
     */
    private List<AssetQuote> assetList = new ArrayList<>();
    private SlimAdapter adapter;
    private LandTitleContainer filterContainer;
    /**
     * Filled from the filter header as topCurrentState - 1 and sent as the second argument of the
     * asset query.
     */
    private int pageNum = 1;
    private boolean sortDescending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_derivative_stock_layout;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        derivativeType = getIntent().getStringExtra("DerivativeType");
        // Without a type no query can be built, so the screen closes.
        if (TextUtils.isEmpty(derivativeType)) {
            finish();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        findViewById(R.id.warrant_search_tv).setOnClickListener(this::onWarrantSearchClick);
        filterContainer = findViewById(R.id.layout_filter);
        filterContainer.getChildAt(0).setEnabled(false);
        filterContainer.initTags();
        filterContainer.setDoubleStatus(true);
        // Column 2 uses state 2 for descending and 1 for ascending, the same encoding that
        // onStateChanged reads back. It starts at 1 here because sortDescending starts false.
        filterContainer.updateSortState(2, sortDescending ? 2 : 1);
        filterContainer.setChangeListener(this);
        stateLayout = findViewById(R.id.state_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        titleBar = findViewById(R.id.title_bar);
        // Only the exact value "cbbc" gets the CBBC title; any other non-empty type gets the
        // warrant title.
        if ("cbbc".equals(derivativeType)) {
            titleBar.setTitle(ResUtils.getString(R.string.cbbc_list));
        } else {
            titleBar.setTitle(ResUtils.getString(R.string.warrant_list));
        }
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        stateLayout.setOnReloadListener(this::onReload);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils.getDrawable(R.drawable.line_divider), true));
        adapter = SlimAdapter.create().register(R.layout.derivative_stock_item, AssetQuote.class, new SlimInjector<AssetQuote>() {
            @Override
            public void onInject(final AssetQuote asset, SlimViewHolder<? extends SlimViewHolder> holder) {
                // The price is stored as an integer scaled by 10^priceBase: latestPrice 12345 with
                // priceBase 3 shows 12.345. pctchng is in hundredths of a percent: 256 shows as
                // 2.56 with a sign and "%".
                holder.text(R.id.stock_name_tv, asset.getName())
                        .text(R.id.stock_code_tv, asset.getSymbol() + "." + asset.getMarket().toUpperCase())
                        .text(R.id.price_tv, AppUtils2.formatFixed(asset.getPriceBase(), asset.getLatestPrice() / Math.pow(10, asset.getPriceBase())))
                        .text(R.id.roc_tv, AppUtils2.formatSignedFixed(2,asset.getPctchng() / 100.0)+"%")
                        .textColor(R.id.price_tv, QuoteTextFormatter.getSignColor(asset.getPctchng()))
                        .textColor(R.id.roc_tv, QuoteTextFormatter.getSignColor(asset.getPctchng()));
                // throttleFirst keeps only the first tap in each 500 ms window, so a double tap
                // cannot return a result twice.
                RxView.clicks(holder.getItemView()).throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe(new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit unit) {
                                super.onNext(unit);
                                returnResult(asset.getMarket(), asset.getSymbol());
                            }
                        });
            }
        }).attachTo(recyclerView);
        adapter.updateData(assetList);
    }

    private void onWarrantSearchClick(View v) {
        if (ThrottleGate.isIntervalElapsed()) {
            // Request code 0 is the one onActivityResult matches to pass the search pick back to
            // this screen's caller.
            WarrantStockSearchActivity.start(this, 0, false, derivativeType, 0);
        }
    }

    private void loadAssets() {
        // Cancels the previous request so a slower, older response cannot overwrite the list after
        // a newer filter choice.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The sort argument is 1 for ascending and 0 for descending.
        marketLoader.queryAssetList(derivativeType, pageNum, !sortDescending ? 1 : 0)
                .compose(this.<BaseResponse<AssetListResponse>>bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<AssetListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the rows already shown stay visible; the error view appears
                        // only when there is nothing to show.
                        if (!assetList.isEmpty()) {
                            stateLayout.showContent();
                        } else {
                            stateLayout.showError();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<AssetListResponse> resp) {
                        super.onNext(resp);
                        if (resp != null && resp.isSuccess()) {
                            AssetListResponse response = resp.getData();
                            // A failed or empty response keeps the previous rows, and the view
                            // state then depends on whether any remain.
                            if (response != null && response.getList() != null) {
                                assetList.clear();
                                assetList.addAll(response.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (!assetList.isEmpty()) {
                            stateLayout.showContent();
                        } else {
                            stateLayout.showEmpty();
                        }
                    }
                });
    }

    private void returnResult(String market, String symbol) {
        Intent data = new Intent();
        data.putExtra("key_market", market);
        data.putExtra("key_symbol", symbol);
        // Finishing right after setResult delivers the market and symbol to whichever screen
        // started this one.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            String market = data.getStringExtra("key_market");
            String symbol = data.getStringExtra("key_symbol");
            // Both extras must be present; otherwise the search result is ignored and this list
            // stays open.
            if (market != null && symbol != null) {
                returnResult(market, symbol);
            }
        }
    }

    private void onReload() {
        loadAssets();
    }

    private void onRefreshRequested(RefreshLayout refresh) {
        loadAssets();
        // The refresh header is closed after a fixed 1000 ms delay, whether or not the request has
        // finished.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, so the list is fetched
        // again on every return.
        loadAssets();
    }

    @Override
    public void onStateChanged(int topCurrentState, int bottomCurrentState) {
        // For example, top state 3 and bottom state 2 give pageNum 2 with descending order, which
        // sends sort argument 0.
        pageNum = topCurrentState - 1;
        sortDescending = bottomCurrentState == 2;
        loadAssets();
    }
}
