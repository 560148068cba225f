/*
 * Shows three A-share financial tables (income, balance and cash flow), each loaded through
 * AshareHttpLoader for the current security and bound into views inherited from
 * BaseFinaceListFragment. Each table keeps its own filter string. refreshData fires all three
 * requests, and the reload listeners show a loading state before requesting. Picking an item in
 * the single shared FinancialQuarterPopup stores the new filter, relabels that table's selector
 * and reloads only that table. Requests are tied to the fragment lifecycle and retried, then end
 * either in a bind method that picks content or empty state, or in an error handler that picks
 * error or timeout by network availability.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.text.TextUtils;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.FinancialQuarterPopup;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.api.ashare.AshareHttpLoader;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceCashListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceIncomeListResponse;
import com.yx.basic.model.http.api.ashare.response.AShareFinanceLiabilityListResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import util.DateUtils;
import util.NetworkUtils;

/**
 * Holds one filter per table and one popup that all three selectors share.
 */
public class AshareFinanceListFragment extends BaseFinaceListFragment {
    private AshareHttpLoader financeLoader;
    private FinancialQuarterPopup filterPopup;
    /**
     * Filter values sent as the second request argument, one per table. Each starts at "4" and is
     * replaced by the value of the item picked in the popup; it stays in the fragment, so a reload
     * resends the last choice.
     */
    private String incomeType = "4";
    private String liabilityType = "4";
    private String cashType = "4";

