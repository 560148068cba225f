/*
 * Turns three financial statements for one stock (income, balance sheet and cash flow) into
 * chart-ready results and publishes them through LiveData. Each package-private load method checks
 * that stock is set, then picks a path with stock.isHSStock(). The Hk variants read mostly
 * getter-based fields, pass the fixed unit code "0" and parse a yyyyMMdd report period. The
 * Overseas variants read raw fields, pass each row's curr_unit and parse an end_date that includes
 * a time. Every loader builds a fresh result, fills it only for a successful response with a
 * non-empty list, and sets it on the matching LiveData from onError and from every onNext.
 * LiveData.setValue is only allowed on the main thread, so these callbacks depend on the loader
 * delivering there.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.quote.calc.NumberFormatter;

import chart.ChartSeries;

import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.Currency;
import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceCashResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIncomeResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLiabilityResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.CashFlowResult;
import app.model.IncomeResult;
import app.model.LiabilityResult;

import com.yx.basic.common.rx.NextObserver;

import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.ValueUtils;

/**
 * Holds one stock and three result streams. A screen assigns stock, observes the getters and calls
 * the load methods with a period string that is handed unchanged to the loader.
 */
public class StockFinanceViewModel extends ViewModel {

    /**
     * Must be assigned before any load call; while it is null, every load method returns without a
     * request and leaves its LiveData as it was. Its id keys each request, and its isHSStock()
     * result picks the parsing path.
     */
    public Stock stock;

    /**
     * One loader instance serves all six request methods for the lifetime of this view model.
     */
    private NewsHttpLoader loader = new NewsHttpLoader();

    /**
     * Receives one IncomeResult per income request, from either loadIncomeHk or
     * loadIncomeOverseas, whether the result was filled or left empty.
     */
    private MutableLiveData<IncomeResult> incomeData = new MutableLiveData<>();
    /**
     * Receives one LiabilityResult per balance-sheet request, written by both liability loaders.
     */
    private MutableLiveData<LiabilityResult> liabilityData = new MutableLiveData<>();
    /**
     * Receives one CashFlowResult per cash-flow request, written by both cash-flow loaders.
     */
    private MutableLiveData<CashFlowResult> cashData = new MutableLiveData<>();

    /**
     * The declared return type is LiveData, so a caller gets the income stream without a setter in
     * its type.
     */
    LiveData<IncomeResult> getIncomeData() {
        return incomeData;
    }

    /**
     * Returned with its MutableLiveData type, so a caller holding it can also set values on it.
     */
    MutableLiveData<LiabilityResult> getLiabilityData() {
        return liabilityData;
    }

    /**
     * Like getLiabilityData, this hands out the MutableLiveData itself.
     */
    MutableLiveData<CashFlowResult> getCashData() {
        return cashData;
    }

    /**
     * Dispatches an income request for the given period. The chosen loader decides the field
     * names, the date format and how units are handled.
     */
    void loadIncome(String period) {
        // Without a stock there is no id to request with, so nothing is loaded and incomeData
        // keeps its previous value.
        if (stock == null) {
            return;
        }
        // isHSStock() is the only switch between the Hk and Overseas parsing paths. Both paths
        // make the same loader call and differ only in how they read the response.
        if (stock.isHSStock()) {
            loadIncomeHk(period);
        } else {
            loadIncomeOverseas(period);
        }
    }

    /**
     * Uses the same null check and dispatch as loadIncome, for the cash-flow statement and
     * cashData.
     */
    void loadCashFlow(String period) {
        if (stock == null) {
            return;
        }
        if (stock.isHSStock()) {
            loadCashFlowHk(period);
        } else {
            loadCashFlowOverseas(period);
        }
    }

    /**
     * Uses the same null check and dispatch as loadIncome, for the balance-sheet statement and
     * liabilityData.
     */
    void loadLiability(String period) {
        if (stock == null) {
            return;
        }
        if (stock.isHSStock()) {
            loadLiabilityHk(period);
        } else {
            loadLiabilityOverseas(period);
        }
    }

