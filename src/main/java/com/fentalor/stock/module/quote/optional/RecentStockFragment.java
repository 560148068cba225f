/*
 * Shows one optional-stock group as a pull-to-refresh list and keeps it current from the stock
 * manager's quote streams. loadData reads the group's stocks on an IO scheduler, sorts them, and
 * hands them to the adapter. onVisibleChange registers streamListener while the fragment is
 * visible and clears it when hidden. Null or request-sourced streams post a full redraw.
 * Push-sourced realtime streams go through streamHolder, the emitter captured in initBaseView,
 * into an Observable that updates rows on the main thread until DESTROY. A long press opens a
 * reused popup menu, and a tap opens a detail or web page.
 */
package com.fentalor.stock.module.quote.optional;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockAdapter;
import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.optional.OptionalGroupDialog;
import app.optional.RecyclerClickHelper;
import app.cyvino.QuoteOptionPopup;
import app.quote.optional.QuoteListener;
import event.OptStockChangedEvent;
import app.ui.util.DialogHelper;
import app.util2.UIUtil;
import stock.sort.StockSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.trello.rxlifecycle4.android.FragmentEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RecentStockFragment extends BaseOptStockFragment implements OnRefreshListener {

    /**
     * Kept in a field so the same listener instance is passed to setSideListener from both
     * onVisibleChange and onRefresh.
     */
    private QuoteListener streamListener = stream -> dispatchStream(stream);

    /**
     * Stores the group id and name as fragment arguments under "group_id" and "group_name", so
     * they survive the framework recreating the fragment.
     */
    public static RecentStockFragment newInstance(int groupId, String groupName) {
        RecentStockFragment instance = new RecentStockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_name", groupName);
        bundle.putInt("group_id", groupId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * With a sort order active, a price change can move rows, so the list is rebuilt and fully
     * redrawn. Otherwise only the row of the stream's first stock is redrawn, with payload 0 so
     * the adapter can do a partial bind.
     */
    private void updateQuote(RealtimeStream stream) throws Throwable {

        if (sortOrder != 0) {
            refreshList();
            adapter.notifyDataSetChanged();
        } else {
            String stockId = stream.getInfos().get(0).getStock().getId();
            adapter.notifyItemChanged(adapter.indexOfStock(stockId), 0);
        }
    }

    /**
     * Redraw for request-sourced data. With a sort order, refreshList does the work; with none, a
     * plain full redraw is enough.
     */
    private void refreshList3() {
        if (sortOrder != 0) {
            refreshList();

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Error consumer of the realtime Observable created in initBaseView; errors are only logged.
     */
    private void onStreamError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    /**
     * Ends the pull-to-refresh animation; onRefresh schedules it one second after the pull.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }


    /**
     * Runs inside Observable.create at subscription, capturing the emitter so dispatchStream can
     * feed realtime streams into it from whatever thread calls the listener.
     */
    private void setEmitter(ObservableEmitter emitter) throws Throwable {
        streamHolder = emitter;
    }


    /**
     * Runs on the IO scheduler. Reads the group's stocks, sorts them by market when the manager
     * has sorting enabled, then emits the list once and completes.
     */
    private void loadOptStocks(ObservableEmitter emitter) throws Throwable {
        List<Stock> stocks = SingleManager.getOptStockManager().getStocks(groupId);
        if (SingleManager.getOptStockManager().isSortEnabled()) {
            Collections.sort(stocks, StockSorter::compareByMarket);
        }
        emitter.onNext(stocks);
        emitter.onComplete();
    }

    /**
     * Until initBaseView has set streamHolder, pushed realtime streams are dropped.
     * Request-sourced redraws are posted to the RecyclerView so they run on the UI thread.
     */
    private void dispatchStream(DomainModelStream stream) {
        if (stream == null || stream.isRequestSource()) {
            recyclerView.post(() -> refreshList3());
        } else if (stream.isPushSource() && stream instanceof RealtimeStream && streamHolder != null) {
            streamHolder.onNext((RealtimeStream) stream);
        }
    }

    /**
     * Builds the refresh layout, list and adapter, wires item gestures, and creates the
     * realtime-quote Observable. dispatchStream can only forward pushes after this has run.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initBaseView(View inflate) {
        super.initBaseView(inflate);
        refreshLayout = inflate.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = inflate.findViewById(R.id.recycler_view);
        // Raises the recycled-view pool for view type 0 to 30 rows, so more rows can be reused
        // during fast scrolling.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OptStockAdapter(getActivity(), groupId);
        // The adapter starts on the current stocks list; loadData later replaces it.
        adapter.setDataList(stocks);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getActivity(), recyclerView,
                new RecyclerClickListener.OnItemActionListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onItemLongPress(View view, int position) {
                        // Remembered so a later menu choice in onMenuItemSelected acts on the
                        // pressed row.
                        selectedIndex = position;
                        // The popup is created once and reused. setEnableRefresh(false) here is paired with
                        // setEnableRefresh(true) in onPopupDismissed.
                        if (!refreshLayout.getState().isOpening && sortOrder == 0) {
                            refreshLayout.setEnableRefresh(false);

                            if (optStockStore == null) {
                                optStockStore = new QuoteOptionPopup(getActivity(), menuIndex -> onMenuItemSelected(menuIndex), true);
                                optStockStore.setCallback(o -> onPopupDismissed(o));

                            }
                            // Anchored to the row's stock_name view: shifted 21dp right and moved
                            // up by that view's height plus 52dp.
                            optStockStore.showAsDropDown(
                                    view.findViewById(R.id.stock_name),
                                    UIUtil.dpToPx(21.0F),
                                    -view.findViewById(R.id.stock_name).getHeight() - UIUtil.dpToPx(52.0F),
                                    1
                            );
                        }
                    }

                    private void openLoginPage() {
                        LoginActivity.start(getActivity());
                    }

                    // Only menu index 2 is handled. Logged-in users get the group dialog, created
                    // once, for the selected stock. Others get a login prompt whose "next time"
                    // button does nothing.
                    private void onMenuItemSelected(int position) {
                        if (position == 2) {
                            if (SingleManager.getUserInfo().isLogin()) {
                                if (optStockBridge == null) {
                                    optStockBridge = new OptionalGroupDialog((RxAppCompatActivity) mActivity, null);
                                }

                                optStockBridge.showStock(adapter.getStock(selectedIndex));
                            } else {
                                DialogHelper.showTwoButtonDialog(getActivity(), "", ResUtils.getString(R.string.pls_login), getActivity().getString(R.string.login), () -> openLoginPage(), getActivity().getString(R.string.next_time), () -> noop(), true);
                            }
                        }
                    }
                    // Empty callback for the prompt's second button.
                    private static void noop() {}

                    @Override
                    public void onItemClick(View view, int position) {
                        // OTC fund stocks open a web page built from the upper-cased code. Other
                        // stocks open the detail screen with the ids of all non-fund stocks and
                        // the tapped stock's index in that filtered list. For example, with stocks
                        // [A, fund F, B], tapping B passes [A, B] and index 1.
                        Stock info = stocks.get(position);
                        if (info.isOtcFundStock()) {
                            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + info.getCode().toUpperCase()));
                        } else {
                            ArrayList<String> infos = new ArrayList<>();
                            for (Stock si : stocks) {
                                if (!si.isOtcFundStock()) {
                                    infos.add(si.getId());
                                }
                            }
                            StockDetailActivity.startActivity(
                                    mActivity,
                                    infos,
                                    infos.indexOf(info.getId())
                            );
                        }
                    }

                    @Override
                    public void onAddPicClick() {
                        RecyclerClickHelper.onRecyclerItemClick(this);
                    }

                    @Override
                    public void onAddStockClick() {
                        mActivity.startActivity(new Intent(mActivity, SearchActivity.class).putExtra("group_id", groupId));
                    }

                    // Moving the finger beyond touch slop dismisses the popup, so a scroll cancels
                    // a pending long-press menu.
                    @Override
                    public void onTouchSlopExceeded() {
                        if (optStockStore != null) {
                            optStockStore.dismiss();
                        }
                    }

                    // Re-reads settings through syncSettings, applies the sort type and
                    // change-rate mode to the adapter, then rebuilds the list.
                    @Override
                    public void onIndexClick() {
                        syncSettings();
                        adapter.setQuoteMode(sortType, showChangeRate);
                        refreshList();
                    }

                    // Re-enables the pull-to-refresh that onItemLongPress disabled.
                    private void onPopupDismissed(Object o) {
                        refreshLayout.setEnableRefresh(true);
                    }
                }));
        // bindUntilEvent disposes the stream at DESTROY. observeOn moves updateQuote to the main
        // thread, because pushes are emitted on the listener's thread.
        Observable.<RealtimeStream>create(emitter -> setEmitter(emitter))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stream -> updateQuote(stream), throwable -> onStreamError(throwable));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changes to optional stocks reload data only while the fragment is showing. A hidden
        // fragment picks up the change through loadData when onVisibleChange makes it visible.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, OptStockChangedEvent.class).subscribe(new NextObserver<OptStockChangedEvent>() {
            @Override
            public void onNext(OptStockChangedEvent event) {
                if (isShowing()) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout content) {
        // Re-registers the quote listener so data is sent again. The spinner stops after a fixed
        // 1000 ms rather than when data arrives.
        SingleManager.getOptStockManager().setSideListener(streamListener, false);
        refreshLayout.postDelayed(() -> finishRefresh(), 1000);
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        if (visible) {
            loadData();
            SingleManager.getOptStockManager().setSideListener(streamListener, false);
        } else {
            // Hidden fragments stop receiving quote streams.
            SingleManager.getOptStockManager().clearSideListener();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        // bindToLifecycle drops the result if the fragment's lifecycle ends before loading
        // finishes.
        Observable.<List<Stock>>create(emitter -> loadOptStocks(emitter))
                .compose(RxSchedulers.ioSchedulers())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<List<Stock>>() {
                    @Override
                    public void onNext(List<Stock> loadedStocks) {
                        // The loaded list replaces stocks before any sort, so onItemClick indexes
                        // the same ordering the adapter shows. A sortOrder-based sort is applied
                        // on top of the manager's market sort.
                        stocks = loadedStocks;

                        adapter.setQuoteMode(sortType, showChangeRate);
                        if (sortOrder != 0) {
                            StockSorter.sortStocksDefault(stocks, sortOrder, marketType);
                        }
                        adapter.setDataList(stocks);
                    }
                });

    }

}
