package com.fentalor.stock.jobs;

import static com.fentalor.stock.jobs.StockInfoJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptoDetailActivity;
import com.fentalor.stock.cryptos.IDetailView;
import com.fentalor.stock.cryptos.KLineView;
import com.fentalor.stock.cryptos.MultiKlineActivity;
import com.fentalor.stock.cryptos.StockDetailLandActivity;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.conduct.http.api.response.CryptosTickResponse;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosTickData;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.misavex.GotoIntentResolver;

/** The crypto quote screens opened from the app's routes, on the stand-in's BTC/USDT quote, book and deals. */
@RunWith(RobolectricTestRunner.class)
public class CryptosJobsTest {
    private static final String BTC = "fentaLor-goto://stock_quote?market=cryptoosl&code=BTCUSDT";

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** Opens a goto route from a screen and builds the activity the app starts for it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, String route) throws Exception {
        assertTrue(route, route == null || GotoIntentResolver.canOpen(from, route));
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static CryptoDetailActivity detail() throws Exception {
        return open(Robolectric.buildActivity(Activity.class).setup().get(), BTC);
    }

    /** A view of the screen once the app has put it up (the quote page and its order book come with the data). */
    static <V extends View> V view(Activity a, int id) {
        Jobs.waitUntil(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    static double num(View row, int id) {
        return Double.parseDouble(((TextView) row.findViewById(id)).getText().toString());
    }

    /** The quote the page holding the view was given. */
    static QuoteInfo shownQuote(CryptoDetailActivity a, View view) {
        for (Fragment f : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(view.getId()) == view) return ((IDetailView) f).getQuoteInfo();
        }
        throw new AssertionError("no page");
    }

    @Test
    public void detailShowsQuoteAndOrderBook() throws Exception {
        CryptoDetailActivity a = detail();
        TextView price = a.findViewById(R.id.tv_price_now);
        RecyclerView book = view(a, R.id.fivestall_recycler_view);
        Jobs.waitUntil(() -> price.length() > 0 && book.getChildCount() == 2);
        QuoteInfo info = shownQuote(a, price);
        CryptosQuoteData q = info.getCryptos_quote_data();
        assertEquals("BTCUSDT", info.getStock().getCode());
        assertEquals(Double.parseDouble(q.getNow()), Double.parseDouble(price.getText().toString()), 0);
        String change = ((TextView) a.findViewById(R.id.tv_price_change)).getText().toString();
        assertTrue(change, change.contains(q.getChange().replace("-", "")) && change.contains(q.getRoc().replace("-", "") + "%"));
        // one level a side, ask above bid, as the order-book stream gives it
        Jobs.waitUntil(() -> {
            CryptosPositionQuoteData.CryptosPositionItem l = shownQuote(a, price).getCryptos_position_quote().getPosition_list().get(0);
            View ask = book.getChildAt(0), bid = book.getChildAt(1);
            return num(ask, R.id.tv_price) == l.getAsk_price() && num(ask, R.id.tv_count) == l.getAsk_size()
                    && num(bid, R.id.tv_price) == l.getBid_price() && num(bid, R.id.tv_count) == l.getBid_size();
        });
        // the daily K-line tab (it shows the indicator rows): the chart holds the latest 300 daily bars served
        // once the intraday line is drawn, as a user sees it before the tap: its minute points come into the same chart view
        ChartTabLayout tabs = a.findViewById(R.id.chats_tab);
        KLineView chart = (KLineView) ((ViewGroup) a.findViewById(R.id.chart_view_container)).getChildAt(0);
        Jobs.waitUntil(() -> chart.getNode(0) != null);
        tabs.getTitleView(2).performClick();
        try {
            List<KLineData> served = Jobs.await(QuoteModelHelper.getQuoteHttpLoader().queryKLineDatas(info.getStock(), "7", "0", "0", "300",
                    SingleManager.getUserInfo().getQuotePermission("cryptoosl"))).getData().toKLineDatas();
            assertEquals(300, served.size());
            // a level or refresh event reloads the chart: wait for it to settle
            Jobs.waitUntil(() -> chart.getKLineType() == 7 && chart.getNode(299) != null && chart.getNode(300) == null);
            assertEquals(served.get(0).getClose(), chart.getNode(0).mClose, 0);
        } finally {
            // the chosen tab is a stored setting: back to intraday for the tests that follow in this process
            tabs.getTitleView(0).performClick();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void otherScreensOpenFromTheirRoutes() throws Exception {
        Jobs.login();
        CryptoDetailActivity a = detail();
        TextView price = view(a, R.id.tv_price_now);
        Jobs.waitUntil(() -> price.length() > 0);
        // landscape: a tap on the chart
        KLineView chart = (KLineView) ((ViewGroup) view(a, R.id.chart_view_container)).getChildAt(0);
        java.lang.reflect.Field tap = KLineView.class.getDeclaredField("mOnKLineListener");
        tap.setAccessible(true);
        ((KLineView.OnKLineListener) tap.get(chart)).onChartClick();
        StockDetailLandActivity land = open(a, null);
        TextView landPrice = view(land, R.id.price_tv);
        View screen = land.getWindow().getDecorView();
        // each screen loads and follows the pushed quote on its own: a new high or low reaches them a push apart
        Jobs.waitUntil(() -> landPrice.length() > 0 && text(screen, R.id.high_tv).equals(shownQuote(a, price).getCryptos_quote_data().getHigh())
                && text(screen, R.id.low_tv).equals(shownQuote(a, price).getCryptos_quote_data().getLow()));
        CryptosQuoteData q = shownQuote(a, price).getCryptos_quote_data();
        assertEquals(q.getHigh(), text(screen, R.id.high_tv));
        assertEquals(q.getLow(), text(screen, R.id.low_tv));
        double now = Double.parseDouble(landPrice.getText().toString());
        assertTrue(now >= Double.parseDouble(q.getLow()) && now <= Double.parseDouble(q.getHigh()));
        // the price takes the colour of its change: rise or fall as the quote colour setting draws them
        assertEquals(StockUtils.getPriceColor(Double.parseDouble(q.getChange())), landPrice.getCurrentTextColor());
        // the trade button without a crypto account: the main screen's trade tab (main_trade_cryptos)
        Jobs.waitUntil(() -> a.findViewById(R.id.stock_trade_view) != null);
        a.findViewById(R.id.stock_trade_view).performClick();
        MainActivity main = open(a, null);
        Jobs.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("trade") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("trade").isVisible());
        // multi K-line: BTC and ETH daily bars, each in its own series
        MultiKlineActivity.start(a, new Stock("cryptoosl", "BTCUSDT"), new Stock("cryptoosl", "ETHUSDT"));
        ActivityController<MultiKlineActivity> multiPage = Robolectric.buildActivity(MultiKlineActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        MultiKlineActivity multi = multiPage.get();
        View chart2 = multi.findViewById(R.id.multi_kline_view);
        java.lang.reflect.Field nodes = chart2.getClass().getDeclaredField("mMultiNodes");
        nodes.setAccessible(true);
        Jobs.waitUntil(() -> ((List<?>) get(nodes, chart2)).size() == 2);
        for (int i = 0; i < 2; i++) {
            List<KLineData> bars = (List<KLineData>) ((List<?>) get(nodes, chart2)).get(i);
            KLineData last = bars.get(bars.size() - 1);
            List<KLineData> served = Jobs.await(QuoteModelHelper.getQuoteHttpLoader().queryKLineDatas(
                    new Stock("cryptoosl", i == 0 ? "BTCUSDT" : "ETHUSDT"), "7", "0", "1", "220",
                    SingleManager.getUserInfo().getQuotePermission("cryptoosl"))).getData().toKLineDatas();
            // today's bar: its close moves with the stand-in's minutes (one may pass between the chart's load and this query), its open stays
            assertEquals(served.get(served.size() - 1).getOpen(), last.getOpen(), 0);
        }
        // started again for ZEC alone: the open page (singleTop) takes the new intent, stays open and draws that one only
        MultiKlineActivity.start(a, new Stock("cryptoosl", "ZECUSDT"));
        multiPage.newIntent(shadowOf(a).getNextStartedActivity());
        java.lang.reflect.Field stocks = chart2.getClass().getDeclaredField("mStocks");
        stocks.setAccessible(true);
        List<Stock> before = List.of(new Stock("cryptoosl", "BTCUSDT"), new Stock("cryptoosl", "ETHUSDT"));
        Jobs.waitUntil(() -> multi.isFinishing() || !before.equals(get(stocks, chart2)));
        assertFalse(multi.isFinishing());
        assertEquals(List.of(new Stock("cryptoosl", "ZECUSDT")), get(stocks, chart2));
        assertEquals(1, ((List<?>) get(nodes, chart2)).size());
    }

    static Object get(java.lang.reflect.Field f, Object o) {
        try { return f.get(o); } catch (IllegalAccessException e) { throw new AssertionError(e); }
    }

    @Test
    public void dealsShowServedTicks() throws Exception {
        CryptoDetailActivity a = detail();
        view(a, R.id.radio_tick).performClick();
        RecyclerView ticks = a.findViewById(R.id.tick_recycler_view);
        assertEquals(View.VISIBLE, ticks.getVisibility());
        Jobs.waitUntil(() -> ticks.getAdapter().getItemCount() > 0
                && ticks.findViewHolderForAdapterPosition(ticks.getAdapter().getItemCount() - 1) != null);
        List<TickData> shown = ((com.fentalor.stock.cryptos.TickTradeAdapter) ticks.getAdapter()).getDataList();
        long last = shown.get(shown.size() - 1).getSeqId();
        QuoteHttpResponse<CryptosTickResponse> served = Jobs.await(QuoteModelHelper.getQuoteHttpLoader()
                .queryCryptosTick("cryptoosl", "BTCUSDT", last + 1, shown.size()));
        List<CryptosTickData> deals = served.getData().getList();
        assertEquals(shown.size(), deals.size());
        for (int i = 0; i < deals.size(); i++) {
            View row = ticks.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(Double.parseDouble(deals.get(i).getPrice_str()), num(row, R.id.tv_price), 0);
            assertEquals(Double.parseDouble(deals.get(i).getVolume_str()), num(row, R.id.tv_count), 0);
        }
    }
}
