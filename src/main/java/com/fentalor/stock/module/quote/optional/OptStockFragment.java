/*
 * Shows the stocks of one watchlist group in a pull-to-refresh list and keeps the rows current
 * from the opt-stock manager's quote stream. When the fragment becomes visible, loadData reads the
 * group's stocks, optionally sorts them and hands them to the adapter, and streamListener is
 * registered; hiding it unregisters the listener. Pushed realtime streams go through an emitter
 * captured in initBaseView and refresh single rows on the main thread, while request results
 * trigger a full refresh. Long-pressing a row opens a popup whose choices move, delete, regroup or
 * edit the stock. Bus events and the notice bar trigger reloads or quote-permission refreshes.
 * onVisibleChange reads views that initBaseView assigns, so the view must be built first.
 */
package com.fentalor.stock.module.quote.optional;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockAdapter;
import com.fentalor.stock.module.quote.optional.util.RecyclerClickListener;
import com.fentalor.stock.module.quote.optional.views.OptionQuoteGuideView;
import com.fentalor.stock.module.quote.search.PictureToLoadStockActivity;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockQuoteRouterKt;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.OnMarqueeListenerDefaults;
import app.feature.FeatureType;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.UserManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.cyvino.QuoteOptionPopup;

import app.event.StockChangeEvent;
import app.event.OptUpdateEvent;

import tracking.EventTracker;

import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.optional.OptionalGroupDialog;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.quote.optional.QuoteListener;

import com.trello.rxlifecycle4.android.FragmentEvent;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import stock.sort.StockSorter;

import collection.ListUtils;

import app.util2.UIUtil;

public class OptStockFragment extends BaseOptStockFragment implements OnRefreshListener {

    private OptionQuoteGuideView accountGuideView;
    private NotificationBar noticeBar;
    private View bottomLine;
    /**
     * Held in a field so that removeListener in onVisibleChange receives the same object that
     * addListener registered.
     */
    private final QuoteListener streamListener = this::onStreamData;

    /**
     * A null or request-sourced stream posts refreshOrNotify to the list's message queue, so the
     * redraw runs on the UI thread. A pushed RealtimeStream goes into the emitter, and any other
     * stream is dropped. Pushes that arrive before setDataSubject has stored the emitter are also
     * dropped.
     */
    private void onStreamData(DomainModelStream stream) {
        if (stream == null || stream.isRequestSource()) {
            recyclerView.post(this::refreshOrNotify);
            return;
        }
        if (stream.isPushSource() && (stream instanceof RealtimeStream)) {
            if (streamHolder != null) {
                streamHolder.onNext((RealtimeStream) stream);
            }
        }
    }

