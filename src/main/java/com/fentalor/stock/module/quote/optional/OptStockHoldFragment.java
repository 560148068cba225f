/*
 * Shows one watchlist group's stocks in a pull-to-refresh list and keeps the rows current from
 * quote streams. loadData reads the group's stocks off the main thread through fetchOptStocks,
 * sorts them if needed and hands them to the adapter; it runs when the fragment becomes visible,
 * or when a RefreshEvent arrives while it is showing. While visible, streamConsumer is registered
 * with the shared stock manager. Null or request-sourced streams redraw the whole list, while
 * pushed RealtimeStream values go through streamHolder into the Rx pipeline built in initBaseView
 * and reach onRealtimeUpdate on the main thread. A tap opens a detail screen, and a long press
 * offers a popup for adding the stock to a group.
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
import com.fentalor.stock.module.quote.optional.views.OptionQuoteGuideView;
import com.fentalor.stock.module.quote.search.SearchActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.cyvino.QuoteOptionPopup;

import app.event.RefreshEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.optional.OptionalGroupDialog;
import app.optional.RecyclerClickHelper;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.util2.UIUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.quote.optional.QuoteListener;

import stock.sort.StockSorter;

import com.trello.rxlifecycle4.android.FragmentEvent;

import com.yx.basic.model.http.engine.base.RxSchedulers;

public class OptStockHoldFragment extends BaseOptStockFragment implements OnRefreshListener {
  private OptionQuoteGuideView guideView;
  /**
   * Held as a field so that every setQuoteListener call registers the same listener instance
   * instead of a new lambda.
   */
  private QuoteListener streamConsumer = stream -> onStreamReceived(stream);

  /**
   * The group id and name are kept in the fragment arguments, which Android restores when it
   * recreates the fragment.
   */
  public static OptStockHoldFragment newInstance(int groupId, String groupName) {
    OptStockHoldFragment fragment = new OptStockHoldFragment();
    Bundle bundle = new Bundle();
    bundle.putString("group_name", groupName);
    bundle.putInt("group_id", groupId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initBaseView(View view) {
    super.initBaseView(view);
    refreshLayout = view.findViewById(R.id.refresh_layout);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setEnableLoadMore(false);
    recyclerView = view.findViewById(R.id.recycler_view);
    guideView = view.findViewById(R.id.v_account_guide);
    // Raises the recycled-holder cap for view type 0 to 30, so the full-list redraws that sorted
    // updates cause can reuse rows instead of inflating new ones.
    recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 30);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new OptStockAdapter(getActivity(), groupId);
    // The adapter is given the current stocks reference; loadData replaces that reference, so it
    // calls setDataList again after each load.
    adapter.setDataList(stocks);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(
        new RecyclerClickListener(
            getActivity(),
            recyclerView,
            new RecyclerClickListener.OnItemActionListener() {
              @Override
              public void onIndexClick() {
                // Re-reads the sort and display settings, pushes them to the adapter, then
                // refreshes so the header change shows at once.
                syncSettings();
                adapter.setQuoteMode(sortType, showChangeRate);
                refreshList();
              }

              @Override
              public void onTouchSlopExceeded() {
                // A drag past touch slop closes the popups so they do not stay anchored to a row
                // that is scrolling away.
                if (optStockStore != null) {
                  optStockStore.dismiss();
                }

                dismissPopup();
              }

              @Override
              @SuppressLint("CheckResult")
              public void onItemLongPress(View view, int position) {
                // Recorded before the guards, because the popup action later reads selectedIndex
                // to find the stock that was long-pressed.
                selectedIndex = position;
                // Long press does nothing while the refresh header is opening or while the list is
                // sorted (sortOrder not 0).
                if (refreshLayout.getState().isOpening) {
                  return;
                }

                if (sortOrder != 0) {
                  return;
                }

                // This call is paired with setEnableRefresh(true) in the popup callback below. Keep the two
                // together whenever the popup is shown.
                refreshLayout.setEnableRefresh(false);
                // The popup is built once and reused. Its action reads selectedIndex when it
                // fires, so it follows whichever row was pressed last. Only action type 2 is
                // handled: logged-out users get a login prompt, and logged-in users get
                // optStockBridge, which is also created lazily and then reused.
                if (optStockStore == null) {
                  optStockStore =
                      new QuoteOptionPopup(
                          getActivity(),
                          type -> {
                            if (type != 2) {
                              return;
                            }
                            if (!SingleManager.getUserInfo().isLogin()) {
                              DialogHelper.showTwoButtonDialog(
                                  getActivity(),
                                  "",
                                  ResUtils.getString(R.string.pls_login),
                                  getActivity().getString(R.string.login),
                                  () -> openLoginPage(),
                                  getActivity().getString(R.string.next_time),
                                  () -> onCancel(),
                                  true);
                              return;
                            }
                            if (optStockBridge == null) {
                              optStockBridge =
                                  new OptionalGroupDialog(
                                      (RxAppCompatActivity) mActivity, null);
                            }
                            optStockBridge.showStock(adapter.getStock(selectedIndex));
                          },
                          true);

                  optStockStore.setCallback(
                      o -> {
                        refreshLayout.setEnableRefresh(true);
                      });
                }
                // Shifts the popup 21dp right and above the stock name. For example, at density 3
                // with a 60px name view, the y offset is -60 - 156 = -216px.
                int padding = UIUtil.dpToPx(21.0F);
                optStockStore.showAsDropDown(
                    view.findViewById(R.id.stock_name),
                    padding,
                    -view.findViewById(R.id.stock_name).getHeight() - UIUtil.dpToPx(52.0F),
                    1);
              }

              @Override
              public void onItemClick(View view, int position) {

                // position indexes stocks directly, so the adapter rows must follow the order of
                // stocks.
                Stock data = stocks.get(position);
                if (data.isOtcFundStock()) {
                  CommonWebViewActivity.startWithTitleAndUrl(
                      mActivity,
                      "",
                      UrlUtils.buildMainUrl("/hqzx/market/fund.html#/detail/" + data.getCode().toUpperCase()));
                } else {
                  // Only non-fund stocks can be paged in the detail screen, so the start index is
                  // taken in the filtered list. For example, with [A, F(fund), B] and a tap on B,
                  // the ids are [A, B] and the index is 1.
                  ArrayList<String> stockIds = new ArrayList<>();
                  for (Stock stock : stocks) {
                    if (!stock.isOtcFundStock()) {
                      stockIds.add(stock.getId());
                    }
                  }
                  StockDetailActivity.startActivity(
                      mActivity, stockIds, stockIds.indexOf(data.getId()));
                }
              }

              @Override
              public void onAddPicClick() {
                RecyclerClickHelper.onRecyclerItemClick(this);
              }

              @Override
              public void onAddStockClick() {
                // Passes the current group id to the search screen under "group_id".
                mActivity.startActivity(
                    new Intent(mActivity, SearchActivity.class).putExtra("group_id", groupId));
              }

              private void openLoginPage() {
                LoginActivity.start(getActivity());
              }

              private static void onCancel() {}
            }));
    // The emitter is stored in streamHolder, so onStreamReceived can push into this pipeline. It
    // is disposed when the fragment is destroyed, and observeOn delivers updates on the main
    // thread before they touch the adapter.
    Observable.<RealtimeStream>create(emitter -> setStreamEmitter(emitter))
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .observeOn(RxSchedulers.mainThread())
        .subscribe(stream -> onRealtimeUpdate(stream),e -> onStreamError(e));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Events that arrive while the fragment is hidden are ignored; onVisibleChange reloads the
    // data when it shows again.
    SingleManager.getRxBus()
        .toAutoLifecycleObservable(this, RefreshEvent.class)
        .subscribe(
            new NextObserver<RefreshEvent>() {
              @Override
              public void onNext(RefreshEvent refreshEvent) {
                if (isShowing()) {
                  loadData();
                }
              }
            });
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout content) {
    // Re-registers the quote listener with false as its second argument. The spinner closes after
    // a fixed 1000 ms whether or not new quotes have arrived.
    SingleManager.getOptStockManager().setQuoteListener(streamConsumer, false);
    refreshLayout.postDelayed(() -> finishRefreshing(), 1000);
  }

  @Override
  protected void onSkinChanged(boolean dark) {
    // The guide view is re-shown on a skin change only for group 4.
    if (groupId == 4) {
      guideView.showGuide(groupId);
    }
  }

  /**
   * 更新股票数据，然后获取行情数据。出现时订阅行情，不出现时取消行情订阅
   */
  @Override
  protected void onVisibleChange(boolean isVisible) {
    if (isVisible) {
      if (groupId == 4) {
        guideView.showGuide(groupId);
      }
      loadData();
      SingleManager.getOptStockManager().setQuoteListener(streamConsumer, false);
    } else {
      // With the listener cleared, no stream updates reach this list while it is hidden.
      SingleManager.getOptStockManager().clearQuoteListener();
    }
  }

  /** 刷新自选股数据 */
  @SuppressLint("CheckResult")
  @Override
  protected void loadData() {
    // Stocks are read on the io schedulers, and the subscription is bound to the fragment
    // lifecycle.
    Observable.<List<Stock>>create(emitter -> fetchOptStocks(emitter))
        .compose(com.yx.basic.model.http.engine.base.RxSchedulers.ioSchedulers())
        .compose(bindToLifecycle())
        .subscribe(
            new NextObserver<List<Stock>>() {
              @Override
              public void onNext(List<Stock> list) {
                // Sorting happens before setDataList, so the adapter receives the list already in
                // its final order.
                stocks = list;
                adapter.setQuoteMode(sortType, showChangeRate);
                if (sortOrder != 0) {
                  StockSorter.sortStocksDefault(stocks, sortOrder, marketType);
                }
                adapter.setDataList(stocks);
              }
            });
  }

  private void onStreamError(Throwable e)throws Throwable {
    AppLogger.logException(TAG, e);
  }

  private void finishRefreshing() {
    refreshLayout.finishRefresh();
  }

  private void setStreamEmitter(ObservableEmitter emitter) throws Throwable {
    this.streamHolder = emitter;
  }

  private void fetchOptStocks(final ObservableEmitter e) throws Throwable {
    // Sorts the list returned by the manager in place by market when sorting is enabled, then
    // emits it once and completes.
    List<Stock> stocks = SingleManager.getOptStockManager().getStocks(groupId);
    if (SingleManager.getOptStockManager().isSortEnabled()) {
      Collections.sort(stocks, StockSorter::compareByMarket);
    }
    e.onNext(stocks);
    e.onComplete();
  }

  private void onStreamReceived(DomainModelStream stream) {
    // Null and request-sourced streams trigger a full redraw posted to the RecyclerView's thread.
    // Pushed RealtimeStream values go to streamHolder only once initBaseView has set it; other
    // streams are ignored.
    if (stream == null || stream.isRequestSource()) {
      recyclerView.post(() -> refreshList2());
      return;
    }
    if (stream.isPushSource() && stream instanceof RealtimeStream) {
      if (streamHolder != null) {
        streamHolder.onNext((RealtimeStream) stream);
      }
    }
  }

  private void refreshList2() {
    // When sorted, the order may change, so refreshList runs; otherwise a plain redraw is enough.
    if (sortOrder != 0) {
      refreshList();
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  /** 有排序时重新排序整个列表，否则只刷新推送股票对应的 item。 */
  private void onRealtimeUpdate(RealtimeStream stream)throws Throwable {
    // In the unsorted case only the row for the first info's stock is rebound, with payload 0.
    if (sortOrder != 0) {
      refreshList();
      adapter.notifyDataSetChanged();
    } else {
      adapter.notifyItemChanged(
          adapter.indexOfStock(stream.getInfos().get(0).getStock().getId()), 0);
    }
  }
}
