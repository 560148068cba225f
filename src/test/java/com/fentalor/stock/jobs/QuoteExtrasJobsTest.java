/*
 * Checks quote extras end to end under Robolectric: broker seat holdings and their daily history,
 * a stock detail's analysis part, an option's profit and loss chart, US ETF categories and the A/H
 * paired line. The local server is started once per class. Each test compares what a screen shows
 * with a value fetched from that same server, either through the app's own loaders or by the raw
 * POST in served. Waits go through Jobs.waitUntil, which re-runs a condition until it holds, so
 * each condition reads live state again on every poll. After each test the feature config is
 * reset, so pages that depend on features start turned off again.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.fentalor.stock.module.quote.stockquote.EconomicActivity;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.stockquote.port.fragment.AnalyzeFragment;
import com.fentalor.stock.module.quote.stockquote.port.fragment.OptionAnalyzeFragment;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.module.quote.view.option.OptionAnalyzeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.misavex.GotoIntentResolver;
import app.quote.calc.BrokerManager;
import app.util2.AppUtils2;

/** The broker seats, a stock's analysis part, the option analysis and the other quote extras, on the stand-in's store. */
@RunWith(RobolectricTestRunner.class)
public class QuoteExtrasJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /**
     * Restarting with an empty NavigationConfigResponse drops the features that
     * loginWithServedFeatures or restartOnServedFeatures turned on, so the next test does not
     * inherit them.
     */
    @After
    public void forgetFeatures() throws Exception {
        Jobs.restart(new NavigationConfigResponse());
    }

    /**
     * Throws ClassCastException when the id is not a TextView, and NullPointerException when the
     * view holds no such id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays the view out at exactly 1080 by 6000 pixels. The tall height lets lists
     * create many rows as children. It returns the same view so it can wrap a lookup in one
     * expression.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    @Test
    public void holdersTabListsTheBrokerSeats() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Broker names come from BrokerManager once it has loaded. Waiting until code 1001
        // resolves makes the name in each row comparable with queryBrokerAbbName below.
        Jobs.waitUntil(() -> !BrokerManager.getInstance().queryBrokerAbbName("1001").isEmpty());
        EconomicActivity.start(main, Stock.newStock("hk", "00801"), 0);
        Activity seats = Robolectric.buildActivity(EconomicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Switches the holders tab to percent rows, which count_tv is then compared against.
        seats.findViewById(R.id.radio_percent).performClick();
        List<EconomicResponse.Economic> held = Jobs.await(new NewsHttpLoader().getStockBrokerList("hk", "00801", 5)).getData().getbList();
        // The row count must equal the served list's size, so a partly bound list does not pass.
        // The list helper lays the window out again on each poll.
        Jobs.waitUntil(() -> list(seats) != null && list(seats).getChildCount() == held.size());
        View top = list(seats).getChildAt(0);
        assertEquals(BrokerManager.getInstance().queryBrokerAbbName(held.get(0).getBrokerCode()), text(top, R.id.name_tv));
        // The hold ratio is divided by 100 and shown with two places and a percent sign: a ratio
        // of 1234 reads "12.34%".
        assertEquals(String.format("%.2f%%", held.get(0).getHoldRatio() / 100f), text(top, R.id.count_tv));
        // a seat opens its broker's holdings day by day
        top.performClick();
        Activity days = Robolectric.buildActivity(EconomicDetailActivity.class, shadowOf(seats).getNextStartedActivity()).setup().get();
        RecyclerView history = days.findViewById(R.id.economic_recycler_view);
        // The history list has no layout of its own here, so it is laid out on each poll until
        // more than one row exists.
        Jobs.waitUntil(() -> ((RecyclerView) laidOut(history)).getChildCount() > 1);
        // The detail screen's title must carry the same broker name as the row that opened it.
        assertEquals(text(top, R.id.name_tv), text(days.getWindow().getDecorView(), R.id.economic_tv));
    }

    /** The first fragment of the type under the fragments of fm, at any depth; null while there is none. */
    static <T extends Fragment> T nested(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : nested(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void hkDetailShowsItsAnalysis() throws Exception {
        Jobs.loginWithServedFeatures();
        FragmentManager detail = ((FragmentActivity) QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=00801")).getSupportFragmentManager();
        // Both checks are needed, because the fragment can be attached before its view is created,
        // and requireView below would throw then.
        Jobs.waitUntil(() -> nested(detail, AnalyzeFragment.class) != null && nested(detail, AnalyzeFragment.class).getView() != null);
        View part = nested(detail, AnalyzeFragment.class).requireView();
        // the current PE as served, the short selling and Stock Connect holdings by day, the holdings' change over 1, 5, 20 and 60 days
        double pe = Jobs.await(new NewsHttpLoader().getValuationData("hk", "00801", "pe")).getData().getBeanList().get(0).getValue();
        // The four parts load separately, so the wait holds until each is in: the PE text rounded
        // to two places by formatFixed, both charts with cached data, and four rows in the
        // holdings change table.
        Jobs.waitUntil(() -> text(part, R.id.tv_currency_valuation).equals(AppUtils2.formatFixed(2, pe))
                && !((EconomicView) part.findViewById(R.id.selling_ratio_chart)).dataCache.isEmpty()
                && !((EconomicView) part.findViewById(R.id.ggt_hold_chart)).dataCache.isEmpty()
                && ((RecyclerView) part.findViewById(R.id.ggt_recycler_view)).getAdapter().getItemCount() == 4);
    }

    @Test
    public void aShareDetailHasNoAnalysis() throws Exception {
        Jobs.loginWithServedFeatures();
        FragmentActivity detail = (FragmentActivity) QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=sh&code=600918");
        // Asking ViewModelProvider for the first fragment returns the StockDetailViewModel already
        // stored for that owner, so the test reads the page model the screen filled.
        StockDetailViewModel model = new ViewModelProvider(detail.getSupportFragmentManager().getFragments().get(0)).get(StockDetailViewModel.class);
        // Waiting for the tabs first makes the two checks below meaningful, since no
        // AnalyzeFragment exists before the page model loads either.
        Jobs.waitUntil(() -> model.getPageModelLiveData().getValue() != null && !model.getPageModelLiveData().getValue().getTabs().isEmpty());
        assertFalse(model.getPageModelLiveData().getValue().getShowAnalyze());
        assertNull(nested(detail.getSupportFragmentManager(), AnalyzeFragment.class));
    }

    @Test
    public void optionAnalysisDrawsProfitAndLossAtExpiry() throws Exception {
        // NRTH's weekly call at 185 (the chain's strikes, the first Friday after the stand-in's Monday)
        View analysis = StockInfoJobsTest.tab("fentaLor-goto://stock_quote?market=usoption&code=NRTH240510C00185000", 10001, OptionAnalyzeFragment.class);
        OptionAnalyzeView buy = analysis.findViewById(R.id.buy_chart_view), sell = analysis.findViewById(R.id.sell_chart_view);
        // The fields start at 0 and only a computed chart has a positive break-even, so this waits
        // until both charts hold their figures.
        Jobs.waitUntil(() -> field(buy, "breakEvenPoint") > 0 && field(sell, "breakEvenPoint") > 0);
        // the premium is the contract's latest price as the stand-in quotes it
        double premium = served("/quotes-dataservice-app/api/v3/detail", "{\"list\":[{\"market\":\"usoption\",\"symbol\":\"NRTH240510C00185000\"}]}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("quote_data").get("now").getAsDouble();
        // A call breaks even at strike plus premium: a premium of 2.5 would give 187.5.
        assertEquals(185 + premium, field(buy, "breakEvenPoint"), 0.001);
        assertEquals(185, field(buy, "strikePrice"), 0);
        // bought: the premium paid for 100 shares is the most it loses; sold: the most it earns
        assertEquals(premium * 100, field(buy, "lossMax"), 0.01);
        assertEquals(premium * 100, field(sell, "profitMax"), 0.01);
    }

    @Test
    public void usMarketShowsHotEtfCategories() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // the market pages follow the broker's features, which the app takes up at its next start
        Jobs.restartOnServedFeatures();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Once the features are served, canOpen must be true. The intent it leaves started is then
        // handed back to the running MainActivity with newIntent.
        assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_usmarket"));
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        // Idling the main looper runs the posted work of the new intent, so the market fragment
        // and its pager exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.get().getSupportFragmentManager().findFragmentByTag("market").requireView().findViewById(R.id.viewPager);
        View us = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).requireView();
        // the categories of the store's US ETFs, the most risen first
        String top = served("/quotes-basic-service/api/hot-etf-push", "{}").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("level_two_name_push").getAsString();
        // laidOut gives the page a size, so the ETF row is created and tv_etf_name can be found.
        Jobs.waitUntil(() -> laidOut(us).findViewById(R.id.tv_etf_name) != null);
        assertEquals(top, text(us, R.id.tv_etf_name));
    }

    @Test
    public void pairedStockDetailTakesItsOtherLine() throws Exception {
        Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=01336");
        // The detail activity's first fragment is cast to StockDetailFragment and is the owner of
        // the view model below.
        StockDetailFragment quote = (StockDetailFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().get(0);
        StockDetailViewModel model = new ViewModelProvider(quote).get(StockDetailViewModel.class);
        // the H share's A line, as the stand-in prices it; the A line trades on the stand-in's clock, so a screen that
        // shows an earlier price than the one served now is pulled to refresh
        JsonObject[] a = new JsonObject[1];
        // The one-slot array lets the lambda keep the last served A line for the asserts after the
        // wait. Each poll re-reads that line, because its price moves, and compares the screen's
        // price exactly. A stale screen is pulled to refresh and checked again on a later poll.
        Jobs.waitUntil(() -> {
            a[0] = aLine();
            boolean shown = model.getAhLiveData().getValue() != null && model.getAhLiveData().getValue().getNow() == a[0].get("now").getAsDouble();
            if (!shown && model.getAhLiveData().getValue() != null) ((SmartRefreshLayout) quote.requireView()).autoRefresh();
            return shown;
        });
        // On the server, the H share 01336 pairs with the A share 601336.
        assertEquals("601336", model.getAhLiveData().getValue().getStock().getCode());
        assertEquals(a[0].get("now").getAsDouble(), model.getAhLiveData().getValue().getNow(), 0);
    }

    private static JsonObject served(String path, String body) throws Exception {
        // setDoOutput makes HttpURLConnection send the body as a POST, and the host comes from the
        // app.server.host system property. No status is checked: getInputStream throws IOException
        // on an error status, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.server.host") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The stand-in's A line of the H share 01336, read while the main looper waits. */
    private static JsonObject aLine() {
        // Wraps the checked exception in an AssertionError, so aLine can be called inside a
        // waitUntil lambda.
        try {
            return served("/quotes-dataservice-app/api/v2-2/extquote", "{\"main\":{\"market\":\"hk\",\"symbol\":\"01336\"}}").getAsJsonObject("data").getAsJsonObject("ah");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static double field(OptionAnalyzeView chart, String name) {
        // Reads a private double by reflection. The cast unboxes it, and a renamed or missing
        // field fails as an AssertionError.
        try {
            java.lang.reflect.Field f = OptionAnalyzeView.class.getDeclaredField(name);
            f.setAccessible(true);
            return (double) f.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The holders tab's list of broker rows, once it shows. */
    private static RecyclerView list(Activity seats) {
        // The predicate picks the list whose first row has name_tv, which passes over other
        // RecyclerViews on the screen. It returns null until a row is bound.
        return QuoteKindsJobsTest.find(laidOut(seats.getWindow().getDecorView()), RecyclerView.class,
                r -> r.getChildCount() > 0 && r.getChildAt(0).findViewById(R.id.name_tv) != null);
    }
}
