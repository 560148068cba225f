/*
 * Drives the finance tab of a stock detail page, which has three areas: a chart/list
 * child-fragment switcher, a key-indicator chart, and a main-business breakdown with a pie chart
 * and a list. initBaseView takes the stock from a view model scoped to the enclosing
 * StockDetailFragment, then builds each area and starts the indicator and main-business requests.
 * The indicator response is cached in indicatorBeans, so picking another metric in the grid only
 * redraws the chart, while picking a quarter fetches the data again. The main-business response is
 * cached in businessList, and the classification radio tabs and the report-period picker choose
 * which ListBean and which period showBusiness renders.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import static com.fentalor.stock.utils.ListUtilsKt.filterList;
import static com.fentalor.stock.utils.ListUtilsKt.findFirst;
import static com.fentalor.stock.utils.ListUtilsKt.forEachItem;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quote.calc.NumberFormatter;

import chart.ChartEntries;
import chart.ChartEntry;
import chart.ChartSeries;
import chart.FinanceChartData;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.MajorBusinessAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.Currency;
import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIndicatorChartResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIndicatorChartResponse.IndicatorBean;
import com.fentalor.stock.module.quote.stockquote.api.response.MainbusinessResponse;
import com.fentalor.stock.module.quote.stockquote.finance.AshareFinanceListFragment;
import com.fentalor.stock.module.quote.stockquote.finance.FinanceChartFragment;
import com.fentalor.stock.module.quote.stockquote.finance.FinanceListFragment;
import com.fentalor.stock.module.quote.stockquote.finance.StockFinanceViewModel;
import com.fentalor.stock.module.quote.stockquote.views.FinancialQuarterPopup;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.chart.settings.WheelPickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.yx.basic.common.rx.NextObserver;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import app.format.PercentFormatter;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.util2.AppUtils2;
import app.util2.DecimalMath;
import util.NetworkUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;


import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Handles the chart/list radio group through onCheckedChanged; the business classification group
 * uses its own lambda listener set in initTypeRadios.
 */
public class FinanceFragment extends BaseStockTabFragment implements RadioGroup.OnCheckedChangeListener {

  public RadioGroup financeRadioGroup;

  public StateLayout indicatorStateLayout;

  public GridLayout indicatorGrid;

  /**
   * Shows the shared unit and currency for EPS, BPS, cash flow and GRPS, whose values are scaled
   * to that unit; ROE, ROA, PE and PB hide it.
   */
  public TextView priceUnitText;

  /**
   * Receives the FinanceChartData built by updateIndicatorChart: the metric on the left series and
   * its year-on-year rate on the right series.
   */
  public FinanceChartView indicatorChart;

  public TextView indicatorText1;

  public TextView indicatorText2;

  private TextView reportDateText;

  /**
   * - 0 :ROE - 1: ROA - 2: PE - 3: PB - 4: EPS - 5: BPS - 6: A股 (OCFPS)每股经营现金流-年 其他 (CFPS)每股现金流-年 - 7:GRPS
   */
  private int selectedIndex;

  /**
   * Quarter code sent with every indicator request; onQuarterSelected replaces it with the value
   * of the chosen popup item and reloads.
   */
  private String quarter = "4";

  /**
   * Cached indicator rows from the last successful load, cut to at most five and reversed; metric
   * clicks redraw from this list without another request.
   */
  private List<FinanceIndicatorChartResponse.IndicatorBean> indicatorBeans;

  /**
   * One loader serves both the indicator request and the main-business request.
   */
  private NewsHttpLoader newsLoader = new NewsHttpLoader();

  /**
   * Quarter picker opened from the report date text; its selection callback triggers a new
   * indicator load.
   */
  private FinancialQuarterPopup datePopup;

  /**
   * Resolved from the StockDetailFragment ancestor when one exists, so this tab reads the same
   * stock as the page that hosts it.
   */
  private StockDetailViewModel stockDetailViewModel;

  /**
   * Tab选项有:
   *
   * 港股: - 业务 (classification = Business) - 产品 (classification = Product) - 区域
   * (classification = Region)
   *
   * 美股 - 业务 (classification = Business) - 区域 (classification = Region)
   *
   * 其他: - 产品 (classification = Product) - 行业 (classification = Industry) -
   * 区域 (classification = Region)
   */
  private RadioGroup typeRadioGroup;
  private StateLayout businessStateLayout;
  private TextView dateFilterText;
  private MajorBusinessAdapter majorAdapter;
  /**
   * Stays false until the first successful main-business response; before that, switching the
   * classification tab only changes the radio button.
   */
  private boolean hasBusinessData = false;
  private ImageView businessMoreIcon;
  /**
   * Cached in initBaseView before the first switchTab call, which uses it.
   */
  private FragmentManager childFragmentManager;
  private TextView currencyText;
  private PieChart pieChart;
  /**
   * Slice colours from the pieColors array resource; slices reuse them cyclically when there are
   * more slices than colours.
   */
  private int[] pieColors;
  private TextView mainTypeLabel;
  /**
   * Holds only the main-business subscription, so a reload can cancel the one still running;
   * indicator requests are bound to the lifecycle instead.
   */
  private Disposable disposable;
  /**
   * Maps a classification radio button id to the classification string that a ListBean must carry
   * to be shown under that tab; unmapped ids match nothing.
   */
  private SparseArray<String> typeNames = new SparseArray<>();
  /**
   * Replaced on each successful business response; its beans are changed in place (lists reversed,
   * rates rounded, checkedIndex set by the picker).
   */
  private ArrayList<MainbusinessResponse.ListBean> businessList = new ArrayList<>();
  /**
   * Scoped to this fragment; its stock field is copied from stockDetailViewModel and read when
   * creating tab fragments and choosing the cash-flow label.
   */
  private StockFinanceViewModel financeViewModel;

