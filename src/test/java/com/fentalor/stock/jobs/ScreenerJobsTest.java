/*
 * Drives the stock screener through its screens under Robolectric. Each test builds the main
 * activity, opens the screener by its goto route, picks conditions through the item list and the
 * custom-range dialog, waits for the summary's counts, and checks the result screen that the
 * search starts. Expected stocks are computed from the same quote loader the app uses, so the
 * checks follow whatever prices are served rather than fixed numbers. Most helpers wait with
 * Jobs.waitUntil until an adapter or text is ready, then lay views out at fixed pixel sizes so
 * RecyclerView creates child rows to read by index.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.conduct.http.api.StockID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.misavex.GotoIntentResolver;
import app.util2.AppUtils2;

/** The stock screener: conditions picked on the screen from the stand-in's catalogue, the stocks that meet them. */
@RunWith(RobolectricTestRunner.class)
public class ScreenerJobsTest {
    /**
     * Built fresh before each test; route() resolves goto links against it and reads the activity
     * that it starts.
     */
    private Activity main;

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Before
    public void openMain() {
        // Login runs before MainActivity is built, so the activity starts in whatever state the
        // login leaves.
        Jobs.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next intent the host started, failing if there is none, and builds the activity
     * class named by its component with that same intent. It then idles the main looper so work
     * posted during setup runs before the caller reads views. Each call consumes one started
     * intent, so two calls in a row expect two starts.
     */
    private static Activity started(Activity host) throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Waits until the adapter exists and holds at least count items, then lays the list out so its
     * children exist to be read.
     */
    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        Jobs.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        return laidOut(list);
    }

    /**
     * An exact 1080 by 4000 pixel measure and layout; without a layout pass a RecyclerView has no
     * child views, so getChildCount() is 0 and every lookup by child index finds nothing.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Picks a custom range for the named condition as a user does: the item, "custom", the two bounds. */
    private static void condition(View page, String name, String from, String to) {
        // Needs at least two condition items before searching. Only the children laid out in the
        // 4000-pixel height are checked, and every one whose name matches is clicked.
        RecyclerView list = rows(page, R.id.recycler_view, 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = list.getChildAt(i).findViewById(R.id.tv_parameter_name);
            if (item != null && item.getText().toString().equals(name)) item.performClick();
        }
        // The name click opens a picker dialog and its custom button opens a second one, which
        // getLatestDialog then returns, so the order of these lookups matters.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_custom).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.place_from)).setText(from);
        ((EditText) custom.findViewById(R.id.place_to)).setText(to);
        // The tests pass an empty upper bound to leave that side open, as in Price from 100, whose
        // expected count is every quote at or above 100.
        custom.findViewById(R.id.picker_confirm).performClick();
    }

    private FragmentActivity route(String target) throws Exception {
        // The goto link must be accepted by GotoIntentResolver.canOpen for the main activity; the
        // screen it started is then built, and the cast expects a FragmentActivity.
        assertTrue(GotoIntentResolver.canOpen(main, "fentaLor-goto://" + target));
        return (FragmentActivity) started(main);
    }

