/*
 * Shows the user's stock price alerts in a refreshable list, keeps each row's name and quote
 * current from realtime quote streams, and deletes an alert when a row reports a click.
 * loadWarnings fetches every alert on resume, on a new intent, on pull-to-refresh, on reload from
 * the state layout and after a successful delete. A non-empty result replaces the adapter list and
 * then opens quote streams for those stocks. Stocks are grouped by market, each market stream's
 * push and polling rate follow the user's permission level for that market, and the streams are
 * merged into one subscription held in realtimeDisposable. That subscription is cancelled on pause
 * and before each new merge, so at most one is live.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.BaseRecyclerActivity;
import com.fentalor.stock.module.information.views.RecyclerViewLinearLayoutManager;
import com.fentalor.stock.module.quote.stockquote.adapter.StockWarningAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.stock.remind.request.DeleteNotifyRequest;
import com.yx.basic.model.http.api.stock.remind.response.StockAllWarningResponse;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.setting.GlobalSettingManager;
import app.ui.util.DialogHelper;
import util.NetworkUtils;
import app.util2.UIUtil;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

public class MyWarningActivity  extends BaseRecyclerActivity implements StockWarningAdapter.OnStockClickListener {

	/**
	 * The adapter's data list is the only store of rows; quote updates change its elements in
	 * place instead of building new ones.
	 */
	private StockWarningAdapter adapter;
	/**
	 * Hidden at the start of each quote subscription and shown again by addMarketStream for any
	 * market on delayed quotes.
	 */
	private TextView delayTipView;
	private NewsHttpLoader loader;

	/**
	 * Set in the merged stream's onSubscribe and cleared by cancelRealtimeSubscription; null means
	 * nothing is live.
	 */
	private Disposable realtimeDisposable;

	@Override
	protected void initBaseView() {
		super.initBaseView();
		setTitleRes(R.string.mine_remind);
		delayTipView = findViewById(R.id.tv_bmp);
		delayTipView.setText(R.string.warn_delay_tips);


		loader = new NewsHttpLoader();
		// With clipToPadding off, rows scroll through the 10dp top and bottom padding instead of
		// being cut at its edge.
		recyclerView.setPadding(0, UIUtil.dpToPx(10.0F), 0, UIUtil.dpToPx(10.0F));
        recyclerView.setClipToPadding(false);
		recyclerView.setLayoutManager(new RecyclerViewLinearLayoutManager(this));
		recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
				.colorResId(R.color.backgroundMain)
				.size(UIUtil.dpToPx(10.0F))
				.build());

		// The request returns all alerts at once, so there is no further page to load.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(this::onRefresh);

		adapter = new StockWarningAdapter(this);
		adapter.setOnStockClickListener(this);

		recyclerView.setAdapter(adapter);


		stateLayout.setEmptyText(R.string.stock_remind_empty);
		stateLayout.setEmptySrc(R.drawable.empty_stock_warning);
		stateLayout.setOnReloadListener(this::loadWarnings);
	}

	private void onRefresh(RefreshLayout refreshContent) {
		loadWarnings();
	}

	private void loadWarnings(){
		// Each call sends a fresh request, and a non-empty success overwrites the whole adapter
		// list.
		loader.getAllWarnings().subscribe(new NextObserver<BaseResponse<StockAllWarningResponse>>(){


			@Override
			public void onError(Throwable e) {
				super.onError(e);
				refreshLayout.finishRefresh();
				// With a reachable network a failure shows the empty state; with no network it
				// shows the error state with its reload action.
				if (NetworkUtils.isNetworkAvailable(MyWarningActivity.this)) {
					showEmpty();
				} else {
					showError();
				}
			}

			@Override
			public void onNext(BaseResponse<StockAllWarningResponse> stockAllWarningResponseBaseResponse) {
				super.onNext(stockAllWarningResponseBaseResponse);
				if (stockAllWarningResponseBaseResponse.isSuccess()) {
					if (stockAllWarningResponseBaseResponse.getData() != null && stockAllWarningResponseBaseResponse.getData().getStockList() != null &&
							stockAllWarningResponseBaseResponse.getData().getStockList().size() != 0) {
						showLoading();
						adapter.getDataList().clear();
						adapter.getDataList().addAll(stockAllWarningResponseBaseResponse.getData().getStockList());
						adapter.notifyDataSetChanged();

						// Each alert becomes a Stock key from its market and code, so the quote
						// streams follow exactly the rows just shown.
						List<Stock> stocks = new ArrayList<>();
						for (StockWarningResponse response : stockAllWarningResponseBaseResponse.getData().getStockList()) {
							stocks.add(Stock.newStock(response.getStockMarket(), response.getStockCode()));
						}
						subscribeRealtimeQuotes(stocks);
					} else {
						// No warnings left: the rows of the deleted ones go too.
						adapter.getDataList().clear();
						adapter.notifyDataSetChanged();
						showContent();
					}
				} else {
					// An unsuccessful response shows the empty state and leaves the adapter rows
					// unchanged.
					showEmpty();
				}
				refreshLayout.setEnableLoadMore(false);
				refreshLayout.finishRefresh();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		cancelRealtimeSubscription();
	}

	private void cancelRealtimeSubscription() {
		// Repeated calls are harmless: the handle is nulled after disposal, so later calls return
		// here.
		if (realtimeDisposable == null || realtimeDisposable.isDisposed()) {
			return;
		}
		realtimeDisposable.dispose();
		realtimeDisposable = null;
	}

	private void subscribeRealtimeQuotes(List<Stock> stockList) {
		if (stockList == null || stockList.isEmpty()) {
			return;
		}

		// A stock that is neither HK, US nor HS falls through every branch and gets no quote
		// stream.
		List<Stock> hkStockList = new ArrayList<Stock>();
		List<Stock> usStockList = new ArrayList<Stock>();
		List<Stock> hsStockList = new ArrayList<Stock>();

		for (Stock stock : stockList) {
			if (null == stock) {
				continue;
			}
			if (stock.isHKStock()) {
				hkStockList.add(stock);
			} else if (stock.isUSStock()) {
				usStockList.add(stock);
			} else if (stock.isHSStock()) {
				hsStockList.add(stock);
			}
		}

		List<Observable<RealtimeStream>> realtimes = new ArrayList<>();
		// Resetting here means the tip reflects only the current list's markets.
		delayTipView.setVisibility(View.GONE);
		addMarketStream(hkStockList, "hk", realtimes);
		addMarketStream(usStockList, "us", realtimes);
		addMarketStream(hsStockList, "hs", realtimes);
        // The old subscription is cancelled only when a new stream exists; if every group is
        // empty, the previous one stays live.
        if (realtimes.size() > 0) {
			cancelRealtimeSubscription();
			// Only successful data-source emissions pass, and they are delivered on the main
			// thread because onNext changes the adapter.
			Observable.mergeArray((Observable<RealtimeStream>[]) realtimes.toArray(new Observable[0]))
					.filter(DomainModelStream::isDataSource)
					.filter(DomainModelStream::isSuccessed)
					.observeOn(RxSchedulers.mainThread())
					.subscribe(new NextObserver<RealtimeStream>() {
						@Override
						public void onError(Throwable e) {
							super.onError(e);
						}

						@Override
						public void onSubscribe(Disposable disposable) {
							super.onSubscribe(disposable);
							// Keeping the handle from onSubscribe is what lets onPause and later
							// merges cancel this stream.
							realtimeDisposable = disposable;
						}

						@Override
						public void onNext(RealtimeStream streams) {
							super.onNext(streams);
							if (streams.isSuccessed()) {
								List<QuoteInfo> list = streams.getInfos();
								if (list != null && list.size() > 0) {
									for (QuoteInfo quoteInfo : list) {
										// Every row whose stock id matches is updated, duplicates
										// included; the cost is quotes times rows per emission.
										for (StockWarningResponse stockWarningResponse : adapter.getDataList()) {
											if (TextUtils.equals(quoteInfo.getStock().getId(), stockWarningResponse.getStockId())) {
												stockWarningResponse.setStockName(quoteInfo.getStock().getName());
												stockWarningResponse.setQuoteInfo(quoteInfo);
											}
										}
									}
									// One full refresh per emission, after all matches are
									// written.
									adapter.notifyDataSetChanged();
								}
							}
						}
					});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the cancel in onPause, returning to the screen fetches the list again and
		// re-subscribes.
		loadWarnings();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadWarnings();
	}

	private void addMarketStream(List<Stock> marketStocks,
								 String marketTag,
								 List<Observable<RealtimeStream>> streams) {
		if (marketStocks == null || marketStocks.isEmpty()) {
			return;
		}
		// Example: level 3 keeps push on with the resend frequency; level 1 turns push off with
		// frequency 0; level 0 turns push off, uses the delayed frequency and shows the tip.
		int level = SingleManager.getUserInfo().getQuotePermission(marketTag);
		int freq = GlobalSettingManager.getInstance().getQuotesResendFreq();
		RealtimeStream model = QuoteManager.buildRealtimeStream((Collection) marketStocks,
				1,
				level);
		// Below level 2 no push subscription: level 1 is not refreshed, lower levels use the delayed refresh rate
		if (level < 2) {
			model.setSubscribeEnable(false);
			if (level == 1) {
				freq = 0;
			} else {
				delayTipView.setVisibility(View.VISIBLE);
				freq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
			}
		}
		// The returned Observable is only collected here; nothing is subscribed until
		// subscribeRealtimeQuotes merges the list.
		streams.add(com.yx.basic.model.quote.QuoteModelHelper.getQuoteManager()
				.beginWatchStream(model, freq));
	}

	@Override
	public void onStockClick(String stockId,String name) {
		// A row click deletes the alert directly, with no confirmation step.
		removeWarning(stockId,name);
	}


	private void removeWarning(String stockId,String name) {
		DeleteNotifyRequest request = new DeleteNotifyRequest();
		// The request fields are filled from the listener's arguments exactly as received.
		request.setStockCode(name);
		request.setStockMarket(stockId);
		// bindToLifecycle ties the request to the activity's lifecycle; on success the list is
		// fetched again, so the deleted alert's row goes and the quote streams are rebuilt.
		loader.deleteWarning(request).compose(bindToLifecycle())
				.subscribe(new NextObserver<BaseResponse<Object>>(){
					@Override
					public void onNext(BaseResponse<Object> objectBaseResponse) {
						super.onNext(objectBaseResponse);
						if (objectBaseResponse.isSuccess()){
							DialogHelper.showSuccessToast(R.string.delete_success);
							loadWarnings();
						}else {
							DialogHelper.showErrorToastNow(objectBaseResponse.getMsg());
						}
					}
				});
	}
}