  /**
   * Looks up the host view model, copies the stock, binds the views, opens the chart tab, then
   * sets up the indicator and business sections; the two init calls at the end start network
   * requests, so the stock must already be copied.
   */
  @Override
  protected void initBaseView(View view) {
    super.initBaseView(view);
    Fragment fragment = this;
    // Walks up the parent chain; the loop stops either at the first StockDetailFragment or once
    // the chain runs out and fragment becomes null.
    do {
      fragment = fragment.getParentFragment();
      if (fragment instanceof StockDetailFragment) {
        break;
      }
    } while (fragment != null);
    // Without such an ancestor the view model is scoped to this fragment, so its stock is whatever
    // that fresh instance holds.
    fragment = fragment == null ? this : fragment;
    stockDetailViewModel = new ViewModelProvider(fragment).get(StockDetailViewModel.class);
    financeViewModel = new ViewModelProvider(this).get(StockFinanceViewModel.class);
    // Must run before switchTab and initIndicatorViews, which both read financeViewModel.stock.
    financeViewModel.stock = this.stockDetailViewModel.stock;
    financeRadioGroup = view.findViewById(R.id.finance_radio_group);
    indicatorStateLayout = view.findViewById(R.id.state_indicator_layout);
    indicatorGrid = view.findViewById(R.id.grid_indicator);
    priceUnitText = view.findViewById(R.id.tv_price_unit);
    indicatorChart = view.findViewById(R.id.indicator_chart);
    indicatorText1 = view.findViewById(R.id.tv_indicator_1);
    indicatorText2 = view.findViewById(R.id.tv_indicator_2);
    reportDateText = view.findViewById(R.id.tv_report_date);
    datePopup = new FinancialQuarterPopup(mActivity, 0,
      this::onQuarterSelected);
    datePopup.setAlphaBack(true);
    reportDateText.setOnClickListener(
      (v)->this.showDatePopup(v));
    financeRadioGroup.setOnCheckedChangeListener(this);
    childFragmentManager = getChildFragmentManager();
    // Opens the chart child fragment first, before any radio event, so the container is never
    // blank.
    switchTab("CHART");
    initIndicatorViews(view);
    initViews(view);
  }

  /**
   * Fixed identifier for this tab within the stock detail tabs.
   */
  public int getTabId() {
    return 300;
  }

  private void initIndicatorViews(View view) {
    // In environment type 3 the grid becomes three columns by three rows; otherwise the layout's
    // own shape is kept.
    if (GlobalConfig.getEnvironmentType() == 3) {
      indicatorGrid.setColumnCount(3);
      indicatorGrid.setRowCount(3);
    }
    // selectedIndex starts at 0, so the first cell (ROE) is highlighted to match the first chart
    // drawn.
    indicatorGrid.getChildAt(selectedIndex).setSelected(true);
    for (int i = 0; i < indicatorGrid.getChildCount(); i++) {
      // Cell 6 shows operating cash flow per share for stocks where isHSStock() is true and cash
      // flow per share for the rest, matching the series name in updateIndicatorChart.
      if (i == 6) {
        ((TextView) indicatorGrid.getChildAt(i)).setText(
          financeViewModel.stock.isHSStock() ? R.string.finance_ocfps : R.string.finance_cfps);
      }
      indicatorGrid.getChildAt(i).setOnClickListener(this::onIndicatorClick);
    }
    indicatorStateLayout.setOnReloadListener(this::reloadIndicators);
    // Loads once during setup; later loads come from the reload listener or a quarter change.
    loadIndicators();
  }

  /**
   * Shows the loading state first, because the load itself only changes the state layout once a
   * response or an error arrives.
   */
  private void reloadIndicators() {
    indicatorStateLayout.showLoading();
    //重新加载指标
    loadIndicators();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_stock_finance;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // Ids other than the two chart and list buttons are ignored, so the visible child fragment
    // stays unchanged.
    switch (checkedId) {
      case R.id.radio_charts:
        switchTab("CHART");
        break;
      case R.id.radio_list:
        switchTab("TEXT");
        break;
    }
  }

  /**
   * Keeps one child fragment per tag and reuses it on later switches. The first time a tag is
   * requested it is created and added in this transaction; every other managed fragment is hidden.
   */
  private void switchTab(String tab) {
    Fragment fragment = childFragmentManager.findFragmentByTag(tab);
    FragmentTransaction transaction = childFragmentManager.beginTransaction();
    if (fragment == null) {
      // The fragment added here is not yet returned by getFragments() before commit, so the loop
      // below neither shows nor hides it and it appears in its added, visible state.
      transaction.add(R.id.framelayout, createTabFragment(tab), tab);
    }
    // Fragments without a tag are always hidden.
    for (Fragment f : childFragmentManager.getFragments()) {
      if (f.getTag() != null && tab.equals(f.getTag())) {
        transaction.show(f);
      } else {
        transaction.hide(f);
      }
    }
    transaction.commit();
  }

