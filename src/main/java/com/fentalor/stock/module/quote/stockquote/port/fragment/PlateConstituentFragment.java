package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListLandActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import java.util.concurrent.TimeUnit;

import app.ui.util.DialogHelper;
import app.feature.FeatureType;
import app.setting.GlobalSettingManager;
import util.NetworkUtils;

import com.yx.basic.model.http.engine.base.RxSchedulers;

/**
 * Constituent rank list of a plate, refreshed by watching a rank stream.
 */
public class PlateConstituentFragment extends BaseConsituentFragment {

    /** The plate is the stock shown by the enclosing detail page. */
    private SecuID getPlate() {
        return viewModel.stock;
    }

    private void onOpenRankList(View v) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        intent.putExtra("market", getPlate().getMarket());
        intent.putExtra("platecode", getPlate().getCode());
        startActivity(intent);
    }

    /**
     * Rows already shown stay visible on error. Only an empty list switches to the error or
     * no-network view. The toast and log happen in every case.
     * <p>
     * StateViewController names are shifted against StateLayout (see StateViewController):
     * showError() shows the content, showLoading() the error view, showNetworkError() the
     * no-network (timeout) view.
     */
    private void onLoadError(Throwable e) throws Throwable {
        if (!quoteList.isEmpty()) {
            stateViewController.showError();
        } else if (NetworkUtils.isNetworkAvailable(getContext())) {
            stateViewController.showLoading();
        } else {
            stateViewController.showNetworkError();
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, e.getLocalizedMessage());
    }

    private void onRankLoaded(MultipleRankStream rankStream) throws Throwable {
        if (rankStream.isSuccessed()) {
            // Only a response whose start matches the current window replaces the rows. Replies
            // for earlier pages are dropped.
            if (rankStream.getSingleRankInfo() != null && rankStream.getSingleRank().getFrom() == firstIndex) {
                quoteList.clear();
                quoteList.addAll(rankStream.getSingleRankInfo());
                // Without the server total, the count is at least 20: 7 rows give 20 and 35 rows
                // give 35.
                totalCount = useRankTotal ? rankStream.getSingleRank().getTotal() : Math.max(20, quoteList.size());
                updateAdapter();
            }
        }
        // With no rows, a successful reply shows the empty view and a failed one shows the error
        // view. With rows, content stays even if this reply failed.
        if (quoteList.isEmpty()) {
            if (rankStream.isSuccessed()) {
                stateViewController.showEmpty();
            } else {
                stateViewController.showLoading();
            }
        } else {
            stateViewController.showError();
        }
    }

    @Override
    protected void loadData() {
        long interval;
        // Replacing a live watch cancels it and delays the new one by 200 ms. A first request
        // starts at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            interval = 200;
        } else {
            interval = 0;
        }
        SecuID secuID = getPlate();

        int userQuoteLevel = SingleManager.getUserInfo().getQuotePermission(secuID.getMarket());
        int frequency = GlobalSettingManager.getInstance().getRankFreq();
        MultipleRankStream rankStream;
        // At quote level 1 or below, the delay tag is shown and level 0 is requested. Otherwise
        // the user's level is passed.
        if (userQuoteLevel <= 1) {
            adapter.setShowDelayTag(true);
            rankStream = QuoteManager.buildMultipleRankStream(secuID.getMarket(), secuID.getCode(), sortType,
                    descending ? 0 : 1, firstIndex, pageSize, 0,
                    0);
        } else {
            adapter.setShowDelayTag(false);
            rankStream = QuoteManager.buildMultipleRankStream(secuID.getMarket(), secuID.getCode(), sortType,
                    descending ? 0 : 1, firstIndex, pageSize, 0,
                    userQuoteLevel);
        }

        // Not-SHSC exclusion is set only when OPTIONAL_ZHT is on and OPTIONAL_CN is off.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT)
                && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN)) {
            rankStream.setExcludeNotSHSC(1);
        }

        // Kept so the next loadData can dispose it. It is bound to the lifecycle and delivers
        // on the main thread.
        disposable = QuoteModelHelper.getQuoteManager()
                .beginWatchStream(rankStream, frequency)
                .delaySubscription(interval, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onRankLoaded, this::onLoadError);
    }

    @Override
    protected void initBaseView(View root) {
        super.initBaseView(root);
        root.findViewById(R.id.iv_toland).setOnClickListener(this::onOpenRankList);
    }
}