    /**
     * Loads income rows for an isHSStock() stock. Index 0 of the list supplies the headline date
     * and values. All rows together choose one shared chart unit. The reversed list then becomes
     * the revenue, retained-profit and retained-profit-rate series, plus year labels.
     */
    private void loadIncomeHk(String period) {
        // Created before the request and captured by both callbacks. Error, failure and success
        // all publish this same instance; only the success branch fills it.
        IncomeResult result = new IncomeResult();
        loader.getFinanceIncome(stock.getId(), period)
                .subscribe(new NextObserver<BaseResponse<FinanceIncomeResponse>>() {
                    // A failed request still publishes the untouched result, so observers get a
                    // value for this request and can show that there is no data.
                    @Override
                    public void onError(Throwable e) {
                        incomeData.setValue(result);
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceIncomeResponse> response) {
                        // The base observer's handling runs before any parsing below.
                        super.onNext(response);
                        // All three checks must pass before beans.get(0) runs. A failed response,
                        // a missing data object, or a list that ValueUtils.isEmpty reports as
                        // empty goes to the else branch.
                        if (response.isSuccess() && response.getData() != null && !ValueUtils.isEmpty(response.getData().list)) {
                            // This is the only place hasData is set. It marks that the headline
                            // fields and series below were filled.
                            result.hasData = true;

                            List<FinanceIncomeResponse.IncomeBean> beans = response.getData().list;

                            // Read before Collections.reverse further down, so the headline values
                            // come from the list's first element in the order the server sent it.
                            // After the reverse, that row is plotted last.
                            FinanceIncomeResponse.IncomeBean bean2 = beans.get(0);
                            // HK report periods arrive as compact yyyyMMdd text and are shown as
                            // yyyy-MM-dd.
                            result.reportDate = DateUtils.reformatDate(
                                    bean2.getReportPeriod(),
                                    "yyyyMMdd",
                                    "yyyy-MM-dd"
                            );
                            // The HK path always passes the unit code "0" to NumberFormatter,
                            // while the Overseas path passes each row's own curr_unit.
                            result.firstValue = NumberFormatter.formatAmount(bean2.getTotalRevenues(), "0");
                            result.secondValue = NumberFormatter.formatAmount(bean2.getRetainedProfits(), "0");
                            // The rate is read straight from the bean rather than computed.
                            // formatFixed is given 2, and %s%% appends a literal percent sign to
                            // its text.
                            result.thirdValue = String.format("%s%%", AppUtils2.formatFixed(2, bean2.getRetainedProfitsRate()));

                            // Finds, across all rows, the FormattedValue with the greatest
                            // getValue(). That number becomes the divisor for every chart point,
                            // so all points in the three series share one scale.
                            FormattedValue largest = null;
                            for (FinanceIncomeResponse.IncomeBean bean : beans) {
                                // Built from both plotted amounts of the row, so the chosen unit
                                // covers revenue and profit alike.
                                FormattedValue unitInfo = NumberFormatter.buildUnitInfo("0", bean.getTotalRevenues(), bean.getRetainedProfits());
                                // The row's currency name is stored as the argument, so the
                                // winning unit carries the currency of the row that produced it.
                                unitInfo.setArgument(bean.curr_name);
                                // The null test accepts the first row, so largest is non-null
                                // after any non-empty list. The strict greater-than keeps the
                                // earlier row when values tie.
                                if (largest == null || unitInfo.getValue() > largest.getValue()) {
                                    largest = unitInfo;
                                }
                            }

                            result.unitValue = largest;

                            // Reverses the response list in place, so the series and labels run
                            // opposite to the server's order. The headline fields were already
                            // read from the old index 0.
                            Collections.reverse(beans);

                            // Every amount point is divided by this number. For example, with unit
                            // 1000, a scaled amount of 2500 is plotted as 2.5, while its label
                            // still holds the full formatAmount text.
                            final double unit = result.unitValue.getValue();

                            ChartSeries revenue = new ChartSeries();
                            ChartSeries profit = new ChartSeries();
                            ChartSeries rate = new ChartSeries();

                            ArrayList<String> labels = new ArrayList<>();

                            // Labels and all three series are appended once per row, so entry i in
                            // each of them belongs to the same row.
                            for (int i = 0; i < beans.size(); i++) {
                                FinanceIncomeResponse.IncomeBean bean = beans.get(i);

                                // The HK path labels each point with bean.getYear(); the Overseas
                                // path uses fiscal_year instead.
                                String label = bean.getYear();

                                labels.add(label);

                                // Value and label are added as a pair. The value is scaled and
                                // divided for plotting, while the label keeps the same
                                // formatAmount text used for the headline figures.
                                revenue.addValue(NumberFormatter.scaleByUnit(bean.getTotalRevenues(), "0") / unit);
                                revenue.addLabel(NumberFormatter.formatAmount(bean.getTotalRevenues(), "0"));
                                profit.addValue(NumberFormatter.scaleByUnit(bean.getRetainedProfits(), "0") / unit);
                              profit.addLabel(NumberFormatter.formatAmount(bean.getRetainedProfits(), "0"));
                                // The rate series is plotted as delivered, without division by
                                // unit. Its label is formatted the same way as the headline
                                // thirdValue.
                                rate.addValue(bean.getRetainedProfitsRate());
                                rate.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, bean.getRetainedProfitsRate())));
                            }

                            // The first, second and third series slots hold revenue, retained
                            // profits and rate, in the same order as firstValue, secondValue and
                            // thirdValue.
                            result.firstSeries = revenue;
                            result.secondSeries = profit;
                            result.thirdSeries = rate;

                            result.timelines = labels;

                            // Set only after every field is filled, so this branch never publishes
                            // a partly built result.
                            incomeData.setValue(result);
                        } else {
                            // An unsuccessful or empty response publishes the same unfilled result
                            // that onError does.
                            incomeData.setValue(result);
                        }
                    }
                });
    }

    /**
     * Does the same as loadIncomeHk for the balance sheet. It charts total_assets and
     * total_liabilities, and takes the rate from getTotalLiabilitiesRate().
     */
    private void loadLiabilityHk(String period) {
        LiabilityResult result = new LiabilityResult();
        // Same request shape as the income loader; only the endpoint and the response type change.
        loader.getFinanceLiability(stock.getId(), period)
                .subscribe(new NextObserver<BaseResponse<FinanceLiabilityResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        liabilityData.setValue(result);
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceLiabilityResponse> response) {
                        super.onNext(response);
                        // These guards must pass before beans.get(0) below. Any failure publishes
                        // the empty result from the else branch.
                        if (response.isSuccess() && response.getData() != null && !ValueUtils.isEmpty(response.getData().list)) {
                            result.hasData = true;

                            List<FinanceLiabilityResponse.DebtBean> beans = response.getData().list;

                            // Headline values come from the list's first element, read before the
                            // in-place reverse further down.
                            FinanceLiabilityResponse.DebtBean bean2 = beans.get(0);
                            result.reportDate = DateUtils.reformatDate(
                                    bean2.getReportPeriod(),
                                    "yyyyMMdd",
                                    "yyyy-MM-dd"
                            );
                            // Assets and liabilities are read as public fields, while the report
                            // period, year and rate still come through getters.
                            result.firstValue = NumberFormatter.formatAmount(bean2.total_assets, "0");
                            result.secondValue = NumberFormatter.formatAmount(bean2.total_liabilities, "0");
                            result.thirdValue = String.format("%s%%", AppUtils2.formatFixed(2, bean2.getTotalLiabilitiesRate()));

                            FormattedValue largest = null;
                            for (FinanceLiabilityResponse.DebtBean bean : beans) {
                                // The unit is chosen from assets and liabilities together, so both
                                // series divide by the same number and stay comparable on one
                                // axis.
                                FormattedValue unitInfo = NumberFormatter.buildUnitInfo("0", bean.total_assets, bean.total_liabilities);
                                unitInfo.setArgument(bean.curr_name);
                                if (largest == null || unitInfo.getValue() > largest.getValue()) {
                                    largest = unitInfo;
                                }
                            }

                            // Non-null here, because the list was checked as non-empty and the
                            // first row always sets largest.
                            result.unitValue = largest;

                            // After this in-place reverse, index 0 of the list is no longer the
                            // row behind the headline values.
                            Collections.reverse(beans);

                            final double unit = result.unitValue.getValue();

                            ChartSeries assets = new ChartSeries();
                            ChartSeries liabilities = new ChartSeries();
                            ChartSeries rate = new ChartSeries();

                            ArrayList<String> labels = new ArrayList<>();

                            for (int i = 0; i < beans.size(); i++) {
                                FinanceLiabilityResponse.DebtBean bean = beans.get(i);

                                String label = bean.getYear();

                                labels.add(label);

                                // Each series gets its value and label in step, keeping index i
                                // aligned with labels.get(i).
                                assets.addValue(NumberFormatter.scaleByUnit(bean.total_assets, "0") / unit);
                                assets.addLabel(NumberFormatter.formatAmount(bean.total_assets, "0"));

                                liabilities.addValue(NumberFormatter.scaleByUnit(bean.total_liabilities, "0") / unit);
                                liabilities.addLabel(NumberFormatter.formatAmount(bean.total_liabilities, "0"));

                                // The liability rate is plotted unscaled, exactly as the bean
                                // reports it.
                                rate.addValue(bean.getTotalLiabilitiesRate());
                                rate.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, bean.getTotalLiabilitiesRate())));
                            }

                            result.firstSeries = assets;
                            result.secondSeries = liabilities;
                            result.thirdSeries = rate;

                            result.timelines = labels;

                            // Published once the series and labels are attached.
                            liabilityData.setValue(result);
                        } else {
                            liabilityData.setValue(result);
                        }
                    }
                });
    }

    /**
     * Does the same as the other HK loaders for cash flow. It charts operating, investing and
     * financing cash as three amount series, with no rate series.
     */
    private void loadCashFlowHk(String period) {
        CashFlowResult result = new CashFlowResult();
        loader.getFinanceCash(stock.getId(), period)
                .subscribe(new NextObserver<BaseResponse<FinanceCashResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        cashData.setValue(result);
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceCashResponse> response) {
                        super.onNext(response);
                        // A failed or empty response skips all parsing and publishes the unfilled
                        // result.
                        if (response.isSuccess() && response.getData() != null && !ValueUtils.isEmpty(response.getData().list)) {
                            result.hasData = true;

                            List<FinanceCashResponse.CashFlowBean> beans = response.getData().list;

                            // The first element, read before the reverse, supplies the report date
                            // and the three headline amounts.
                            FinanceCashResponse.CashFlowBean bean2 = beans.get(0);
                            result.reportDate = DateUtils.reformatDate(
                                    bean2.getReportPeriod(),
                                    "yyyyMMdd",
                                    "yyyy-MM-dd"
                            );
                            result.firstValue = NumberFormatter.formatAmount(bean2.getOperationsCash(), "0");
                            result.secondValue = NumberFormatter.formatAmount(bean2.getInvestingCash(), "0");
                            // Unlike the income and liability loaders, the third headline value is
                            // an amount, not a percentage.
                            result.thirdValue = NumberFormatter.formatAmount(bean2.getFinancingCash(), "0");

                            FormattedValue largest = null;
                            for (FinanceCashResponse.CashFlowBean bean : beans) {
                                // The unit is chosen from all three flows of each row, so
                                // whichever flow is largest sets the shared scale.
                                FormattedValue unitInfo = NumberFormatter.buildUnitInfo("0", bean.getOperationsCash(),
                                        bean.getInvestingCash(), bean.getFinancingCash());
                                unitInfo.setArgument(bean.curr_name);
                                if (largest == null || unitInfo.getValue() > largest.getValue()) {
                                    largest = unitInfo;
                                }
                            }

                            result.unitValue = largest;

                            Collections.reverse(beans);

                            // All three flow series are divided by this one unit, so their point
                            // heights compare directly.
                            final double unit = result.unitValue.getValue();

                            ChartSeries operation = new ChartSeries();
                            ChartSeries investing = new ChartSeries();
                            ChartSeries financing = new ChartSeries();

                            ArrayList<String> labels = new ArrayList<>();

                            for (int i = 0; i < beans.size(); i++) {
                                FinanceCashResponse.CashFlowBean bean = beans.get(i);

                                String label = bean.getYear();

                                labels.add(label);

                                // Each flow gets a scaled value for plotting and a formatted
                                // full-amount label, appended together per row.
                                operation.addValue(NumberFormatter.scaleByUnit(bean.getOperationsCash(), "0") / unit);
                                operation.addLabel(NumberFormatter.formatAmount(bean.getOperationsCash(), "0"));

                                investing.addValue(NumberFormatter.scaleByUnit(bean.getInvestingCash(), "0") / unit);
                                investing.addLabel(NumberFormatter.formatAmount(bean.getInvestingCash(), "0"));

                                financing.addValue(NumberFormatter.scaleByUnit(bean.getFinancingCash(), "0") / unit);
                                financing.addLabel(NumberFormatter.formatAmount(bean.getFinancingCash(), "0"));
                            }

                            result.firstSeries = operation;
                            result.secondSeries = investing;
                            result.thirdSeries = financing;

                            result.timelines = labels;

                            // Published with all three series and the year labels filled.
                            cashData.setValue(result);
                        } else {
                            cashData.setValue(result);
                        }
                    }
                });
    }

    /**
     * Loads income for stocks that are not isHSStock(). It differs from the HK path in several
     * ways: the date comes from end_date with a time part, each row's curr_unit is used, the
     * currency name falls back to one derived from curr_type, labels come from fiscal_year, and
     * the rate is computed.
     */
    private void loadIncomeOverseas(String period) {
        IncomeResult result = new IncomeResult();
        loader.getFinanceIncome(stock.getId(), period)
                .subscribe(new NextObserver<BaseResponse<FinanceIncomeResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        incomeData.setValue(result);
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceIncomeResponse> response) {
                        super.onNext(response);
                        // Only a successful response with a non-empty list is parsed; anything
                        // else publishes the empty result.
                        if (response.isSuccess() && response.getData() != null && !ValueUtils.isEmpty(response.getData().list)) {
                            result.hasData = true;

                            List<FinanceIncomeResponse.IncomeBean> beans = response.getData().list;

                            FinanceIncomeResponse.IncomeBean bean2 = beans.get(0);
                            // end_date carries a time in yyyy-MM-dd HH:mm:ss form, and only the
                            // date part is kept for display.
                            result.reportDate = DateUtils.reformatDate(
                                    bean2.end_date,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd"
                            );
                            // Each row brings its own curr_unit, which is passed with every amount
                            // so formatting follows that row's unit.
                            result.firstValue = NumberFormatter.formatAmount(bean2.operating_income, bean2.curr_unit);
                            result.secondValue = NumberFormatter.formatAmount(bean2.net_income, bean2.curr_unit);
                            // The headline rate is derived by formatPercent from net_income and
                            // operating_income, rather than read from a rate field.
                            result.thirdValue = NumberFormatter.formatPercent(bean2.net_income, bean2.operating_income);

                            FormattedValue largest = null;
                            for (FinanceIncomeResponse.IncomeBean bean : beans) {
                                // Unlike the HK path, the unit code passed here is the row's own
                                // curr_unit rather than "0".
                                FormattedValue unitInfo = NumberFormatter.buildUnitInfo(bean.curr_unit, bean.operating_income, bean.net_income);
                                // When curr_name is empty, Currency.unitForCode(curr_type)
                                // supplies the currency argument instead.
                                unitInfo.setArgument(TextUtils.isEmpty(bean.curr_name) ? Currency.unitForCode(bean.curr_type) : bean.curr_name);
                                if (largest == null || unitInfo.getValue() > largest.getValue()) {
                                    largest = unitInfo;
                                }
                            }

                            result.unitValue = largest;

                            // Reversed in place after the headline fields and the unit were taken
                            // from the original order.
                            Collections.reverse(beans);

                            final double unit = result.unitValue.getValue();

                            ChartSeries revenue = new ChartSeries();
                            ChartSeries profit = new ChartSeries();
                            ChartSeries rate = new ChartSeries();

                            ArrayList<String> labels = new ArrayList<>();

                            for (int i = 0; i < beans.size(); i++) {
                                FinanceIncomeResponse.IncomeBean bean = beans.get(i);

                                // Concatenating with an empty string turns fiscal_year into label
                                // text.
                                String label = bean.fiscal_year + "";

                                labels.add(label);

                                // rev and pro are kept as locals because the rate below is derived
                                // from them.
                                double rev = NumberFormatter.scaleByUnit(bean.operating_income, bean.curr_unit) / unit;
                                double pro = NumberFormatter.scaleByUnit(bean.net_income, bean.curr_unit) / unit;

                                revenue.addValue(rev);
                                revenue.addLabel(NumberFormatter.formatAmount(bean.operating_income, bean.curr_unit));

                                profit.addValue(pro);
                                profit.addLabel(NumberFormatter.formatAmount(bean.net_income, bean.curr_unit));

                                // Defaults to 0 so that a zero rev is plotted as 0, instead of
                                // producing an infinite or NaN ratio.
                                double ra = 0;
                                if (rev != 0) {
                                    // Within one row, both values were scaled with the same
                                    // curr_unit and divided by the same unit, so these factors
                                    // cancel. For example, rev 2.5 and pro 0.5 give ra = 0.5 * 100
                                    // / 2.5 = 20, meaning net income is 20 percent of operating
                                    // income.
                                    ra = pro * 100 / rev;
                                }

                                rate.addValue(ra);
                                rate.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, ra)));
                            }

                            result.firstSeries = revenue;
                            result.secondSeries = profit;
                            result.thirdSeries = rate;

                            result.timelines = labels;

                            incomeData.setValue(result);
                        } else {
                            incomeData.setValue(result);
                        }
                    }
                });
    }

    /**
     * Loads the balance sheet for stocks that are not isHSStock(). It follows the Overseas income
     * loader, but the rate is liabilities as a percentage of assets.
     */
    private void loadLiabilityOverseas(String period) {
        LiabilityResult result = new LiabilityResult();
        loader.getFinanceLiability(stock.getId(), period)
                .subscribe(new NextObserver<BaseResponse<FinanceLiabilityResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        liabilityData.setValue(result);
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceLiabilityResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess() && response.getData() != null && !ValueUtils.isEmpty(response.getData().list)) {
                            result.hasData = true;

                            List<FinanceLiabilityResponse.DebtBean> beans = response.getData().list;

                            // Read before the reverse, so the headline values and report date come
                            // from the server's first element.
                            FinanceLiabilityResponse.DebtBean bean2 = beans.get(0);
                            result.reportDate = DateUtils.reformatDate(
                                    bean2.end_date,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd"
                            );
                            result.firstValue = NumberFormatter.formatAmount(bean2.total_assets, bean2.curr_unit);
                            result.secondValue = NumberFormatter.formatAmount(bean2.total_liabilities, bean2.curr_unit);
                            // The headline ratio puts total_liabilities over total_assets,
                            // computed by formatPercent.
                            result.thirdValue = NumberFormatter.formatPercent(bean2.total_liabilities, bean2.total_assets);

                            FormattedValue largest = null;
                            for (FinanceLiabilityResponse.DebtBean bean : beans) {
                                // Assets and liabilities of each row, in that row's curr_unit,
                                // compete for the shared chart unit.
                                FormattedValue unitInfo = NumberFormatter.buildUnitInfo(bean.curr_unit, bean.total_assets, bean.total_liabilities);
                                // Falls back to a currency unit derived from curr_type when the
                                // row has no curr_name.
                                unitInfo.setArgument(TextUtils.isEmpty(bean.curr_name) ? Currency.unitForCode(bean.curr_type) : bean.curr_name);
                                if (largest == null || unitInfo.getValue() > largest.getValue()) {
                                    largest = unitInfo;
                                }
                            }

                            result.unitValue = largest;

                            Collections.reverse(beans);

                            final double unit = result.unitValue.getValue();

                            ChartSeries assets = new ChartSeries();
                            ChartSeries liabilities = new ChartSeries();
                            ChartSeries rate = new ChartSeries();

                            ArrayList<String> labels = new ArrayList<>();

                            for (int i = 0; i < beans.size(); i++) {
                                FinanceLiabilityResponse.DebtBean bean = beans.get(i);

                                String label = bean.fiscal_year + "";

                                labels.add(label);

                                // Kept as locals so the ratio below can reuse the already scaled
                                // values.
                                double as = NumberFormatter.scaleByUnit(bean.total_assets, bean.curr_unit) / unit;
                                double lia = NumberFormatter.scaleByUnit(bean.total_liabilities, bean.curr_unit) / unit;

                                assets.addValue(as);
                                assets.addLabel(NumberFormatter.formatAmount(bean.total_assets, bean.curr_unit));

                                liabilities.addValue(lia);
                                liabilities.addLabel(NumberFormatter.formatAmount(bean.total_liabilities, bean.curr_unit));

                                double ra = 0;
                                // The guard keeps a zero asset value from producing an infinite or
                                // NaN ratio; the point stays 0.
                                if (as != 0) {
                                    // The shared unit cancels here. For example, assets 8 and
                                    // liabilities 6 give ra = 6 * 100 / 8 = 75, labelled through
                                    // formatFixed with a percent sign.
                                    ra = lia * 100 / as;
                                }

                                rate.addValue(ra);
                                rate.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, ra)));
                            }

                            result.firstSeries = assets;
                            result.secondSeries = liabilities;
                            result.thirdSeries = rate;

                            result.timelines = labels;

                            liabilityData.setValue(result);
                        } else {
                            liabilityData.setValue(result);
                        }
                    }
                });
    }

    /**
     * Loads cash flow for stocks that are not isHSStock(). It reads the cash_from_* fields with
     * each row's curr_unit and charts three amount series, with no rate.
     */
    private void loadCashFlowOverseas(String period) {
        CashFlowResult result = new CashFlowResult();
        loader.getFinanceCash(stock.getId(), period)
                .subscribe(new NextObserver<BaseResponse<FinanceCashResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        cashData.setValue(result);
                    }

                    @Override
                    public void onNext(BaseResponse<FinanceCashResponse> response) {
                        super.onNext(response);
                        // A failed response or empty list publishes the unfilled result from the
                        // else branch.
                        if (response.isSuccess() && response.getData() != null && !ValueUtils.isEmpty(response.getData().list)) {
                            result.hasData = true;

                            List<FinanceCashResponse.CashFlowBean> beans = response.getData().list;

                            FinanceCashResponse.CashFlowBean bean2 = beans.get(0);
                            // As in the other Overseas loaders, the date part of end_date is
                            // reformatted to yyyy-MM-dd.
                            result.reportDate = DateUtils.reformatDate(
                                    bean2.end_date,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd"
                            );
                            result.firstValue = NumberFormatter.formatAmount(bean2.cash_from_operations, bean2.curr_unit);
                            result.secondValue = NumberFormatter.formatAmount(bean2.cash_from_investing, bean2.curr_unit);
                            result.thirdValue = NumberFormatter.formatAmount(bean2.cash_from_financing, bean2.curr_unit);

                            FormattedValue largest = null;
                            for (FinanceCashResponse.CashFlowBean bean : beans) {
                                // All three flows of each row feed the unit choice, so the largest
                                // flow across all rows drives the scale.
                                FormattedValue unitInfo = NumberFormatter.buildUnitInfo(bean.curr_unit, bean.cash_from_operations, bean.cash_from_investing, bean.cash_from_financing);
                                // The currency argument uses curr_name, or falls back to
                                // Currency.unitForCode(curr_type) when the name is empty.
                                unitInfo.setArgument(TextUtils.isEmpty(bean.curr_name) ? Currency.unitForCode(bean.curr_type) : bean.curr_name);
                                if (largest == null || unitInfo.getValue() > largest.getValue()) {
                                    largest = unitInfo;
                                }
                            }

                            result.unitValue = largest;

                            Collections.reverse(beans);

                            // One divisor for every row, even when rows report different curr_unit
                            // values; those are handled per amount by scaleByUnit.
                            final double unit = result.unitValue.getValue();

                            ChartSeries operation = new ChartSeries();
                            ChartSeries investing = new ChartSeries();
                            ChartSeries financing = new ChartSeries();

                            ArrayList<String> labels = new ArrayList<>();

                            for (int i = 0; i < beans.size(); i++) {
                                FinanceCashResponse.CashFlowBean bean = beans.get(i);

                                String label = bean.fiscal_year + "";

                                labels.add(label);

                                // Each flow gets a scaled, unit-divided value and a full formatted
                                // label, appended in step with labels.
                                operation.addValue(NumberFormatter.scaleByUnit(bean.cash_from_operations, bean.curr_unit) / unit);
                                operation.addLabel(NumberFormatter.formatAmount(bean.cash_from_operations, bean.curr_unit));

                                investing.addValue(NumberFormatter.scaleByUnit(bean.cash_from_investing, bean.curr_unit) / unit);
                                investing.addLabel(NumberFormatter.formatAmount(bean.cash_from_investing, bean.curr_unit));

                                financing.addValue(NumberFormatter.scaleByUnit(bean.cash_from_financing, bean.curr_unit) / unit);
                                financing.addLabel(NumberFormatter.formatAmount(bean.cash_from_financing, bean.curr_unit));
                            }

                            result.firstSeries = operation;
                            result.secondSeries = investing;
                            result.thirdSeries = financing;

                            result.timelines = labels;

                            // Published once all three series and the labels are attached.
                            cashData.setValue(result);
                        } else {
                            // The same empty instance that onError would publish.
                            cashData.setValue(result);
                        }
                    }
                });
    }
}
