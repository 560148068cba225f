package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.adapter.StockTabAdapter;
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment;
import com.fentalor.stock.module.quote.stockquote.port.fragment.NoticeFragment;
import com.fentalor.stock.module.quote.stockquote.port.fragment.ProfileFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.depth.StockChildTab;
import app.quote.calc.BrokerManager;
import app.quote.calc.QuoteTextFormatter;

/** The company tabs of a stock's detail screen and the broker names, on the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class StockInfoJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** Opens the stock's detail screen on its tab of the given type; returns the tab's page, once shown. */
    static View tab(String route, int type, Class<? extends Fragment> page) throws Exception {
        Activity detail = QuoteScreenJobsTest.open(route);
        StockDetailFragment quote = (StockDetailFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        Jobs.waitUntil(() -> quote.getView() != null && pager(quote).getAdapter() != null
                && ((StockTabAdapter) pager(quote).getAdapter()).getFragments().contains(new StockChildTab(type, true)));
        pager(quote).setCurrentItem(((StockTabAdapter) pager(quote).getAdapter()).getFragments().indexOf(new StockChildTab(type, true)));
        Jobs.waitUntil(() -> quote.getChildFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null));
        return quote.getChildFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get().getView();
    }

    private static ViewPager pager(StockDetailFragment quote) {
        return quote.getView().findViewById(R.id.stock_view_pager);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list's row i, null until it has one; the list laid out at a phone's size, as the pager's page leaves it unsized here. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.getChildAt(i);
    }

    /** Taps the row: the document at the address that the screen it opens (PdfActivity) loads, as the stand-in serves it. */
    static String document(View row) throws Exception {
        Activity screen = (Activity) row.getContext();
        shadowOf(screen).clearNextStartedActivities();
        row.performClick();
        Jobs.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), opened.getComponent().getClassName());
        return new String(new URL(opened.getStringExtra("key_url")).openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void profileTabShowsCompanyAndDividendFromEps() throws Exception {
        View profile = tab("fentaLor-goto://stock_quote?market=hk&code=00801", 400, ProfileFragment.class);
        Jobs.waitUntil(() -> text(profile, R.id.company_chairman_tv).equals("Wong Ka Ming"));
        assertEquals("Transport", text(profile, R.id.industry_name_tv));
        // the latest dividend: its payout ratio (0.35) of the stock's EPS (21.3)
        RecyclerView dividends = profile.findViewById(R.id.dividend_recycler_view);
        Jobs.waitUntil(() -> row(dividends, 0) != null);
        assertEquals("HKD 7.46 per share", text(row(dividends, 0), R.id.tv_program_description));
    }

    @Test
    public void noticeTabListsAnnouncementsNewestFirstEachOpeningItsDocument() throws Exception {
        View notices = tab("fentaLor-goto://stock_quote?market=hk&code=00801", 200, NoticeFragment.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // row 0 is the type filter's title
        Jobs.waitUntil(() -> row(list, 1) != null);
        assertEquals("Interim results announcement", text(row(list, 1), R.id.notice_title_tv));
        assertEquals("HKEX", text(row(list, 1), R.id.notice_source_tv));
        // a tap opens its PDF
        String pdf = document(row(list, 1));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Interim results announcement)"));
    }

    @Test
    public void financeTabSplitsRevenueByBusinessAndRegion() throws Exception {
        View finance = tab("fentaLor-goto://stock_quote?market=hk&code=00801", 300, FinanceFragment.class);
        RecyclerView parts = finance.findViewById(R.id.major_recycler_view);
        Jobs.waitUntil(() -> row(parts, 0) != null);
        assertEquals("Ferry terminals", text(row(parts, 0), R.id.major_name_tv));
        // revenue from earnings (EPS 21.3 times 9.5bn shares) at the stored 30% margin, 62% of it
        assertEquals(QuoteTextFormatter.formatAmount(Math.round(21.3 * 9_500_000_000L / 0.3 * 0.62)), text(row(parts, 0), R.id.major_income_tv));
        ((RadioButton) finance.findViewById(R.id.rb_3)).performClick();
        Jobs.waitUntil(() -> text(row(parts, 0), R.id.major_name_tv).equals("Hong Kong"));
        assertEquals("71.00%", text(row(parts, 0), R.id.major_proportion_tv));
    }

    @Test
    public void mainScreenStartLoadsBrokerNamesOfTheSeats() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // the broker seats' codes (a warrant issuer each) now show their names
        Jobs.waitUntil(() -> "Victoria Bank".equals(BrokerManager.getInstance().getBrokerAbbName("1001")));
        assertEquals("Junk Bay Capital", BrokerManager.getInstance().getBrokerAbbName("1003"));
    }
}
