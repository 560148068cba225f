/*
 * Shows a paged list of financial reports for one derivative type taken from the intent; "warrant"
 * gets the warrant title, and any other value gets the CBBC title. Pages are fetched through
 * MarketLoader using a cursor, nextPageRef, which is 0 for the first page and is then replaced
 * with the value each non-empty response returns. Pull-to-refresh and reload reset the cursor,
 * load-more keeps it, and one observer serves both, so the first non-empty page clears the shared
 * list before appending. The state layout shows content whenever rows exist, empty after a
 * successful request with no rows, and error after a failed one.
 */
package com.fentalor.stock.module.quote.market;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.market.view.FinancialReportItemView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FinanceReportListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private TitleBar titleBar;
    
    private String derivativeType;
    private List<FinancialReportResponse.FinancialReportListBean> reportList = new ArrayList<>();
    private SlimAdapter adapter;

    /**
     * Number of rows requested per page.
     */
    private final int pageSize = 30;
    /**
     * Paging cursor: 0 requests the first page and marks the next successful non-empty response as
     * a refresh; after that it holds the server's next reference.
     */
    private int nextPageRef = 0;

    private MarketLoader marketLoader = new MarketLoader();

    /**
     * Clears the no-more-data flag so load-more works again, then loads from cursor 0; the old
     * rows stay until a non-empty page arrives.
     */
    private void refreshReports() {
        refreshLayout.setNoMoreData(false);
        nextPageRef = 0;
        loadReports();
    }

    private void loadReports() {
        marketLoader.queryFinanceTop(derivativeType, nextPageRef, pageSize).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<FinancialReportResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both finish calls are made because the same observer serves refresh and
                // load-more, and only one of them is running at a time.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // After a failed request, rows already on screen stay visible; the error state
                // appears only when nothing has been loaded yet.
                if (!reportList.isEmpty()) {
                    stateLayout.showContent();
                } else {
                    stateLayout.showError();
                }
            }

            @Override
            public void onNext(BaseResponse<FinancialReportResponse> response) {
                super.onNext(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response != null && response.isSuccess()) {
                    FinancialReportResponse data = response.getData();
                    if (data != null) {
                        List<FinancialReportResponse.FinancialReportListBean> list = data.getList();
                        if (list != null && list.size() > 0) {
                            if (nextPageRef == 0) { //刷新
                                reportList.clear();
                            }
                            reportList.addAll(list);
                            // The cursor advances only when the page has rows, so an empty page
                            // leaves it unchanged.
                            nextPageRef = data.getNextPageRef();
                        }
                        // The hasMore flag controls load-more even when the page is empty.
                        refreshLayout.setNoMoreData(!data.isHasMore());

                        adapter.notifyDataSetChanged();
                    }

                    if (!reportList.isEmpty()) {
                        stateLayout.showContent();
                    } else {
                        stateLayout.showEmpty();
                    }
                } else {
                    if (!reportList.isEmpty()) {
                        stateLayout.showContent();
                    } else {
                        stateLayout.showError();
                    }
                }
            }
        });
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        if (getIntent().getExtras() != null) {
            derivativeType = getIntent().getStringExtra("DerivativeType");
        }
        // The request needs a derivative type, so the page closes when the extra is missing or
        // empty.
        if (TextUtils.isEmpty(derivativeType)) {
            finish();
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        stateLayout = findViewById(R.id.state_layout);
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        titleBar = findViewById(R.id.title_bar);

        if ("warrant".equals(derivativeType)) {
            titleBar.setTitle(getString(R.string.warrant_finance_report_list));
        } else {
            titleBar.setTitle(getString(R.string.cbbc_report_list));
        }

        stateLayout.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                refreshReports();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout callback) {
                refreshReports();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout callback) {
                loadReports();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = SlimAdapter.create().register(
                R.layout.item_finance_bull_bear_list,
                FinancialReportResponse.FinancialReportListBean.class,
                new SlimInjector<FinancialReportResponse.FinancialReportListBean>() {
                    @Override
                    public void onInject(FinancialReportResponse.FinancialReportListBean data, SlimViewHolder<? extends SlimViewHolder> injector) {
                        FinancialReportItemView itemView = injector.findViewById(R.id.mFinancialReportItemView);
                        itemView.setData(data);
                    }
                }
        ).attachTo(recyclerView);

        adapter.updateData(reportList);

        // The first load runs with cursor 0, so its result replaces the list instead of being
        // appended to it.
        loadReports();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_list_layout;
    }
}
