/*
 * Shows the text version of a stock's three financial statements (income, balance sheet and cash
 * flow), each in its own section whose views and state layouts come from the superclass. Each
 * section keeps its own period and type parameter, fetches its data through the news HTTP loader
 * for secuId, and binds the response into its views. The section layout switches between loading,
 * content, empty, error and timeout states. A single quarter popup serves all three sections: the
 * section that opens it stores its index in the popup, and onTypeSelected reads that index back to
 * decide which period to update and which section to reload.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.Currency;
import com.fentalor.stock.module.quote.stockquote.api.response.BaseFinance;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeTextResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityTextResponse;
import com.fentalor.stock.module.quote.stockquote.views.FinancialQuarterPopup;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.secu.SecuID;

import util.DateUtils;
import util.NetworkUtils;

/**
 * 文字版
 */
public class FinanceListFragment extends BaseFinaceListFragment {
    /**
     * Created in initBaseView and used by all three load methods to request statement data.
     */
    private NewsHttpLoader newsLoader;
    /**
     * Shared by the three sections; its selected value routes each choice in onTypeSelected (0 is
     * income, 1 is liability, anything else is cash).
     */
    private FinancialQuarterPopup periodPopup;
    /**
     * The EBITDA views are looked up in bindProfitView and filled by bindIncome, so they stay null
     * until bindProfitView has run.
     */
    private TextView ebitdaYoyView;
    private TextView ebitdaView;
    private TextView ebitdaMarginYoyView;
    private TextView ebitdaMarginView;


    //利润
    private String incomePeriod = "4";
    //负债
    private String liabilityPeriod = "4";
    //现金流
    private String cashPeriod = "4";

    /**
     * Type parameter sent with each request, kept in step with its period by onTypeSelected; the
     * default "1" matches the default period "4" under that mapping.
     */
    private String incomeTypeParam = "1";
    private String liabilityTypeParam = "1";
    private String cashTypeParam = "1";

    /**
     * Stores index 0 in the popup so a later choice is routed to the income section, preselects
     * the current income period, and anchors the popup under the income selector.
     */
    private void showIncomePeriodMenu(View view) {
        periodPopup.selectQuarter(incomePeriod, 0);
        periodPopup.showAsDropDown(profitSelect);
    }