  /**
   * Builds a bundle with the stock under KEY_STOCK; only the two list fragments are initialised
   * with it.
   */
  private Fragment createTabFragment(String tab) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("KEY_STOCK", financeViewModel.stock);
    switch (tab) {
      case "CHART":
        return new FinanceChartFragment();
      case "TEXT":
      // Any tag other than CHART falls through to the list fragment, chosen by isHSStock().
      default:
        if (financeViewModel.stock.isHSStock()) {
          return new AshareFinanceListFragment().initialization(bundle);
        } else {
          return new FinanceListFragment().initialization(bundle);
        }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels an unfinished main-business request when the view goes away, so its callbacks do not
    // touch the destroyed views.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * A failed response and a successful one with no rows both show the empty state; only a
   * non-empty list reaches the chart.
   */
  private void onIndicatorLoaded(BaseResponse<FinanceIndicatorChartResponse> baseResponse) {
    if (baseResponse.isSuccess()) {
      indicatorBeans = baseResponse.getData().getIndicatorBeans();
      if (indicatorBeans == null || indicatorBeans.isEmpty()) {
        indicatorStateLayout.showEmpty();
        return;
      }
      // Keeps the first five rows; for example, seven rows A..G become A..E.
      if (indicatorBeans.size() > 5) {
        indicatorBeans = indicatorBeans.subList(0, 5);
      }
      indicatorStateLayout.showContent();
      // Reverses the kept rows so the chart runs in the opposite order of the response; A..E is
      // drawn E, D, C, B, A from left to right.
      Collections.reverse(indicatorBeans);
      updateIndicatorChart();
    } else {
      indicatorStateLayout.showEmpty();
    }
  }

  private void showDatePopup(View v) {
    datePopup.showAsDropDown(reportDateText);
  }

  /**
   * Updates the label and the chart's quarter name immediately, before the new data arrives, then
   * fetches indicators for the new quarter code.
   */
  private void onQuarterSelected(int index, FinancialQuarterPopup.QuarterItem item) {
    quarter = item.getValue();
    reportDateText.setText(item.getLabel());
    indicatorChart.setQuarterName(item.getLabel());
    loadIndicators();
  }

  /**
   * Turns indicatorBeans into chart data for the metric at selectedIndex: series 1 is the metric
   * on the left axis, series 2 is its year-on-year rate times 100 on the right axis, and each row
   * adds a year label on the bottom axis. An index outside 0..7 leaves both series without values.
   */
  private void updateIndicatorChart() {
    if (indicatorBeans == null || indicatorBeans.isEmpty()) {
      indicatorStateLayout.showEmpty();
      return;
    }
    FinanceChartData chartData = new FinanceChartData();
    ChartSeries chartSeries1 = new ChartSeries();
    chartSeries1.setIndex(0);
    chartSeries1.setColor(
      ResUtils.getColor(mActivity, R.color.finance_indicator_1));

    ChartSeries chartSeries2 = new ChartSeries();
    chartSeries2.setIndex(1);
    chartSeries2.setColor(
      ResUtils.getColor(mActivity, R.color.finance_indicator_2));

    // Bottom entries carry only the year text; their value is always 0.
    ChartEntries bottomEntries = new ChartEntries();
    bottomEntries.setSize(300);

    ChartEntries leftEntries = new ChartEntries();
    leftEntries.setSize(400);

    ChartEntries rightEntries = new ChartEntries();
    rightEntries.setSize(200);

    // ROE, ROA, PE and PB plot the raw values and hide the unit text, because these ratios are not
    // scaled to a money unit.
    if (selectedIndex == 0) { //ROE
      chartSeries1.setName("ROE(%)");
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText("ROE(%)");
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        chartSeries1.addValue(bean.getRoeAnnual());
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getRoeAnnual(), "0"));

        // The year-on-year field is a fraction, so 0.1234 becomes 12.34 and is labelled as
        // formatFixed(2, 12.34) followed by a percent sign.
        double annualRate = bean.getRoeAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.GONE);
    } else if (selectedIndex == 1) { //ROA
      chartSeries1.setName("ROA(%)");
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText("ROA(%)");
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        chartSeries1.addValue(bean.getRoaAnnual());
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getRoaAnnual(), "0"));

        double annualRate = bean.getRoaAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.GONE);
    } else if (selectedIndex == 2) { //PE
      chartSeries1.setName("PE");
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText("PE");
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        chartSeries1.addValue(bean.getPeAnnual());
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getPeAnnual(), "0"));

        double annualRate = bean.getPeAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.GONE);
    } else if (selectedIndex == 3) { //PB
      chartSeries1.setName("PB");
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText("PB");
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        chartSeries1.addValue(bean.getPbAnnual());
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getPbAnnual(), "0"));

        double annualRate = bean.getPbAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.GONE);
    } else if (selectedIndex == 4) { //EPS
      chartSeries1.setName("EPS");
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText("EPS");
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      FormattedValue unit = null, current;
      // Keeps the unit with the largest getValue() across all rows, so the biggest value sets the
      // scale and the smaller ones share it.
      for (IndicatorBean item : indicatorBeans) {
        current = NumberFormatter.buildUnitInfo("0", item.getEpsAnnual());
        unit = unit != null ? (current.getValue() > unit.getValue() ? current : unit) : current;
        String currencyType = Currency.unitForCode(item.getCurrType());
        if (TextUtils.isEmpty(currencyType)) {
          currencyType = Currency.CNY.name();
        }
        // Runs on every row, so the chosen unit ends up with the currency of the last row
        // iterated; a code with no known unit falls back to the CNY name.
        unit.setArgument(currencyType);
      }

      priceUnitText.setText(unit != null ? unit.format() : "--");

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        // Plots the value scaled to the shared unit: scaleByUnit(value, "0") divided by the chosen
        // unit's getValue().
        if (unit != null) {
          chartSeries1.addValue(
            NumberFormatter.scaleByUnit(bean.getEpsAnnual(), "0") / unit.getValue());
        }
        // The label shows the unscaled amount, so the label and the plotted height use different
        // scales.
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getEpsAnnual(), "0"));

        double annualRate = bean.getEpsAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.VISIBLE);
    } else if (selectedIndex == 5) { //BPS
      chartSeries1.setName(ResUtils.getString(R.string.finance_bps));
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText(ResUtils.getString(R.string.finance_bps));
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      FormattedValue unit = null, current;
      for (IndicatorBean item : indicatorBeans) {
        current = NumberFormatter.buildUnitInfo("0", item.getBpsAnnual());
        unit = unit != null ? (current.getValue() > unit.getValue() ? current : unit) : current;
        String currencyType = Currency.unitForCode(item.getCurrType());
        if (TextUtils.isEmpty(currencyType)) {
          currencyType = Currency.CNY.name();
        }
        unit.setArgument(currencyType);
      }

      priceUnitText.setText(unit != null ? unit.format() : "--");

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        if (unit != null) {
          chartSeries1.addValue(
            NumberFormatter.scaleByUnit(bean.getBpsAnnual(), "0") / unit.getValue());
        }
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getBpsAnnual(), "0"));

        double annualRate = bean.getBpsAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.VISIBLE);
    } else if (selectedIndex == 6) { //OCFPS
      chartSeries1.setName(ResUtils.getString(
          financeViewModel.stock.isHSStock() ? R.string.finance_ocfps : R.string.finance_cfps));
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText(ResUtils.getString(
          financeViewModel.stock.isHSStock() ? R.string.finance_ocfps : R.string.finance_cfps));
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      FormattedValue unit = null, current;
      for (IndicatorBean item : indicatorBeans) {
        current = NumberFormatter.buildUnitInfo("0", item.getOcfpsAnnual());
        unit = unit != null ? (current.getValue() > unit.getValue() ? current : unit) : current;
        String currencyType = Currency.unitForCode(item.getCurrType());
        if (TextUtils.isEmpty(currencyType)) {
          currencyType = Currency.CNY.name();
        }
        unit.setArgument(currencyType);
      }

      priceUnitText.setText(unit != null ? unit.format() : "--");

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        if (unit != null) {
          chartSeries1.addValue(
            NumberFormatter.scaleByUnit(bean.getOcfpsAnnual(), "0") / unit.getValue());
        }
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getOcfpsAnnual(), "0"));

        double annualRate = bean.getOcfpsAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.VISIBLE);
    } else if (selectedIndex == 7) { //GRPS
      chartSeries1.setName(ResUtils.getString(R.string.finance_grps));
      chartSeries2.setName(ResUtils.getString(R.string.yoy_rate));

      indicatorText1.setText(ResUtils.getString(R.string.finance_grps));
      indicatorText2.setText(ResUtils.getString(R.string.yoy_rate));

      FormattedValue unit = null, current;
      for (IndicatorBean item : indicatorBeans) {
        current = NumberFormatter.buildUnitInfo("0", item.getGrpsAnnual());
        unit = unit != null ? (current.getValue() > unit.getValue() ? current : unit) : current;
        String currencyType = Currency.unitForCode(item.getCurrType());
        if (TextUtils.isEmpty(currencyType)) {
          currencyType = Currency.CNY.name();
        }
        unit.setArgument(currencyType);
      }

      priceUnitText.setText(unit != null ? unit.format() : "--");

      IndicatorBean bean;
      for (int i = 0; i < indicatorBeans.size(); i++) {
        bean = indicatorBeans.get(i);
        String year = "" + bean.getYear();

        //x 轴显示年份
        bottomEntries.add(new ChartEntry(0, year));
        if (unit != null) {
          chartSeries1.addValue(
            NumberFormatter.scaleByUnit(bean.getGrpsAnnual(), "0") / unit.getValue());
        }
        chartSeries1.addLabel(NumberFormatter.formatAmount(bean.getGrpsAnnual(), "0"));

        double annualRate = bean.getGrpsAnnualYoy() * 100d;
        chartSeries2.addValue(annualRate);
        chartSeries2.addLabel(String.format("%s%%", AppUtils2.formatFixed(2, annualRate)));
      }
      priceUnitText.setVisibility(View.VISIBLE);
    }
    // Only the indicator series is set to non-smooth; the rate series keeps its default.
    chartSeries1.setSmooth(false);
    chartData.setLeftSeries(chartSeries1);
    chartData.setRightSeries(chartSeries2);

    //指标数值
    double leftMin = chartData.getLeftMin(), leftMax = chartData.getLeftMax();
    // Each axis gets three ticks, at the minimum, the midpoint and the maximum of its series.
    leftEntries.add(new ChartEntry(leftMin, AppUtils2.formatFixed(2, leftMin)));
    // For example, a left range of 2 to 10 gives ticks labelled 2, 6 and 10, each passed through
    // formatFixed(2, ...).
    double leftValue = (leftMin + leftMax) / 2d;
    leftEntries.add(new ChartEntry(leftValue, AppUtils2.formatFixed(2, leftValue)));
    leftEntries.add(new ChartEntry(leftMax, AppUtils2.formatFixed(2, leftMax)));

    //同比率
    double rightMin = chartData.getRightMin(), rightMax = chartData.getRightMax();
    rightEntries.setSize(200);
    rightEntries.add(new ChartEntry(rightMin, AppUtils2.formatFixed(2, rightMin) + "%"));
    // The right axis uses the same three ticks, with a percent sign added to match the
    // year-on-year labels; a range of -5 to 15 gives -5, 5 and 15.
    double rightValue = (rightMin + rightMax) / 2d;
    rightEntries.add(new ChartEntry(rightValue, AppUtils2.formatFixed(2, rightValue) + "%"));
    rightEntries.add(new ChartEntry(rightMax, AppUtils2.formatFixed(2, rightMax) + "%"));

    // Entries are added bottom, left, right, the same order as their size calls above.
    chartData.addEntries(bottomEntries);
    chartData.addEntries(leftEntries);
    chartData.addEntries(rightEntries);
    indicatorChart.setData(chartData);
  }

  /**
   * Sets up the main-business section. initTypeRadios must fill typeNames before loadMainBusiness,
   * because the response handler matches beans through that map.
   */
  private void initViews(View view) {
    currencyText = view.findViewById(R.id.tv_currency_type);
    typeRadioGroup = view.findViewById(R.id.rg_title);
    businessStateLayout = view.findViewById(R.id.state_business_layout);
    mainTypeLabel = view.findViewById(R.id.profile_main_label);
    dateFilterText = view.findViewById(R.id.tv_date_filter);
    ResUtils.setRightDrawableRes(mActivity, dateFilterText,
      R.drawable.ic_money_type_down, UIUtil.dpToPx(15f), UIUtil.dpToPx(15f));
    dateFilterText.setOnClickListener((v) -> showReportDialog(v));
    businessStateLayout.setOnReloadListener(this::reloadBusiness);
    businessStateLayout.setEmptySrc(R.drawable.ic_empty_news_light);
    businessStateLayout.setEmptyText(R.string.empty_default);
    initTypeRadios(view);
    initPieChart(view);
    RecyclerView majorRecyclerView = view.findViewById(R.id.major_recycler_view);
    majorRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    // Created with 5, the same count above which showBusiness reveals the more icon; binding is
    // passed back to the adapter's own bindItem.
    majorAdapter = new MajorBusinessAdapter(mActivity, 5) {
      @Override
      protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        majorAdapter.bindItem((ViewHolder) holder, position);
      }
    };
    majorRecyclerView.setAdapter(majorAdapter);
    businessMoreIcon = view.findViewById(R.id.business_more_iv);
    // The more icon toggles the adapter between its two display modes.
    businessMoreIcon.setOnClickListener(this::toggleBusinessExpand);
    majorAdapter.setOnItemClickListener(this::onMajorItemClick);
    // Starts the business request only after the adapter, state layout and pie chart exist, since
    // the response handler writes to all three.
    loadMainBusiness();
  }

  /**
   * Tapping any row toggles the list in the same way as the more icon.
   */
  private void onMajorItemClick(int position, Object data) {
    businessMoreIcon.performClick();
  }

  /**
   * Labels the three classification buttons and maps their ids by market: hk uses Business,
   * Product and Region; us hides the middle button and maps only Business and Region; any other
   * market uses Product, Industry and Region. With no stock, nothing is mapped and the labels keep
   * their layout text.
   */
  private void initTypeRadios(View view) {
    if (stockDetailViewModel.stock != null) {
      switch (stockDetailViewModel.stock.getMarket()) {
        case "hk":
          ((RadioButton) view.findViewById(R.id.rb_1)).setText(R.string.business);
          ((RadioButton) view.findViewById(R.id.rb_2)).setText(R.string.product);
          ((RadioButton) view.findViewById(R.id.rb_3)).setText(R.string.area);
          typeNames.put(R.id.rb_1, "Business");
          typeNames.put(R.id.rb_2, "Product");
          typeNames.put(R.id.rb_3, "Region");
          break;
        case "us":
          ((RadioButton) view.findViewById(R.id.rb_1)).setText(R.string.business);
          ((RadioButton) view.findViewById(R.id.rb_3)).setText(R.string.area);
          view.findViewById(R.id.rb_2).setVisibility(View.GONE);
          typeNames.put(R.id.rb_1, "Business");
          typeNames.put(R.id.rb_3, "Region");
          break;
        default:
          ((RadioButton) view.findViewById(R.id.rb_1)).setText(R.string.product);
          ((RadioButton) view.findViewById(R.id.rb_2)).setText(R.string.industry);
          ((RadioButton) view.findViewById(R.id.rb_3)).setText(R.string.area);
          typeNames.put(R.id.rb_1, "Product");
          typeNames.put(R.id.rb_2, "Industry");
          typeNames.put(R.id.rb_3, "Region");
          break;
      }
    }
    typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
      onTypeChecked(group, checkedId);
    });
    // The section title starts from rb_1's type; with an empty map getTypeName gives an empty
    // string.
    mainTypeLabel.setText(getTypeName(R.id.rb_1));
  }

  /**
   * After data has loaded, shows the first ListBean whose classification matches the new tab; no
   * match passes null, which shows the empty state.
   */
  private void onTypeChecked(RadioGroup group, int checkedId) {
    if (hasBusinessData) {
      mainTypeLabel.setText(getTypeName(checkedId));
      showBusiness(findFirst(businessList,
          (e) -> matchesTypeAt(checkedId, e)));
    }
  }

  /**
   * Business, Industry and Product have their own titles; Region and any other mapped value use
   * the area title.
   */
  private String getTypeName(int rbId) {
    String type = typeNames.get(rbId);
    if (type != null) {
      switch (type) {
        case "Business":
          return ResUtils.getString(R.string.primary_business);
        case "Industry":
          return ResUtils.getString(R.string.primary_industries);
        case "Product":
          return ResUtils.getString(R.string.primary_product);
        default:
          return ResUtils.getString(R.string.primary_area);
      }
    }
    return "";
  }

  /**
   * Runs only when a stock with a non-empty id is known; otherwise the business state layout is
   * left as it is.
   */
  private void loadMainBusiness() {
    if (stockDetailViewModel.stock != null &&
        !TextUtils.isEmpty(stockDetailViewModel.stock.getId())) {
      // Cancels a request still running, so an older response cannot overwrite the result of this
      // reload.
      if (disposable != null && !disposable.isDisposed()) {
        disposable.dispose();
      }
      // retry(3) resubscribes up to three more times after an error. doOnNext fills businessList
      // before the observer's onNext runs, so the lookup there sees the new data.
      newsLoader.queryMainBusiness(stockDetailViewModel.stock.getId())
          .compose(bindToLifecycle())
          .retry(3)
          .doOnNext(response -> this.onBusinessLoaded(response))
          .subscribe(new NextObserver<BaseResponse<MainbusinessResponse>>() {

            // Shows an error while the network is up; when it is down, the timeout state is shown
            // instead.
            @Override
            public void onError(Throwable e) {
              super.onError(e);
              if (NetworkUtils.isNetworkAvailable(getContext())) {
                businessStateLayout.showError();
              } else {
                businessStateLayout.showTimeout();
              }
            }

            // Stores the subscription, which is what lets a reload or onDestroyView cancel it.
            @Override
            public void onSubscribe(Disposable d) {
              disposable = d;
            }

            // Shows the bean for the currently checked tab, then enables tab switching; a success
            // with no data shows empty, and a failure shows error.
            @Override
            public void onNext(BaseResponse<MainbusinessResponse> businessResponse) {
              if (businessResponse.isSuccess()) {
                if (businessResponse.getData() != null) {
                  showBusiness(findFirst(businessList,
                      (e) -> matchesType(e)));
                  hasBusinessData = true;
                } else {
                  businessStateLayout.showEmpty();
                }
              } else {
                businessStateLayout.showError();
              }
            }
          });
    }
  }

  /**
   * Puts the section into loading state, then repeats the same request as the first load.
   */
  private void reloadBusiness() {
    businessStateLayout.showLoading();
    loadMainBusiness();
  }

  /**
   * Opens a wheel of the report periods of the bean for the checked tab, with that bean's current
   * checkedIndex preselected. The filter text is only made visible by showBusiness after such a
   * bean has been shown.
   */
  private void showReportDialog(View view) {
    MainbusinessResponse.ListBean listBean = findFirst(businessList,
        (e) -> matchesCheckedType(e));
    new WheelPickerDialog(
      mActivity, (i) ->
        onReportSelected(listBean, i)).showItems(listBean.lst_report, listBean.checkedIndex);
  }

  private boolean matchesCheckedType(MainbusinessResponse.ListBean e) {
    return ValueUtils.equalsSafe(e.classification,
        typeNames.get(typeRadioGroup.getCheckedRadioButtonId()));
  }

  /**
   * The index is stored on the bean itself, so the chosen period is kept when the user switches
   * tabs and back, until the next load replaces businessList.
   */
  private void onReportSelected(MainbusinessResponse.ListBean listBean, Integer index) {
    listBean.checkedIndex = index;
    showBusiness(listBean);
  }

  /**
   * Marks only the clicked cell selected, records its position as selectedIndex and redraws from
   * the cached rows without a request.
   */
  private void onIndicatorClick(View view) {
    for (int i = 0; i < indicatorGrid.getChildCount(); i++) {
      TextView label = (TextView) indicatorGrid.getChildAt(i);
      if (label != view) {
        label.setSelected(false);
      } else {
        selectedIndex = i;
        label.setSelected(true);
        //更新 key indicator 对应的数据
        updateIndicatorChart();
      }
    }
  }

  /**
   * Requests indicators for the current stock id and quarter; the call is bound to the lifecycle
   * and retried up to three times, and nothing happens without a stock id.
   */
  protected void loadIndicators() {
    if (financeViewModel.stock != null
        && !TextUtils.isEmpty(financeViewModel.stock.getId())) {
      newsLoader.getFinanceIndicator(financeViewModel.stock.getId(), quarter)
          .compose(bindToLifecycle())
          .retry(3)
          .subscribe(new NextObserver<BaseResponse<FinanceIndicatorChartResponse>>() {

            @Override
            public void onError(Throwable e) {
              super.onError(e);
              // Same rule as the business request: error while online, timeout when offline.
              if (NetworkUtils.isNetworkAvailable(getContext())) {
                indicatorStateLayout.showError();
              } else {
                indicatorStateLayout.showTimeout();
              }
            }

            @Override
            public void onNext(BaseResponse<FinanceIndicatorChartResponse> response) {
              super.onNext(response);
              onIndicatorLoaded(response);
            }
          });
    }
  }



  /**
   * Renders one classification: the part list and report period at checkedIndex, the currency
   * taken from the first part, the pie chart and the list. A null bean or an empty part-period
   * list shows the empty state.
   */
  private void showBusiness(MainbusinessResponse.ListBean listBean) {
    if (listBean != null && !ValueUtils.isEmpty(listBean.lst_mainbusiness)) {

      // Uses the same checkedIndex as the report list, which works because reverseBusinessLists
      // reverses both lists together.
      List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> businessBeans =
          listBean.lst_mainbusiness.get(listBean.checkedIndex).list;

      if (ValueUtils.isNotEmpty(businessBeans)) {
        currencyText.setText(ResUtils.getFormattedString(R.string.unit_str,
            businessBeans.get(0).curr_name));
      }

      if (ValueUtils.isNotEmpty(listBean.lst_report)) {
        dateFilterText.setText(listBean.lst_report.get(listBean.checkedIndex));
        dateFilterText.setVisibility(View.VISIBLE);
      } else {
        dateFilterText.setVisibility(View.GONE);
      }

      updatePieChart(businessBeans);
      // The more icon appears only for more than five parts; for example, six parts show it and
      // five hide it.
      if (ValueUtils.isNotEmpty(businessBeans) && businessBeans.size() > 5) {
        businessMoreIcon.setVisibility(View.VISIBLE);
      } else {
        businessMoreIcon.setVisibility(View.GONE);
      }
      majorAdapter.setDataList(businessBeans);
      businessStateLayout.showContent();
    } else {
      businessStateLayout.showEmpty();
    }
  }

  /**
   * Runs inside doOnNext, so an exception thrown here reaches the observer's onError.
   */
  private void onBusinessLoaded(BaseResponse<MainbusinessResponse> businessResponse)
      throws Throwable {
    if (businessResponse.isSuccess() && businessResponse.getData() != null) {
      // Replaces businessList. Each ListBean is later matched to a tab by its classification.
      this.businessList.clear();
      this.businessList.addAll(businessResponse.getData().list);
      reverseBusinessLists();
    }
  }

  /**
   *
   * 1、倒序主营业务列表和报告期列表，
   *
   * 2、主营业务收入占比四舍五入保留两位小数
   */
  private void reverseBusinessLists() {
    //遍历倒序
    for (MainbusinessResponse.ListBean bean : businessList) {
      // Both lists are reversed in the same step so that index i still refers to the same period
      // in each.
      Collections.reverse(bean.lst_mainbusiness);
      Collections.reverse(bean.lst_report);
      // Rounds every part's share to two decimals before display; for example, 33.3333 becomes
      // 33.33.
      forEachItem(bean.lst_mainbusiness, FinanceFragment::roundPartRates);
    }
  }

  /**
   * Period entries with an empty part list are skipped.
   */
  private static void roundPartRates(MainbusinessResponse.ListBean.LstMainbusinessBean e) {
    if (ValueUtils.isNotEmpty(e.list)) {
      forEachItem(e.list, FinanceFragment::roundRate);
    }
  }

  /**
   * Rounds in place, so the value seen by the pie filter and the adapter is already rounded.
   */
  private static void roundRate(
      MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean e) {
    e.rate = AppUtils2.roundDouble(e.rate, 2);
  }

  /**
   * Matches a bean against the tab checked at the time of the call; used after a fresh load.
   */
  private boolean matchesType(MainbusinessResponse.ListBean e) {
    return ValueUtils.equalsSafe(e.classification,
        typeNames.get(typeRadioGroup.getCheckedRadioButtonId()));
  }

  /**
   * Uses the id from the change event rather than reading the group again.
   */
  private boolean matchesTypeAt(int checkedId, MainbusinessResponse.ListBean e) {
    return ValueUtils.equalsSafe(e.classification, typeNames.get(checkedId));
  }

  /**
   * Switches the adapter between business numbers 2 and 1; the icon is selected exactly when the
   * number is 2, and any value other than 2 becomes 2.
   */
  private void toggleBusinessExpand(View v) {
    if (majorAdapter.getBusinessNumber() == 2) {
      majorAdapter.setBusinessNumber(1);
      businessMoreIcon.setSelected(false);
    } else {
      majorAdapter.setBusinessNumber(2);
      businessMoreIcon.setSelected(true);
    }
    majorAdapter.notifyDataSetChanged();
  }

  /**
   * Configures the pie chart once; updatePieChart only replaces its data and visibility.
   */
  private void initPieChart(View view) {
    pieColors = getResources().getIntArray(R.array.pieColors);

    ViewStub viewStub = view.findViewById(R.id.pie_view_stub);
    // A ViewStub is removed from the hierarchy when it is inflated, so once it is gone the chart
    // is looked up directly by its id.
    if (viewStub == null) {
      pieChart = view.findViewById(R.id.pie_chart);
    } else {
      pieChart = (PieChart) viewStub.inflate();
    }
    pieChart.setHoleColor(android.graphics.Color.TRANSPARENT);
    //用于设定是否在中间开一个洞
    pieChart.setDrawHoleEnabled(true);
    //透明圈
    pieChart.setTransparentCircleRadius(0f);
    // disable rotation of the chart by touch 是否可以通过手势旋转扇形图
    pieChart.setRotationEnabled(false);
    // radius of the center hole 设置中间填充的圆的半径
    pieChart.setHoleRadius(70f);
    // 表示扇形图的起始角度
    pieChart.setRotationAngle(-90f);
    // Slices are built from precomputed fractions in updatePieChart, so the chart does not convert
    // values to percentages itself.
    pieChart.setUsePercentValues(false);
    pieChart.setDrawEntryLabels(false);

    Description description = pieChart.getDescription();
    description.setTextColor(
      ContextCompat
        .getColor(BaseApplication.getInstance(), R.color.dark_default_text_color));
    description.setTextSize(14f);
    // The description is disabled again in updatePieChart, so its colour, size and offset set here
    // are not shown.
    description.setXOffset(145f);
    //点击扇形时不高亮
    pieChart.setHighlightPerTapEnabled(false);

    Legend l = pieChart.getLegend();
    //设置比例图的位置在右上方
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    l.setDrawInside(false);
    // The legend is disabled, so its alignment and orientation above have no visible effect.
    l.setEnabled(false);
  }

  /**
   * Builds slices only from parts whose rate is above zero. Each slice's size is that part's
   * income divided by the total income of those parts.
   */
  private void updatePieChart(
      List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> businessBeans) {
    // An empty list returns at once, leaving whatever the chart showed before.
    if (ValueUtils.isEmpty(businessBeans)) {
      return;
    }

    //若没有占比则隐藏图形
    List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> out =
      filterList(businessBeans, FinanceFragment::hasPositiveRate);
    if (out.isEmpty()) {
      pieChart.setVisibility(View.GONE);
    } else {
      // The total counts only the filtered parts, so a part with zero or negative rate neither
      // gets a slice nor shrinks the others.
      double total = 0;
      for (MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean part : out) {
        total += part.income;
      }

      List<PieEntry> entries = new ArrayList<>();
      List<Integer> colors = new ArrayList<>();

      //数据相加为0时不添加扇形
      if (!AppUtils2.isZero(total)) {
        // When the total is zero, no slices are added and the chart is shown with an empty data
        // set.
        PieEntry pieEntry;
        MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean part;
        for (int i = 0; i < out.size(); i++) {
          part = out.get(i);
          // For example, incomes of 30 and 70 give slices of 0.3 and 0.7.
          pieEntry = new PieEntry((float) DecimalMath.divide(part.income, total), part.mainbusiness);
          entries.add(pieEntry);
          // Colours repeat cyclically; with four colours the fifth slice uses the first colour
          // again.
          colors.add(pieColors[i % pieColors.length]);
        }
      }

      //不显示描述
      pieChart.getDescription().setEnabled(false);

      PieDataSet dataSet = new PieDataSet(entries, "");
      dataSet.setColors(colors);
      // Values are not drawn, so the text, value-line and formatter settings below only take
      // effect if drawing is turned on.
      dataSet.setDrawValues(false);
      dataSet.setValueTextSize(12f);
      dataSet.setValueTextColor(ContextCompat
        .getColor(BaseApplication.getInstance(), R.color.dark_default_text_color));
      dataSet.setValueTypeface(Typeface.DEFAULT);
      dataSet.setValueLinePart1OffsetPercentage(0.8f);
      dataSet.setValueLinePart1Length(1.2f);
      //选中时放大范围
      dataSet.setSelectionShift(100f);
      dataSet.setValueLineColor(android.graphics.Color.parseColor("#45BDBE"));
      //数值显示在扇形外
      dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
      //连接线不使用扇形颜色
      dataSet.setUsingSliceColorAsValueLineColor(false);
      //连接线宽度
      dataSet.setValueLineWidth(0f);
      dataSet.setSliceSpace(5f);

      PieData pieData = new PieData(dataSet);
      DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
      pieData.setValueFormatter(new PercentFormatter(formatter));
      // Shows the chart again in case an earlier call hid it because no part had a positive rate.
      pieChart.setVisibility(View.VISIBLE);
      pieChart.setData(pieData);
      pieChart.invalidate();
    }
  }

  /**
   * A rate of exactly zero counts as no share, so that part is left out of the pie.
   */
  private static boolean hasPositiveRate(
      MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean e) {
    return e.rate > 0;
  }
}
