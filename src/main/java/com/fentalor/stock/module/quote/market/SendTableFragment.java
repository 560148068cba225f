/*
 * Loads the delivered-IPO list for "hk" through IPOLoader into deliveredList. A SlimAdapter
 * created on the first visible change shows that list through bindItem. Visibility, host refresh,
 * StateLayout reload and load-more all lead into loadDeliveredList. Each response replaces the
 * whole list and sets the state view to content, empty or error.
 */
package com.fentalor.stock.module.quote.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.api.ipo.response.IpoDelivered;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import refresh.Refreshable;

import util.NetworkUtils;
import app.util2.AppUtils2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Shows the HK delivered IPO list. It reloads each time it becomes visible or is refreshed, and
 * reports the outcome to a host implementing IPOLoadCallback.
 */
public class SendTableFragment extends BaseFragment implements OnLoadMoreListener, Refreshable, StateLayout.OnReloadListener {

    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;

    private SlimAdapter adapter;
    /**
     * Backing list for the adapter; it is cleared and refilled in place on each successful load.
     */
    private List<IpoDelivered> deliveredList = new ArrayList<>();

    /**
     * Null rows are skipped; each text field goes through AppUtils2.orDash before display.
     */
    private static void bindItem(IpoDelivered data, SlimViewHolder holder) {
        if (data == null) {
            return;
        }
        TextView tvCompanyName = (TextView) holder.findViewById(R.id.tv_company_name);
        TextView tvDate = (TextView) holder.findViewById(R.id.tv_apply_date);
        TextView tvState = (TextView) holder.findViewById(R.id.tv_state);
        tvCompanyName.setText(AppUtils2.orDash(data.getCompanyName()));
        tvDate.setText(AppUtils2.orDash(data.getPubDate()));
        tvState.setText(AppUtils2.orDash(data.getStatusDesc()));
    }

    private void loadDeliveredList() {
        // bindToLifecycle ties the request to this fragment's lifecycle, so a response arriving
        // after teardown is not delivered.
        new IPOLoader().getDeliveredList("hk")
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<List<IpoDelivered>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With a network connection the failure shows as an error; without one it
                        // shows as a timeout.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            stateLayout.showError();
                        } else {
                            stateLayout.showTimeout();
                        }
                        if (mActivity instanceof IPOLoadCallback) {
                            ((IPOLoadCallback) mActivity).onLoadFailed();
                        }

                    }

                    @Override
                    public void onNext(BaseResponse<List<IpoDelivered>> response) {
                        super.onNext(response);
                        // Success needs both the flag and non-null data; a successful response
                        // with null data is shown as an error.
                        if (response.isSuccess() && response.getData() != null) {
                            // The adapter is notified after the refill; it stays null until the
                            // page first becomes visible, and then the check skips the notify.
                            deliveredList.clear();
                            deliveredList.addAll(response.getData());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (!deliveredList.isEmpty()) {
                                stateLayout.showContent();
                            } else {
                                stateLayout.showEmpty();
                            }
                            // The whole list comes in one response, so no further page is offered.
                            refreshLayout.setNoMoreData(true);
                        } else {
                            stateLayout.showError();
                        }

                        // Ends the load-more animation whether or not the response succeeded.
                        refreshLayout.finishLoadMore();
                        if (mActivity instanceof IPOLoadCallback) {
                            // The host hears success under the same condition that showed content
                            // or empty, and failure otherwise.
                            if (response.isSuccess() && response.getData() != null) {
                                ((IPOLoadCallback) mActivity).onLoadSucceeded();
                            } else {
                                ((IPOLoadCallback) mActivity).onLoadFailed();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_table;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        stateLayout = view.findViewById(R.id.state_layout);
        refreshLayout = view.findViewById(R.id.m_refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils.getDrawable(mActivity, R.drawable.line_divider), true));

        // 列表刷新
        refreshLayout.setEnableLoadMore(true);
        // Pull-down refresh is off in this fragment; only the load-more gesture triggers
        // onLoadMore, which reloads the full list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        stateLayout.setOnReloadListener(this);
        stateLayout.setEmptySrc(R.drawable.ic_empty);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshContent) {
        loadDeliveredList();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // The adapter is built once, on the first visible change, attached to the recycler and
        // given deliveredList.
        if (isVisible && adapter == null) {
            adapter = SlimAdapter.create()
                    .register(R.layout.item_send_table, IpoDelivered.class, (data, holder) -> bindItem(data, holder))
                    .attachTo(recyclerView);
            adapter.updateData(deliveredList);
        }
        // Every change to visible fetches the list again.
        if (isVisible) {
            refreshLayout.setNoMoreData(true);
            loadDeliveredList();
        }
    }

    @Override
    public void refresh() {
        // Before initBaseView has run, refreshLayout is null and the call does nothing.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(true);
            loadDeliveredList();
        }
    }

    @Override
    public void onReload() {
        // The StateLayout retry action takes the same path as a host refresh.
        refresh();
    }
}