    /**
     * Returns without touching the layout when there is no stock id. The request is tied to the
     * fragment lifecycle through bindToLifecycle and is resubscribed up to three more times on
     * error before onError runs. No loading state is shown here, so existing figures stay visible
     * until the new response is bound.
     */
    private void loadIncome() {
        if (secuId == null || TextUtils.isEmpty(secuId.getId())) {
            return;
        }
        newsLoader.getFinanceIncome(secuId.getId(), incomePeriod ,incomeTypeParam)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new com.yx.basic.common.rx.NextObserver<BaseResponse<FinanceIncomeTextResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Once the retries are used up, an available network shows the error state
                        // and no network shows the timeout state.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            profitLayout.showError();
                        } else {
                            profitLayout.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceIncomeTextResponse> objectResponse) {
                        super.onNext(objectResponse);
                        // bindIncome handles unsuccessful or empty responses itself, so no check
                        // is needed here.
                        bindIncome(objectResponse);
                    }
                });
    }

    /**
     * Same flow as loadIncome for the balance-sheet section, using liabilityPeriod and
     * liabilityTypeParam and reporting its states on liabilityLayout.
     */
    private void loadLiability() {
        if (secuId == null || TextUtils.isEmpty(secuId.getId())) {
            return;
        }
        newsLoader.getFinanceLiability(secuId.getId(), liabilityPeriod,liabilityTypeParam)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new com.yx.basic.common.rx.NextObserver<BaseResponse<FinanceLiabilityTextResponse>>() {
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
                    public void onNext(BaseResponse<FinanceLiabilityTextResponse> objectResponse) {
                        super.onNext(objectResponse);
                        bindLiability(objectResponse);
                    }
                });
    }

    /**
     * Same flow as loadIncome for the cash-flow section, using cashPeriod and cashTypeParam and
     * reporting its states on cashLayout.
     */
    private void loadCashFlow() {
        if (secuId == null || TextUtils.isEmpty(secuId.getId())) {
            return;
        }
        newsLoader.getFinanceCash(secuId.getId(), cashPeriod,cashTypeParam)
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new com.yx.basic.common.rx.NextObserver<BaseResponse<FinanceCashTextResponse>>() {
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
                    public void onNext(BaseResponse<FinanceCashTextResponse> objectResponse) {
                        super.onNext(objectResponse);
                        bindCashFlow(objectResponse);
                    }
                });
    }

    /**
     * Reformats the server end date from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd" and wraps it in
     * parentheses. A null bean or view leaves the label unchanged.
     */
    private void bindEndDate(BaseFinance baseFinance, TextView view) {
        if (baseFinance == null || view == null) {
            return;
        }
        view.setText(String.format("(%s)",
                DateUtils.reformatDate(baseFinance.getEndDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")));

    }

    /**
     * An unsuccessful response or null data shows the empty state. Otherwise each present part
     * (current values, year-on-year values) is bound, and the content state is shown even when
     * both parts are null.
     */
    private void bindIncome(BaseResponse<FinanceIncomeTextResponse> objectResponse) {
        if (objectResponse.isSuccess()) {
            FinanceIncomeTextResponse data = objectResponse.getData();
            if (data != null) {
                FinanceIncomeTextResponse.IncomeBean incomeBean = data.getIncomeBean();
                FinanceIncomeTextResponse.YearOnYear yearOnYear = data.getYearOnYear();
                if (incomeBean != null) {
                    // The unit label prefers the currency name. An empty name falls back to the
                    // symbol for the currency type code, and if that is null the label keeps its
                    // previous text.
                    String symbolForCode = incomeBean.getCurrencyName();
                    if (TextUtils.isEmpty(symbolForCode)) {
                        symbolForCode = Currency.symbolForCode(incomeBean.getCurrencyType());
                    }
                    if (symbolForCode != null) {
                        profitUnit.setText(
                                ResUtils.getFormattedString(R.string.unit_str, symbolForCode));
                    }

                    bindEndDate(incomeBean, profitYear);
                    // Absolute amounts go through setNumberText and ratios through setPercentText;
                    // both helpers come from the superclass.
                    setNumberText(incomeBean.getTotalRevenues(), totalRevenues);
                    setNumberText(incomeBean.getGrossProfit(), grossProfit);
                    setPercentText(incomeBean.getGrossMargin(), grossMargin);
                    setNumberText(incomeBean.getEbitda(), ebitdaView);
                    setPercentText(incomeBean.getEbitdaMargin(), ebitdaMarginView);
                    setNumberText(incomeBean.getNetIncome(), netIncome);
                    setPercentText(incomeBean.getNetIncomeMargin(), netIncomeMargin);
                    setPercentText(incomeBean.getRoa(), roa);
                    setPercentText(incomeBean.getRoe(), roe);
                    setNumberText(incomeBean.getEps(), eps);
                }

                // Every year-on-year change is rendered as a percentage.
                if (yearOnYear != null) {
                    setPercentText(yearOnYear.getTotalRevenuesYoy(), totalRevenuesYoy);
                    setPercentText(yearOnYear.getGrossProfitYoy(), grossProfitYoy);
                    setPercentText(yearOnYear.getGrossMarginYoy(), grossMarginYoy);
                    setPercentText(yearOnYear.getEbitdaYoy(), ebitdaYoyView);
                    setPercentText(yearOnYear.getEbitdaMarginYoy(), ebitdaMarginYoyView);
                    setPercentText(yearOnYear.getNetIncomeYoy(), netIncomeYoy);
                    setPercentText(yearOnYear.getNetIncomeMarginYoy(), netIncomeMarginYoy);
                    setPercentText(yearOnYear.getRoaYoy(), roaYoy);
                    setPercentText(yearOnYear.getRoeYoy(), roeYoy);
                    setPercentText(yearOnYear.getEpsYoy(), epsYoy);
                }
                profitLayout.showContent();
            } else {
                profitLayout.showEmpty();
            }
        } else {
            profitLayout.showEmpty();
        }
    }

    /**
     * Same structure as bindIncome for the balance sheet; the current ratio and the liabilities
     * ratio are rendered as percentages.
     */
    private void bindLiability(BaseResponse<FinanceLiabilityTextResponse> objectResponse) {
        if (objectResponse.isSuccess()) {
            FinanceLiabilityTextResponse data = objectResponse.getData();
            if (data != null) {
                FinanceLiabilityTextResponse.LiabilityBean bean = data.getLiabilityBean();
                FinanceLiabilityTextResponse.YearOnYear yearOnYear = data.getYearOnYear();

                if (bean != null) {
                    String symbolForCode = bean.getCurrencyName();
                    if (TextUtils.isEmpty(symbolForCode)) {
                        symbolForCode = Currency.symbolForCode(bean.getCurrencyType());
                    }
                    if (symbolForCode != null) {
                        liabilityUnit.setText(
                                ResUtils.getFormattedString(R.string.unit_str, symbolForCode));
                    }
                    bindEndDate(bean, liabilityYear);
                    setNumberText(bean.getTotalCurrentAssets(), totalCurrentAssets);
                    setNumberText(bean.getTotalCurrentLiabilities(), totalCurrentLiabilities);
                    setPercentText(bean.getCurrentRatio(), currentRatio);
                    setNumberText(bean.getTotalAssets(), totalAssets);
                    setNumberText(bean.getTotalLiabilities(), totalLiabilities);
                    setPercentText(bean.getTotalLiabilitiesRatio(), liabilitiesRatio);
                    setNumberText(bean.getTotalEquity(), totalEquity);
                }
                if (yearOnYear != null) {
                    setPercentText(yearOnYear.getTotalCurrentAssetsYoy(), totalCurrentAssetsYoy);
                    setPercentText(yearOnYear.getTotalCurrentLiabilitiesYoy(),
                            totalCurrentLiabilitiesYoy);
                    setPercentText(yearOnYear.getCurrentRatioYoy(), currentRatioYoy);
                    setPercentText(yearOnYear.getTotalAssetsYoy(), totalAssetsYoy);
                    setPercentText(yearOnYear.getTotalLiabilitiesYoy(), totalLiabilitiesYoy);
                    setPercentText(yearOnYear.getTotalLiabilitiesRatioYoy(), liabilitiesRatioYoy);
                    setPercentText(yearOnYear.getTotalEquityYoy(), totalEquityYoy);
                }
                liabilityLayout.showContent();
            } else {
                liabilityLayout.showEmpty();
            }
        } else {
            liabilityLayout.showEmpty();
        }
    }

    /**
     * Same structure as bindIncome for the cash-flow section, which has four amounts and their
     * four year-on-year changes.
     */
    private void bindCashFlow(BaseResponse<FinanceCashTextResponse> objectResponse) {
        if (objectResponse.isSuccess()) {
            FinanceCashTextResponse data = objectResponse.getData();
            if (data != null) {
                FinanceCashTextResponse.CashBean cashBean = data.getCashBean();
                FinanceCashTextResponse.YearOnYear yearOnYear = data.getYearOnYear();
                if (cashBean != null) {
                    String symbolForCode = cashBean.getCurrencyName();
                    if (TextUtils.isEmpty(symbolForCode)) {
                        symbolForCode = Currency.symbolForCode(cashBean.getCurrencyType());
                    }
                    if (symbolForCode != null) {
                        cashUnit.setText(
                                ResUtils.getFormattedString(R.string.unit_str, symbolForCode));
                    }
                    bindEndDate(cashBean, cashYear);
                    setNumberText(cashBean.getCashFromOperations(), cashFromOperations);
                    setNumberText(cashBean.getCashFromInvesting(), cashFromInvesting);
                    setNumberText(cashBean.getCashFromFinancing(), cashFromFinancing);
                    setNumberText(cashBean.getNetChangeInCash(), netChangeInCash);
                }

                if(yearOnYear != null){
                    setPercentText(yearOnYear.getCashFromOperationsYoy(), cashFromOperationsYoy);
                    setPercentText(yearOnYear.getCashFromInvestingYoy(), cashFromInvestingYoy);
                    setPercentText(yearOnYear.getCashFromFinancingYoy(), cashFromFinancingYoy);
                    setPercentText(yearOnYear.getNetChangeInCashYoy(), netChangeInCashYoy);
                }
                cashLayout.showContent();
            } else {
                cashLayout.showEmpty();
            }
        } else {
            cashLayout.showEmpty();
        }
    }

    /**
     * Stores index 1 so the choice updates the balance-sheet section, with its current period
     * preselected.
     */
    private void showLiabilityPeriodMenu(View view) {
        periodPopup.selectQuarter(liabilityPeriod,1);
        periodPopup.showAsDropDown(liabilitySelect);
    }

    /**
     * Stores index 2 for the cash-flow section; onTypeSelected treats any index other than 0 or 1
     * as cash.
     */
    private void showCashPeriodMenu(View view) {
        periodPopup.selectQuarter(cashPeriod,2);
        periodPopup.showAsDropDown(cashSelect);
    }

    /**
     * The popup's selected value identifies the section that opened it. That section's period and
     * selector label are updated, and then only that section is reloaded.
     */
    private void onTypeSelected(int position, FinancialQuarterPopup.QuarterItem item) {
        if (periodPopup.getSelectedValue() == 0) {
            incomePeriod = item.getValue();
            profitSelect.setText(item.getLabel());

            // Period maps to type parameter: "4" gives "1", "2" gives "10", and any other value
            // gives "2". For example, an item whose value is "2" sends period "2" with type "10".
            if(TextUtils.equals(incomePeriod,"4")){
                incomeTypeParam = "1";
            }else if(TextUtils.equals(incomePeriod,"2")){
                incomeTypeParam = "10";
            }else{
                incomeTypeParam = "2";
            }
            loadIncome();
        } else if (periodPopup.getSelectedValue() == 1) {
            liabilityPeriod = item.getValue();
            liabilitySelect.setText(item.getLabel());

            if(TextUtils.equals(liabilityPeriod,"4")){
                liabilityTypeParam = "1";
            }else if(TextUtils.equals(liabilityPeriod,"2")){
                liabilityTypeParam = "10";
            }else{
                liabilityTypeParam = "2";
            }
            loadLiability();
        } else {
            // Any selected value other than 0 and 1 lands here and updates the cash-flow section.
            cashPeriod = item.getValue();
            cashSelect.setText(item.getLabel());
            if(TextUtils.equals(cashPeriod,"4")){
                cashTypeParam = "1";
            }else if(TextUtils.equals(cashPeriod,"2")){
                cashTypeParam = "10";
            }else{
                cashTypeParam = "2";
            }
            loadCashFlow();
        }
    }

    /**
     * Reload listener for the income layout; unlike a period change, it switches to the loading
     * state before fetching.
     */
    private void reloadIncome() {
        profitLayout.showLoading();
        loadIncome();
    }

    private void reloadLiability() {
        liabilityLayout.showLoading();
        loadLiability();
    }

    private void reloadCashFlow() {
        cashLayout.showLoading();
        loadCashFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_list;
    }

    @Override
    protected void initBaseView(View view) {
        // The loader is assigned before the superclass setup and the popup after it. The
        // period-menu click handlers dereference the popup, so they depend on this method having
        // completed.
        newsLoader = new NewsHttpLoader();
        super.initBaseView(view);
        // The popup reports choices to onTypeSelected, which relies on the section index that each
        // period-menu handler stored before showing it.
        periodPopup = new FinancialQuarterPopup(mActivity, 0, this::onTypeSelected);
        periodPopup.setAlphaBack(true);
    }

    @Override
    protected void bindProfitView(View root) {
        super.bindProfitView(root);
        // The layout's reload goes through reloadIncome, which shows loading first; the selector
        // opens the shared popup with index 0.
        profitLayout.setOnReloadListener(this::reloadIncome);
        ebitdaYoyView = root.findViewById(R.id.tv_ebitda_yoy);
        ebitdaView = root.findViewById(R.id.tv_ebitda);

        ebitdaMarginYoyView = root.findViewById(R.id.tv_ebitda_margin_yoy);
        ebitdaMarginView = root.findViewById(R.id.tv_ebitda_margin);

        profitSelect.setOnClickListener(this::showIncomePeriodMenu);
    }

    @Override
    protected void bindLiabilityView(View root) {
        super.bindLiabilityView(root);
        liabilityLayout.setOnReloadListener(this::reloadLiability);
        liabilitySelect.setOnClickListener(this::showLiabilityPeriodMenu);
    }

    @Override
    protected void bindCashView(View root) {
        super.bindCashView(root);
        cashLayout.setOnReloadListener(this::reloadCashFlow);
        cashSelect.setOnClickListener(this::showCashPeriodMenu);
    }


    /**
     * Starts the three section requests independently, so each one updates only its own layout and
     * one failing section leaves the others as they are.
     */
    @Override
    protected void refreshData() {
        loadIncome();
        loadLiability();
        loadCashFlow();
    }

    /**
     * Public entry point that reloads all three sections through refreshData.
     */
    @Override
    public void refresh() {
        refreshData();
    }
}
