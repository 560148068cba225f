/*
 * Robolectric tests that open the market list screens against the stub server and check what their
 * rows show against what the same loader calls return. Each test opens a screen with open, which
 * runs the full activity lifecycle. It then polls with shows or Jobs.waitUntil, because the
 * screen's data and the test's own query both arrive on the main looper, which is only run while
 * waiting. laidOut forces a layout so that a RecyclerView binds rows, and column reads one text
 * per row. Once the screen matches, each test checks ordering or arithmetic rules on the rows it
 * received, such as sort order, signs and sums.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.bean.QuoteHeaderBean;
import com.fentalor.stock.module.quote.api.bean.QuoteItemBean;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.api.response.WarrantInflowRank;
import com.fentalor.stock.module.quote.market.CapFlowListActivity;
import com.fentalor.stock.module.quote.market.DerivativeStockListActivity;
import com.fentalor.stock.module.quote.market.FinanceReportListActivity;
import com.fentalor.stock.module.quote.market.WarrantNetFlowActivity;
import com.fentalor.stock.module.quote.optional.HotStockActivity;
import com.fentalor.stock.module.quote.stockquote.ChipDetailActivity;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.quote.stockquote.port.TickDealPortLayout;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.views.state.StateLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.quote.format.QuoteTextUtil;
import kline.settings.KlineCoreSettings;
import util.DateUtils;

/** The market lists (derivative flows and reports, chips, deal statistics, hot stocks, broker seats) as the stand-in computes them from its store. */
@RunWith(RobolectricTestRunner.class)
public class MarketListJobsTest {
    /**
     * A new loader is created for each test method, since JUnit makes a new instance per test; it
     * is used only for the test's own queries, not by the screens.
     */
    private final MarketLoader market = new MarketLoader();

    /**
     * Runs once per class, before any test, so every screen and loader call in this class reaches
     * the stub server on the configured port.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /**
     * setClass overwrites any component the intent carried, so callers pass a bare Intent holding
     * only extras; setup() takes the activity through create, start, resume and visible.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * A RecyclerView that is never measured and laid out has no child rows, so nothing could be
     * read from it. The exact 1080 by 6000 pixel size gives a tall viewport, so enough rows bind
     * for the lists checked here. The view is returned so that calls can be chained.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    /**
     * The row must hold a TextView under id; otherwise findViewById gives null and this throws.
     * column checks for that first, but other callers do not.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows in the column `id`, once laid out. */
    private static List<String> column(View list, int id) {
        // Rows that lack the view id, such as header rows, are skipped, so the result can be
        // shorter than the number of child rows.
        List<String> out = new ArrayList<>();
        // The list is laid out again on every call, so rows bound from the adapter's newest data
        // are read. It must be a RecyclerView, or the cast throws.
        RecyclerView rows = (RecyclerView) laidOut(list);
        for (int i = 0; i < rows.getChildCount(); i++) if (rows.getChildAt(i).findViewById(id) != null) out.add(text(rows.getChildAt(i), id));
        return out;
    }

    /** Waits until the screen's column shows what `want` gives from the stand-in's answer at that time, and returns that answer. */
    private static <T> List<T> shows(View list, int id, java.util.function.Supplier<List<T>> answer, java.util.function.Function<T, String> want) {
        // The stub server is queried again on every poll, because its values can change between
        // polls. seen keeps the last answer, so the rows returned are exactly the ones that
        // matched the screen.
        AtomicReference<List<T>> seen = new AtomicReference<>();
        Jobs.waitUntil(() -> {
            seen.set(answer.get());
            List<String> texts = new ArrayList<>();
            for (T row : seen.get()) texts.add(want.apply(row));
            // An empty answer never counts as a match, so a screen still showing nothing cannot
            // pass against an empty reply. waitUntil gives up after 750 polls of 20 ms sleeps,
            // about 15 seconds plus looper time.
            return !texts.isEmpty() && texts.equals(column(list, id));
        });
        return seen.get();
    }

