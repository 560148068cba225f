/*
 * Robolectric tests that open quote, deal, comparison-search and news screens the way the app
 * opens them, and check what they show from the served data. They also check the colour and
 * formatting helpers those screens use. A screen is reached in one of three ways: through a goto
 * route with QuoteScreenJobsTest.open; through its own start call, whose intent is captured from a
 * plain host activity and replayed with open; or through a new intent delivered to MainActivity.
 * Data loads asynchronously, so every check first polls with firstText or Jobs.waitUntil until the
 * rows or texts are filled. Several tests log in or restart on served features first, because the
 * screens they open read that state.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.kcompare.KCompareSelectActivity;
import com.fentalor.stock.module.quote.stockquote.adapter.TickTradeAdapter;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDetailAdapter;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickVH;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.misavex.GotoIntentResolver;
import app.quote.calc.QuoteTextFormatter;

/** The quote and news screens of issues 21 and 27, each opened as the app opens it, showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreenFixesTest {

    /**
     * Runs once for the class, before any test, so every screen opened below reads what
     * Jobs.startServer sets up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /**
     * Builds the activity class named by the intent's component, hands it the intent and drives it
     * through setup to the resumed state. Robolectric only records an activity that another
     * activity starts, so this is how a captured intent becomes a live screen. asSubclass throws
     * if the named class is not an Activity.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The text in the first row of the list under root, once the list shows it. */
    private static String firstText(View root, int listId, int id) {
        // Polls until the list exists, has a first child, and that child's view with the given id
        // holds non-empty text. An empty text counts as a row that is not filled yet.
        Jobs.waitUntil(() -> {
            RecyclerView rows = root.findViewById(listId);
            return rows != null && rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(id) != null
                    && ((TextView) rows.getChildAt(0).findViewById(id)).length() > 0;
        });
        // The list is looked up again after the wait. Only child 0 is read, which is the first row
        // currently laid out, not necessarily adapter position 0 after a scroll.
        return ((TextView) ((RecyclerView) root.findViewById(listId)).getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void rangeRankShowsRangeTabsAndRows() throws Exception {
        // the market pages follow the broker's features, which the app takes up at its next start
        TradeConfigManager.INSTANCE.refreshConfig();
        // The config refresh comes before the restart, and the route is opened only after the
        // restart has taken up the served features.
        Jobs.restartOnServedFeatures();
        // Uses the route opener shared with QuoteScreenJobsTest, so the intent comes from the
        // app's own resolver.
        Activity screen = QuoteScreenJobsTest.open("fentaLor-goto://range_rank?market=hk");
        // The range tabs are themselves a RecyclerView with id tab_layout, so firstText reads the
        // first tab's name, which must equal R.string.min_5.
        assertEquals(screen.getString(R.string.min_5), firstText(screen.getWindow().getDecorView(), R.id.tab_layout, R.id.tv_name));
        // For the HK market the first ranked row's code must carry the .HK suffix.
        assertTrue(firstText(screen.getWindow().getDecorView(), R.id.recycler_view, R.id.stock_code_tv).endsWith(".HK"));
    }

    @Test
    public void tickDealListsServedTrades() throws Exception {
        // A bare Activity serves only as the host whose started intent is captured.
        Activity host = Robolectric.setupActivity(Activity.class);
        // startWithoutSession only records an intent on the host. The stock and the three numbers
        // are passed as given.
        TickDealActivity.startWithoutSession(host, new Stock("hk", "00801"), 0, 1, 0);
        Activity screen = open(shadowOf(host).getNextStartedActivity());
        // The first tick's price must be digits and dots only, with no sign.
        assertTrue(firstText(screen.getWindow().getDecorView(), R.id.tick_detail_recyclerview, R.id.tv_price).matches("[0-9.]+"));
        // the header shows the served quote's change, then its percent
        TextView change = screen.findViewById(R.id.tv_change), percent = screen.findViewById(R.id.tv_change_percent);
        // Waits until the change text is neither empty nor the dash marker. Only then is the
        // served quote shown.
        Jobs.waitUntil(() -> change.length() > 0 && !"--".contentEquals(change.getText()));
        // The text itself is the failure message, so a mismatch shows what was displayed. It must
        // be an optional sign followed by digits and dots, e.g. +0.35.
        assertTrue(change.getText().toString(), change.getText().toString().matches("[-+]?[0-9.]+"));
        assertTrue(percent.getText().toString(), percent.getText().toString().matches("[-+]?[0-9.]+%"));
        // a served buy (up arrow) shows its volume in the rise colour, as its arrow
        RecyclerView rows = screen.findViewById(R.id.tick_detail_recyclerview);
        // The adapter's own tick list is read, rather than the rows on screen, to find a buy.
        TickDetailAdapter ticks = (TickDetailAdapter) rows.getAdapter();
        // Scans from position 0 for the first tick whose direct value is 1. If no such tick
        // exists, get throws IndexOutOfBoundsException and the test fails.
        int up = 0;
        while (ticks.getTickList().get(up).getDirect() != 1) up++;
        // A fresh holder of view type 0 is created and bound by hand at the found position. The
        // row's colour is therefore checked whether or not that position is laid out.
        TickVH row = ticks.createViewHolder(rows, 0);
        ticks.bindViewHolder(row, up);
        // The volume text colour must equal the rise colour StockUtils gives at this moment.
        assertEquals(StockUtils.getRiseColor(), row.getBinding().tvVolume.getCurrentTextColor());
    }

    @Test
    public void detailDealsListUsAndAShareTicks() throws Exception {
        // These details need a logged-in user before they open.
        Jobs.login();
        // Each string is the query of a stock_quote route: a US stock, then a Shanghai one. The
        // same checks run for both.
        for (String stock : new String[]{"market=us&code=NRTH", "market=sh&code=600918"}) {
            Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?" + stock);
            // the deals part under the chart lists the served ticks
            Jobs.waitUntil(() -> {
                // The tick list sits inside the chart view. Either may be absent at first, so both
                // are null-checked before the item count is read.
                View chart = detail.findViewById(R.id.stock_chart_view);
                RecyclerView ticks = chart == null ? null : chart.findViewById(R.id.tick_recycler_view);
                return ticks != null && ticks.getAdapter().getItemCount() > 0;
            });
            // a served up tick shows its count in the rise colour, as its arrow
            RecyclerView ticks = detail.findViewById(R.id.stock_chart_view).findViewById(R.id.tick_recycler_view);
            // Same search as in the tick deal test, but over the TickTradeAdapter's data list. It
            // fails with IndexOutOfBoundsException if there is no tick with direct 1.
            int up = 0;
            while (((TickTradeAdapter) ticks.getAdapter()).getDataList().get(up).getDirect() != 1) up++;
            // A raw cast lets createViewHolder and bindViewHolder take a plain ViewHolder,
            // whatever holder type the adapter declares.
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) ticks.getAdapter();
            RecyclerView.ViewHolder row = adapter.createViewHolder(ticks, 0);
            adapter.bindViewHolder(row, up);
            // The tick's count text is looked up by id in the bound row and must carry the rise
            // colour.
            assertEquals(StockUtils.getRiseColor(), ((TextView) row.itemView.findViewById(R.id.tv_count)).getCurrentTextColor());
        }
    }

    @Test
    public void compareSearchRowsShowNameAndCode() throws Exception {
        // A plain host again; KCompareSelectActivity.start records its intent with the stock id
        // hk00801, and open replays it.
        Activity host = Robolectric.setupActivity(Activity.class);
        KCompareSelectActivity.start(host, "hk00801");
        Activity screen = open(shadowOf(host).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.search_key_et)).setText("Harbour");
        // Setting the search key's text starts the search. firstText then waits for the first
        // result row's name, and afterwards its code.
        assertEquals("Harbour Lights Holdings", firstText(screen.getWindow().getDecorView(), R.id.rv_stock_search, R.id.stock_name_tv));
        assertEquals("00801.HK", firstText(screen.getWindow().getDecorView(), R.id.rv_stock_search, R.id.stock_code_tv));
    }

    @Test
    public void newsTabShowsFlashStrip() throws Exception {
        // setup drives MainActivity to resumed. The controller is kept so that later intents can
        // be delivered to this same instance.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // canOpen must accept the news route and, by doing so, start an intent from the main
        // activity.
        assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_info"));
        // The started intent is handed back to the existing MainActivity through newIntent,
        // instead of building a second one.
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        // Runs the queued main-thread work, such as the fragment switch, before the info fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the info fragment has no view yet, so a missing tab fails here.
        RecyclerView news = main.get().getSupportFragmentManager().findFragmentByTag("info").requireView().findViewById(R.id.mNewsRecyclerView);
        // Seven items means the strip and the language row are both loaded, not just the news.
        Jobs.waitUntil(() -> news.getAdapter().getItemCount() == 7); // the strip, the language row, the five news
        // Nothing lays the list out in this test, so it is measured and laid out by hand at 1080
        // by 4000 pixels. Without that, getChildAt(0) would return null.
        news.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 1080, 4000);
        // the stand-in's newest news item leads the strip
        assertTrue(firstText(news.getChildAt(0), R.id.express_recycle, R.id.info_express_title).startsWith("The board raised the interim dividend"));
    }

    /** A tap on a visible text lands on the row that holds it. */
    private static void tap(View text) {
        // Walks up from the text's parent until it finds a clickable View. Walking ends at the
        // first parent that is not a View, which fails the assert and names the text.
        ViewParent v = text.getParent();
        while (v instanceof View && !((View) v).isClickable()) v = v.getParent();
        assertTrue("nothing takes a tap on " + text, v instanceof View);
        ((View) v).performClick();
    }

    @Test
    public void quoteColourFollowsTheSetting() throws Exception {
        // The colour setting belongs to the user info, so a login comes first.
        Jobs.login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // codes[i] is the value getLineColorHk must report after row rows[i] is tapped: h5z gives
        // 1, h5n gives 2.
        int[] codes = {1, 2};
        int[] rows = {R.id.h5z, R.id.h5n};
        for (int i = 0; i < 2; i++) {
            // The dialog is reopened on each pass. The latest dialog is the one this click just
            // showed.
            settings.findViewById(R.id.quote_color).performClick();
            tap(ShadowDialog.getLatestDialog().findViewById(rows[i]));
            int code = codes[i];
            // Waits until the user info holds the chosen code before reading any colour.
            Jobs.waitUntil(() -> SingleManager.getUserInfo().getLineColorHk() == code);
            // Code 1 maps a rise to R.color.rise; code 2 swaps it. On the second pass (code 2),
            // rise is the fall colour and fall below is the rise colour.
            int rise = settings.getColor(code == 1 ? R.color.rise : R.color.fall);
            // A positive change of 1.5 must take the rise colour from both formatter calls.
            assertEquals(rise, QuoteTextFormatter.getSignColor(1.5));
            assertEquals(rise, QuoteTextFormatter.getHkLineColor(1.5));
            // a falling stock: its change box takes its price colour, the setting's fall colour
            int fall = settings.getColor(code == 1 ? R.color.fall : R.color.rise);
            // A change of -1.5 must take the fall colour for its text, for its drawable's fill,
            // and in the choice of background resource.
            assertEquals(fall, StockUtils.getPriceColor(-1.5));
            assertEquals(fall, ((GradientDrawable) StockUtils.getPriceBackground(-1.5)).getColor().getDefaultColor());
            assertEquals(code == 1 ? R.drawable.bg_stock_price_fall : R.drawable.bg_stock_price_rise, StockUtils.getPriceBackgroundRes(-1.5));
        }
    }

    @Test
    public void orderBookRatioShowsTwoPlaces() throws Exception {
        // The Shanghai detail's order book ratio is read here.
        Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=sh&code=600918");
        // Waits until the buy percent matches any prefix, a space, digits, a dot, exactly two
        // digits and then %, e.g. x 62.35%.
        Jobs.waitUntil(() -> detail.findViewById(R.id.tv_buy_percent) != null
                && ((TextView) detail.findViewById(R.id.tv_buy_percent)).getText().toString().matches(".* \\d+\\.\\d\\d%"));
        // Once the buy side has loaded, the sell side must already use the same two-place form.
        assertTrue(((TextView) detail.findViewById(R.id.tv_sell_percent)).getText().toString().matches(".* \\d+\\.\\d\\d%"));
    }

    @Test
    public void onlyTheMissingMarkerIsInvalid() {
        // The asserted marker value formats as the dash marker.
        assertEquals("--", QuoteTextFormatter.formatAmountOrDash(999999.999999));
        // Zero is an ordinary amount, so it formats exactly as formatAmount formats it.
        assertEquals(QuoteTextFormatter.formatAmount(0), QuoteTextFormatter.formatAmountOrDash(0));
        // The marker value's sign colour must equal R.color.mp from the application's resources.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.mp), QuoteTextFormatter.getSignColor(999999.999999));
    }

    @Test
    public void delayLineNamesTheMinutes() throws Exception {
        // The expected text is stock_tip_delay formatted with 15. The status line only has to
        // contain it, so other words may surround it.
        Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=00801");
        String delay = detail.getString(R.string.stock_tip_delay, 15);
        Jobs.waitUntil(() -> detail.findViewById(R.id.stock_status_tv) != null
                && ((TextView) detail.findViewById(R.id.stock_status_tv)).getText().toString().contains(delay));
    }
}