    /** The screen's page of the market (the screener's condition grid, the saved strategies' list). */
    private static View page(FragmentActivity screen, String market) {
        // Matches a fragment by its key_market argument. requireArguments throws for a fragment
        // without arguments, so every fragment in the manager must carry them.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (market.equals(f.requireArguments().getString("key_market"))) return f.requireView();
        }
        // No fragment for the market fails the test with the market as its message.
        throw new AssertionError(market);
    }

    /** The stand-in's stocks of the market, as the app's quote loader gets them. */
    private static List<QuoteInfo> quotes(String market, String... codes) {
        List<StockID> ids = new ArrayList<>();
        for (String c : codes) ids.add(new StockID(market, c));
        // One blocking read (blockingFirst) of realtime quotes for the given codes, copied into a
        // new list so callers can filter and sort it.
        return new ArrayList<>(QuoteModelHelper.getQuoteHttpLoader().queryRealtimes(ids, market, 0).blockingFirst().getData().getList());
    }

    private static void summary(View page, int conditions, long stocks) {
        TextView summary = page.findViewById(R.id.summary_select);
        // Compares the label literally, so one condition and three matching stocks must read "1
        // conditions, 3 stocks".
        Jobs.waitUntil(() -> summary.getText().toString().equals(conditions + " conditions, " + stocks + " stocks"));
    }

    /** Result rows: code, price and change as shown. */
    private static List<String> shown(RecyclerView list) {
        // Lays the list out again because a sort or reload replaces its rows. Each row becomes its
        // code, then the first two cells of its scroll_layout, joined by spaces.
        laidOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup cells = list.getChildAt(i).findViewById(R.id.scroll_layout);
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.stock_code_tv)).getText() + " "
                    + ((TextView) cells.getChildAt(0)).getText() + " " + ((TextView) cells.getChildAt(1)).getText());
        }
        return rows;
    }

    private static void assertShows(RecyclerView list, List<QuoteInfo> want) {
        List<String> rows = new ArrayList<>();
        // Expected rows: the code plus ".US", the price through AppUtils2.formatFixed with 3, and
        // the change through formatSignedFixed with 2, followed by a percent sign.
        for (QuoteInfo q : want) rows.add(q.getStock().getCode() + ".US " + AppUtils2.formatFixed(3, q.getQuote_data().getNow()) + " "
                + AppUtils2.formatSignedFixed(2, q.getQuote_data().getRoc()) + "%");
        try {
            Jobs.waitUntil(() -> shown(list).equals(rows));
        } catch (AssertionError e) {
            assertEquals(rows, shown(list));
        }
    }

    @Test
    public void resultListsTheStocksThatMeetTheConditions() throws Exception {
        FragmentActivity screen = route("stock_screener?market=hk");
        // Hong Kong: the count follows the condition; the list needs a quote level that the user lacks.
        View hk = page(screen, "hk");
        condition(hk, "Price", "100", "");
        // The count is taken from live quotes of the seven codes, counting those at or above 100,
        // so the check holds whatever prices are served.
        summary(hk, 1, quotes("hk", "00801", "02288", "03906", "02810", "07520", "01336", "09888").stream().filter(q -> q.getQuote_data().getNow() >= 100).count());
        hk.findViewById(R.id.picker_search).performClick();
        // Searching on the Hong Kong page must start no activity and leave a dialog showing
        // instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the pager moves to item 1, the US page is found by its key_market argument, not by
        // its position.
        View us = page(screen, "us");
        condition(us, "Price", "50", "");
        List<QuoteInfo> want = quotes("us", "NRTH", "BLUF", "QVOL", "SPY", "DIA", "TLTB", "KSTL");
        // Keeps quotes at or above 50, matching the lower bound just set.
        want.removeIf(q -> q.getQuote_data().getNow() < 50);
        summary(us, 1, want.size());
        us.findViewById(R.id.picker_search).performClick();
        Activity result = started(screen);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        // Before any header tap, the result rows are expected in order of change, highest first.
        want.sort(Comparator.comparingDouble(q -> -q.getQuote_data().getRoc()));
        assertShows(list, want);
        // The price column sorts by price, high to low, then low to high.
        ViewGroup header = result.findViewById(R.id.title_container);
        // The first tap on the price header sorts by price from high to low and the second from
        // low to high; the same list view is read after each tap.
        header.getChildAt(0).performClick();
        want.sort(Comparator.comparingDouble(q -> -q.getQuote_data().getNow()));
        assertShows(list, want);
        header.getChildAt(0).performClick();
        want.sort(Comparator.comparingDouble(q -> q.getQuote_data().getNow()));
        assertShows(list, want);

        // A second condition narrows: change at least halfway between the two.
        want.sort(Comparator.comparingDouble(q -> -q.getQuote_data().getRoc()));
        // The bound is the mean of the two highest changes, printed with two decimals in the root
        // locale so the decimal mark is a dot. For changes 3.10 and 1.50 it gives "2.30", which
        // only the top stock meets. This needs at least two stocks priced at 50 or more.
        condition(us, "Change %", String.format(Locale.ROOT, "%.2f", (want.get(0).getQuote_data().getRoc() + want.get(1).getQuote_data().getRoc()) / 2), "");
        summary(us, 2, 1);
        us.findViewById(R.id.picker_search).performClick();
        // The second search starts a new result screen; subList(0, 1) holds only the top-change
        // stock.
        assertShows(started(screen).findViewById(R.id.recycler_view), want.subList(0, 1));
    }

    /** The shown text view of the activity's window, laid out at the display's size, that reads the word. */
    static TextView shownWord(Activity a, String word) {
        // The whole decor view is measured and laid out at the display's pixel size, so isShown
        // and getGlobalVisibleRect reflect real geometry. A view that is visible but lies outside
        // the laid-out area has no visible rect and is not matched.
        View decor = a.getWindow().getDecorView();
        android.util.DisplayMetrics m = a.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, m.widthPixels, m.heightPixels);
        TextView found = QuoteKindsJobsTest.find(decor, TextView.class, t -> t.isShown() && t.getText().toString().equals(word)
                && t.getGlobalVisibleRect(new android.graphics.Rect()));
        // Fails with the word as its message when no view matches.
        assertNotNull(word, found);
        return found;
    }

    @Test
    public void findStocksIsAButtonOnTheScreen() throws Exception {
        FragmentActivity screen = route("stock_screener?market=us");
        View us = page(screen, "us");
        condition(us, "Price", "50", "");
        List<QuoteInfo> want = quotes("us", "NRTH", "BLUF", "QVOL", "SPY", "DIA", "TLTB", "KSTL");
        want.removeIf(q -> q.getQuote_data().getNow() < 50);
        summary(us, 1, want.size());
        // the user reads the button's word below the conditions and taps it; the result lists the stocks in the room left
        shownWord(screen, "Find stocks").performClick();
        Activity result = started(screen);
        RecyclerView list = result.findViewById(R.id.recycler_view);
        // Waits only for the adapter's count. The count label must then be on screen, and a
        // nonzero height with children shows the list got room below the header.
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() >= want.size());
        shownWord(result, want.size() + " stocks");
        assertTrue(list.getHeight() > 0 && list.getChildCount() > 0);
    }

    @Test
    public void savedStrategyIsListedWithItsConditions() throws Exception {
        FragmentActivity screen = route("stock_screener?market=us");
        View us = page(screen, "us");
        condition(us, "Price", "50", "");
        us.findViewById(R.id.picker_search).performClick();
        Activity result = started(screen);
        TextView save = result.findViewById(R.id.btn_right);
        save.performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_input)).setText("Over fifty");
        name.findViewById(R.id.tv_confirm).performClick();
        // The save button's text turning to "Saved" is the sign that the named save finished.
        Jobs.waitUntil(() -> save.getText().toString().equals("Saved"));

        // picker_action opens the saved strategies screen; its US page must list the new strategy
        // first.
        screen.findViewById(R.id.picker_action).performClick();
        FragmentActivity mine = (FragmentActivity) started(screen);
        RecyclerView list = rows(page(mine, "us"), R.id.recycler_view, 1);
        assertEquals("Over fifty", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The condition text carries the bracketed group name and the ≥ bound exactly as entered.
        assertEquals("【Quote】Price:≥ 50", ((TextView) ((ViewGroup) list.getChildAt(0).findViewById(R.id.layout_options)).getChildAt(0)).getText().toString());
    }
}
