/*
 * Portrait rank list that, on each resume, subscribes to a quote rank stream for a 30-row window
 * starting at the inherited firstIndex and shows the result through the inherited adapter,
 * refreshLayout and a StateLayout. loadData disposes any live subscription before starting a new
 * one, waiting 200 ms when it had to dispose. Each push goes through checkStreamSuccess,
 * checkFirstPage, convertToItems and onDataLoaded in that order on the main thread. These steps
 * share stockList and totalCount, and whether stockList is empty decides if a failure shows a full
 * blank page or at most a toast.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import tracking.EventTracker;
import app.ui.util.DialogHelper;
import util.NetworkUtils;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import app.setting.GlobalSettingManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class StockRankListActivity extends BaseStockRandListActivity {

    //空白页
    private StateLayout stateLayout;

    @Override
    protected void initBaseView() {
        super.initBaseView();

        //标题栏
        titleBar = findViewById(R.id.tb_title);

        // The title bar's left view acts as back navigation.
        titleBar.setLeftViewOnClickListener(this::onSwitchClick);

        titleBar.setTitle(getIntent().getStringExtra("title"));

        //空白页
        stateLayout = findViewById(R.id.state_view);

        stateLayout.setOnReloadListener(this::onRetry);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_rank_port;
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadData();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //保存当前状态
        outState.putInt("firstIndex", firstIndex);
    }

    @Override
    protected void loadData() {
        //取消上一次订阅，并延迟重新订阅
        long delay;
        // A still-live subscription is disposed and the new one starts 200 ms later; on the first
        // call, or after the old stream ended, it starts at once.
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
            delay = 200L;
        } else {
            delay = 0L;
        }
        beginWatchData(delay);
    }

    private void beginWatchData(long delay) {
        adapter.setShowDelay(false);
        adapter.setShowMore(false);

        MultipleRankStream stream;
        // Permission levels below 2 lead to delayed-quote requests in both branches below.
        int permission = SingleManager.getUserInfo().getQuotePermission(market);

        //取设置的排行刷新频率
        int freq = GlobalSettingManager.getInstance().getRankFreq();
        // For the hk market, when the feature strategy reports support, the user's rank refresh
        // frequency is replaced by 0.
        if ("hk".equals(market) && SingleManager.getFeatureStrategy().isSupported()) {
            freq = 0;
        }

        // With permission below 2 and an industry set, 0 is passed as the last argument. Otherwise
        // 0 or 1 becomes 0 and sets the delay badge, and 2 or more passes through. Example:
        // permission 1 with no industry gives 0 and a delay badge; permission 3 gives 3 and no
        // badge. sortAsc false sends 1 as the direction, true sends 0.
        if (permission < 2 && !TextUtils.isEmpty(industry)) {
            adapter.setShowDelay(true);
            stream = QuoteManager.buildMultipleRankStream(
                    market, plateCode,
                    sortType, !sortAsc ? 1 : 0,
                    firstIndex,
                    30,
                    0, 0);
        } else {
            if(permission <= 1) {
                permission = 0;
                adapter.setShowDelay(true);
            }
            stream = QuoteManager.buildMultipleRankStream(
                    market, plateCode,
                    sortType, !sortAsc ? 1 : 0,
                    firstIndex,
                    30,
                    0, permission);
        }

        // The delay applies before the filters. The observeOn comes before the filters so that
        // they can update views on the main thread.
        streamDisposable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
                .delay(delay, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .filter(this::checkStreamSuccess)
                .filter(this::checkFirstPage)
                .map(this::convertToItems)
                .subscribe(this::onDataLoaded, this::onLoadError);
    }

    /**
     * stockList is replaced on every push instead of appended to. Without loadEnabled, totalCount
     * is at least 20: 12 rows give 20, 35 rows give 35.
     */
    private ArrayList convertToItems(MultipleRankStream stream) throws Throwable{
        stockList = new ArrayList<>();

        for (QuoteInfo quoteInfo : stream.getSingleRank().getDatas()) {
            stockList.add(new QuoteInfoItem(stream.getSingleRank().getCode(), quoteInfo));
        }

        totalCount = loadEnabled ? stream.getSingleRank().getTotal() : Math.max(20, stockList.size());

        return stockList;
    }

    /**
     * Returning false drops a failed push. With nothing shown yet, the whole page switches to
     * timeout (offline) or error. With rows already shown, they stay and a toast appears only when
     * offline.
     */
    private boolean checkStreamSuccess(MultipleRankStream stream) throws Throwable{
        if (!stream.isSuccessed()) {
            //数据流出错
            AppLogger.logError(TAG, stream.getError().toString());
            refreshLayout.finishContent();

            if (stockList.isEmpty()) {
                //没有数据显示空白页
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    //提示网络异常
                    stateLayout.showTimeout();
                } else {
                    stateLayout.showError();
                }
            } else {
                //有数据显示toast
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    //提示网络异常
                    DialogHelper.showSuccessToast(R.string.network_error);
                }
            }

            return false;
        }

        return true;
    }

    private boolean checkFirstPage(MultipleRankStream stream) throws Throwable{
        // Drops a push with no rank info, or one whose start row differs from firstIndex, such as
        // a late reply for an earlier window. The empty page shows only if nothing has been loaded
        // yet.
        if (stream.getSingleRankInfo() == null || stream.getSingleRank().getFrom() != firstIndex) {
            if (stockList.isEmpty()) {
                stateLayout.showEmpty();
            }
            return false;
        }

        return true;
    }

    /**
     * A stream error ends this subscription; loaded rows stay visible, and the toast and refresh
     * stop happen in every case.
     */
    private void onLoadError(Throwable throwable) throws Throwable{
        if (!stockList.isEmpty()) {
            stateLayout.showContent();
        } else {
            //没有数据显示空白页
            if (NetworkUtils.isNetworkAvailable(this)) {
                stateLayout.showError();
            } else {
                //提示网络异常
                stateLayout.showTimeout();
            }
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, throwable.getLocalizedMessage());
        refreshLayout.finishContent();
    }

    /**
     * Sends the window start, total and current stockList to the adapter. A page-view event is
     * tracked only when the list is non-empty and a name exists for the market and plate.
     */
    private void onDataLoaded(ArrayList data) throws Throwable{
        adapter.setRankData(firstIndex, totalCount, stockList);
        if (!stockList.isEmpty()) {
            stateLayout.showContent();
            String statisticsName = getMarketStatisticsName();
            if (!TextUtils.isEmpty(statisticsName)) {
                EventTracker.INSTANCE.track(statisticsName);
            }
        } else {
            stateLayout.showEmpty();
        }

        refreshLayout.finishContent();
    }

    /**
     * Only three hk plate codes produce an event name; any other market or plate returns null, so
     * nothing is tracked.
     */
    private String getMarketStatisticsName() {
        //只统计港股
        if (!"hk".equals(market)) {
            return null;
        }
        String name = null;
        switch (plateCode) {
            case "HK_ALL":
                name = "Market-HK-All HK Stocks List";
                break;
            case "MAIN_ALL":
                name = "Market-HK-Main Board";
                break;
            case "GEM_ALL":
                name = "Market-HK-GEM";
                break;
            default:
                name = null;
                break;
        }
        return name;
    }

    private void onSwitchClick(View view) {
        onBackPressed();
    }

    /**
     * Shows the loading state before resubscribing, so the error or timeout page does not stay
     * visible during the retry.
     */
    private void onRetry() {
        stateLayout.showLoading();
        loadData();
    }
}
