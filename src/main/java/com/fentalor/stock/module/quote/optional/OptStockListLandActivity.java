/*
 * Shows one watchlist group in a full-screen landscape table whose header chooses the sort column
 * and direction. onStart loads the group's stocks and subscribes to quotes, and onStop
 * unsubscribes. Group 4 uses setQuoteListener and clearQuoteListener, while other groups drive the
 * quote helper and use addListener and removeListener. Pushed RealtimeStream values go through
 * realtimeEmitter into a throttled main-thread pipeline, and other streams refresh the list.
 * Header changes arrive in onStateChanged, which maps them to stateCode and displayMode and
 * re-sorts through updateView.
 */
package com.fentalor.stock.module.quote.optional;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockLandAdapter;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockQuoteRouterKt;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import scroll.ItemListener;
import scroll.ItemListenerDefaults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.quote.optional.QuoteListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import collection.ListUtils;

import stock.sort.StockSorter;

import com.yx.basic.model.http.engine.base.RxSchedulers;

public class OptStockListLandActivity extends BaseActivity implements LandTitleContainer.StateChangeListener {

  private int groupId;
  private String groupName;
  private HVSRecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  private StateLayout stateLayout;
  private ImageView backButton;
  private LandTitleContainer titleContainer;
  private OptStockLandAdapter adapter;
  private List<Stock> stocks = new ArrayList<>();
  /**
   * A displayMode of 0 means the manager's own order, which updateView restores by reloading; any
   * other value means the list is sorted with stateCode.
   */
  private int displayMode;
  private int stateCode;
  private ObservableEmitter<RealtimeStream> realtimeEmitter;
  /**
   * Holds the current loadStocks subscription so that a repeated load disposes the previous one
   * first.
   */
  private Disposable subscription;
  /**
   * Used as the throttleFirst window: the first stream in each 300 ms window passes and the rest
   * of that window are dropped.
   */
  private final int debounceMillis = 300;
  private QuoteListener streamConsumer = stream -> onStreamReceived(stream);
  /**
   * A pull re-registers the listener for group 4; for other groups it asks the quote helper to
   * notify right away.
   */
  SimpleMultiPurposeListener refreshListener = new SimpleMultiPurposeListener() {
    @Override
    public void onRefresh(@NonNull RefreshLayout content) {
      super.onRefresh(content);
      if (groupId == 4) {
        SingleManager.getOptStockManager().setQuoteListener(streamConsumer);
      } else {
        SingleManager.getOptStockManager().notifyOptQuoteHelperNow();
      }
      content.setHeight(200);
    }
  };

