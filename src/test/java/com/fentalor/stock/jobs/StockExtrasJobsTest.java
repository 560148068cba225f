/*
 * Opens a stock's detail screen on its ETF tab (type 503) through StockInfoJobsTest.tab and checks
 * the fund facts, the holdings list, and the two screens that the tab's entries open. Expected
 * texts and counts are fixed to the served data: three US members, and thirty change rows shown
 * twenty per page. The shared row helper lays a list out at a fixed size before reading, so each
 * check waits until a row exists before reading its text.
 */
package com.fentalor.stock.jobs;

import static com.fentalor.stock.jobs.StockInfoJobsTest.row;
import static com.fentalor.stock.jobs.StockInfoJobsTest.tab;
import static com.fentalor.stock.jobs.StockInfoJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.EtfCompositionActivity;
import com.fentalor.stock.module.quote.stockquote.EtfCompositionChangeActivity;
import com.fentalor.stock.module.quote.stockquote.port.fragment.EtfProfileFragment;
import com.fentalor.stock.utils.ResUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The ETF tab of a stock's detail screen, its holdings and their changes, on the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class StockExtrasJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** Opens the US ETF's tab and taps the given entry; returns the screen that it opens. */
    private static Activity openFromUsEtf(int entry, Class<? extends Activity> screen) throws Exception {
        // SPY's detail screen opened on tab 503; the tapped entry's started intent is used to
        // build the class the caller names, not the intent's component.
        View etf = tab("fentaLor-goto://stock_quote?market=us&code=SPY", 503, EtfProfileFragment.class);
        etf.findViewById(entry).performClick();
        return Robolectric.buildActivity(screen, shadowOf((Activity) etf.getContext()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void hkEtfTabShowsFundFactsAndReturnsBesideItsIndex() throws Exception {
        View etf = tab("fentaLor-goto://stock_quote?market=hk&code=02810", 503, EtfProfileFragment.class);
        // The publisher text is the sign that the fund facts loaded; the fields below are read
        // without waiting.
        Jobs.waitUntil(() -> text(etf, R.id.tv_publisher).equals("Victoria Asset Management"));
        assertEquals("Hang Seng Index", text(etf, R.id.tv_target_index));
        // The expected fee text is built from the app's own fee_ratio_year string with "0.09", so
        // it matches whatever wording the resource holds.
        assertEquals(ResUtils.getFormattedString(R.string.fee_ratio_year, "0.09"), text(etf, R.id.tv_fee_ratio));
        RecyclerView income = etf.findViewById(R.id.income_recycler_view);
        // Waiting for row 5 means rows 0 to 5 are laid out before row 4 is read.
        Jobs.waitUntil(() -> row(income, 5) != null);
        // the year's return of the ETF and of the index, each from its closes
        assertTrue(text(row(income, 4), R.id.tv_stock_roc).matches("[+-]?\\d+\\.\\d\\d%"));
        assertTrue(text(row(income, 4), R.id.tv_target_roc).matches("[+-]?\\d+\\.\\d\\d%"));
    }

    @Test
    public void usEtfTabListsIndexMembersByWeightAndItsWiki() throws Exception {
        View etf = tab("fentaLor-goto://stock_quote?market=us&code=SPY", 503, EtfProfileFragment.class);
        RecyclerView holdings = etf.findViewById(R.id.composition_recycler_view);
        Jobs.waitUntil(() -> row(holdings, 0) != null);
        // the largest capitalisation of the S&P 500's members in the store
        assertEquals("[NRTH] Northwind Devices", text(row(holdings, 0), R.id.tv_stock_name));
        // Compares the adapter's full count, not just the rows laid out.
        assertEquals(3, holdings.getAdapter().getItemCount());
        // Only the slogan's prefix is checked.
        Jobs.waitUntil(() -> text(etf, R.id.text_slogan).startsWith("Tracks the S&P 500"));
    }

    @Test
    public void holdingsScreenListsEveryMember() throws Exception {
        Activity all = openFromUsEtf(R.id.tv_composition_stock, EtfCompositionActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler_view);
        // Waits for exactly three items, so a list with any other count never passes.
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[NRTH] Northwind Devices", text(row(list, 0), R.id.tv_stock_name));
    }

    @Test
    public void changesScreenPagesTheDailyChangesNewestFirst() throws Exception {
        Activity changes = openFromUsEtf(R.id.tv_composition_change, EtfCompositionChangeActivity.class);
        RecyclerView list = changes.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // a page of 20 of the 30 rows (three members on each of ten trading days)
        assertEquals(20, list.getAdapter().getItemCount());
        // Each trading day has three rows, so rows 0 and 3 fall on different days. Newest first
        // means row 0's date string must compare after row 3's.
        Jobs.waitUntil(() -> row(list, 3) != null);
        String newest = text(row(list, 0), R.id.tv_change_date), older = text(row(list, 3), R.id.tv_change_date);
        assertTrue(newest + " after " + older, newest.compareTo(older) > 0);
        // pulling up at the last row loads the other 10 rows and closes the load-more footer
        list.scrollToPosition(19);
        SmartRefreshLayout pull = changes.findViewById(R.id.refresh_layout);
        int h = pull.getHeight();
        // A touch sequence in the layout's own coordinates, 10 ms apart: down near the bottom, two
        // moves up to the top, then up. The long upward drag pulls the footer out.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, h - 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, h - 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, 0, 0));
        // The state must already be Loading right after the release, before the looper is idled.
        assertEquals(RefreshState.Loading, pull.getState());
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() == 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the footer's finish
        // After the extra rows arrive and a second passes, the footer must be back to None.
        assertEquals("the load-more footer still spins", RefreshState.None, pull.getState());
    }
}
