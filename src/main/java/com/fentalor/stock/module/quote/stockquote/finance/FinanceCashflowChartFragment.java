/*
 * Fragment that shows a company's cash flow as a summary row and a chart of operating, investing
 * and financing flows. initBaseView sets the titles and observes the view model's cash data.
 * loadData requests the period in quarterValue. bindData fills the summary texts before buildChart
 * draws the series. All three series share one type and the secondary axis, and a single value
 * axis is labelled from that axis's range.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;

import app.model.CashFlowResult;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.BaseFinanceChartFragment;
import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;
import com.yx.basic.common.UrlUtils;

import chart.ChartData;
import chart.ChartEntries;
import chart.ChartEntry;
import chart.ChartSeries;

import app.util2.AppUtils2;

public class FinanceCashflowChartFragment extends BaseFinanceChartFragment {
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        titleView.setText(R.string.finance_cashflow);
        titleOneView.setText(R.string.stock_cashflow_manage);
        titleTwoView.setText(R.string.stock_cashflow_invest);
        titleThreeView.setText(R.string.stock_cashflow_financing);

        financeViewModel.getCashData().observe(this, result -> {
            bindData(result);
        });
    }

    @Override
    protected void loadData() {
        financeViewModel.loadCashFlow(quarterValue);
    }

    @Override
    protected String getDetailUrl() {
        return UrlUtils.buildMainUrl("/webapp/market/finance.html?symbol=" + (financeViewModel.stock.getId())
                + "&type=cashflow");
    }

    private void bindData(CashFlowResult result) {
        // No data resets the panel through the base class and leaves the chart untouched.
        if (!result.hasData) {
            resetValues();
            return;
        }
        chartView.setVisibility(View.VISIBLE);
        tvOne.setText(result.firstValue);
        tvTwo.setText(result.secondValue);
        tvThree.setText(result.thirdValue);

        FormattedValue unit = result.unitValue;
        // A missing unit stops after the summary texts, so the unit, report date and chart keep
        // their earlier state.
        if (unit == null) {
            return;
        }
        priceUnitView.setText(unit.format());
        reportDateView.setText(String.format("(%s)", result.reportDate));

        buildChart(result);
    }

    /**
     * Only two axes are added: the timeline and one value axis. The value labels come from the
     * secondary range because that is where all three flows are placed.
     */
    private void buildChart(CashFlowResult result) {
        ChartData chartData = new ChartData();
        ChartEntries timelineEntries = new ChartEntries();
        timelineEntries.setSize(300);
        ChartEntries primaryValueEntries = new ChartEntries();
        ChartEntries secondaryValueEntries = new ChartEntries();

        ChartSeries manage = result.firstSeries;
        manage.setType(1);
        manage.setColor(getResources().getColor(R.color.finance_legend_1));
        manage.setName(getString(R.string.stock_cashflow_manage));

        ChartSeries invest = result.secondSeries;
        invest.setType(1);
        invest.setColor(getResources().getColor(R.color.finance_legend_2));
        invest.setName(getString(R.string.stock_cashflow_invest));

        ChartSeries finance = result.thirdSeries;
        finance.setType(1);
        finance.setColor(getResources().getColor(R.color.finance_indicator_2));
        finance.setName(getString(R.string.stock_cashflow_financing));

        for (String timeline : result.timelines) {
            timelineEntries.add(new ChartEntry(0, timeline));
        }
        // All three flows go on the secondary axis, so they are read against one common range.
        chartData.addSecondarySeries(manage);
        chartData.addSecondarySeries(invest);
        chartData.addSecondarySeries(finance);

        primaryValueEntries.setSize(400);
        //Y轴最大值
        double primaryMax = chartData.getSecondaryMax();
        //Y轴最小值
        double primaryMin = chartData.getSecondaryMin();
        primaryValueEntries.add(new ChartEntry(primaryMax, AppUtils2.formatFixed(2, primaryMax)));

        //最大值、最小值符号不一样时，增加 0 刻度
        if (primaryMax > 0 && primaryMin < 0){
            // For a range of -20 to 80 the labels are added as 80.00, 0.00, 30.00 and -20.00, and
            // chartData is flagged to show zero.
            chartData.setShowZero(true);
            primaryValueEntries.add(new ChartEntry(0, AppUtils2.formatFixed(2, 0)));
        }

        // The midpoint is added after the optional zero label, so the entries are not in value
        // order when zero is present.
        primaryValueEntries.add(new ChartEntry((primaryMax + primaryMin) / 2, AppUtils2.formatFixed(2, (primaryMax + primaryMin) / 2)));
        primaryValueEntries.add(new ChartEntry(primaryMin, AppUtils2.formatFixed(2, primaryMin)));

        chartData.addAxis(timelineEntries);
        chartData.addAxis(primaryValueEntries);
        chartView.setData(chartData);
    }
}
