/*
 * Robolectric tests that open the warrant, issuer-score, bull/bear-signal and trend-signal screens
 * against the stub server and compare what each list renders with what the same loaders return.
 * Each test starts logged in on a fresh MainActivity, and the After step restarts the app with an
 * empty NavigationConfigResponse. Routes are resolved on MainActivity, and the intent it records
 * is used to build the target screen. warrantPage stores the WarrantActivity it builds in a field
 * that shows reads, so shows must come after warrantPage. Checks poll with Jobs.waitUntil,
 * fetching the expected data again on each try.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.market.BullAndBearListActivity;
import com.fentalor.stock.module.quote.market.TrendSignalActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.module.quote.warrant.WarrantBrokerScoreActivity;
import com.fentalor.stock.module.quote.warrant.WarrantFragment;
import com.fentalor.stock.module.quote.warrant.WarrantStockSearchActivity;
import com.fentalor.stock.module.quote.warrant.api.WarrantLoader;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantBrokerScoreResponse;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.event.WarrantTypeEvent;
import app.misavex.GotoIntentResolver;

/** The warrant list of an underlying, a warrant's detail and currency and the issuers' scores, on the stand-in's warrants (market.json "warrants"). */
@RunWith(RobolectricTestRunner.class)
public class WarrantJobsTest {
    /**
     * Built again before each test; routes passed to canOpen record their intent on it, and tests
     * read that intent back with getNextStartedActivity.
     */
    private Activity main;

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Before
    public void openMain() {
        // Logging in before MainActivity is built means the activity starts with a session already
        // in place.
        Jobs.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The last WarrantActivity built by warrantPage; shows takes the underlying's symbol from its
     * intent, and later clicks read the intents it started.
     */
    private FragmentActivity screen;

    private View warrantPage() {
        // The next line takes the intent that this call left on main, so the assertion also checks
        // that a screen was started.
        assertTrue(GotoIntentResolver.canOpen(main, "fentaLor-goto://warrant_all?market=hk&code=00801"));
        return warrantPage(shadowOf(main).getNextStartedActivity());
    }

    private View warrantPage(Intent intent) {
        screen = Robolectric.buildActivity(WarrantActivity.class, intent).setup().get();
        // Idling the main looper runs pending fragment transactions, so the WarrantFragment is
        // attached and has a view before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof WarrantFragment) return f.getView();
        throw new AssertionError("no warrant list");
    }

    /**
     * Measuring and laying the list out at a fixed size gives the RecyclerView bounds to bind rows
     * into; getChildCount then counts only the rows that fit in that height.
     */
    private static RecyclerView laidOut(View screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Fails with an exception, not a null, when the row has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows the stand-in's answer to the request the screen should make, row by row as the app formats it. */
    private List<WarrantStock> shows(View page, int sortType, boolean descending, Integer... types) {
        // Built the way the screen should build its request: market hk, the screen's key_symbol
        // extra and a page of 30 rows.
        WarrantRequest asked = new WarrantRequest();
        asked.market = "hk";
        asked.security_code = screen.getIntent().getStringExtra("key_symbol");
        asked.count = 30;
        asked.sort_type = sortType;
        // 0 asks for descending order and 1 for ascending.
        asked.sort_direction = descending ? 0 : 1;
        asked.filter = new WarrantRequest.FilterBean();
        // With no types the filter's type is null; shows(page, 0, true, 3) sends [3].
        asked.filter.type = types.length == 0 ? null : List.of(types);
        // A lambda cannot assign a local, so each try puts its answer at index 0 and the method
        // returns the answer from the try that matched.
        List<List<WarrantStock>> answer = new ArrayList<>();
        Jobs.waitUntil(() -> {
            List<WarrantStock> want = Jobs.await(new WarrantLoader().getWarrant(asked)).getData().warrants;
            answer.add(0, want);
            RecyclerView list = laidOut(page, R.id.recycler_view);
            // Too few or too many rows means the screen has not yet bound this answer, so the wait
            // tries again.
            if (list.getChildCount() != want.size()) return false;
            for (int i = 0; i < want.size(); i++) {
                View row = list.getChildAt(i);
                WarrantStock w = want.get(i);
                // cells and ids pair by index; each expected text comes from WarrantStock's own
                // formatting methods, so a row matches only if the app formatted it the same way.
                String[] cells = {w.code, w.name, w.getNowPriceText(), w.getPremiumText(), w.getLeverageRatioText(), w.getMoneynessText(),
                        w.getExercisePriceText(), w.getConversionRatioText(), w.getCallPriceText(), w.getExpiryDateText()};
                int[] ids = {R.id.stock_code_tv, R.id.stock_name_tv, R.id.now_tv, R.id.premium_tv, R.id.leverage_ratio_tv, R.id.moneyness_tv,
                        R.id.exercise_price_tv, R.id.conversion_ratio_tv, R.id.call_price_tv, R.id.expiry_date_tv};
                for (int c = 0; c < ids.length; c++) if (!cells[c].equals(text(row, ids[c]))) return false;
            }
            return true;
        });
        return answer.get(0);
    }

    private static List<String> codes(List<WarrantStock> rows) {
        List<String> codes = new ArrayList<>();
        for (WarrantStock w : rows) codes.add(w.code);
        return codes;
    }

    /**
     * Compares each neighbouring pair and allows equal keys, so descending keys 5, 3, 3 pass; a
     * failure message lists the row codes in order.
     */
    private static void assertOrdered(List<WarrantStock> rows, java.util.function.ToDoubleFunction<WarrantStock> key, boolean descending) {
        for (int i = 1; i < rows.size(); i++) {
            double a = key.applyAsDouble(rows.get(i - 1)), b = key.applyAsDouble(rows.get(i));
            assertTrue(codes(rows).toString(), descending ? a >= b : a <= b);
        }
    }

    @Test
    public void warrantListOfAnUnderlyingOpensFromItsRoute() {
        View page = warrantPage();
        // The route's list: the stand-in's five warrants and CBBCs on 00801, by turnover (sort type 4) ascending.
        List<WarrantStock> rows = shows(page, 4, false);
        // Compared as a set because the order is checked by key on the next line.
        assertEquals(Set.of("21801", "22802", "23803", "61801", "62802"), new HashSet<>(codes(rows)));
        assertOrdered(rows, w -> w.turnover, false);
        // The header's pick of each kind: the only bull on 00801.
        Jobs.waitUntil(() -> "61801.HK".equals(text(page.findViewById(R.id.type_bull), R.id.tv_warrant_code)));
    }

    @Test
    public void sortColumnAndTypeFilterAskTheServer() {
        View page = warrantPage();
        shows(page, 4, false);
        android.view.ViewGroup title = page.findViewById(R.id.title_container);
        // The header marks the turnover column (sort type 4); the volume column asks for type 3.
        assertEquals(1, title.getChildAt(5).getTag());
        title.getChildAt(4).performClick();
        assertOrdered(shows(page, 3, false), w -> w.volume, false);
        View priceColumn = title.getChildAt(0);
        // Per the shows calls, the first click on the price column sorts ascending (type 0) and
        // the second click reverses it.
        priceColumn.performClick();
        assertOrdered(shows(page, 0, false), w -> w.latest_price, false);
        priceColumn.performClick();
        assertOrdered(shows(page, 0, true), w -> w.latest_price, true);
        // A type pushed on the bus (bull) filters the list to that kind.
        SingleManager.getRxBus().post(new WarrantTypeEvent(3));
        // The filter keeps the sort from the last click, so the request is type 0 descending,
        // limited to type 3.
        assertEquals(List.of("61801"), codes(shows(page, 0, true, 3)));
    }

    @Test
    public void searchPicksAnotherUnderlying() {
        warrantPage().findViewById(R.id.warrant_search_tv).performClick();
        // Built from the intent that the search click started on the warrant screen.
        Activity search = Robolectric.buildActivity(WarrantStockSearchActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ((TextView) search.findViewById(R.id.search_key_et)).setText("Peak Tram");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Results come back asynchronously after the text changes, so the wait must come before
        // the first row is read.
        Jobs.waitUntil(() -> results.getChildCount() > 0);
        assertEquals("02288.HK", text(results.getChildAt(0), R.id.stock_code_tv));
        results.getChildAt(0).performClick();
        // The pick opens the warrant screen of that underlying.
        Intent picked = shadowOf(search).getNextStartedActivity();
        assertEquals(WarrantActivity.class.getName(), picked.getComponent().getClassName());
        // warrantPage(picked) replaces the screen field, so shows asks for the chosen underlying's
        // warrants.
        assertEquals(Set.of("24288", "63288"), new HashSet<>(codes(shows(warrantPage(picked), 4, false))));
    }

    @Test
    public void warrantRowOpensItsDetail() {
        assertTrue(GotoIntentResolver.canOpen(main, "fentaLor-goto://warrant_all?market=hk&code=HSI"));
        View page = warrantPage(shadowOf(main).getNextStartedActivity());
        // shows has confirmed that row i matches answer i, so the index of 27003 in the answer is
        // also its row position.
        laidOut(page, R.id.recycler_view).getChildAt(codes(shows(page, 4, false)).indexOf("27003")).performClick();
        // Built from the intent the row click started on the warrant screen.
        Activity opened = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        View detail = opened.getWindow().getDecorView();
        // its name, price and figures (gearing, premium) as the warrant list serves them
        Jobs.waitUntil(() -> {
            // Fetches the list again inside the wait so the expected name, price and figures
            // follow the server's current data.
            WarrantStock w = shows(page, 4, false).stream().filter(r -> r.code.equals("27003")).findFirst().get();
            ViewGroup grid = detail.findViewById(R.id.pankou_grid_layout);
            List<String> figures = new ArrayList<>();
            // The grid may not exist until the detail has loaded; every child that has a tv_value
            // adds its text.
            for (int i = 0; grid != null && i < grid.getChildCount(); i++) if (grid.getChildAt(i).findViewById(R.id.tv_value) != null) figures.add(text(grid.getChildAt(i), R.id.tv_value));
            return "JB-HSI@ECA".equals(text(detail, R.id.stock_name_tv)) && w.getNowPriceText().equals(text(detail, R.id.tv_price_now))
                    && figures.containsAll(List.of(w.getLeverageRatioText(), w.getPremiumText()));
        });
        // its time-share: its values along its underlying's minutes so far
        Jobs.waitUntil(() -> QuoteKindsJobsTest.line(opened) != null && QuoteKindsJobsTest.line(opened)[30] != null);
    }

    /** On the classic quote page that the served function list offers, a warrant's price line names its currency from the quote's info. */
    @Test
    public void warrantDetailNamesItsCurrency() throws Exception {
        Jobs.restartOnServedFeatures(); // MainActivity's start asked for the served function list
        View detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=27003").getWindow().getDecorView();
        // The expected text is R.string.uh followed by R.string.hk_dollar in parentheses.
        String currency = main.getString(R.string.uh) + "(" + main.getString(R.string.hk_dollar) + ")";
        // The currency view may appear only after the quote loads, so the null check must come
        // before its text is read.
        Jobs.waitUntil(() -> detail.findViewById(R.id.tv_price_currency) != null && currency.equals(text(detail, R.id.tv_price_currency)));
    }

    /**
     * Runs after every test; restarting with an empty NavigationConfigResponse keeps a served
     * function list from carrying into the next test.
     */
    @After
    public void forgetFeatures() throws Exception {
        Jobs.restart(new NavigationConfigResponse());
    }

    @Test
    public void brokerScoresRankTheIssuers() {
        // Starting from main records the intent, and the next line builds the screen from that
        // recorded intent.
        main.startActivity(new Intent(main, WarrantBrokerScoreActivity.class));
        // This local screen hides the field, which this test leaves untouched.
        Activity screen = Robolectric.buildActivity(WarrantBrokerScoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Jobs.waitUntil(() -> {
            List<WarrantBrokerScoreResponse.ListBean> want = new ArrayList<>(Jobs.await(new WarrantLoader().queryWarrantScore("hk")).getData().getList());
            // The screen must list the issuers from highest to lowest score, so the expected list
            // is sorted the same way.
            want.sort((a, b) -> Double.compare(b.getScore(), a.getScore()));
            RecyclerView list = laidOut(screen.getWindow().getDecorView(), R.id.recycler_view);
            if (want.size() != 3 || list.getChildCount() != 3) return false;
            for (int i = 0; i < 3; i++) {
                View row = list.getChildAt(i);
                if (!want.get(i).getName().equals(text(row, R.id.name_tv))
                        || !String.valueOf(want.get(i).getScore().intValue()).equals(text(row, R.id.zaldavex_score_tv))) return false;
            }
            return true;
        });
    }

    @Test
    public void bullBearSignalsOfAnUnderlying() {
        BullAndBearListActivity.start(main, "cbbc", "hk00801");
        View screen = Robolectric.buildActivity(BullAndBearListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        // Fetched once before the wait; the check that follows requires a non-empty list, so the
        // row comparison cannot pass on an empty list.
        List<PbSignalResponse.ListBean> want = Jobs.await(new MarketLoader().queryPbSignalList("cbbc", 0, 0, 30, "hk00801")).getData().list;
        assertTrue(want.size() > 0);
        Jobs.waitUntil(() -> {
            RecyclerView list = laidOut(screen, R.id.recycler_view);
            if (list.getChildCount() != want.size()) return false;
            for (int i = 0; i < want.size(); i++) {
                PbSignalResponse.ListBean b = want.get(i);
                // Each row must read the signal's name followed by " 00801.HK", and its
                // smart-select text must be the top entry's name.
                if (!(b.signal.name + " 00801.HK").equals(text(list.getChildAt(i), R.id.text_stock)) || !b.top.name.equals(text(list.getChildAt(i), R.id.tv_smart_select))) return false;
            }
            return true;
        });
    }

    @Test
    public void trendSignalsPulledToRefreshShowTheEmptyStateWhenNoneAreLeft() throws Exception {
        // a refresh whose first page came back empty kept the old rows instead of the empty state
        main.startActivity(new Intent(main, TrendSignalActivity.class));
        FragmentActivity signals = Robolectric.buildActivity(TrendSignalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pages = signals.findViewById(R.id.view_pager);
        // requireView throws if the current page's fragment has no view yet.
        View cbbc = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).requireView();
        // Waiting for rows first gives the refresh some old rows that it has to replace.
        Jobs.waitUntil(() -> laidOut(cbbc, R.id.recycler_view).getChildCount() > 0);
        // the stand-in's store loses its warrants and CBBCs, so it has no signals to serve
        java.lang.reflect.Field store = server.stub.StubServer.class.getDeclaredField("store"), warrants = store.getType().getDeclaredField("warrants");
        store.setAccessible(true);
        warrants.setAccessible(true);
        // The original list is kept so the finally block can put it back for later tests.
        Object held = warrants.get(store.get(null));
        warrants.set(store.get(null), List.of());
        try {
            ((SmartRefreshLayout) cbbc.findViewById(R.id.refresh_layout)).autoRefresh();
            Jobs.waitUntil(() -> ((StateLayout) cbbc.findViewById(R.id.state_layout)).getEmptyView().isShown());
            // With the empty view shown, the old rows must be hidden too.
            assertFalse(cbbc.findViewById(R.id.recycler_view).isShown());
        } finally {
            warrants.set(store.get(null), held);
        }
    }
}