    /**
     * Completion callback of requestQuotes: it rechecks the guide and lets the refresh header
     * close after a 1000 ms delay.
     */
    private void onRefreshCompleted(Object o) {
        updateGuideVisibility();
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Only the stock of the first info entry is used. Its row is redrawn with payload 0 rather
     * than rebinding the whole list.
     */
    private void onRealtimeUpdate(RealtimeStream stream) throws Throwable {
        int index = adapter.indexOfStock(stream.getInfos().get(0).getStock().getId());
        adapter.notifyItemChanged(index, Integer.valueOf(0));
    }

    /**
     * Tracks only when the MY_QUOTE_HK feature is on and the current list holds at least one HK
     * stock. The event name depends on the group: 0 gives "Watchlist-ALL", 1 gives "Watchlist-HK",
     * and any other id, such as 4, gives "Watchlist-customise".
     */
    private void reportWatchlistTrack() {
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MY_QUOTE_HK)) {
            return;
        }
        boolean hasHk = false;
        for (Stock stock : stocks) {
            if (stock.isHKStock()) {
                hasHk = true;
            }
        }
        if (!hasHk) {
            return;
        }
        String event;
        if (groupId == 0) {
            event = "Watchlist-ALL";
        } else if (groupId == 1) {
            event = "Watchlist-HK";
        } else {
            event = "Watchlist-customise";
        }
        EventTracker.INSTANCE.track(event);
    }


    private void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    private void deleteStock(Stock selectedStock) {
        // The stock chosen when the dialog opened is removed from the local list before the
        // manager is told. loadData then reloads from the manager.
        stocks.remove(selectedStock);
        SingleManager.getOptStockManager().addStockWithRefresh(groupId, selectedStock);
        loadData();
        // The caller name is this class, so the OptUpdateEvent handler in onCreate of every
        // OptStockFragment skips the event; only other subscribers react.
        SingleManager.getRxBus().post(new OptUpdateEvent(OptStockFragment.class.getName()));
    }



    /**
     * Applies only to groups 0, 1, 2 and 6. For other groups the guide and the bottom line keep
     * their current state. The bottom line follows whatever visibility showGuide leaves on the
     * guide.
     */
    private void updateGuideVisibility() {
        if (groupId < 3 || groupId == 6) {
            accountGuideView.clearMarquee();
            accountGuideView.showGuide(groupId);
            if (accountGuideView.getVisibility() == View.VISIBLE) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With a non-zero sortOrder the list is rebuilt through refreshList. Otherwise the adapter is
     * simply told that its data changed.
     */
    private void refreshOrNotify() {
        if (sortOrder != 0) {
            refreshList();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Error handler of the realtime subscription. Once RxJava delivers an error the sequence ends,
     * so later pushes into the emitter no longer reach the list.
     */
    private void onLoadError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    /**
     * Runs when initBaseView subscribes. The emitter is kept in streamHolder so that onStreamData
     * can feed pushes into the same subscription.
     */
    private void setDataSubject(@NonNull final ObservableEmitter<RealtimeStream> emitter) throws Throwable {
        streamHolder = emitter;
    }

    /**
     * Groups below 11 use the "delete from all groups" tip, and others use the optional-stock tip;
     * for example, group 3 gets the first and group 12 the second. An out-of-range selectedIndex
     * shows no dialog, and cancelling does nothing.
     */
    @SuppressLint("CheckResult")
    private void showDeleteConfirm() {
        int tip;
        if (groupId < 11) {
            tip = R.string.tips_for_delete_stock_from_all_group;
        } else {
            tip = R.string.tip_for_delete_optional_stock;
        }
        // selectedIndex may be stale after a reload, so the stock is taken now.
        if (selectedIndex < 0 || selectedIndex >= stocks.size()) {
            return;
        }
        final Stock selectedStock = stocks.get(selectedIndex);
        DialogHelper.showTitleDialog(mActivity, ResUtils.getString(tip), () -> {
            deleteStock(selectedStock);
        }, OptStockFragment::doNothing);
    }

    private static void doNothing() {}

    /**
     * Emits the manager's stock list for this group exactly once and then completes. When the
     * manager has sorting enabled, the list is sorted in place by market before it is emitted.
     */
    private void loadStockList(ObservableEmitter<List<Stock>> emitter) throws Throwable {
        List<Stock> list = SingleManager.getOptStockManager().getStocks(groupId);
        if (SingleManager.getOptStockManager().isSortEnabled()) {
            Collections.sort(list, StockSorter::compareByMarket);
        }
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Puts the group id and name into the arguments bundle under "group_id" and "group_name".
     */
    public static OptStockFragment newInstance(int groupId, String groupName) {
        OptStockFragment optStockFragment = new OptStockFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_name", groupName);
        bundle.putInt("group_id", groupId);
        optStockFragment.setArguments(bundle);
        return optStockFragment;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Group 3 hides the "powered" divider and text.
        if (groupId == 3) {
            view.findViewById(R.id.powered_divider).setVisibility(View.GONE);
            view.findViewById(R.id.powered_tv).setVisibility(View.GONE);
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        accountGuideView = view.findViewById(R.id.v_account_guide);
        bottomLine = view.findViewById(R.id.line_bottom);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets the pool keep up to 30 spare holders of view type 0, so fast scrolling can reuse
        // more rows.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
        adapter = new OptStockAdapter(getActivity(), groupId);
        adapter.setDataList(stocks);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(getContext(), recyclerView, new RecyclerClickListener.OnItemActionListener() {

            @Override
            public void onAddStockClick() {
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class)
                        .putExtra("group_id", groupId)
                        .putExtra("group_name", groupName));
            }

            private void onPopupCallback(Object result) {
                refreshLayout.setEnableRefresh(true);
            }

            // The popup opens only when no refresh is in progress and sortOrder is 0. That keeps
            // the row order equal to the stored order, which moveStockToTop writes back.
            // Pull-to-refresh stays disabled until the popup's callback re-enables it, and the
            // popup is created once and then reused.
            @Override
            public void onItemLongPress(View view, int index) {
                selectedIndex = index;
                if (refreshLayout.getState() == RefreshState.None && sortOrder == 0) {
                    refreshLayout.setEnableRefresh(false);
                    if (optStockStore == null) {
                        optStockStore = new QuoteOptionPopup(mActivity, this::onOptionSelected, false);
                        optStockStore.setCallback(this::onPopupCallback);
                    }
                    int xOffset = UIUtil.dpToPx(21.0F);
                    // Places the popup above the stock-name view. For example, with a 40 px name
                    // height at density 2, yOffset is -40 - 104 = -144 px, and xOffset is 42 px.
                    int yOffset = -view.findViewById(R.id.stock_name).getHeight() - UIUtil.dpToPx(52.0F);
                    optStockStore.showAsDropDown(view.findViewById(R.id.stock_name), xOffset, yOffset, Gravity.CENTER_HORIZONTAL);
                }
            }

            // OTC fund stocks open the fund web page built from their code. Any other stock opens
            // the detail screen with OTC funds filtered out, so its index is recomputed within
            // that filtered list: for [A, fund, B], tapping B at index 2 gives realIndex 1.
            @Override
            public void onItemClick(View view, int index) {
                Stock stock = stocks.get(index);
                boolean isOtcFundStock = stock.isOtcFundStock();
                if (isOtcFundStock) {
                    CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + stock.getCode()));
                } else {
                    List<Stock> realStocks = ListUtils.filter(stocks, val -> isNotOtcFundStock(val));
                    int realIndex = realStocks.indexOf(stock);
                    StockQuoteRouterKt.openStockDetail(mActivity, realStocks, realIndex, this::onPermissionResult);
                }
            }

            // Rereads the display settings, applies the sort type and change-rate mode to the
            // adapter, and rebuilds the list.
            @Override
            public void onIndexClick() {
                syncSettings();
                adapter.setQuoteMode(sortType, showChangeRate);
                refreshList();
            }

            @Override
            public void onAddPicClick() {
                PictureToLoadStockActivity.start(mActivity);
            }

            @Override
            public void onTouchSlopExceeded() {
                if (optStockStore != null) {
                    optStockStore.dismiss();
                }
                dismissPopup();
            }

            private Boolean isNotOtcFundStock(Stock stock) {
                return !stock.isOtcFundStock();
            }

            // Index 0 moves the stock to the top, 1 asks to confirm deletion, 2 opens the group
            // dialog (or a login prompt when logged out), and 3 opens the edit screen. Any other
            // index is ignored. All of them act on selectedIndex as set by the last long press.
            private void onOptionSelected(int index) {
                switch (index) {
                    case 0:
                        moveStockToTop();
                        break;
                    case 1:
                        showDeleteConfirm();
                        break;
                    case 2:
                        if (SingleManager.getUserInfo().isLogin()) {
                            if (optStockBridge == null) {
                                optStockBridge = new OptionalGroupDialog((RxAppCompatActivity) mActivity, this::onStockChosen);
                            }
                            optStockBridge.showStock(adapter.getStock(selectedIndex));
                        } else {
                            DialogHelper.showTwoButtonDialog(getActivity(), "", requireActivity().getString(R.string.pls_login), getActivity().getString(R.string.login), this::openLogin,
                                    getActivity().getString(R.string.next_time), () -> {
                                //do nothing
                            }, true);
                        }
                        break;
                    case 3:
                        OptStockEditActivity.startWithStock(getActivity(),
                                adapter.getStock(selectedIndex).getId(), groupName, groupId);
                        break;
                }
            }

            private void openLogin() {
                LoginActivity.start(getActivity());
            }

            private void onStockChosen(Stock targetStock) {
                loadData();
            }

            // Forwards the permission result to requestQuotes, which refreshes user info with a
            // loading indicator.
            private Unit onPermissionResult(Boolean gained) {
                requestQuotes(gained);
                return null;
            }


        }));

        // The subscription lives until DESTROY. observeOn moves row updates onto the main thread,
        // whatever thread the manager pushes from.
        Observable.create(this::setDataSubject).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(RxSchedulers.mainThread()).subscribe(this::onRealtimeUpdate, this::onLoadError);


        noticeBar = view.findViewById(R.id.option_notice_bar);
        noticeBar.setMarqueeMaxLine(1);
        noticeBar.setOnMarqueeListener(new NotificationBar.OnMarqueeListener<NotificationBar.NotificationItem>() {

            @Override
            public void onClick(NotificationBar.NotificationItem item, int index) {
                // Only notice items of type 3 react to a click, by refreshing quote permissions;
                // other types are ignored.
                switch (item.getType()) {
                    case 3:
                        requestQuotes(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClose(NotificationBar.NotificationItem item, int index) {
                OnMarqueeListenerDefaults.onClose(this, item, index);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // All three subscriptions are tied to this fragment's lifecycle. Stock-change and
        // opt-update events reload only while the fragment is showing. Opt-update events posted by
        // this class are ignored, because deleteStock already reloads. User-state changes refresh
        // the permission banner on the main thread.
        super.onCreate(savedInstanceState);
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockChangeEvent.class).subscribe(new NextObserver<StockChangeEvent>() {
            @Override
            public void onNext(StockChangeEvent event) {
                if (isShowing()) {
                    loadData();
                }
            }
        });

        // 订阅自选股更新事件
        SingleManager.getRxBus().toAutoLifecycleObservable(this, OptUpdateEvent.class).subscribe(new NextObserver<OptUpdateEvent>() {
            @Override
            public void onNext(OptUpdateEvent event) {
                if (isShowing() && !OptStockFragment.class.getName().equals(event.getCallerClassName())) {
                    loadData();
                }
            }
        });

        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserManager.UserState.class).observeOn(RxSchedulers.mainThread()).subscribe(new NextObserver<UserManager.UserState>() {
            @Override
            public void onNext(UserManager.UserState data) {
                updatePermissionBanner();
            }
        });
    }

    /**
     * Asks the manager to refresh the quote helper and closes the header after 1 s without waiting
     * for any result.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout content) {
        SingleManager.getOptStockManager().notifyOptQuoteHelper(false);
        refreshLayout.postDelayed(this::finishRefresh, 1000L);
        reportWatchlistTrack();
    }

    private void requestQuotes(boolean gained) {
        LoginUtils.refreshUserInfoWithLoading(mActivity, gained, bindToLifecycle(), this::onRefreshCompleted);
    }

    /**
     * Replaces stocks with the list from loadStockList. It reapplies the quote mode and then, for
     * a non-zero sortOrder, re-sorts using the current market type before the adapter receives the
     * list.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void loadData() {
        Observable.create(this::loadStockList).compose(RxSchedulers.ioSchedulers()).compose(bindToLifecycle())
                .subscribe(new NextObserver<List<Stock>>() {
            @Override
            public void onNext(List<Stock> result) {
                stocks = result;
                adapter.setQuoteMode(sortType, showChangeRate);
                if (sortOrder != 0) {
                    StockSorter.sortStocksDefault(stocks, sortOrder, marketType);
                }
                adapter.setDataList(stocks);
                reportWatchlistTrack();
            }
        });
    }

    /**
     * Reorders locally, saves the whole list as the group's new order, and reloads. For example,
     * [A, B, C] with selectedIndex 2 becomes [C, A, B]. An empty list or an out-of-range index
     * does nothing.
     */
    @SuppressLint("CheckResult")
    private void moveStockToTop() {
        if (!stocks.isEmpty() && selectedIndex >= 0 && selectedIndex < stocks.size()) {
            final Stock targetStock = stocks.remove(selectedIndex);
            DialogHelper.showErrorToastNow(String.format(mActivity.getString(R.string.stock_toTop), targetStock.getName()));
            stocks.add(0, targetStock);
            SingleManager.getOptStockManager().setGroupStocks(groupId, stocks);
            loadData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSkinChanged(boolean isDefault) {
        updateGuideVisibility();
    }

    /**
     * No-argument refresh callback: it only reports tracking.
     */
    @Override
    public void onRefresh() {
        reportWatchlistTrack();
    }


    /**
     * Stream updates are wanted only while the fragment is visible. Becoming visible reloads data
     * and subscribes; becoming hidden stops the marquee and unsubscribes.
     */
    @Override
    protected void onVisibleChange(boolean visible) {
        if (visible) {
            updateGuideVisibility();
            loadData();
            updatePermissionBanner();
            SingleManager.getOptStockManager().addListener(streamListener);
            LoginUtils.queryBmpQuoteToken();
        } else {
            accountGuideView.getMarquee().stopFlipping();
            SingleManager.getOptStockManager().removeListener(streamListener);
        }
    }


    /**
     * Only groups 0, 1, 2 and 6 show this banner. Group 0 prompts if any of the HK, US or US
     * option permissions was kicked out, group 1 for HK, group 2 for US, and group 6 for US
     * options. For example, group 0 with only HK kicked out still needs the confirmed quote
     * statement, while group 1 in the same case shows the bar without it.
     */
    private void updatePermissionBanner() {
        if (groupId != 0 && groupId != 1 && groupId != 2 && groupId != 6) {
            return;
        }
        boolean permissionKickOutHK = SingleManager.getUserInfo().isPermissionKickOut("hk");
        boolean permissionKickOutUS = SingleManager.getUserInfo().isPermissionKickOut("us");
        boolean permissionKickOutOptionUS = SingleManager.getUserInfo().isPermissionKickOut("usoption");
        boolean combineUsAndUsOptionPrompt = groupId == 0 && (permissionKickOutHK || permissionKickOutUS || permissionKickOutOptionUS);
        boolean hkPrompt = groupId == 1 && permissionKickOutHK;
        boolean usPrompt = groupId == 2 && permissionKickOutUS;
        boolean upOptionPrompt = groupId == 6 && permissionKickOutOptionUS;
        final boolean alreadyExtend = SingleManager.getUserInfo().isConfirmQuoteStatement();
        // 除港股分组外, 其余提示需拥有 extend 权限才显示
        final boolean shouldShowNoticeBar = hkPrompt || ((usPrompt || upOptionPrompt || combineUsAndUsOptionPrompt) && alreadyExtend);
        LoginUtils.updatePermissionNotification(noticeBar, shouldShowNoticeBar);
    }

}
