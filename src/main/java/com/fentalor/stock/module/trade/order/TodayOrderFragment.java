/*
 * Shows the day's orders for one market in a list. It loads them when the view is built, when the
 * fragment becomes visible, every 15 seconds while visible, on asset-change events, after a cancel
 * or modify, and on reload from the error view. Each load is a TradeLoader request whose
 * subscription is kept in a list. The reply handler rebuilds the adapter rows with active orders
 * first, then a spacer and the other orders, switches the state layout and posts a summary event.
 * Reply code 107005 sets mIsMRerror, which blocks every later load. Market and offset come from
 * the arguments bundle, and setMarket writes the market back into it.
 */
package com.fentalor.stock.module.trade.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean;
import com.fentalor.stock.module.trade.order.adapter.OrderListAdapter;
import com.fentalor.stock.utils.HVScrollUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.event.AssetChangeEvent;
import app.event.TodayOrderRecordEvent;

import app.order.StallHost;

import item.OrderFooter;
import item.OrderItem;
import item.OrderSpacer;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import app.util2.UIUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 今日订单
 */
public class TodayOrderFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private OrderListAdapter adapter;
    private StateLayout stateLayout;
    /**
     * Every load subscription is added here. After each reply disposeFinished trims the list to
     * the latest load, and cancelActiveRequests disposes the ones still running.
     */
    private ArrayList<Disposable> disposables = new ArrayList<>();
    /**
     * Handle of the current 15-second polling subscription. It is replaced on each startPolling
     * and disposed when the fragment is hidden.
     */
    private Disposable timerDisposable;
    /**
     * Set once initBaseView has created the adapter, so setMarket touches the adapter only after
     * it exists.
     */
    private boolean viewInited = false;
    public int offset = 0;
    /**
     * Sent upper-cased in requests and as-is in summary events. setMarket collapses "sz" and "sh"
     * to "hs".
     */
    private String market = "hk";
    /**
     * The most recent load subscription, the only one disposeFinished leaves in the list.
     */
    private Disposable loadDisposable;

    /**
     * initLoad is stored in the bundle, but getBundleData here does not read it back.
     */
    public static TodayOrderFragment newInstance(int offset, String market, boolean initLoad) {
        TodayOrderFragment fragment = new TodayOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_market", market);
        bundle.putInt("offset", offset);
        bundle.putBoolean("init_load", initLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The defaults match the field initializers, so a missing key leaves "hk" and 0.
            market = arguments.getString("key_market", "hk");
            offset = arguments.getInt("offset", 0);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today_order;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        stateLayout = view.findViewById(R.id.layout_state);
        TextView tvEmpty = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        tvEmpty.setText(R.string.today_not_order);
        ResUtils.setTopDrawableRes(mActivity, tvEmpty,
                R.drawable.ic_empty_deposit,
                UIUtil.dpToPx(60.0F),
                UIUtil.dpToPx(60.0F)
        );

        recyclerView = view.findViewById(R.id.recycler_view);
        HVScrollUtils.setup(recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new OrderListAdapter();
        // When the adapter reports a selected row, the list scrolls to show it in full. Posting
        // runs the check on a later main-thread turn rather than inside the adapter callback.
        adapter.setOnPositionSelectedListener(position -> {
            recyclerView.post(() -> ensureItemVisible(manager, position));
            // The listener is typed to return Kotlin Unit, so null is returned.
            return null;
        });
        recyclerView.setAdapter(adapter);

        // The error view's reload shows the spinner first. handleResponse or handleError then
        // replaces it.
        stateLayout.setOnReloadListener(() -> {
            stateLayout.showLoading();
            loadTodayOrders();
        });
        viewInited = true;

        loadTodayOrders();

        // Asset changes reload the list only while the fragment is visible. The observable is
        // bound to this fragment's lifecycle.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<AssetChangeEvent>() {
                    @Override
                    public void onNext(AssetChangeEvent event) {
                        super.onNext(event);
                        if (isVisible()) {
                            loadTodayOrders();
                        }
                    }
                });


    }

    public void loadTodayOrders() {
        // Once reply code 107005 has set this flag, every path returns here without a request:
        // polling ticks, events, reloads and callbacks.
        if (mIsMRerror) return;
        // The market goes out upper-cased, so "hk" becomes "HK". A new call does not cancel an
        // earlier request that is still running.
        loadDisposable = TradeLoader.get().queryTodayOrderRecord(market.toUpperCase())
                .subscribe(this::handleResponse, this::handleError);
        disposables.add(loadDisposable);
    }

    /**
     * Disposes and removes every tracked subscription except the latest load. Example: with loads
     * A, B and C tracked and C the latest, A and B are disposed and only C remains, whichever
     * reply triggered the call.
     */
    private void disposeFinished() {
        for (Iterator<Disposable> iterator = disposables.iterator(); iterator.hasNext(); ) {
            Disposable disposable = iterator.next();
            if (disposable != loadDisposable) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                iterator.remove();
            }
        }
    }

    private void handleResponse(BaseResponse<List<TodayOrderListBean>> response) throws Throwable {
        if (response.isSuccess()) {
            List<TodayOrderListBean> data = response.getData();
            showOrders(data);
            // The empty or content view is chosen from the adapter after showOrders, so a null or
            // empty data list shows the empty view.
            if (adapter.getItemCount() == 0) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
            }
        } else {
            // This code stops loading for good, and requests already running are cancelled.
            if (response.getCode() == 107005) {
                mIsMRerror = true;
                cancelActiveRequests();
            }
            // On a failed reply, rows already shown are kept; the error view appears only when
            // there is nothing to show.
            if (adapter.getItemCount() == 0) {
                stateLayout.showError();
            }
        }
        disposeFinished();
    }

    private void handleError(Throwable e) throws Throwable {
        // Rows already shown are kept here too. Socket timeouts and socket errors get the timeout
        // view, any other failure the generic error view.
        if (adapter.getItemCount() == 0) {
            if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                stateLayout.showTimeout();
            } else {
                stateLayout.showError();
            }
        }
        disposeFinished();
    }

    /**
     * Builds the rows. count is the number of orders whose first built item is active. size is the
     * total of built items in both groups, leaving out the footer and spacer.
     */
    private void showOrders(List<TodayOrderListBean> orders) {
        int count = 0;
        int size = 0;
        if (orders != null && !orders.isEmpty()) {
            List finalItems = new ArrayList<>();
            List<OrderItem> activeItems = new ArrayList<>(orders.size());
            List<OrderItem> items = new ArrayList<>(orders.size());
            for (int i = 0; i < orders.size(); i++) {
                TodayOrderListBean order = orders.get(i);
                // Each order expands into one or more items. get(0) expects at least one, and that
                // first item carries the cancel and modify actions.
                List<OrderItem> orderItem = order.buildOrderItem(mActivity);
                OrderItem originItem = orderItem.get(0);
                if (originItem.isActive()) {
                    count++;
                }
                originItem.setCancelAction(order.buildCancelMarketAction(mActivity, orders,
                        this::afterCancelOrder, TodayOrderFragment::noOp));
                //构造修改动作
                originItem.setModifyAction(order.buildModifyAction(mActivity, order.isSupportModify(),
                        this::refreshAfterModify));
                // Grouping follows the order's own isActive, while count above follows the first
                // item's.
                if (order.isActive()) {
                    activeItems.addAll(orderItem);
                } else {
                    items.addAll(orderItem);
                }
            }

            // The footer is added at the top only when no order is active.
            if (activeItems.isEmpty()) {
                finalItems.add(new OrderFooter());
            }
            finalItems.addAll(activeItems);
            // The spacer appears only when there are inactive items. Example: 2 active orders and
            // 3 others, one item each, give rows active, active, spacer, other, other, other, with
            // size 5.
            if (!items.isEmpty()) {
                finalItems.add(new OrderSpacer());
            }
            finalItems.addAll(items);
            adapter.setItems(finalItems);
            size = items.size() + activeItems.size();
        } else {
            // A null or empty list clears the rows, and the summary posts 0 and 0.
            adapter.setItems(null);
        }
        postOrderSummary(size, count);
    }


    /**
     * 设置查询的市场
     *
     * @param market
     */
    public void setMarket(String market) {
        // Both mainland codes map to one query market, for example "sh" becomes "hs"; any other
        // value is stored unchanged.
        if (TextUtils.equals(market, "sz")
                || TextUtils.equals(market, "sh")) {
            this.market = "hs";
        } else {
            this.market = market;
        }

        // Clears the previous market's rows but starts no load; the next visibility change or poll
        // fetches the new market.
        if (viewInited) {
            adapter.setItems(null);
        }
        // Writes the market back, so a recreated fragment reads the new one in getBundleData.
        if (getArguments() != null) {
            getArguments().putString("key_market", this.market);
        }
    }

    /**
     * 撤单后刷新界面
     *
     * @return
     */
    private Unit afterCancelOrder() {
        // Clears the selection before the reload, so no selected row is kept across the rebuilt
        // rows.
        adapter.clearSelection();
        loadTodayOrders();
        return null;
    }

    /**
     * 修改订单后刷新界面
     *
     * @return
     */
    private Unit refreshAfterModify() {
        // The host screen refreshes its prices only if it implements StallHost.
        if (mActivity instanceof StallHost) {
            ((StallHost) mActivity).refreshPrice();
        }
        loadTodayOrders();
        return null;
    }

    /**
     * Unit-returning no-op, passed as the cancel action's second callback.
     */
    private static Unit noOp() {
        return null;
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Becoming visible loads at once, because the first polling tick only comes 15 seconds
        // later.
        if (visible) {
            loadTodayOrders();
            startPolling();
        } else {
            // Hiding stops polling only; a request already running still delivers its reply.
            if (timerDisposable != null) timerDisposable.dispose();
        }
    }

    private void startPolling() {
        // Ticks are delivered on the main thread, where loadTodayOrders touches the adapter and
        // views.
        Observable.interval(15L, 15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the handle lets onVisibleChange stop this timer.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        loadTodayOrders();
                    }
                });
    }

    /**
     * The caller passes the total item count as doneOrder and the active count as activeOrder.
     * isAdded keeps a detached fragment from posting.
     */
    private void postOrderSummary(int doneOrder, int activeOrder) {
        if (isAdded()) {
            SingleManager.getRxBus().post(new TodayOrderRecordEvent(doneOrder, activeOrder, market));
        }
    }

    /**
     * Scrolls only when the position lies below the last fully visible row. Example: if that row
     * is 7, selecting 9 scrolls and selecting 5 does nothing.
     */
    private void ensureItemVisible(LinearLayoutManager manager, Integer position) {
        int index = manager.findLastCompletelyVisibleItemPosition();
        if (position <= index) return;
        recyclerView.smoothScrollToPosition(position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still running, so no reply reaches the fragment after it is destroyed.
        cancelActiveRequests();
    }

    /**
     * Disposes each subscription that is still running and removes it from the list.
     */
    private void cancelActiveRequests() {
        for (Iterator<Disposable> iterator = disposables.iterator(); iterator.hasNext(); ) {
            Disposable disposable = iterator.next();
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                iterator.remove();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the rows with the view; the adapter itself stays until initBaseView creates a new
        // one.
        adapter.setItems(null);
    }
}
