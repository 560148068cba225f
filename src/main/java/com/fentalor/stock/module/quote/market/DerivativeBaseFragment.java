/*
 * Abstract market-overview fragment for a derivative type that each subclass supplies through
 * getDerivativeType. When it becomes visible, loadAll starts a repeating poll of the underlying's
 * asset top and fires a one-off batch of queries: CBBC outstanding for "cbbc" only, financial
 * report, fund in/out top and bull/bear signals. Batch results are merged and sent by the runtime
 * type of their data to the matching view. Hiding the fragment disposes the poll, and
 * pull-to-refresh reruns loadAll. market and symbol start at hk/HSI and are replaced by
 * onSymbolPicked for later queries.
 */
package com.fentalor.stock.module.quote.market;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowInResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowOutResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.market.view.BullAndBearView;
import com.fentalor.stock.module.quote.market.view.FinancialReportView;
import com.fentalor.stock.module.quote.market.view.FundFlowView;
import com.fentalor.stock.module.quote.market.view.OutstandingDistributionView;
import com.fentalor.stock.module.quote.market.view.UnderlyingDerivativeView;
import com.fentalor.stock.module.quote.market.view.UnderlyingItemView;
import com.fentalor.stock.utils.ThrottleGate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.setting.GlobalSettingManager;

import io.reactivex.rxjava3.disposables.Disposable;

