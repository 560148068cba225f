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

    private void onOpenRankList(View v) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        intent.putExtra("market", plate.secuId.getMarket());
        intent.putExtra("platecode", plate.secuId.getCode());
        startActivity(intent);
    }

    /**
     * Rows already shown stay visible on error. Only an empty list switches to the error or
     * no-network view. The toast and log happen in every case.
     */
    private void onLoadError(Throwable e) throws Throwable {
        if (!rankList.isEmpty()) {
            stateView.showContent();
        } else if (NetworkUtils.isNetworkAvailable(getContext())) {
            stateView.showError();
        } else {
            stateView.showNoNetwork();
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, e.getLocalizedMessage());
    }

    private void onRankLoaded(MultipleRankStream rankStream) throws Throwable {
        if (rankStream.isSuccessed()) {
            // Only a response whose start matches the current pageStart replaces the rows. Replies
            // for earlier pages are dropped.
            if (rankStream.getSingleRankInfo() != null && rankStream.getSingleRank().getFrom() == pageStart) {
                rankList.clear();
                rankList.addAll(rankStream.getSingleRankInfo());
                // Without the server total, the count is at least 20: 7 rows give 20 and 35 rows
                // give 35.
                totalCount = useServerTotal ? rankStream.getSingleRank().getTotal() : Math.max(20, rankList.size());
                refreshRankList();
            }
        }
        // With no rows, a successful reply shows the empty view and a failed one shows the error
        // view. With rows, content stays even if this reply failed.
        if (rankList.isEmpty()) {
            if (rankStream.isSuccessed()) {
                stateView.showEmpty();
            } else {
                stateView.showError();
            }
        } else {
            stateView.showContent();
        }
    }

    @Override
    protected void requestData() {
        long interval;
        // Replacing a live watch cancels it and delays the new one by 200 ms. A first request
        // starts at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            interval = 200;
        } else {
            interval = 0;
        }
        rankHeader.setDelayTipVisible(false);
        rankHeader.setExtraTipVisible(false);
        SecuID secuID = plate.secuId;

        int userQuoteLevel = SingleManager.getUserInfo().getQuotePermission(secuID.getMarket());
        int frequency = GlobalSettingManager.getInstance().getRankFreq();
        MultipleRankStream rankStream;
        // At quote level 1 or below, the delay tip is shown and level 0 is requested. Otherwise
        // the user's level is passed. Pages are always 20 rows.
        if (userQuoteLevel <= 1) {
            rankHeader.setDelayTipVisible(true);
            rankStream = QuoteManager.buildMultipleRankStream(secuID.getMarket(), secuID.getCode(), sortType,
                    ascending ? 0 : 1, pageStart, 20, 0,
                    0);
        } else {
            rankStream = QuoteManager.buildMultipleRankStream(secuID.getMarket(), secuID.getCode(), sortType,
                    ascending ? 0 : 1, pageStart, 20, 0,
                    userQuoteLevel);
        }

        // Not-SHSC exclusion is set only when OPTIONAL_ZHT is on and OPTIONAL_CN is off.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_ZHT)
                && !SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CN)) {
            rankStream.setExcludeNotSHSC(1);
        }

        // Kept so the next requestData can dispose it. It is bound to the lifecycle and delivers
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
