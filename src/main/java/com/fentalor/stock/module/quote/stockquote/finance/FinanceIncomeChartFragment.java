/*
 * Fragment that shows a company's income figures as a summary row and a chart of business income,
 * net income and net income margin. initBaseView sets the titles and, when an activity is
 * attached, observes the view model's income data. loadData requests the period in quarterValue.
 * Each result passes through bindData into the summary texts and then into buildChart. buildChart
 * puts both amounts on the primary axis and the margin on a percent-labelled secondary axis.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;

import app.model.IncomeResult;
import app.util2.AppUtils2;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.BaseFinanceChartFragment;
import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;
import com.yx.basic.common.UrlUtils;

import chart.ChartData;
import chart.ChartEntries;
import chart.ChartEntry;
import chart.ChartSeries;

public class FinanceIncomeChartFragment extends BaseFinanceChartFragment {
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        titleView.setText(R.string.finance_income);
        titleOneView.setText(R.string.business_income);
        titleTwoView.setText(R.string.net_income);
        titleThreeView.setText(R.string.net_income_margin);
        // Returning here skips the observer, so no income result is bound when the fragment has no
        // activity.
        if (getActivity() == null){
            return;
        }
        financeViewModel.getIncomeData().observe(this, result -> {
            bindData(result);
        });
    }

    @Override
    protected void loadData() {
        financeViewModel.loadIncome(quarterValue);
    }

    @Override
    protected String getDetailUrl() {
        return UrlUtils.buildMainUrl("/webapp/market/finance.html?symbol=" + (financeViewModel.stock.getId())
                + "&type=income");
    }

    private void bindData(IncomeResult result) {
        // A result without data resets the panel through the base class and builds no chart.
        if (!result.hasData) {
            resetValues();
            return;
        }
        chartView.setVisibility(View.VISIBLE);
        tvOne.setText(result.firstValue);
        tvTwo.setText(result.secondValue);
        tvThree.setText(result.thirdValue);

        FormattedValue unit = result.unitValue;
        // Without a unit, only the three summary texts are refreshed; the unit, date and chart
        // stay as they were.
        if (unit == null) {
            return;
        }
        priceUnitView.setText(unit.format());
        reportDateView.setText(String.format("(%s)", result.reportDate));

        buildChart(result);
    }

    /**
     * Axes are added as timeline, primary, then secondary, and each value axis is labelled at max,
     * midpoint and min. An income range of 10 to 30 yields 30.00, 20.00 and 10.00.
     */
    private void buildChart(IncomeResult result) {
        ChartData chartData = new ChartData();
        ChartEntries timelineEntries = new ChartEntries();
        timelineEntries.setSize(300);
        ChartEntries primaryValueEntries = new ChartEntries();
        ChartEntries secondaryValueEntries = new ChartEntries();

        ChartSeries income = result.firstSeries;
        income.setType(0);
        income.setColor(getResources().getColor(R.color.finance_legend_1));
        income.setName(getString(R.string.business_income));

        ChartSeries netIncome = result.secondSeries;
        netIncome.setType(0);
        netIncome.setColor(getResources().getColor(R.color.finance_legend_2));
        netIncome.setName(getString(R.string.net_income));

        // The margin series takes the other type and the secondary axis, so a percentage is not
        // drawn against the amount scale.
        ChartSeries ratios = result.thirdSeries;
        ratios.setType(1);
        ratios.setColor(getResources().getColor(R.color.finance_indicator_2));
        ratios.setName(getString(R.string.net_income_margin));

        for (String timeline : result.timelines) {
            timelineEntries.add(new ChartEntry(0, timeline));
        }
        // Values are hidden only on the two amount series.
        income.setDrawValues(false);
        netIncome.setDrawValues(false);
        chartData.addPrimarySeries(income);
        chartData.addPrimarySeries(netIncome);
        chartData.addSecondarySeries(ratios);

        primaryValueEntries.setSize(400);
        double primaryMax = chartData.getPrimaryMax();
        double primaryMin = chartData.getPrimaryMin();
        primaryValueEntries.add(new ChartEntry(primaryMax, AppUtils2.formatFixed(2, primaryMax)));
        primaryValueEntries.add(new ChartEntry((primaryMax + primaryMin) / 2, AppUtils2.formatFixed(2, (primaryMax + primaryMin) / 2)));
        primaryValueEntries.add(new ChartEntry(primaryMin, AppUtils2.formatFixed(2, primaryMin)));

        double secondaryMax = chartData.getSecondaryMax();
        double secondaryMin = chartData.getSecondaryMin();

        secondaryValueEntries.setSize(200);
        // The percent sign marks the margin axis. A margin range of -5 to 15 is labelled 15.00%,
        // 5.00% and -5.00%.
        secondaryValueEntries.add(new ChartEntry(secondaryMax, AppUtils2.formatFixed(2, secondaryMax) + "%"));
        secondaryValueEntries.add(new ChartEntry((secondaryMax + secondaryMin) / 2, AppUtils2.formatFixed(2, (secondaryMax + secondaryMin) / 2) + "%"));
        secondaryValueEntries.add(new ChartEntry(secondaryMin, AppUtils2.formatFixed(2, secondaryMin) + "%"));

        chartData.addAxis(timelineEntries);
        chartData.addAxis(primaryValueEntries);
        chartData.addAxis(secondaryValueEntries);
        chartView.setData(chartData);
    }
}