    @Test
    public void capFlowListRanksUnderlyingsByTheMoneyIntoTheirWarrants() {
        // The direction that has rows now: each row an underlying and kind (call or put), its most traded warrant beside it.
        String flow = Jobs.await(market.queryCapFlowList("warrant", "inflow", 0, 30)).getData().getList().isEmpty() ? "outflow" : "inflow";
        Activity screen = open(CapFlowListActivity.class, new Intent().putExtra("DerivativeType", "warrant").putExtra("CapFlowType", flow));
        View list = screen.findViewById(R.id.recycler_view);
        // Each expected name is the underlying's name followed by the call string when its asset
        // type is 1, and the put string for any other type.
        List<FundFlowResponse.FundFlowListBean> rows = shows(list, R.id.tv_stock_name,
                () -> Jobs.await(market.queryCapFlowList("warrant", flow, 0, 30)).getData().getList(),
                b -> b.getAsset().getName() + screen.getString(b.getAsset().getType() == 1 ? R.string.type_call : R.string.type_put));
        assertEquals(column(list, R.id.tv_sub_stock_name).get(0), rows.get(0).getTop().getName());
        // The net inflow's sign must match the direction, and magnitudes must not increase. For
        // outflow, nets of -5 then -3 pass, because 5 >= 3.
        for (int i = 0; i < rows.size(); i++) {
            double net = rows.get(i).getAsset().getNetInflow();
            assertTrue(flow.equals("inflow") ? net > 0 : net < 0);
            if (i > 0) assertTrue(Math.abs(rows.get(i - 1).getAsset().getNetInflow()) >= Math.abs(net));
        }
    }

