/*
 * Shows a paged list of fund-flow entries for the derivative type and flow direction passed in the
 * intent extras. Pages come from MarketLoader.queryCapFlowList, using nextPageRef as a cursor
 * where 0 means the first page. Pull-to-refresh and the state layout's reload reset the cursor and
 * the no-more flag, while load-more continues from the stored cursor. Each row is drawn by
 * FundFlowItemView against the shared maxAbsNetInflow scale, which only ever grows. The state
 * layout shows content, empty or error depending on whether the list holds rows after each
 * response.
 */
package com.fentalor.stock.module.quote.market;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.FundFlowListResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.market.view.FundFlowItemView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CapFlowListActivity extends BaseActivity {
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TitleBar titleBar;
    private TextView flowDirectionText;
    private SlimAdapter adapter;
    private String derivativeType;
    private String capFlowType;
    /**
     * Passed unchanged as the page size of every list query.
     */
    private final int pageSize = 30;
    /**
     * Cursor returned by the server with each non-empty page; 0 marks a first-page load, which
     * makes the next successful response replace the list instead of appending to it.
     */
    private int nextPageRef;
    /**
     * Largest absolute net inflow seen across all loaded pages, used to scale every row. Refresh
     * does not reset it, so after a refresh the scale still includes values from earlier pages.
     */
    private double maxAbsNetInflow;
    private MarketLoader marketLoader = new MarketLoader();
    /**
     * The same list given to adapter.updateData; it is mutated in place and then
     * adapter.notifyDataSetChanged is called.
     */
    private List<FundFlowResponse.FundFlowListBean> flowList = new ArrayList<>();

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Extras are read only when a bundle exists; if either value is still null or empty the
        // activity finishes.
        if (getIntent().getExtras() != null) {
            derivativeType = getIntent().getStringExtra("DerivativeType");
            capFlowType = getIntent().getStringExtra("CapFlowType");
        }
        if (TextUtils.isEmpty(derivativeType) || TextUtils.isEmpty(capFlowType)) {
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
        flowDirectionText = findViewById(R.id.tv_flow_direction_key);

        // Any direction other than "inflow" gets the outflow title and column label.
        if ("inflow".equals(capFlowType)) {
            titleBar.setTitle(getString(R.string.finance_inflow));
            flowDirectionText.setText(getString(R.string.finance_net_inflow));
        } else {
            titleBar.setTitle(getString(R.string.finance_outflow));
            flowDirectionText.setText(getString(R.string.finance_net_outflow));
        }
        // Retrying from the error view restarts from the first page rather than the stored cursor.
        stateLayout.setOnReloadListener(new StateLayout.OnReloadListener() {
            @Override
            public void onReload() {
                refreshCapFlowList();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshContent) {
                refreshCapFlowList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshContent) {
                // Load-more requests the page at the current nextPageRef without resetting
                // anything.
                loadCapFlowList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        (adapter = SlimAdapter.create()
                .register(R.layout.item_fund_flow_list,
                        FundFlowResponse.FundFlowListBean.class,
                        new SlimInjector<FundFlowResponse.FundFlowListBean>() {
                            @Override
                            public void onInject(FundFlowResponse.FundFlowListBean data, SlimViewHolder<? extends SlimViewHolder> viewHolder) {
                                FundFlowItemView mFundFlowItemView = (FundFlowItemView) viewHolder.findViewById(R.id.mFundFlowItemView);
                                // The scale is read when the row is bound, so after a page raises
                                // maxAbsNetInflow, notifyDataSetChanged lets rebound rows use the
                                // new value.
                                mFundFlowItemView.bind(data, maxAbsNetInflow);
                            }
                        }).attachTo(recyclerView)).updateData(flowList);

        // Initial load runs with nextPageRef still 0, so it is treated as a first page.
        loadCapFlowList();
    }

    /**
     * Copies the page before sorting so flowList and the response list keep their order. The sort
     * is descending by absolute net inflow, so index 0 holds the largest. The caller only passes
     * non-empty pages. Example: page values -8, 5, 3 sort to -8, 5, 3 by magnitude, giving 8; with
     * a stored maximum of 6 the result is 8.
     */
    private double getMaxAbsNetInflow(List<FundFlowResponse.FundFlowListBean> dataList) {
        List<FundFlowResponse.FundFlowListBean> result = new ArrayList<>();
        result.addAll(dataList);
        Collections.sort(result, (o1, o2) -> Double.compare(Math.abs(o2.getAsset().getNetInflow()), Math.abs(o1.getAsset().getNetInflow())));
        double maxAbsNetInflow = Math.abs(result.get(0).getAsset().getNetInflow());
        return Math.max(maxAbsNetInflow, this.maxAbsNetInflow);
    }

    private void loadCapFlowList() {
        marketLoader.queryCapFlowList(derivativeType, capFlowType, nextPageRef, pageSize).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<FundFlowListResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // One callback serves both refresh and load-more, so both indicators are stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rows already shown stay visible on failure; the error view appears only when
                // there is nothing to show.
                if (!flowList.isEmpty()) {
                    stateLayout.showContent();
                } else {
                    stateLayout.showError();
                }
            }

            @Override
            public void onNext(BaseResponse<FundFlowListResponse> response) {
                super.onNext(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (null != response && response.isSuccess()) {
                    FundFlowListResponse data = response.getData();
                    if (null != data) {
                        List<FundFlowResponse.FundFlowListBean> listBeans = data.getList();
                        if (null != listBeans && listBeans.size() > 0) {
                            // Clearing waits for the response, so the old rows stay visible while
                            // a refresh is in flight.
                            if (nextPageRef == 0) {
                                flowList.clear();
                            }
                            flowList.addAll(listBeans);
                            // The cursor and scale change only for non-empty pages; an empty page
                            // leaves both as they were.
                            nextPageRef = data.getNextPageRef();
                            maxAbsNetInflow = getMaxAbsNetInflow(listBeans);
                        }
                        // Set even for an empty page, so a response reporting no more data stops
                        // further load-more.
                        refreshLayout.setNoMoreData(!data.isHasMore());
                        adapter.notifyDataSetChanged();
                    }
                    // Empty view appears only after a successful response leaves the list with no
                    // rows.
                    if (!flowList.isEmpty()) {
                        stateLayout.showContent();
                    } else {
                        stateLayout.showEmpty();
                    }
                } else {
                    if (!flowList.isEmpty()) {
                        stateLayout.showContent();
                    } else {
                        stateLayout.showError();
                    }
                }
            }
        });
    }

    private void refreshCapFlowList() {
        // Clears the no-more flag so load-more works again after the first page is reloaded.
        refreshLayout.setNoMoreData(false);
        nextPageRef = 0;
        loadCapFlowList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capflow_list_layout;
    }
}
