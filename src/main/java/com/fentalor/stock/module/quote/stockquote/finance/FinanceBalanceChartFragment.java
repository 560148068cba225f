/*
 * Fragment that shows a company's balance sheet as a summary row and a chart of total assets,
 * total liabilities and the liabilities ratio. initBaseView sets the titles and observes the view
 * model's liability data. loadData asks the view model for the period in quarterValue. Each
 * emitted result flows through bindData into the summary texts and then into buildChart. The
 * amount series go on the primary axis and the ratio goes on a secondary axis with percent labels.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;

import app.model.LiabilityResult;
import app.util2.AppUtils2;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.BaseFinanceChartFragment;
import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;

import chart.ChartData;
import chart.ChartEntries;
import chart.ChartEntry;
import chart.ChartSeries;

public class FinanceBalanceChartFragment extends BaseFinanceChartFragment {
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        titleView.setText(R.string.finance_balance);
        titleOneView.setText(R.string.total_assets);
        titleTwoView.setText(R.string.total_liabilities);
        titleThreeView.setText(R.string.liabilities_ratio);

        // Without an attached activity the method returns before observing, so the fragment then
        // never receives liability results.
        if (getActivity() == null){
            return;
        }
        // Observing with the fragment as lifecycle owner delivers results only while it is active
        // and ends when it is destroyed.
        financeViewModel.getLiabilityData().observe(this, result -> {
            bindData(result);
        });
    }

    @Override
    protected void loadData() {
        financeViewModel.loadLiability(quarterValue);
    }

    @Override
    protected String getDetailUrl() {
        return com.yx.basic.common.UrlUtils.buildMainUrl("/webapp/market/finance.html?symbol=" + (financeViewModel.stock.getId())
                + "&type=balance");
    }

    private void bindData(LiabilityResult result) {
        // A result without data goes through resetValues from the base class and skips the chart
        // entirely.
        if (!result.hasData) {
            resetValues();
            return;
        }
        chartView.setVisibility(View.VISIBLE);
        tvOne.setText(result.firstValue);
        tvTwo.setText(result.secondValue);
        tvThree.setText(result.thirdValue);

        FormattedValue unit = result.unitValue;
        // With no unit, the summary texts stay set, but the unit, report date and chart are not
        // updated.
        if (unit == null) {
            return;
        }
        priceUnitView.setText(unit.format());
        reportDateView.setText(String.format("(%s)", result.reportDate));

        buildChart(result);
    }

    /**
     * Builds the chart from the result's three series and timelines, then adds the axes in the
     * order timeline, primary values, secondary values. Each value axis gets three labels: max,
     * midpoint and min. For a primary range of 50 to 200 the labels read 200.00, 125.00 and 50.00.
     */
    private void buildChart(LiabilityResult result) {
        ChartData chartData = new ChartData();
        ChartEntries timelineEntries = new ChartEntries();
        timelineEntries.setSize(300);
        ChartEntries primaryValueEntries = new ChartEntries();
        ChartEntries secondaryValueEntries = new ChartEntries();

        // 总资产
        ChartSeries assets = result.firstSeries;
        assets.setType(0);
        assets.setColor(getResources().getColor(R.color.finance_legend_1));
        assets.setName(getString(R.string.total_assets));

        ChartSeries liabilities = result.secondSeries;
        liabilities.setType(0);
        liabilities.setColor(getResources().getColor(R.color.finance_legend_2));
        liabilities.setName(getString(R.string.total_liabilities));

        // The ratio series uses a different type from the two amount series and goes on the
        // secondary axis, so its scale is separate from the size of the amounts.
        ChartSeries ratios = result.thirdSeries;
        ratios.setType(1);
        ratios.setColor(getResources().getColor(R.color.finance_indicator_2));
        ratios.setName(getString(R.string.liabilities_ratio));

        // Each timeline entry uses 0 as its value and the timeline string as its label.
        for (String timeline : result.timelines) {
            timelineEntries.add(new ChartEntry(0, timeline));
        }
        // Point values are hidden on the two amount series only; the ratio series keeps its own
        // setting.
        assets.setDrawValues(false);
        liabilities.setDrawValues(false);
        chartData.addPrimarySeries(assets);
        chartData.addPrimarySeries(liabilities);
        chartData.addSecondarySeries(ratios);

        primaryValueEntries.setSize(400);
        // Read only after both amount series have been added to chartData.
        double primaryMax = chartData.getPrimaryMax();
        double primaryMin = chartData.getPrimaryMin();
        primaryValueEntries.add(new ChartEntry(primaryMax, AppUtils2.formatFixed(2, primaryMax)));
        primaryValueEntries.add(new ChartEntry((primaryMax + primaryMin) / 2, AppUtils2.formatFixed(2, (primaryMax + primaryMin) / 2)));
        primaryValueEntries.add(new ChartEntry(primaryMin, AppUtils2.formatFixed(2, primaryMin)));

        double secondaryMax = chartData.getSecondaryMax();
        double secondaryMin = chartData.getSecondaryMin();

        secondaryValueEntries.setSize(200);
        // Secondary labels get a percent sign because that axis holds the ratio. A range of 40 to
        // 60 gives 60.00%, 50.00% and 40.00%.
        secondaryValueEntries.add(new ChartEntry(secondaryMax, AppUtils2.formatFixed(2, secondaryMax) + "%"));
        secondaryValueEntries.add(new ChartEntry((secondaryMax + secondaryMin) / 2, AppUtils2.formatFixed(2, (secondaryMax + secondaryMin) / 2) + "%"));
        secondaryValueEntries.add(new ChartEntry(secondaryMin, AppUtils2.formatFixed(2, secondaryMin) + "%"));

        chartData.addAxis(timelineEntries);
        chartData.addAxis(primaryValueEntries);
        chartData.addAxis(secondaryValueEntries);
        chartView.setData(chartData);
    }
}