    @Override
    protected void initBaseView(View view) {
        // Assigned before the base setup runs, so the loader already exists if that setup reaches
        // any load method here.
        financeLoader = new AshareHttpLoader();
        super.initBaseView(view);
        // Created after super.initBaseView and built on mActivity; the lambda routes every pick to
        // onTypeSelected.
        filterPopup = new FinancialQuarterPopup(mActivity, 0, (position, item) -> onTypeSelected(position, item));
        filterPopup.setAlphaBack(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a_finance_list;
    }

    @Override
    protected void bindProfitView(View view) {
        super.bindProfitView(view);
        // The reload listener goes through reloadIncomeList so the table shows loading before the
        // request, and the selector opens the shared popup for the income table.
        profitLayout.setOnReloadListener(() -> reloadIncomeList());
        profitSelect.setOnClickListener(v -> showIncomeTypeMenu(v));
    }

    @Override
    protected void bindLiabilityView(View view) {
        super.bindLiabilityView(view);
        liabilityLayout.setOnReloadListener(() -> reloadLiabilityList());
        liabilitySelect.setOnClickListener( v-> showLiabilityTypeMenu(v));
    }

    @Override
    protected void bindCashView(View view) {
        super.bindCashView(view);
        cashLayout.setOnReloadListener(() -> reloadCashList());
        cashSelect.setOnClickListener( v-> showCashTypeMenu(v));
    }

    /**
     * Shows the loading state and then requests; calling loadIncomeList alone leaves the current
     * state visible until the response or error arrives.
     */
    private void reloadIncomeList(){
        profitLayout.showLoading();
        loadIncomeList();
    }

    private void reloadCashList(){
        cashLayout.showLoading();
        loadCashList();
    }
    private void reloadLiabilityList(){
        liabilityLayout.showLoading();
        loadLiabilityList();
    }

    /**
     * Issues the three requests independently; they may finish in any order, since each bind
     * method writes only its own table's views.
     */
    @Override
    protected void refreshData() {
        loadIncomeList();
        loadLiabilityList();
        loadCashList();
    }

    private void loadIncomeList(){
        // Without a security id there is nothing to request, so the method returns and the layout
        // keeps whatever state it had, including a loading state set by reloadIncomeList.
        if(secuId == null || TextUtils.isEmpty(secuId.getId())){
            return;
        }
        // bindToLifecycle ties the subscription to the fragment's lifecycle, and retry(3L)
        // resubscribes up to three more times, so one load can reach the server four times before
        // onError runs.
        financeLoader.getFinanceIncomeList(secuId.getId(),incomeType)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new NextObserver<BaseResponse<AShareFinanceIncomeListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Once the retries are used up, a device with a network shows the error
                        // state and one without shows the timeout state.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            profitLayout.showError();
                        } else {
                            profitLayout.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AShareFinanceIncomeListResponse> response) {
                        super.onNext(response);
                        // Whether the result counts as success or empty is decided in the bind
                        // method, not here.
                        bindIncomeResponse(response);
                    }
                });
    }

    /**
     * Same guard, lifecycle binding, retry and error handling as loadIncomeList, applied to the
     * liability table with liabilityType.
     */
    private void loadLiabilityList(){
        if(secuId == null || TextUtils.isEmpty(secuId.getId())){
            return;
        }
        financeLoader.getFinanceLiabilityList(secuId.getId(),liabilityType)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new NextObserver<BaseResponse<AShareFinanceLiabilityListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            liabilityLayout.showError();
                        } else {
                            liabilityLayout.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AShareFinanceLiabilityListResponse> response) {
                        super.onNext(response);
                        bindLiabilityResponse(response);
                    }
                });
    }

    /**
     * Same flow as loadIncomeList, applied to the cash table with cashType.
     */
    private void loadCashList(){
        if(secuId == null || TextUtils.isEmpty(secuId.getId())){
            return;
        }
        financeLoader.getFinanceCashList(secuId.getId(),cashType)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new NextObserver<BaseResponse<AShareFinanceCashListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            cashLayout.showError();
                        } else {
                            cashLayout.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AShareFinanceCashListResponse> response) {
                        super.onNext(response);
                        bindCashResponse(response);
                    }
                });
    }


    // Popup table index: 0 = income, 1 = liability, 2 = cash flow
    private void showIncomeTypeMenu(View v){
        // selectQuarter receives this table's current filter and its index; onTypeSelected later
        // reads that index back through getSelectedValue.
        filterPopup.selectQuarter(incomeType,0);
        filterPopup.showAsDropDown(profitSelect);
    }

    private void showLiabilityTypeMenu(View v){
        filterPopup.selectQuarter(liabilityType,1);
        filterPopup.showAsDropDown(liabilitySelect);
    }

    private void showCashTypeMenu(View v){
        filterPopup.selectQuarter(cashType,2);
        filterPopup.showAsDropDown(cashSelect);
    }

    /**
     * Routes a pick by the index stored when the popup opened, and any value other than 0 or 1
     * falls to cash. It saves the item's value as that table's filter, shows the item's label on
     * the selector and loads without the loading state, so the old figures stay on screen until
     * the new response binds.
     */
    private void onTypeSelected(int position, FinancialQuarterPopup.QuarterItem item){
        if(filterPopup.getSelectedValue() == 0){
            incomeType = item.getValue();
            profitSelect.setText(item.getLabel());
            loadIncomeList();
        }else if(filterPopup.getSelectedValue() == 1){
            liabilityType = item.getValue();
            liabilitySelect.setText(item.getLabel());
            loadLiabilityList();
        }else{
            cashType = item.getValue();
            cashSelect.setText(item.getLabel());
            loadCashList();
        }
    }

    /**
     * Shows the empty state when the response is not a success or carries no data. Otherwise it
     * fills whatever is present and always ends in content, even when compinfo, list and yoy are
     * all null, in which case the views keep their earlier text.
     */
    private void bindIncomeResponse(BaseResponse<AShareFinanceIncomeListResponse> response){
        if(response.isSuccess()){
            AShareFinanceIncomeListResponse data = response.getData();
            if(data != null){
                AShareFinanceIncomeListResponse.CompinfoBean infoBean = data.getCompinfo();
                if(infoBean != null){
                    String unit = infoBean.getCrncyCode();
                    // The unit text changes only when a currency code is present; otherwise the
                    // previous unit stays.
                    if(unit != null){
                        profitUnit.setText(ResUtils.getFormattedString(R.string.unit_str,unit));
                    }
                    // The report period is rewritten from yyyyMMdd to yyyy-MM-dd and shown in
                    // parentheses.
                    String fomattedDate = DateUtils.reformatDate(infoBean.getReportPeriod(),"yyyyMMdd","yyyy-MM-dd");
                    profitYear.setText(String.format("(%s)",fomattedDate));
                }
                AShareFinanceIncomeListResponse.ListBean incomeBean = data.getList();
                AShareFinanceIncomeListResponse.YoyBean yoyBean = data.getYoy();

                if(incomeBean != null){
                    // Amounts go through setNumberText and ratios through setPercentText; the
                    // total-profit values fill the gross views and the retained-profit values fill
                    // the net income views.
                    setNumberText(incomeBean.getTotalRevenues(), totalRevenues);
                    setNumberText(incomeBean.getTotalProfit(), grossProfit);
                    setPercentText(incomeBean.getTotalProfitRate(), grossMargin);

                    setNumberText(incomeBean.getRetainedProfits(), netIncome);
                    setPercentText(incomeBean.getRetainedProfitsRate(), netIncomeMargin);

                    setPercentText(incomeBean.getRoa(), roa);
                    setPercentText(incomeBean.getRoe(), roe);
                    setNumberText(incomeBean.getEps(), eps);
                }

                if(yoyBean != null){
                    // Every year-over-year value, including those for amounts, is shown as a
                    // percentage.
                    setPercentText(yoyBean.getTotalRevenuesYoy(), totalRevenuesYoy);
                    setPercentText(yoyBean.getTotalProfitYoy(), grossProfitYoy);
                    setPercentText(yoyBean.getTotalProfitRateYoy(), grossMarginYoy);

                    setPercentText(yoyBean.getRetainedProfitsYoy(), netIncomeYoy);
                    setPercentText(yoyBean.getRetainedProfitsRateYoy(), netIncomeMarginYoy);

                    setPercentText(yoyBean.getRoaYoy(), roaYoy);
                    setPercentText(yoyBean.getRoeYoy(), roeYoy);
                    setPercentText(yoyBean.getEpsYoy(), epsYoy);
                }

                profitLayout.showContent();
            }else{
                profitLayout.showEmpty();
            }
        }else{
            profitLayout.showEmpty();
        }
    }

    /**
     * Same flow as bindIncomeResponse for the balance figures: empty on failure or missing data,
     * otherwise a partial fill and then content.
     */
    private void bindLiabilityResponse(BaseResponse<AShareFinanceLiabilityListResponse> response){
        if(response.isSuccess()){
            AShareFinanceLiabilityListResponse data = response.getData();
            if(data != null){
                AShareFinanceLiabilityListResponse.CompinfoBean infoBean = data.getCompinfo();
                if(infoBean != null){
                    String unit = infoBean.getCrncyCode();
                    if(unit != null){
                        liabilityUnit.setText(ResUtils.getFormattedString(R.string.unit_str,unit));
                    }
                    String fomattedDate = DateUtils.reformatDate(infoBean.getReportPeriod(),"yyyyMMdd","yyyy-MM-dd");
                    liabilityYear.setText(String.format("(%s)",fomattedDate));
                }
                AShareFinanceLiabilityListResponse.ListBean listBean = data.getList();
                AShareFinanceLiabilityListResponse.YoyBean yoyBean = data.getYoy();

                if(listBean != null){
                    setNumberText(listBean.getTotalCurrentAssets(), totalCurrentAssets);
                    setNumberText(listBean.getTotalCurrentLiabilities(), totalCurrentLiabilities);
                    // Current ratio and liabilities ratio are shown as percentages; equity has an
                    // amount and a year-over-year value but no ratio.
                    setPercentText(listBean.getCurrentRate(), currentRatio);

                    setNumberText(listBean.getTotalAssets(), totalAssets);
                    setNumberText(listBean.getTotalLiabilities(), totalLiabilities);
                    setPercentText(listBean.getTotalLiabilitiesRate(), liabilitiesRatio);

                    setNumberText(listBean.getTotalEquity(), totalEquity);
                }

                if(yoyBean != null){
                    setPercentText(yoyBean.getTotalCurrentAssetsYoy(), totalCurrentAssetsYoy);
                    setPercentText(yoyBean.getTotalCurrentLiabilitiesYoy(), totalCurrentLiabilitiesYoy);
                    setPercentText(yoyBean.getCurrentRateYoy(), currentRatioYoy);

                    setPercentText(yoyBean.getTotalAssetsYoy(), totalAssetsYoy);
                    setPercentText(yoyBean.getTotalLiabilitiesYoy(), totalLiabilitiesYoy);
                    setPercentText(yoyBean.getTotalLiabilitiesRateYoy(), liabilitiesRatioYoy);

                    setPercentText(yoyBean.getTotalEquityYoy(), totalEquityYoy);
                }

                liabilityLayout.showContent();
            }else{
                liabilityLayout.showEmpty();
            }
        }else{
            liabilityLayout.showEmpty();
        }
    }

    /**
     * Same flow for cash flow: four amounts and their year-over-year percentages, with no ratio
     * fields.
     */
    private void bindCashResponse(BaseResponse<AShareFinanceCashListResponse> response){
        if(response.isSuccess()){
            AShareFinanceCashListResponse data = response.getData();
            if(data != null){
                AShareFinanceCashListResponse.CompinfoBean infoBean = data.getCompinfo();
                if(infoBean != null){
                    String unit = infoBean.getCrncyCode();
                    if(unit != null){
                        cashUnit.setText(ResUtils.getFormattedString(R.string.unit_str,unit));
                    }
                    String fomattedDate = DateUtils.reformatDate(infoBean.getReportPeriod(),"yyyyMMdd","yyyy-MM-dd");
                    cashYear.setText(String.format("(%s)",fomattedDate));
                }
                AShareFinanceCashListResponse.ListBean listBean = data.getList();
                AShareFinanceCashListResponse.YoyBean yoyBean = data.getYoy();

                if(listBean != null){
                    setNumberText(listBean.getOperationsCash(), cashFromOperations);
                    setNumberText(listBean.getInvestingCash(), cashFromInvesting);

                    setNumberText(listBean.getFinancingCash(), cashFromFinancing);
                    // The total cash value fills the net-change-in-cash view.
                    setNumberText(listBean.getTotalCash(), netChangeInCash);
                }

                if(yoyBean != null){
                    setPercentText(yoyBean.getOperationsCashYoy(), cashFromOperationsYoy);
                    setPercentText(yoyBean.getInvestingCashYoy(), cashFromInvestingYoy);

                    setPercentText(yoyBean.getFinancingCashYoy(), cashFromFinancingYoy);
                    setPercentText(yoyBean.getTotalCashYoy(), netChangeInCashYoy);
                }

                cashLayout.showContent();
            }else{
                cashLayout.showEmpty();
            }
        }else{
            cashLayout.showEmpty();
        }
    }

}
