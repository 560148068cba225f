/*
 * Base for monitor signal sub-pages: shows a paged, pull-to-refresh list of signal notifications
 * from MonitorLoader and keeps it current by polling. reload and onReload start an interval that
 * calls loadSignals(0, 0) at once and then every configured number of seconds. Load-more requests
 * the page after the last shown entry. The shared disposable is cancelled on pause, on stop, when
 * the page is hidden, and when an error appears with an empty list. Each response is merged into
 * signalList through pendingList, which gathers newer pages until they join the top of what is
 * shown. Subclasses supply the monitor type, push-settings loading and view listeners.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.adapter.MonitorSignalAdapter;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameDetailItem;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.SignalListRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.SignalListResponse;
import com.fentalor.stock.module.quote.monitor.view.MonitorGroupSwitchView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import io.reactivex.rxjava3.core.Observable;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.setting.GlobalSettingManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import util.DateUtils;

public abstract class MonitorSubBaseFrag extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {

    /**
     * Set from getMonitorType in getBundleData, but only when arguments are present.
     */
    protected int signalType;

    // 请求差异化分页大小
    protected int pageSize = 20;

    /**
     * Shared by subclasses for push-setting requests and used here for signal requests.
     */
    protected MonitorLoader loader = new MonitorLoader();

    protected StateLayout stateLayout;

    protected MonitorGroupSwitchView groupSwitchView;
    /**
     * Filled by subclasses; loadSignals reads the selected item from the key view's tag, not from
     * this list.
     */
    protected List<CodeNameDetailItem> indicatorItems;
    protected RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Backs the adapter directly, so every change is followed by notifyDataSetChanged; entry 0 is
     * treated as the newest shown and the last entry as the oldest, which the merge and load-more
     * steps rely on.
     */
    protected List<SignalNotification> signalList = new ArrayList<>();
    /**
     * Holds fetched entries not yet merged, and survives between chained requests for newer pages
     * until they connect to signalList.
     */
    protected List<SignalNotification> pendingList = new ArrayList<>();
    protected SmartRefreshLayout refreshLayout;
    /**
     * Compared on each response; a different account clears both lists before merging.
     */
    private long currentUserId;
    protected int marketType;
    protected String market = "";
    /**
     * The polling subscription from scheduleLoad; since scheduleLoad disposes the previous one
     * first, at most one poll stream is tracked.
     */
    private Disposable disposable;

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Removes matches from out in place, using equals; when out is a subList of pendingList, the
     * removals write through to pendingList.
     */
    private List<SignalNotification> filterDuplicates(@NonNull List<SignalNotification> out) {
        Iterator<SignalNotification> ite = out.iterator();
        while (ite.hasNext()) {
            SignalNotification s = ite.next();
            if (this.signalList.contains(s)) {
                ite.remove();
            }
        }

        return out;
    }

    public int getMarketType() {
        // Maps market to a request code: us 1, hk 0, hs 2, anything else 3 (so the default ""
        // gives 3).
        switch (market) {
            case "us":
                return 1;
            case "hk":
                return 0;
            case "hs":
                return 2;
            default:
                return 3;
        }
    }

    public abstract void loadPushSettings();

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Without arguments, market stays "" and marketType and signalType keep 0.
        if (getArguments() != null) {
            market = getArguments().getString("market");
            marketType = getMarketType();
            signalType = getMonitorType();
        }
    }

    /**
     * 加载数据.
     */
    public void reload() {
        // Clears the no-more-data flag so load-more works again after a full reload.
        refreshLayout.setNoMoreData(false);
        scheduleLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_sub_base;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);

        groupSwitchView = rootView.findViewById(R.id.switch_view);

        recyclerView = rootView.findViewById(R.id.mRecyclerView);

        stateLayout = rootView.findViewById(R.id.layout_state);
        stateLayout.setStateStyle(StateLayout.StateStyle.LIGHT);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        // Runs after groupSwitchView is looked up, so subclasses can attach listeners to it.
        bindViewListeners();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        stateLayout.setOnReloadListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //列表
        adapter = createAdapter(mActivity, signalList);
        // The adapter wraps signalList itself, not a copy, so list edits show after a notify.
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils.getDrawable(mActivity, R.drawable.line_divider), true));

        // Records the account at view creation so a later response can detect a switch.
        if (SingleManager.getUserInfo() != null)
            currentUserId = SingleManager.getUserInfo().getXUid();
    }

    protected void loadSignals(long seqNum, long pushTime) {
        // Types 1 and 3 need a CodeNameDetailItem tagged on the key view; without one, no request
        // is made.
        if (getMonitorType() == 1 || getMonitorType() == 3) {
            if (groupSwitchView.getKeyTv().getTag() instanceof CodeNameDetailItem) {
            } else
                return;
        }
        String itemName = "";
        if (getMonitorType() == 1 || getMonitorType() == 3) {
            itemName = ((CodeNameDetailItem) groupSwitchView.getKeyTv().getTag()).getName();
        }
        ArrayList<String> stockIds = null;
        // Only type 5 sends stock ids; every other type sends null.
        if (getMonitorType() == 5) {
            stockIds = getStockIds();
        }
        // Polling passes 0 for both values; load-more and chained requests pass the seqNum and
        // unix time of an existing entry.
        loader.getSignalList(new SignalListRequestBody(getMarketType(), getMonitorType(), pageSize, seqNum, pushTime, itemName, stockIds)).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<SignalListResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showErrorState();
            }

            @Override
            public void onNext(BaseResponse<SignalListResponse> t) {
                super.onNext(t);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (t != null && t.isSuccess()) {
                    // After an account change, both lists are emptied first, so the response is
                    // treated as a first page.
                    if (SingleManager.getUserInfo() != null && currentUserId != SingleManager.getUserInfo().getXUid()) {
                        currentUserId = SingleManager.getUserInfo().getXUid();
                        signalList.clear();
                        pendingList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    SignalListResponse data = t.getData();
                    if (data == null) {
                        // A null payload ends load-more only when something is already shown.
                        if (signalList.size() > 0)
                            refreshLayout.setNoMoreData(true);
                        return;
                    }
                    List<SignalNotification> tempList = data.getList();
                    if (tempList != null && tempList.size() > 0) {
                        //先从pendingList和signalList匹配，匹配上就先展示在列表
                        pendingList.addAll(tempList);
                        // First fill: every fetched entry is shown as is.
                        if (signalList.size() <= 0) {
                            signalList.addAll(pendingList);
                            pendingList.clear();
                            adapter.notifyDataSetChanged();
                            showEmptyState(getResources().getString(R.string.no_relevant_data));
                        } else if (!TextUtils.equals(DateUtils.formatDateWithPattern(new Date(pendingList.get(pendingList.size() - 1).getUnixTime()),
                                        "yyyy-MM-dd"), DateUtils.formatDateWithPattern(new Date(signalList.get(0).getUnixTime()), "yyyy-MM-dd"))
                                && pendingList.get(pendingList.size() - 1).getUnixTime() > signalList.get(0).getUnixTime()) {
                            // Runs when the oldest pending entry falls on a different calendar day
                            // than the newest shown one and is later than it (shown top at 10:00
                            // one day, pending oldest at 09:00 the next day). The shown list is
                            // replaced, and the return skips the no-more-data check.
                            signalList.clear();
                            signalList.addAll(pendingList);
                            pendingList.clear();
                            adapter.notifyDataSetChanged();
                            showEmptyState(getResources().getString(R.string.no_relevant_data));
                            return;
                        } else {
                            // Overlap with the shown top: the pending entries before it are newer
                            // and are prepended after dropping any already shown. For pending [A,
                            // B, C] with C on top, A and B are prepended.
                            if (pendingList.contains(signalList.get(0))) {
                                int index = pendingList.indexOf(signalList.get(0));
                                signalList.addAll(0, filterDuplicates(pendingList.subList(0, index)));
                                pendingList.clear();
                                adapter.notifyDataSetChanged();
                                showEmptyState(getResources().getString(R.string.no_relevant_data));
                            } else {
                                // No overlap yet and the oldest pending entry is not older than
                                // the top: pendingList is kept and the next page is fetched from
                                // that entry, so the gap can close on a later response.
                                if (signalList.get(0).getSeqNum() != pendingList.get(pendingList.size() - 1).getSeqNum()
                                        && (signalList.get(0).getUnixTime() <= pendingList.get(pendingList.size() - 1).getUnixTime())) {
                                    loadSignals(pendingList.get(pendingList.size() - 1).getSeqNum(), pendingList.get(pendingList.size() - 1).getUnixTime());
                                } else {
                                    // Pending starts at the shown bottom's seqNum or is newer than
                                    // the bottom; nothing is merged and pendingList is kept.
                                    if (signalList.get(signalList.size() - 1).getSeqNum() == pendingList.get(0).getSeqNum()
                                            || (signalList.get(signalList.size() - 1).getUnixTime() < pendingList.get(0).getUnixTime())) {
                                    } else {
                                        // Otherwise the pending entries are older than the shown
                                        // bottom, as on load-more, and are appended after removing
                                        // duplicates.
                                        signalList.addAll(filterDuplicates(pendingList));
                                        pendingList.clear();
                                        adapter.notifyDataSetChanged();
                                        showEmptyState(getResources().getString(R.string.no_relevant_data));
                                    }
                                }
                            }
                        }
                    } else {
                        showEmptyState(getResources().getString(R.string.no_relevant_data));
                    }
                    // A short page, e.g. 12 entries with pageSize 20, or no entries at all, marks
                    // the end for load-more.
                    if (tempList == null || tempList.size() < pageSize) {
                        // 全部加载完成.
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    showErrorState();
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Does nothing on an empty list; otherwise pages from the oldest shown entry's seqNum and
        // time.
        if (signalList.size() > 0)
            loadSignals(signalList.get(signalList.size() - 1).getSeqNum(), signalList.get(signalList.size() - 1).getUnixTime());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops on pause and stop and restarts only through reload, refresh or onReload.
        dispose();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        reload();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        dispose();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            // MonitorOptionFrag's version of loadPushSettings also calls reload, which restarts
            // polling on each show.
            loadPushSettings();
        } else {
            dispose();
        }
    }

    @NonNull
    protected ArrayList<String> getStockIds() {
        List<Stock> optStocks = SingleManager.getOptStockManager().getStocks(0);
        ArrayList<String> optStockIds = new ArrayList<>();
        for (Stock s : optStocks) {
            optStockIds.add(s.getId());
        }
        return optStockIds;
    }

    /**
     * Sends a single entry keyed by the item's name with status 1 or 0. The item's type changes
     * only on success, so the failure paths can restore the switch from it.
     */
    protected void updatePushSetting(boolean open, final CodeNameDetailItem item, int type) {
        List<MonitorPushSettingRequestBody.PushSettingListBean> list = new ArrayList<>();
        MonitorPushSettingRequestBody.PushSettingListBean pushSettingListBean = new MonitorPushSettingRequestBody.PushSettingListBean();
        pushSettingListBean.setIdentifier(item.getName());
        pushSettingListBean.setStatus(open ? 1 : 0);
        list.add(pushSettingListBean);
        loader.postPushSetting(new MonitorPushSettingRequestBody(type, list)).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                groupSwitchView.setOpen(item.getType() == 1);
                DialogHelper.showErrorToastNow(getResources().getString(R.string.operation_fail));
            }

            @Override
            public void onNext(BaseResponse t) {
                super.onNext(t);
                if (t.isSuccess()) {
                    item.setType(open ? 1 : 0);
                    if (open)
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.monitor_push_open_success));
                    else
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.monitor_push_close_success));
                } else {
                    groupSwitchView.setOpen(item.getType() == 1);
                    // One specific code shows a dedicated limit message; any other code is
                    // formatted into the generic failure text.
                    if (t.getCode() == 808018) {
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.monitor_push_industry_limit));
                    } else
                        DialogHelper.showErrorToastNow(String.format(getResources().getString(R.string.operation_fail_whith_error_code), t.getCode()));
                }
            }
        });
    }

    public abstract int getMonitorType();

    public void onTabReselected() {
        market.hashCode();
        getMonitorType();
    }

    protected abstract void bindViewListeners();


    protected void showEmptyState(String emptyText) {
        // With entries present, the list stays shown and the text is ignored; the text applies
        // only to an empty list.
        if (signalList.size() > 0)
            stateLayout.showContent();
        else {
            stateLayout.setEmptyText(emptyText);
            stateLayout.showEmpty();
        }
    }

    protected void scheduleLoad() {
        // Disposing first makes each call replace the running poll instead of adding another.
        dispose();
        // Polls the signal list at the user's configured refresh interval.
        Observable.interval(0L, GlobalSettingManager.getInstance().getSelfstockFreq(), TimeUnit.SECONDS).
                subscribe(new NextObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long t) {
                        super.onNext(t);
                        loadSignals(0L, 0L);
                    }
                });
    }

    /**
     * Overridable adapter factory; the default binds MonitorSignalAdapter to the shared list.
     */
    protected RecyclerView.Adapter createAdapter(Context context, List<SignalNotification> notifications) {
        return new MonitorSignalAdapter(context, notifications);
    }

    @Override
    public void onReload() {
        scheduleLoad();
    }

    protected void showErrorState() {
        // An error with content keeps the list and polling; with an empty list it shows the error
        // and stops polling until onReload.
        if (signalList.size() > 0)
            stateLayout.showContent();
        else {
            stateLayout.showError();
            dispose();
        }
    }

    /**
     * Changes the size of later requests and the short-page threshold that ends load-more.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
