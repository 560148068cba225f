/*
 * Implements loadData for constituents by watching a ranking stream for the current window, sort
 * field and direction. Each call disposes the previous subscription, and if that one was still
 * live the new stream is delayed by 300 ms. Results are delivered on the main thread to
 * onRankLoaded. That method keeps only responses whose start matches the current firstIndex,
 * replaces quoteList, sets totalCount, calls updateAdapter and picks a state view. Errors go to
 * onRankError. It also replaces the landscape button's listener to pass this fragment's rank code
 * and a flag.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListLandActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.MultipleRankStream;

import java.util.concurrent.TimeUnit;

import app.setting.GlobalSettingManager;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.core.Observable;

import util.NetworkUtils;

public class ConstituentFragment extends BaseConsituentFragment {

    /**
     * Example: code "ABC" gives "IndexComp_ABC" for a US stock and "ABC_ALL" otherwise.
     */
    private String getRankCode(Stock stock) {
        if (stock.isUSStock()) {
            return "IndexComp_" + stock.getCode();
        } else {
            return stock.getCode() + "_ALL";
        }
    }

    private void onRankLoaded(MultipleRankStream stream) throws Throwable {
        if (stream.isSuccessed()) {
            // A response for an earlier window is ignored if firstIndex has moved since the
            // request, because its start no longer matches.
            if (stream.getSingleRankInfo() != null &&
                    stream.getSingleRank().getFrom() == firstIndex) {
                quoteList.clear();
                quoteList.addAll(stream.getSingleRankInfo());

                // Example: with useRankTotal false and 12 rows loaded, totalCount becomes 20.
                totalCount = useRankTotal ? stream.getSingleRank() .getTotal() : Math.max(20, quoteList.size());
                updateAdapter();
            }
        }
        if (quoteList.size() == 0) {
            if (stream.isSuccessed()) {
                stateViewController.showEmpty();
            } else {
                stateViewController.showLoading();
            }
        } else {
            stateViewController.showError();
        }
    }

    /**
     * Picks a state view from whether rows are held and then from connectivity. A toast and a log
     * entry are produced for every error.
     */
    private void onRankError(Throwable e) throws Throwable {
        if (quoteList.size() > 0) {
            stateViewController.showError();
        } else if (NetworkUtils.isConnected(getContext())) {
            stateViewController.showLoading();
        } else {
            stateViewController.showNetworkError();
        }
        DialogHelper.showSuccessToast(R.string.network_error);
        AppLogger.logError(TAG, e.getLocalizedMessage());
    }

    private void onToLandClick(View view) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        intent.putExtra("market", viewModel.stock.getMarket());
        intent.putExtra("platecode", getRankCode(viewModel.stock));
        // Extra flag not sent by the base class's landscape handler.
        intent.putExtra("from_consituent", true);
        startActivity(intent);
    }

    @Override
    protected void loadData() {
        AppLogger.logError(TAG, "request > " + firstIndex);

        // Records whether a previous subscription was still active, which decides the delay below.
        boolean hasLast = false;

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            hasLast = true;
        }
        int systemFreq = GlobalSettingManager.getInstance().getRankFreq();

        // 延时行情权限下显示延时标记，且不按系统频率推送
        int permission = SingleManager.getUserInfo().getQuotePermission(viewModel.stock.getMarket());
        // Permission 1 or lower turns the tag on and passes frequency 0. Nothing in this method
        // turns the tag back off.
        if (permission <= 1) {
            adapter.setShowDelayTag(true);
            systemFreq = 0;
        }
        // descending maps to 0 and ascending to 1. The request covers pageSize rows starting at
        // firstIndex.
        MultipleRankStream stream = QuoteManager.buildMultipleRankStream(viewModel.stock.getMarket(),
                getRankCode(viewModel.stock), sortType, descending ? 0 : 1, firstIndex, pageSize, 0, permission);
        Observable<MultipleRankStream> observable = QuoteModelHelper.getQuoteManager().beginWatchStream(stream, systemFreq);
        if (hasLast) {
            observable = observable.delay(300L, TimeUnit.MILLISECONDS);
        }
        // The handlers touch views and the state layout, so delivery is moved to the main thread.
        // The stream is also bound to the fragment's lifecycle.
        disposable = observable.compose(bindToLifecycle())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onRankLoaded, this::onRankError);
    }

    @Override
    protected void initBaseView(View view) {
        // super runs first so that the listener below replaces the one the base class put on
        // iv_toland.
        super.initBaseView(view);
        View toLand = view.findViewById(R.id.iv_toland);
        toLand.setOnClickListener(this::onToLandClick);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }
}
