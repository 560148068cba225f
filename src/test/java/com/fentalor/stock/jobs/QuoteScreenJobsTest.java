/*
 * Robolectric tests of the search screens and of the stock detail's quote and chart, each screen
 * opened from a goto route. The route opener, open, is shared: the other test classes in this
 * package call it too. A test types a key or clicks a chart control, then polls with
 * Jobs.waitUntil until rows or K-line nodes reflect it. The chart tests end by clicking tab 0,
 * because the chosen chart tab is stored beyond the activity and would otherwise change the tests
 * that follow.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.SearchAllActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView;
import com.flyco.tablayout.CommonTabLayout;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import app.kline.KLineView;
import app.misavex.GotoIntentResolver;
import kline.settings.KlineCoreSettings;

/** The search and stock detail screens, opened by the app's routes, on the stand-in's market. */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreenJobsTest {

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    static Activity open(String route) throws Exception {
        // GotoIntentResolver turns the route into an explicit intent. The component class it names
        // is then built with that intent and driven through setup. Package-private and static so
        // that QuoteScreenFixesTest and QuoteScreensTest can reuse it.
        Intent intent = GotoIntentResolver.buildIntent(RuntimeEnvironment.getApplication(), route);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void searchListsMatchesOfTypedKey() throws Exception {
        Activity search = open("fentaLor-goto://search");
        ((EditText) search.findViewById(R.id.search_key_et)).setText("Harbour");
        // The result list lives on the same screen as the search key.
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Waits for both an item and a laid-out child, since a positive item count alone does not
        // mean a row view exists yet.
        Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Exactly one served stock must match the key.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("00801.HK", ((TextView) list.getChildAt(0).findViewById(R.id.stock_code_tv)).getText().toString());
        assertEquals("Harbour Lights Holdings", ((TextView) list.getChildAt(0).findViewById(R.id.stock_name_tv)).getText().toString());
        // The watchlist's search icon opens the other search screen: its first page shows the symbol section's title, then the match
        SearchAllActivity.launch(search);
        // launch records its intent on the search activity. That intent is replayed as a
        // SearchAllActivity.
        Activity all = Robolectric.buildActivity(SearchAllActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ((EditText) all.findViewById(R.id.et_search)).setText("Harbour");
        // The results list sits inside the view pager, so it is found through the pager.
        View pager = all.findViewById(R.id.view_page_search);
        // More than one child means the section title row and at least one result row are laid
        // out.
        Jobs.waitUntil(() -> pager.findViewById(R.id.recycler_view) != null && ((RecyclerView) pager.findViewById(R.id.recycler_view)).getChildCount() > 1);
        RecyclerView rows = pager.findViewById(R.id.recycler_view);
        // Child 0 is the section title, child 1 the first match.
        assertEquals(all.getString(R.string.search_tab_symbol), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("00801.HK", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_stock_code)).getText().toString());
    }

    @Test
    public void stockDetailShowsQuoteAndSwitchesChartPeriod() throws Exception {
        Activity detail = open("fentaLor-goto://stock_quote?market=hk&code=00801");
        // Waits until the current price is a plain number, meaning the quote has arrived.
        Jobs.waitUntil(() -> detail.findViewById(R.id.tv_price_now) != null
                && ((TextView) detail.findViewById(R.id.tv_price_now)).getText().toString().matches("[0-9.]+"));
        TextView price = detail.findViewById(R.id.tv_price_now);
        // The first fragment of the activity is taken as the detail page. Its view model's
        // LiveData holds the quote the price text was built from.
        StockDetailFragment page = (StockDetailFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        QuoteInfo quote = page.getViewModel().getQuoteInfoLiveData().getValue();
        assertEquals("Harbour Lights Holdings", ((TextView) detail.findViewById(R.id.stock_name_tv)).getText().toString());
        // The tolerance of 0.0005 lets the shown text differ from the model's price by rounding at
        // the third decimal place.
        assertEquals(quote.getQuote_data().getNow(), Double.parseDouble(price.getText().toString()), 0.0005);
        StockChartView chart = detail.findViewById(R.id.stock_chart_view);
        KLineView kline = chart.getKLineView();
        // Daily, then weekly: the served K-line follows the tab (type 7 / 8, bars a day / a week apart)
        int[][] tabs = {{2, 7, 1}, {3, 8, 7}};
        for (int[] t : tabs) {
            ((CommonTabLayout) detail.findViewById(R.id.chats_tab)).getTitleView(t[0]).performClick();
            // Waits for the type to switch and for at least two nodes to exist.
            Jobs.waitUntil(() -> kline.getKLineType() == t[1] && kline.getNodeAt(1) != null);
            // The days between node 0 and node 1 must match the period: 1 for daily, 7 for weekly.
            assertEquals(t[2], ChronoUnit.DAYS.between(day(kline.getNodeAt(0).time), day(kline.getNodeAt(1).time)));
        }
        // the chosen tab is a stored setting: back to intraday for the tests that follow in this process
        ((CommonTabLayout) detail.findViewById(R.id.chats_tab)).getTitleView(0).performClick();
    }

    /**
     * The chart's settings open from its settings icon on a K-line: each price adjustment and candle
     * shape picked is stored with the others of its part unchecked, and the chart loads again.
     */
    @Test
    public void chartSettingsPickAdjustmentAndShape() throws Exception {
        Activity detail = open("fentaLor-goto://stock_quote?market=hk&code=00801");
        // Waits for the chart container before its K-line view is taken.
        Jobs.waitUntil(() -> detail.findViewById(R.id.stock_chart_view) != null);
        KLineView kline = ((StockChartView) detail.findViewById(R.id.stock_chart_view)).getKLineView();
        ((CommonTabLayout) detail.findViewById(R.id.chats_tab)).getTitleView(2).performClick(); // daily
        // The settings are checked on daily bars, once the first node is loaded.
        Jobs.waitUntil(() -> kline.getKLineType() == 7 && kline.getNodeAt(0) != null);
        // Opens the settings dialog; ShadowDialog then returns it as the latest dialog.
        detail.findViewById(R.id.kline_set_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // parts[0] holds the three adjustment buttons and parts[1] the three shape buttons. Within
        // a part, each button's index is the value that setting must store.
        int[][] parts = {{R.id.l05, R.id.l04, R.id.l06}, {R.id.l5z, R.id.l5i, R.id.l5y}};
        // backward, none, then forward (the default, as it was); OHLC bars, hollow, then solid candles
        int[][] picks = {{0, 2}, {0, 0}, {0, 1}, {1, 2}, {1, 1}, {1, 0}};
        for (int[] pick : picks) {
            // Remembers the current first node. A reload yields a different node object, and the
            // wait below compares by identity.
            Object shown = kline.getNodeAt(0);
            int[] part = parts[pick[0]];
            // For example, pick {0, 2} clicks l06 and expects getAdjustedType() to return 2.
            dialog.findViewById(part[pick[1]]).performClick();
            // Adjustments are read from KlineCoreSettings.getAdjustedType; shapes from the stored
            // int under key_shape_type, with 0 when absent.
            assertEquals(pick[1], pick[0] == 0 ? KlineCoreSettings.getAdjustedType() : KlineCoreSettings.getStorage().getInt("key_shape_type", 0));
            // Only the clicked button of that part is checked. For pick {1, 1}, l5i is checked and
            // l5z and l5y are not.
            for (int j = 0; j < 3; j++) assertEquals(pick[1] == j, ((RadioButton) dialog.findViewById(part[j])).isChecked());
            // Each pick must make the chart load again before the next pick is made.
            Jobs.waitUntil(() -> kline.getNodeAt(0) != null && kline.getNodeAt(0) != shown);
        }
        ((CommonTabLayout) detail.findViewById(R.id.chats_tab)).getTitleView(0).performClick(); // back to intraday for the tests after
    }

    private static LocalDate day(long time) {
        // Dividing a node time by 10^9 must leave the eight digits yyyyMMdd, which BASIC_ISO_DATE
        // parses. Whatever the lower nine digits hold is dropped, and parse throws if what remains
        // is not such a date.
        return LocalDate.parse(String.valueOf(time / 1_000_000_000L), DateTimeFormatter.BASIC_ISO_DATE);
    }
}
