/*
 * Checks a stock detail screen's finance, profile and notice tabs against the report figures the
 * server started in startServer gives out. Each test opens a tab through StockInfoJobsTest.tab
 * with a goto route and the fragment class to expect, and uses the root view it gets back. It then
 * polls with Jobs.waitUntil until the asynchronously loaded figures appear, and compares the shown
 * text with values put through QuoteTextFormatter. The chart helpers read the drawing data out of
 * a FinanceChartView by reflection, so the chart's values can be checked without rendering it.
 */
package com.fentalor.stock.jobs;

import static com.fentalor.stock.jobs.StockInfoJobsTest.row;
import static com.fentalor.stock.jobs.StockInfoJobsTest.tab;
import static com.fentalor.stock.jobs.StockInfoJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.port.fragment.AProfileFragment;
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment;
import com.fentalor.stock.module.quote.stockquote.port.fragment.NoticeFragment;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import app.quote.calc.QuoteTextFormatter;
import chart.ChartData;
import chart.ChartEntry;

/** A stock's financial figures on its detail screen's finance tab (and an A-share's profile and notices), from the store's reports. */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    /**
     * There are two routes: a Hong Kong stock for the finance tab checks, and a Shanghai A-share
     * for the A-share-only parts (business segments, profile and notices).
     */
    private static final String HK = "fentaLor-goto://stock_quote?market=hk&code=00801", SH = "fentaLor-goto://stock_quote?market=sh&code=600918";

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs once before any test in the class, and every tab below depends on it to load
        // data.
        Jobs.startServer();
    }

    /** What the chart was last given to draw, null before. */
    private static ChartData chart(FinanceChartView view) throws Exception {
        // This reads the private field by name, so renaming chartData in FinanceChartView makes
        // every chart check fail with NoSuchFieldException.
        java.lang.reflect.Field data = FinanceChartView.class.getDeclaredField("chartData");
        data.setAccessible(true);
        return (ChartData) data.get(view);
    }

    private static List<String> years(ChartData data) {
        // The labels come from the first group's entries only, so a chart with no groups throws
        // IndexOutOfBoundsException here.
        return data.getGroups().get(0).getEntries().stream().map(ChartEntry::getLabel).collect(Collectors.toList());
    }

    @Test
    public void financeChartsShowLatestYearAndEveryYear() throws Exception {
        View finance = tab(HK, 300, FinanceFragment.class);
        View income = finance.findViewById(R.id.fl_finance_income), balance = finance.findViewById(R.id.fl_finance_balance);
        // The null check comes before the text match so that the condition never reads a view the
        // tab has not put in yet.
        Jobs.waitUntil(() -> income.findViewById(R.id.tv_one) != null && text(income, R.id.tv_one).equals(QuoteTextFormatter.formatAmount(674_500_000_000d)));
        assertEquals("(31 Dec, 2025)", text(income, R.id.tv_report_date));
        // net profit (EPS 21.3 times 9.5bn shares) over revenue
        assertEquals("30.00%", text(income, R.id.tv_three));
        // The chart holds one entry per annual report, with the oldest year first.
        assertEquals(List.of("2021", "2022", "2023", "2024", "2025"), years(chart(income.findViewById(R.id.view_chart))));
        // The balance part fills in separately from the income part, so it gets its own wait
        // rather than an immediate assert.
        Jobs.waitUntil(() -> text(balance, R.id.tv_three).equals("52.00%"));
    }

    @Test
    public void financeListShowsReportTypeChosenWithChangeOnYearBefore() throws Exception {
        View finance = tab(HK, 300, FinanceFragment.class);
        finance.findViewById(R.id.radio_list).performClick();
        // the income and balance parts of the list load apart
        Jobs.waitUntil(() -> finance.findViewById(R.id.tv_total_revenues) != null && text(finance, R.id.tv_total_revenues).equals(QuoteTextFormatter.formatAmount(674_500_000_000d))
                && !text(finance, R.id.tv_total_equity).isEmpty());
        assertEquals("7.00%", text(finance, R.id.tv_total_revenues_yoy));
        // Total equity is shown as total assets minus total liabilities: 1.9tn - 988bn = 912bn.
        assertEquals(QuoteTextFormatter.formatAmount(1_900_000_000_000d - 988_000_000_000d), text(finance, R.id.tv_total_equity));
        // the interim report (second row of the period menu): this year's first half
        finance.findViewById(R.id.tv_profit_select).performClick();
        // The period menu opens as a PopupWindow outside the tab's view tree, so Robolectric's
        // application shadow is used to find the most recent one.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(menu.getContentView().findViewById(R.id.recycler_view), 1).performClick();
        // The wait ends only once revenue has switched to the interim figure, which shows the new
        // report type has loaded.
        Jobs.waitUntil(() -> text(finance, R.id.tv_total_revenues).equals(QuoteTextFormatter.formatAmount(346_423_000_000d)));
        // The period label follows the chosen report and now shows the half-year end date instead
        // of the year end.
        assertEquals("(30 Jun, 2026)", text(finance, R.id.tv_profit_year));
    }

    @Test
    public void indicatorChartPlotsEachYearsFigure() throws Exception {
        View finance = tab(HK, 300, FinanceFragment.class);
        FinanceChartView indicator = finance.findViewById(R.id.indicator_chart);
        Jobs.waitUntil(() -> {
            // waitUntil's condition cannot throw the checked exceptions of chart(), so a
            // reflection failure is turned into an AssertionError that fails the test.
            try { return chart(indicator) != null; } catch (Exception e) { throw new AssertionError(e); }
        });
        // The indicator chart is expected to hold one entry per year, five years in all.
        assertEquals(5, years(chart(indicator)).size());
        ((GridLayout) finance.findViewById(R.id.grid_indicator)).getChildAt(4).performClick();
        // EPS: the latest year's is the stock's
        List<String> eps = chart(indicator).getBarSeries().get(0).getLabels();
        // The bar labels use the same formatter as the amounts, so the last one, for the latest
        // year, reads as the stock's EPS of 21.3.
        assertEquals(QuoteTextFormatter.formatAmount(21.3), eps.get(eps.size() - 1));
        assertEquals("2025", years(chart(indicator)).get(4));
    }

    @Test
    public void aShareFinanceTabShowsChartsListAndBusinessByProductAndIndustry() throws Exception {
        View finance = tab(SH, 300, FinanceFragment.class);
        RecyclerView parts = finance.findViewById(R.id.major_recycler_view);
        Jobs.waitUntil(() -> row(parts, 0) != null);
        // By default the segment list groups the business by product.
        assertEquals("Rice and flour", text(row(parts, 0), R.id.major_name_tv));
        ((RadioButton) finance.findViewById(R.id.rb_2)).performClick();
        // The rb_2 radio button regroups the same list by industry, and the first row's name
        // changes to show it.
        Jobs.waitUntil(() -> text(row(parts, 0), R.id.major_name_tv).equals("Grain processing"));
        View income = finance.findViewById(R.id.fl_finance_income);
        Jobs.waitUntil(() -> income.findViewById(R.id.tv_one) != null && text(income, R.id.tv_one).equals(QuoteTextFormatter.formatAmount(95_200_000_000d)));
        assertEquals("(31 Dec, 2025)", text(income, R.id.tv_report_date));
        finance.findViewById(R.id.radio_list).performClick();
        Jobs.waitUntil(() -> finance.findViewById(R.id.tv_net_income) != null && text(finance, R.id.tv_net_income).equals(QuoteTextFormatter.formatAmount(7_616_000_000d)));
        // The margin is net income over revenue: 7.616bn / 95.2bn = 0.08.
        assertEquals("8.00%", text(finance, R.id.tv_net_income_margin));
    }

    @Test
    public void aShareProfileShowsHoldersAndDividends() throws Exception {
        View profile = tab(SH, 401, AProfileFragment.class);
        RecyclerView dividends = profile.findViewById(R.id.dividend_recycler_view);
        // Dividends and holders load separately, so the wait covers both before either is
        // asserted.
        Jobs.waitUntil(() -> row(dividends, 0) != null && text(profile, R.id.top_holder_tv).startsWith("Yangtze"));
        // the largest holder's and the institutions' part of the 6.8bn issued shares
        assertEquals("Yangtze Grain State Holdings(40.00%)", text(profile, R.id.top_holder_tv));
        // This is the institutions' combined share of the issued shares, shown as a percentage.
        assertEquals("46.00%", text(profile, R.id.tv_organ_holds));
        // the latest dividend: the payout ratio (0.3) of the stock's EPS (1.12)
        assertEquals("CNY 0.34 per share", text(row(dividends, 0), R.id.tv_program_description));
    }

    @Test
    public void aShareNoticesListNewestFirstEachOpeningItsPage() throws Exception {
        View notices = tab(SH, 200, NoticeFragment.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // The wait is for the second row because that is the row the checks read; the first row
        // holds a newer notice.
        Jobs.waitUntil(() -> row(list, 1) != null);
        assertEquals("Third quarter report 2026", text(row(list, 1), R.id.notice_title_tv));
        assertEquals("28 Oct, 2026", text(row(list, 1), R.id.notice_times_tv));
        // StockInfoJobsTest.document is given the row and must yield a page that opens with the
        // notice's title as its heading.
        assertTrue(StockInfoJobsTest.document(row(list, 1)).contains("<h1>Third quarter report 2026</h1><p class='meta'>"));
    }
}