  @Override
  protected void initBaseData() {
    super.initBaseData();
    groupName = getIntent().getStringExtra("group_name");
    groupId = getIntent().getIntExtra("group_id", -1);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void initBaseView() {
    // Replaces the empty-view text and removes its drawables. The content view is shown first,
    // until loadStocks decides between empty and content.
    stateLayout = findViewById(R.id.layout_state);
    ((TextView) stateLayout.getEmptyView().findViewById(R.id.tv_empty))
        .setText(R.string.opt_stock_empty);
    ((TextView) stateLayout.getEmptyView().findViewById(R.id.tv_empty)).setCompoundDrawables(null, null, null, null);

    stateLayout.showContent();
    refreshLayout = findViewById(R.id.layout_refresh);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnMultiPurposeListener(refreshListener);
    recyclerView = findViewById(R.id.recycler_view);
    titleContainer = findViewById(R.id.title_container);
    titleContainer.initTags();
    titleContainer.setChangeListener(this);
    backButton = findViewById(R.id.iv_back);
    adapter = new OptStockLandAdapter(this, groupId);

    adapter.setItemListener(
        new ItemListener() {
          @Override
          public boolean onItemClick(int pos) {
            // pos indexes the adapter's data list, which can be in sorted order.
            Stock stock = adapter.getDataList().get(pos);

            if (stock.isOtcFundStock()) {
              CommonWebViewActivity.startWithTitleAndUrl(
                  OptStockListLandActivity.this,
                  "",
                  UrlUtils
                      .buildMainUrl(
                          "/hqzx/market/fund.html#/detail/isin=" + stock.getCode().toUpperCase()));
            } else {
              // Fund stocks cannot open the landscape quote, so the start index is taken in the
              // filtered list.
              List<Stock> notOtcFundStocks =
                  ListUtils.filter(
                      adapter.getDataList(),
                      stock1 -> !stock1.isOtcFundStock());
              StockQuoteRouterKt.openStockLandscape(OptStockListLandActivity.this,  notOtcFundStocks,
                  notOtcFundStocks.indexOf(stock),
                  null);
            }
            return true;
          }

          @Override
          public boolean onItemLongClick(int pos) {
            return ItemListenerDefaults.onItemLongClick(this, pos);
          }
        });
    recyclerView.setAdapter(adapter);
    backButton.setOnClickListener(v -> onBackClick(v));
    // Pushed streams are throttled to one per 300 ms before they reach the adapter, and the
    // pipeline is disposed on activity destroy.
    Observable.<RealtimeStream>create(emitter -> setRealtimeEmitter(emitter))
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .throttleFirst(debounceMillis, TimeUnit.MILLISECONDS)
        .observeOn(RxSchedulers.mainThread())
        .subscribe(stream -> onRealtimeUpdate(stream),e -> onStreamError(e));
  }

  private void onStreamError(Throwable e)throws Throwable {
    AppLogger.logException(TAG, e);
  }

  private void disposeSubscription() {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  private void refreshList() {
    if (displayMode != 0) {
      updateView();
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Overrides the reported orientation to landscape before the superclass handles the change,
    // whatever the device's actual rotation.
    newConfig.orientation = Configuration.ORIENTATION_LANDSCAPE;
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_optional_stock_land;
  }

  @Override
  protected boolean isImmersiveStatusBar() {
    return false;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Stocks are loaded before the quote subscription, so incoming updates find rows to refresh.
    loadStocks();
    subscribeQuotes();
  }

  private void loadStocks() {
    disposeSubscription();
    Observable.<List<Stock>>create(emitter -> fetchStocks(emitter))
        .compose(bindToLifecycle())
        .subscribe(
            new NextObserver<List<Stock>>() {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                stateLayout.showError();
              }

              @Override
              public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                subscription = d;
              }

              @Override
              public void onNext(List<Stock> list) {
                stocks = list;
                adapter.setDataList(stocks);
                // An empty group shows the empty view; a failed load shows the error view from
                // onError.
                if (stocks.size() == 0) {
                  stateLayout.showEmpty();
                } else {
                  stateLayout.showContent();
                }
              }
            });
  }

  private void subscribeQuotes() {
    if (groupId == 4) {
      SingleManager.getOptStockManager().setQuoteListener(streamConsumer);
    } else {
      SingleManager.getOptStockManager().notifyOptQuoteHelperNow();
      SingleManager.getOptStockManager().addListener(streamConsumer);
    }
  }

  public void updateView() {
    if (displayMode == 0) {
      loadStocks();
    } else {
      // Sorts stocks in place: mode 2 passes direction 1, and any other non-zero mode passes 2.
      // Mode 0 instead reloads the list to get the unsorted order back.
      StockSorter.sortStocks(
          stocks, displayMode == 2 ? 1 : 2, stateCode, groupId);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onStateChanged(int state, int mode) {
    // Header states up to 5 pass through unchanged, 6 maps to 11, 7 maps to 12, and higher states
    // drop by 2; for example, state 8 becomes stateCode 6.
    if (state <= 5) {
      stateCode = state;
    } else if (state == 6) {
      stateCode = 11;
    } else if (state == 7) {
      stateCode = 12;
    } else {
      stateCode = state - 2;
    }
    displayMode = mode;
    updateView();
  }

  @Override
  protected void onStop() {
    super.onStop();
    unsubscribeStream();
  }

  public void unsubscribeStream() {
    // Mirrors subscribeQuotes: each group type releases what it registered in onStart.
    if (groupId == 4) {
      SingleManager.getOptStockManager().clearQuoteListener();
    } else {
      SingleManager.getOptStockManager().clearQuoteHelper();
      SingleManager.getOptStockManager().removeListener(streamConsumer);
    }
  }

  @Override
  public void finish() {
    super.finish();
    // On API 27 and above, finishing requests sensor-portrait orientation.
    if (Build.VERSION.SDK_INT >= 27) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  private void setRealtimeEmitter(ObservableEmitter<RealtimeStream> emitter)throws Throwable {
    this.realtimeEmitter = emitter;
  }

  private void fetchStocks(final ObservableEmitter e)throws Throwable {
    List<Stock> stocks = SingleManager.getOptStockManager().getStocks(groupId);
    if (SingleManager.getOptStockManager().isSortEnabled()) {
      Collections.sort(stocks, StockSorter::compareByMarket);
    }
    e.onNext(stocks);
    e.onComplete();
  }

  private void onStreamReceived(DomainModelStream stream) {
    // Null streams are ignored. Pushed RealtimeStream values go to the throttled pipeline once
    // realtimeEmitter is set, and all other streams refresh the list on the UI thread.
    if (stream == null) {
      return;
    }
    if (stream.isPushSource() && stream instanceof RealtimeStream) {
      if (realtimeEmitter != null) {
        realtimeEmitter.onNext((RealtimeStream) stream);
      }
    } else {
      runOnUiThread(() -> refreshList());
    }
  }

  private void onRealtimeUpdate(RealtimeStream stream)throws Throwable {
    // When sorted, the whole list is re-sorted and redrawn; otherwise only the row of the first
    // info's stock is rebound, with payload 0.
    if (displayMode != 0) {
      updateView();
      adapter.notifyDataSetChanged();
    } else {
      adapter.notifyItemChanged(
          adapter.indexOfStockId(stream.getInfos().get(0).getStock().getId()), 0);
    }
  }

  private void onBackClick(View view) {
    finish();
  }
}