import com.yx.basic.common.rx.NextObserver;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class DerivativeBaseFragment extends BaseFragment implements UnderlyingItemView.UnderlyingSelectListener {
    private MarketLoader marketLoader;
    private SmartRefreshLayout refreshLayout;
    private UnderlyingDerivativeView underlyingView;
    private OutstandingDistributionView outstandingView;
    private FundFlowView fundInView;
    private FundFlowView fundOutView;
    private BullAndBearView bullAndBearView;
    private FinancialReportView financialReportView;
    private View bottomDivider;
    private View bullBearDivider;
    /**
     * Holds the single polling subscription; startPolling disposes the old one before replacing
     * it.
     */
    private Disposable refreshDisposable;
    /**
     * Default underlying used until onSymbolPicked supplies another.
     */
    private String market = "hk";
    private String symbol = "HSI";

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        refreshLayout = view.findViewById(R.id.smart_refresh);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Refresh reruns the full load, including a restart of polling.
        refreshLayout.setOnRefreshListener((refreshContent) -> refreshAll(refreshContent));

        underlyingView = view.findViewById(R.id.mUnderlyingDerivativeView);
        underlyingView.setUnderlyingView(this);

        outstandingView = view.findViewById(R.id.mOutstandingDistributionView);
        financialReportView = view.findViewById(R.id.mFinancialReportView);
        // Child views get the derivative type once at setup; the fund views also get their
        // direction, "inflow" or "outflow".
        financialReportView.setDerivativeType(getDerivativeType());
        bottomDivider = view.findViewById(R.id.bottom_divider);

        fundInView = view.findViewById(R.id.mFundInView);
        fundOutView = view.findViewById(R.id.mFundOutView);
        fundInView.setFilter(getDerivativeType(), "inflow");
        fundOutView.setFilter(getDerivativeType(), "outflow");

        bullAndBearView = view.findViewById(R.id.mBullAndBearView);
        bullAndBearView.setType(getDerivativeType());
        bullBearDivider = view.findViewById(R.id.divider_bull_and_bear);

        view.findViewById(R.id.tv_warrant).setOnClickListener((v) -> onWarrantClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created once per fragment instance and reused by polling and the batch.
        marketLoader = new MarketLoader();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Becoming visible reloads everything. Becoming hidden stops only the poll; the batch
        // request still runs under bindToLifecycle.
        if (visible) {
            loadAll();
        } else {
            dispose();
        }
    }

    private void dispose() {
        // Skips the null case before the first poll and an already disposed subscription.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    private void refreshAll(RefreshLayout refreshContent) {
        loadAll();
        // The spinner stops after 1500 ms whether or not the requests have finished.
        refreshLayout.finishRefresh(1500);
    }

    @Override
    public void onSymbolPicked(String market, String symbol) {
        this.market = market;
        this.symbol = symbol;
    }

    /**
     * Subclass-provided derivative type; "cbbc" adds the CBBC outstanding query and sets the cbbc
     * section flag.
     */
    public abstract String getDerivativeType();

    private void showPearBullOutstanding(PearBullOutstandingResponse pearBullOutstandingResponse) {
        // Builds a Stock from the lowercased market and the symbol to find out whether the
        // underlying is an index, and sets that flag on the response before binding.
        Stock stock = Stock.newStock(market.toLowerCase(), symbol);
        boolean index = stock.isIndexStock();
        pearBullOutstandingResponse.setIndex(index);
        outstandingView.bindData(pearBullOutstandingResponse, null);
    }

    private void showAssetWarrant(AssetWarrantResponse assetWarrantResponse) {
        // The second argument to bindWarrant is 1 for "cbbc" and 0 for any other type.
        boolean cbbcSectionVisible = "cbbc".equals(getDerivativeType());
        underlyingView.bindWarrant(assetWarrantResponse, cbbcSectionVisible ? 1 : 0);
        "cbbc".equals(getDerivativeType());
    }

    private void showFinancialReport(FinancialReportResponse response) {
        financialReportView.bindData(response);
        // The divider copies the report view's visibility after binding, so the two show or hide
        // together.
        bottomDivider.setVisibility(financialReportView.getVisibility());
    }

    private void showFundIn(FundFlowInResponse response, double maxAbsNetInflow) {
        fundInView.bindData(response, maxAbsNetInflow);
    }

    private void showFundOut(FundFlowOutResponse response, double maxAbsNetInflow) {
        fundOutView.bindData(response, maxAbsNetInflow);
    }

    private void showPbSignal(PbSignalResponse response) {
        bullAndBearView.setData(response);
        // The divider copies the bull/bear view's visibility after binding.
        bullBearDivider.setVisibility(bullAndBearView.getVisibility());
    }

    /**
     * Arguments are swapped in Double.compare, so larger absolute net inflow sorts first.
     */
    private static int compareByNetInflow(FundFlowResponse.FundFlowListBean o1, FundFlowResponse.FundFlowListBean o2) {
        return Double.compare(Math.abs(o2.getAsset().getNetInflow()), Math.abs(o1.getAsset().getNetInflow()));
    }

    private double maxAbsNetInflow(List<FundFlowResponse.FundFlowListBean> dataList) {
        // Null or empty lists give 0. Otherwise a copy is sorted and the top magnitude is taken;
        // example: -2, -7, 4 sorts to -7, 4, -2 and returns 7.
        if (dataList == null || dataList.isEmpty()) return 0;
        List<FundFlowResponse.FundFlowListBean> result = new ArrayList<>();
        result.addAll(dataList);
        Collections.sort(result, (o1, o2) -> compareByNetInflow(o1, o2));
        double maxAbsNetInflow = Math.abs(result.get(0).getAsset().getNetInflow());
        return maxAbsNetInflow;
    }

    private void startPolling() {
        // Disposing first keeps repeated loadAll calls from stacking several pollers.
        dispose();
        // Initial delay 0 makes the first query fire immediately, then one fires every
        // getMarketRankFreq seconds. This subscription is not bound to the lifecycle and stops
        // only through dispose.
        Observable.interval(0L, GlobalSettingManager.getInstance().getMarketRankFreq(),
            TimeUnit.SECONDS).subscribe(new NextObserver<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Captures the disposable so dispose can stop the interval later.
                refreshDisposable = disposable;
            }

            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                refreshCapFlow();
            }
        });
    }

    private void refreshCapFlow() {
        marketLoader.queryAssetTop(getDerivativeType(), market, symbol)
            .compose(bindToLifecycle())
            .subscribe(new NextObserver<BaseResponse<AssetWarrantResponse>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed request or an unsuccessful response stops polling until loadAll
                    // runs again.
                    dispose();
                }

                @Override
                public void onNext(BaseResponse<AssetWarrantResponse> response) {
                    super.onNext(response);
                    if (null != response && response.isSuccess()) {
                        AssetWarrantResponse assetWarrantResponse = response.getData();
                        if (null != assetWarrantResponse) {
                            // Only a successful response with non-null data updates the underlying
                            // view.
                            showAssetWarrant(assetWarrantResponse);
                        }
                    } else {
                        dispose();
                    }
                }
            });
    }

    private void loadAll() {
        startPolling();
        List dataList = new ArrayList<>();
        // The CBBC outstanding query is added only for "cbbc", using the lowercased market.
        if ("cbbc".equals(getDerivativeType())) {
            dataList.add(marketLoader.queryCBBCTop(market.toLowerCase(), symbol, 0));
        }
        dataList.add(marketLoader.queryFinanceTop(getDerivativeType(), 0, 5));
        dataList.add(marketLoader.queryCapFlowInTop(getDerivativeType()));
        dataList.add(marketLoader.queryCapFlowOutTop(getDerivativeType()));
        dataList.add(marketLoader.queryPbSignalList(getDerivativeType(), 0L, 0L, 5, null));

        // mergeArrayDelayError passes on each response as it arrives and holds any error until
        // every source has ended, so one failing query does not cancel the others.
        Observable
            .mergeArrayDelayError((ObservableSource[]) dataList.toArray(new Observable[0]))
            .compose(bindToLifecycle())
            .subscribe(new NextObserver<Object>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    // Non-BaseResponse items, unsuccessful responses and unrecognised data types
                    // are ignored.
                    if (o instanceof BaseResponse) {
                        BaseResponse response = (BaseResponse) o;
                        if (response.isSuccess()) {
                            if (response.getData() instanceof PearBullOutstandingResponse) {
                                showPearBullOutstanding((PearBullOutstandingResponse) response.getData());
                            } else if (response.getData() instanceof FinancialReportResponse) {
                                showFinancialReport((FinancialReportResponse) response.getData());
                            } else if (response.getData() instanceof FundFlowInResponse) {
                                FundFlowInResponse in = (FundFlowInResponse) response.getData();
                                // In and out lists are each scaled by their own maximum, so the
                                // two views are not on a shared scale.
                                double maxAbsNetInflow = maxAbsNetInflow(in.getList());
                                showFundIn(in, maxAbsNetInflow);
                            } else if (response.getData() instanceof FundFlowOutResponse) {
                                FundFlowOutResponse out = (FundFlowOutResponse) response.getData();
                                double maxAbsNetInflow = maxAbsNetInflow(out.getList());
                                showFundOut(out, maxAbsNetInflow);
                            } else if (response.getData() instanceof PbSignalResponse) {
                                showPbSignal((PbSignalResponse) response.getData());
                            }
                        }
                    }
                }
            });
    }

    private void onWarrantClick(View v) {
        // Opens the warrant net-flow screen only when ThrottleGate.isIntervalElapsed returns true.
        if(ThrottleGate.isIntervalElapsed()) {
            WarrantNetFlowActivity.start(mActivity);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cbbc_layout;
    }
}