    @Test
    public void reportsAndUnderlyingsOfTheDerivatives() {
        // The warrants' underlyings with their next results, soonest first (the index reports none).
        Activity reports = open(FinanceReportListActivity.class, new Intent().putExtra("DerivativeType", "warrant"));
        // Screen names are compared in order, so the screen must list the underlyings in the order
        // the query returns them.
        List<FinancialReportResponse.FinancialReportListBean> rows = shows(reports.findViewById(R.id.recycler_view), R.id.tv_stock_name,
                () -> Jobs.await(market.queryFinanceTop("warrant", 0, 30)).getData().getList(), b -> b.getFinance().getName());
        assertEquals(3, rows.size());
        // Publish dates are compared as strings. With the fixed-width pattern used below, string
        // order is the same as time order, and equal dates are allowed.
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getFinance().getPublishDate().compareTo(rows.get(i).getFinance().getPublishDate()) <= 0);
        // The date column shows only the month and day of the first row's publish date, parsed
        // with the same pattern.
        assertEquals(DateUtils.formatDateWithPattern(DateUtils.parseDateWithPattern(rows.get(0).getFinance().getPublishDate(), "yyyyMMddHHmmssSSS"), "MM-dd"),
                column(reports.findViewById(R.id.recycler_view), R.id.tv_public_date).get(0));
        // The CBBCs' underlyings, by change ascending, each at its quote.
        Activity assets = open(DerivativeStockListActivity.class, new Intent().putExtra("DerivativeType", "cbbc"));
        // The screen shows each code as its symbol, a dot, then its market in upper case.
        List<AssetQuote> quotes = shows(assets.findViewById(R.id.recycler_view), R.id.stock_code_tv,
                () -> Jobs.await(market.queryAssetList("cbbc", 1, 1)).getData().getList(), a -> a.getSymbol() + "." + a.getMarket().toUpperCase());
        // The symbols are sorted before comparing, so this checks which underlyings are present,
        // not their order; the order is checked next.
        assertEquals(List.of("00801", "02288", "HSI"), quotes.stream().map(AssetQuote::getSymbol).sorted().collect(java.util.stream.Collectors.toList()));
        // Changes must not decrease, so equal changes next to each other pass.
        for (int i = 1; i < quotes.size(); i++) assertTrue(quotes.get(i - 1).getPctchng() <= quotes.get(i).getPctchng());
    }

    @Test
    public void warrantNetFlowRanksUnderlyingsByLongPositionInflow() {
        Activity screen = open(WarrantNetFlowActivity.class, new Intent());
        View list = screen.findViewById(R.id.recycler_view);
        // by name: the amounts move on with the stand-in's market clock while the screen shows its first answer
        List<WarrantInflowRank.NetFlowBean> rows = shows(list, R.id.stock_name_tv,
                () -> Jobs.await(market.queryNetInflowRank(1, 1, 1, 0, 30)).getData().getData(), b -> b.asset.name);
        // The stub server's store gives exactly four underlyings here; ties in long position
        // inflow are allowed.
        assertEquals(4, rows.size());
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).asset.longPosNetIn >= rows.get(i).asset.longPosNetIn);
        WarrantInflowRank.Asset top = rows.get(0).asset;
        // The top row's long position inflow must equal the sum of its two parts exactly, with no
        // tolerance.
        assertEquals(top.longPosNetIn, top.subNetIn + top.bullNetIn);
    }

    /** The ETF rank of a category, opened by its route, shows its ETFs once they are loaded (its state layout turns to the list). */
    @Test
    public void etfRankShowsTheCategorysEtfs() throws Exception {
        Activity screen = QuoteScreenJobsTest.open("fentaLor-goto://etf_rank?market=us&firstCategoryName=Equity&firstCategoryCode=EQUITY");
        View list = screen.findViewById(R.id.recycler_view);
        // the store's US equity ETFs, SPY and DIA
        Jobs.waitUntil(() -> list.getVisibility() == View.VISIBLE && column(list, R.id.stock_code_tv).size() == 2);
        List<String> codes = column(list, R.id.stock_code_tv);
        // Prefix matches allow anything after the symbol in the code cell; the list's text is the
        // assertion message if this fails.
        assertTrue(codes.toString(), codes.stream().anyMatch(c -> c.startsWith("SPY")) && codes.stream().anyMatch(c -> c.startsWith("DIA")));
    }

    @Test
    public void chipDistributionCoversEightyEightDays() {
        // The stock goes under StockWarningActivity's extra key, which the chip screen reads.
        Activity screen = open(ChipDetailActivity.class, new Intent().putExtra(StockWarningActivity.extraStockId, Stock.newStock("hk", "00801")));
        SeekBar seek = screen.findViewById(R.id.seek_bar);
        // A maximum of 87 means 88 seek positions, 0 to 87, one per day queried below.
        Jobs.waitUntil(() -> seek.getMax() == 87);
        List<ChipDistributionData.ListData> days = Jobs.await(QuoteModelHelper.getQuoteHttpLoader()
                .queryChipDistribution("hk00801", KlineCoreSettings.getAdjustedType(), 88, 0)).getData().list;
        List<String> texts = new ArrayList<>();
        ViewGroup root = (ViewGroup) seek.getParent();
        // Only direct TextView children of the seek bar's parent are read; that is where the day
        // labels are.
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof TextView) texts.add(((TextView) root.getChildAt(i)).getText().toString());
        // The first and last of the 88 days must each appear as a label.
        assertTrue(texts.toString(), texts.contains(QuoteTextUtil.INSTANCE.getTradeDayFull(days.get(0))));
        assertTrue(texts.toString(), texts.contains(QuoteTextUtil.INSTANCE.getTradeDayFull(days.get(87))));
        ChipDistributionData.ListData last = days.get(87);
        // The 90% band must enclose the 70% band at both ends, and the average cost must lie
        // between the minimum and maximum prices.
        assertTrue(last.ninetyPer.beginPrice <= last.seventyPer.beginPrice && last.seventyPer.endPrice <= last.ninetyPer.endPrice);
        assertTrue(last.minPrice <= last.avgCost && last.avgCost <= last.maxPrice);
    }

    @Test
    public void dealStatisticsSumTheDaysDealsByPrice() {
        Activity screen = open(TickDealActivity.class, new Intent().putExtra("key_stock", Stock.newStock("hk", "00801")).putExtra("key_position", 1));
        AtomicReference<DealStaticsData> seen = new AtomicReference<>();
        // Each poll queries again and searches the whole window for a list whose first row holds a
        // price cell. The poll ends when the number of rows matches and the first shown price,
        // parsed as a double, equals the first served price exactly.
        Jobs.waitUntil(() -> {
            seen.set(Jobs.await(QuoteModelHelper.getQuoteHttpLoader().queryDealStatics("hk", "00801", 0, 0, 0, null, 0, 0)).getData());
            RecyclerView list = listWith(laidOut(screen.getWindow().getDecorView()), R.id.tv_price);
            List<String> shown = list == null ? List.of() : column(list, R.id.tv_price);
            return shown.size() == seen.get().priceData.size() && Double.parseDouble(shown.get(0)) == seen.get().priceData.get(0).tradePrice;
        });
        // Volumes are summed as a long, which must equal the served total.
        long volume = 0;
        for (DealStaticsData.PriceData p : seen.get().priceData) volume += p.volume;
        assertEquals(seen.get().totalTradeVol, volume);
        // Strictly descending, so each price appears in only one row.
        for (int i = 1; i < seen.get().priceData.size(); i++) assertTrue(seen.get().priceData.get(i - 1).tradePrice > seen.get().priceData.get(i).tradePrice);
    }

    /** The detail's deals part on its statistics tab: the buy, sell and neutral parts are each side's share of the day's volume, as served in shares. */
    @Test
    public void detailDealStatisticsSplitTheDaysVolume() throws Exception {
        // The detail's deal statistics are fetched after a login.
        Jobs.login();
        // Runs the same check on a US stock and a Shanghai stock.
        for (String[] stock : new String[][]{{"us", "NRTH"}, {"sh", "600918"}}) {
            View detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=" + stock[0] + "&code=" + stock[1]).getWindow().getDecorView();
            // The deals layout is built only after the detail loads, so the window is laid out
            // again on each poll until one is found.
            Jobs.waitUntil(() -> QuoteKindsJobsTest.find(laidOut(detail), TickDealPortLayout.class, v -> true) != null);
            View deals = QuoteKindsJobsTest.find(detail, TickDealPortLayout.class, v -> true);
            ((CommonTabLayout) deals.findViewById(R.id.tab_layout)).getTitleView(1).performClick();
            // Waits for a value made of digits and dots followed by a percent sign, so placeholder
            // text does not get parsed.
            Jobs.waitUntil(() -> laidOut(detail).findViewById(R.id.tv_buy_prop) != null && text(deals, R.id.tv_buy_prop).matches("[\\d.]+%"));
            DealStaticsData served = Jobs.await(QuoteModelHelper.getQuoteHttpLoader().queryDealStatics(stock[0], stock[1], 0, 0, 0, null, 0, 0)).getData();
            // Every share falls into exactly one side, so the three counts add up to the total.
            assertEquals(served.totalTradeVol, served.totalBidCount + served.totalAskCount + served.totalBothCount);
            // the stand-in's clock moves on between the screen's answer and this one
            assertEquals(served.totalBidCount * 100.0 / served.totalTradeVol, Double.parseDouble(text(deals, R.id.tv_buy_prop).replace("%", "")), 0.5);
            assertEquals(served.totalAskCount * 100.0 / served.totalTradeVol, Double.parseDouble(text(deals, R.id.tv_sell_prop).replace("%", "")), 0.5);
        }
    }

    @Test
    public void hotStocksOfferEachMarketsMostActive() {
        // Built with no intent extras.
        HotStockActivity screen = Robolectric.buildActivity(HotStockActivity.class).setup().get();
        Jobs.waitUntil(() -> !screen.listItems().isEmpty());
        List<String> shown = new ArrayList<>();
        // Headers add their titles and stock items their ids, so the list mixes market names with
        // codes.
        for (Object item : screen.listItems()) shown.add(item instanceof QuoteHeaderBean ? ((QuoteHeaderBean) item).getTitle() : ((QuoteItemBean) item).getId());
        assertEquals("Hong Kong", shown.get(0));
        assertTrue(shown.toString(), shown.containsAll(List.of("hk00801", "hk02288", "hk03906", "US", "usNRTH", "China A", "sh600918", "Crypto")));
        // The first two of each of the four markets are picked.
        assertEquals(screen.getString(R.string.select_ok_count, 8), text(screen.getWindow().getDecorView(), R.id.tv_add));
    }

    @Test
    public void brokerHoldingsByDayLastCloseFirst() {
        NewsHttpLoader loader = new NewsHttpLoader();
        // The broker list is fetched first and handed to the detail screen as a parcelable list,
        // with the first broker selected.
        ArrayList<EconomicResponse.Economic> held = Jobs.await(loader.getStockBrokerList("hk", "00801", 5)).getData().getbList();
        Activity detail = open(EconomicDetailActivity.class, new Intent().putExtra("key_stock", Stock.newStock("hk", "00801"))
                .putExtra("KEY_BROKER_INDEX", 0).putParcelableArrayListExtra("KEY_ECONOMIC_LIST", held));
        List<EconomicHistoryResponse.ListBean> days = Jobs.await(loader.getStockBrokerHistory("hk", "00801", held.get(0).getBrokerCode(), null, "0")).getData().getList();
        // At least two dates must be bound, because the check below uses the second day.
        Jobs.waitUntil(() -> column(detail.findViewById(R.id.economic_recycler_view), R.id.economic_date).size() > 1);
        assertEquals(ChartHelper.formatDateOnly(days.get(0).getDate()), column(detail.findViewById(R.id.economic_recycler_view), R.id.economic_date).get(0));
        // With the last close first, row 1 is the day before row 0. A holding of 1000 with a
        // change of 200 means 800 the day before, compared with no tolerance.
        assertEquals(days.get(0).getHoldVolume() - days.get(0).getChangeVolume(), days.get(1).getHoldVolume(), 0);
    }

    @Test
    public void brokerHistoryThatFailsOffersAReloadNotTheEmptyView() {
        ArrayList<EconomicResponse.Economic> held = Jobs.await(new NewsHttpLoader().getStockBrokerList("hk", "00801", 5)).getData().getbList();
        // a seat the stand-in does not know: its history request is refused
        held.get(0).setBrokerCode("0000");
        Activity detail = open(EconomicDetailActivity.class, new Intent().putExtra("key_stock", Stock.newStock("hk", "00801"))
                .putExtra("KEY_BROKER_INDEX", 0).putParcelableArrayListExtra("KEY_ECONOMIC_LIST", held));
        StateLayout state = detail.findViewById(R.id.economic_state_layout);
        // Waits for either outcome, so that showing the empty view fails the assertion below
        // instead of timing out.
        Jobs.waitUntil(() -> state.getEmptyView().isShown() || state.getTimeoutView().isShown());
        assertTrue(state.getTimeoutView().isShown());
    }

    /** The screen's list whose rows hold the view `rowId`. */
    private static RecyclerView listWith(View v, int rowId) {
        // Each candidate list is laid out before its first row is checked, so a list with no bound
        // rows never matches.
        if (v instanceof RecyclerView && ((RecyclerView) laidOut(v)).getChildCount() > 0 && ((RecyclerView) v).getChildAt(0).findViewById(rowId) != null) return (RecyclerView) v;
        // Depth first, in child order, so the first matching list is returned; the search does not
        // go inside a list that matched.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = listWith(((ViewGroup) v).getChildAt(i), rowId);
            if (found != null) return found;
        }
        return null;
    }
}
