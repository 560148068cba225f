/*
 * Robolectric tests that open many quote screens through goto routes, controls and start calls.
 * Each check asks for the expected screen class and its key view, then looks at layouts, colours,
 * order books and watchlist actions against served data. Before each test a login runs and a
 * MainActivity is set up; route asks GotoIntentResolver to start the target from that activity,
 * and started replays the captured intent, idles the main looper and fails if the new screen is
 * finishing. Views have no size until they are laid out, so rows, layOut and shown measure and lay
 * out by hand before reading children or rectangles. After each test, Jobs.restart with an empty
 * NavigationConfigResponse runs.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteInfoItem;
import com.fentalor.stock.cryptos.CryptoDetailActivity;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.information.InfoMainActivity;
import com.fentalor.stock.module.information.fragment.WeekNewsFragment;
import com.fentalor.stock.module.option.OptionChainActivity;
import com.fentalor.stock.module.quote.MultiKlineActivity;
import com.fentalor.stock.module.quote.kcompare.KCompareSelectActivity;
import com.fentalor.stock.module.quote.market.*;
import com.fentalor.stock.module.quote.market.adapter.StockRankAdapter;
import com.fentalor.stock.module.quote.market.margin.MarginStockActivity;
import com.fentalor.stock.module.quote.monitor.MonitorElfActivity;
import com.fentalor.stock.module.quote.optional.OptStockListLandActivity;
import com.fentalor.stock.module.quote.stockquote.*;
import com.fentalor.stock.module.quote.stockquote.adapter.IndexRandAdapter;
import com.fentalor.stock.module.quote.stockquote.port.fragment.ConstituentFragment;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.module.quote.syrorex.*;
import com.fentalor.stock.module.quote.view.stockdetail.StockDealView;
import com.fentalor.stock.module.quote.warrant.*;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.module.config.bean.NavigationConfigResponse;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.misavex.GotoIntentResolver;

/**
 * The quote screens, each opened the way the app opens it (its goto route, the control or the
 * start call of the screen that leads there), up with its views bound, and with the stand-in's
 * rows where it serves them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest {
    /**
     * The MainActivity every route starts from. mainTabRoutesShowTheirPages replaces it after a
     * restart.
     */
    private ActivityController<MainActivity> main;

    /**
     * Runs once for the class, before any test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /**
     * Runs before each test: the default login comes first, so the main activity is created logged
     * in.
     */
    @Before
    public void openMain() {
        Jobs.login();
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Opens the screen that the host has just started, as the system would. */
    private static Activity started(Activity host) throws Exception {
        // Takes and removes the next intent the host started. A null intent fails, with the host's
        // class name as the message.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(host.getClass().getSimpleName() + " started nothing", intent);
        // The intent's component names the class to build. asSubclass throws if it is not an
        // Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // Runs queued main-thread work, so a screen that finishes itself right after starting is
        // caught by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the screen's class name, so the screen that closed itself is named in the
        // failure.
        assertFalse(screen.getClass().getSimpleName(), screen.isFinishing());
        return screen;
    }

    private Activity route(String target) throws Exception {
        // canOpen must accept the route and, by doing so, start it from the main activity; started
        // then picks that intent up.
        assertTrue(target, GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://" + target));
        return started(main.get());
    }

    /** The screen's list once it shows at least the given number of rows. */
    private static RecyclerView rows(View screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waits until the adapter holds at least count items.
        Jobs.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        // Lays the list out at 1080 by 4000 pixels on every call, so the bound rows exist as
        // children that can be read by index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Rank rows: the market's stocks, best change rate first, as the stand-in sorts them. */
    private static void assertRanked(RecyclerView list, String... codes) {
        // Starts at Double.MAX_VALUE so the first row always passes. Each later row's rate must
        // not exceed the one above it.
        double last = Double.MAX_VALUE;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            // Reads the first codes.length rows on screen; rows must exist for each code, or
            // getChildAt returns null and text throws.
            View row = list.getChildAt(i);
            shown.add(text(row, R.id.stock_code_tv));
            // Strips % and + so that +3.25% parses as 3.25 and -1.10% as -1.10.
            double roc = Double.parseDouble(text(row, R.id.roc_tv).replace("%", "").replace("+", ""));
            assertTrue(roc <= last);
            last = roc;
        }
        // The set check ignores order, so within the falling rates any arrangement of the listed
        // codes passes.
        assertTrue(shown.toString(), shown.containsAll(List.of(codes)));
    }

    @Test
    public void marketScreensOpenFromTheirRoutes() throws Exception {
        // Each entry is {route after the scheme, expected activity class, id of a view that screen
        // must hold}.
        Object[][] routes = {
                {"market_rank?rankType=commonRank&market=hk&rankCode=MAIN_ALL", StockRankListActivity.class, R.id.recycler_view},
                {"market_rank?rankType=hotIndustry&market=hk", HotPlateRankActivity.class, R.id.recycler_view},
                {"market_rank?rankType=concept&market=hs", HotPlateRankActivity.class, R.id.recycler_view},
                {"market_rank?rankType=dayMarginList&market=hk", DailyMarginStockActivity.class, R.id.recycler_view},
                {"market_rank?rankType=marginableList&market=hk", MarginStockActivity.class, R.id.recycler_view},
                {"pre_after_rank", PreAfterStockActivity.class, R.id.recycler_view},
                {"range_rank?market=hk", RangeRankActivity.class, R.id.view_pager},
                {"ah_rank", AHRankActivity.class, R.id.recycler_view},
                {"adr?market=us", AdrRankActivity.class, R.id.recycler_view},
                {"etf_category?market=hk", EtfMainActivity.class, R.id.recycler_view},
                {"hk_etf", EtfMainActivity.class, R.id.recycler_view},
                {"etf_rank?market=hk&firstCategoryName=Equity&firstCategoryCode=EQ", ETFRankActivity.class, R.id.recycler_view},
                {"ipo_center", NewStockCenterActivity.class, R.id.recycler_view},
                {"ipo_waiting", NewStockCenterActivity.class, R.id.recycler_view},
                {"purchase_record_detail?applyId=1", NewStockSubscribeRecordDetailActivity.class, R.id.title_bar},
                {"stock_price_remind?market=hk&code=00801", StockWarningActivity.class, R.id.warning_rv},
                {"smart_monitor", MonitorElfActivity.class, R.id.view_pager},
                {"option_chain?market=us&code=NRTH", OptionChainActivity.class, R.id.option_date_list},
                {"warrant_all?market=hk&code=00801", WarrantActivity.class, R.id.recycler_view},
                {"stock_screener?market=hk", SyroRexActivity.class, R.id.recycler_view},
                {"info_detail?newsid=N1001&type=1", InfoDetailActivity.class, R.id.title_bar},
                {"broker_stock_detail?param=%7B%22market%22%3A%22hk%22%2C%22symbol%22%3A%2200801%22%2C%22brokerInfo%22%3A%5B%7B%22code%22%3A%22B1%22%7D%5D%7D",
                        EconomicDetailActivity.class, R.id.economic_recycler_view},
        };
        // Every route must open exactly its class, and that screen must contain its view.
        for (Object[] r : routes) {
            Activity screen = route((String) r[0]);
            assertEquals(r[1], screen.getClass());
            assertNotNull((String) r[0], screen.findViewById((int) r[2]));
        }
        // Reopens the first route. Its first seven rows must be these HK codes with rates that
        // never rise.
        assertRanked(rows(route(routes[0][0].toString()).getWindow().getDecorView(), R.id.recycler_view, 7), "00801.HK", "02288.HK", "03906.HK", "02810.HK", "07520.HK", "01336.HK", "09888.HK");
        // The pre- and after-hours rank must show these seven US codes, ranked the same way.
        assertRanked(rows(route("pre_after_rank").getWindow().getDecorView(), R.id.recycler_view, 7), "NRTH", "BLUF", "QVOL", "SPY", "DIA", "TLTB", "KSTL");
    }

    @Test
    public void toolScreensOpenFromTheScreensThatLeadThere() throws Exception {
        Activity host = main.get();
        Stock stock = new Stock("hk", "00801");
        // KLineSettingActivity is started directly from main. Tapping its first row must open
        // TechSettingsActivity.
        host.startActivity(new Intent(host, KLineSettingActivity.class));
        Activity kline = started(host);
        rows(kline.getWindow().getDecorView(), R.id.main_recycler_view, 1).getChildAt(0).performClick();
        assertEquals(TechSettingsActivity.class, started(kline).getClass());

        // The monitor's title bar right control opens a settings screen. That screen's own right
        // control must open a screen with a title bar.
        Activity monitor = route("smart_monitor");
        ((TitleBar) monitor.findViewById(R.id.title_bar)).getRightView().performClick();
        Activity pushSettings = started(monitor);
        ((TitleBar) pushSettings.findViewById(R.id.title_bar)).getRightView().performClick();
        assertNotNull(started(pushSettings).findViewById(R.id.title_bar));

        // The alert screen's right title control must open MyWarningActivity.
        Activity warning = route("stock_price_remind?market=hk&code=00801");
        ((TitleBar) warning.findViewById(R.id.title_bar)).getRightView().performClick();
        assertEquals(MyWarningActivity.class, started(warning).getClass());

        // The warrant search box must open WarrantStockSearchActivity.
        Activity warrants = route("warrant_all?market=hk&code=00801");
        warrants.findViewById(R.id.warrant_search_tv).performClick();
        assertEquals(WarrantStockSearchActivity.class, started(warrants).getClass());

        // Each lambda starts one screen from the host, either by its own start call or by an
        // explicit intent.
        List<Consumer<Activity>> starts = List.of(
                h -> WarningSetActivity.launchWithFilter(h, stock, null, null, 1, null, null),
                h -> WaringTypeActivity.launch(h, stock),
                h -> EconomicActivity.start(h, stock, 0),
                h -> h.startActivity(new Intent(h, WarrantBrokerScoreActivity.class)),
                h -> WarrantNetFlowActivity.start(h),
                h -> BullAndBearListActivity.start(h, "1", stock.getId()),
                h -> h.startActivity(new Intent(h, CapFlowListActivity.class).putExtra("DerivativeType", "1").putExtra("CapFlowType", "1")),
                h -> h.startActivity(new Intent(h, DerivativeStockListActivity.class).putExtra("DerivativeType", "1")),
                h -> h.startActivity(new Intent(h, TrendSignalActivity.class)),
                h -> KCompareSelectActivity.start(h, stock.getId()),
                h -> MultiKlineActivity.Companion.start(h, new ArrayList<>(List.of(stock, new Stock("us", "NRTH")))),
                h -> NewStockSubscribeRecordActivity.start(h, 1),
                h -> HkEtfRankActivity.start(h),
                h -> RangeRankLandActivity.Companion.start(h, "hk", 0),
                h -> MyStockPickActivity.Companion.start(h, "hk"),
                h -> StockPickResultActivity.Companion.start(h, new ArrayList<>(), 0, "", "hk", false),
                h -> h.startActivity(new Intent(h, OptStockListLandActivity.class)),
                h -> h.startActivity(new Intent(h, InfoMainActivity.class)),
                h -> StockQuoteLandActivity.startActivity(h, stock, true, false));
        // Entry i is the view id the screen from starts.get(i) must contain, so this array and
        // starts must keep the same length and order.
        int[] views = {R.id.title_bar, R.id.title_bar, R.id.economic_radio_group, R.id.recycler_view, R.id.recycler_view,
                R.id.title_bar, R.id.title_bar, R.id.title_bar, R.id.title_bar, R.id.rv_stock_search, R.id.multi_kline_view,
                R.id.title_bar, R.id.title_bar, R.id.recycler_view, R.id.view_pager, R.id.recycler_view, R.id.recycler_view, R.id.news_tab, R.id.chat_container};
        // Runs start i on main, replays it through started and checks view i, with the screen's
        // class name as the message.
        for (int i = 0; i < views.length; i++) {
            starts.get(i).accept(host);
            Activity screen = started(host);
            assertNotNull(screen.getClass().getSimpleName(), screen.findViewById(views[i]));
        }
    }

    /** The screen laid out at the display's size, as the window lays it out. */
    private static void layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        // Uses the display metrics of the screen's resources, so the layout follows the test's
        // configured device size.
        int w = screen.getResources().getDisplayMetrics().widthPixels, h = screen.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs give the decor view exactly the display's width and height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
    }

    @Test
    public void alertScreenAddButtonShowsAndOpensTheAlertTypes() throws Exception {
        // the add button had no size and no word: a user could not add an alert (the second account holds HK quotes;
        // without them the button offers the quotes page)
        Jobs.login("852", "91234567", "Secret88");
        // Opens the alert screen for the HK stock, under the second account.
        Activity warning = route("stock_price_remind?market=hk&code=00801");
        // Lays the screen out so the add container gets its real size.
        layOut(warning);
        View add = warning.findViewById(R.id.btn_add_container);
        // A zero width or height here would mean the add button could not be seen or tapped.
        assertTrue(add.getWidth() > 0 && add.getHeight() > 0);
        // The add button's text must be the warning_add string.
        assertEquals(warning.getString(R.string.warning_add), text(warning.getWindow().getDecorView(), R.id.warning_add_btn));
        // Clicking the container itself, not the inner text, must open WaringTypeActivity.
        add.performClick();
        assertEquals(WaringTypeActivity.class, started(warning).getClass());
    }

    @Test
    public void financeScreenOpensOnItsStockAndSwitchesToTheList() throws Exception {
        // its radio group is the title radio group the code takes; a plain one closed the screen at once
        Activity host = main.get();
        // The finance screen takes its stock from the KEY_STOCK extra.
        host.startActivity(new Intent(host, com.fentalor.stock.module.quote.stockquote.finance.StockFinanceActivity.class)
                .putExtra("KEY_STOCK", new Stock("hk", "00801")));
        Activity finance = started(host);
        // Clicking radio_list and idling lets the fragment switch run before it is looked up.
        finance.findViewById(R.id.radio_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment list = ((androidx.fragment.app.FragmentActivity) finance).getSupportFragmentManager().findFragmentByTag("TEXT");
        // The fragment tagged TEXT must be the list fragment and must be visible.
        assertTrue(list instanceof com.fentalor.stock.module.quote.stockquote.finance.FinanceListFragment && list.isVisible());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land") // the orientation the screen asks for
    public void landscapeOrderBookFollowsTheHkQuoteRight() throws Exception {
        // without a Hong Kong quote right (the demo account): its classic page's five levels are a delayed snapshot that page
        // asks for itself; the landscape screen its chart opens keeps its order book hidden (BaseTickView.setFiveStall)
        Jobs.loginWithServedFeatures();
        // Opens the HK detail through the shared route opener, after the login above.
        Activity detail = QuoteScreenJobsTest.open("fentaLor-goto://stock_quote?market=hk&code=00801");
        Jobs.waitUntil(() -> detail.findViewById(R.id.stock_deal_view) != null);
        // Clicking the time-share chart starts the landscape screen.
        detail.findViewById(R.id.time_sharing_view).performClick();
        // The order book view of the landscape screen is looked up right after it is built.
        View hidden = started(detail).findViewById(R.id.buysell_trade_view);
        // The view must end up GONE, not merely hidden, for this account.
        Jobs.waitUntil(() -> hidden.getVisibility() == View.GONE);
        // the crypto detail's chart tapped on an HK stock: its landscape screen, the time-share in its chart's place
        CryptoDetailActivity.startActivity(main.get(), "hk", "00801");
        Activity crypto = started(main.get());
        View chart = crypto.findViewById(R.id.time_sharing_view);
        // A down event followed by an up event at (9, 9) forms a tap on the chart, delivered by
        // hand.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 9, 9, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 9, 9, 0));
        // Advances the main looper by 400 ms, so work the tap posted with a delay runs before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ViewGroup charts = started(crypto).findViewById(R.id.chart_view_container);
        // Waits until the chart container's first child is a SeltaLixView.
        Jobs.waitUntil(() -> charts.getChildAt(0) instanceof com.fentalor.stock.cryptos.SeltaLixView);
        // with level-2 quotes (the second account): ten levels a side, each a price below the one above it
        Jobs.login("852", "91234567", "Secret88");
        // The same book checks run for both HK codes.
        for (String code : new String[]{"00801", "02288"}) {
            // The landscape screen is started directly, for each code in turn.
            StockQuoteLandActivity.startActivity(main.get(), new Stock("hk", code), true, false);
            View land = started(main.get()).getWindow().getDecorView();
            Jobs.waitUntil(() -> {
                // rows itself waits for 20 items, so this wait nests inside the outer one and
                // relays the list out on each poll.
                RecyclerView book = rows(land, R.id.fivestall_recycler_view, 20);
                for (int i = 0; i < 20; i++) {
                    // A row fails when its price is not a number, or when, past the first row, it
                    // is not strictly below the row above. Since && binds tighter than ||, 10.02,
                    // 10.00, 9.98 passes while 10.00, 10.00 fails.
                    String price = text(book.getChildAt(i), R.id.tv_price);
                    if (!price.matches("[0-9.]+") || i > 0 && Double.parseDouble(price) >= Double.parseDouble(text(book.getChildAt(i - 1), R.id.tv_price))) return false;
                }
                return true;
            });
        }
    }

    /** With level-2 HK quotes (the second account) an HK detail's order book shows its levels, each as tall as the first. */
    @Test
    public void hkDetailOrderBookLevelsAreEvenlySized() throws Exception {
        Jobs.login("852", "91234567", "Secret88");
        Activity detail = route("stock_quote?market=hk&code=00801");
        // Waits until the view found by view_stub_deal is a StockDealView and its level container
        // has more than one child.
        Jobs.waitUntil(() -> detail.findViewById(R.id.view_stub_deal) instanceof StockDealView
                && ((ViewGroup) detail.findViewById(R.id.ll_deal_item)).getChildCount() > 1);
        // The layout gives the levels their real heights.
        layOut(detail);
        ViewGroup levels = detail.findViewById(R.id.ll_deal_item);
        // The first level must be taller than zero.
        assertTrue(levels.getChildAt(0).getHeight() > 0);
        // Every other level must match the first level's height exactly. The message names the
        // level that differs.
        for (int i = 1; i < levels.getChildCount(); i++) assertEquals("level " + i, levels.getChildAt(0).getHeight(), levels.getChildAt(i).getHeight());
    }

    @Test
    public void mainTabRoutesShowTheirPages() throws Exception {
        // The market pages follow the broker's features, which the app takes up at its next start.
        Jobs.restartOnServedFeatures();
        // The old controller is driven to destroyed before a new one is built.
        main.pause().stop().destroy(); // the restart ends the first start's MainActivity (singleTask: one at a time)
        // The new MainActivity replaces the field, so later routes and forgetFeatures use it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // A market's route shows its page where the features give it one.
        Object[][] tabs = {{"main_hkmarket", HKMarketFragment.class}, {"main_usmarket", USMarketFragment.class},
                {"main_hsmarket", HSMarketFragment.class}, {"market_warrants", WarrantOverviewFrament.class}};
        // Each entry is {route, fragment class the market pager must show}.
        for (Object[] t : tabs) {
            assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://" + t[0]));
            // The intent canOpen started is delivered back to the same MainActivity; idling lets
            // the tab switch run.
            main.newIntent(shadowOf(main.get()).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            // The route must show the tab tagged market; the route name is the failure message.
            assertEquals((String) t[0], "market", shownTab());
            ViewPager pages = main.get().getSupportFragmentManager().findFragmentByTag("market").requireView().findViewById(R.id.viewPager);
            // getItem is asked for the current index, so this checks which page class the adapter
            // maps to the page the route selected.
            assertEquals(t[1], ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getClass());
        }
        Fragment market = main.get().getSupportFragmentManager().findFragmentByTag("market");
        ViewPager pages = market.getView().findViewById(R.id.viewPager);
        // Visits every page and idles after each one. Then every child fragment the market
        // fragment holds must have a view.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : market.getChildFragmentManager().getFragments()) {
                assertNotNull(page.getClass().getSimpleName(), page.getView());
            }
        }
        assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_info"));
        // The news route switches the same activity to the info tab.
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("info", shownTab());
        // The news tab lists the stand-in's news, newest first, after its flash strip and language row; a row opens its detail.
        // The news rows and the flash strip load apart: the strip heads the list once it is in.
        View info = main.get().getSupportFragmentManager().findFragmentByTag("info").requireView();
        // rows relays the list out on each poll so child 0 is current. The wait ends once that
        // first row holds express_recycle, which is the strip.
        Jobs.waitUntil(() -> rows(info, R.id.mNewsRecyclerView, 7).getChildAt(0).findViewById(R.id.express_recycle) != null);
        RecyclerView news = rows(info, R.id.mNewsRecyclerView, 7);
        // Children 0 and 1 are the strip and the language row, so children 2 to 6 are the five
        // news rows, newest at 2.
        assertEquals("Harbour Lights lifts dividend after record quarter", text(news.getChildAt(2), R.id.news_title_tv));
        assertEquals("Bluefin Logistics cuts guidance on weaker freight rates", text(news.getChildAt(6), R.id.news_title_tv));
        // Tapping a news row must open InfoDetailActivity.
        news.getChildAt(2).performClick();
        assertEquals(InfoDetailActivity.class, started(main.get()).getClass());
        // The flash news route shows the news tab's seven-day page.
        assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://flash_news"));
        // The flash news route is delivered the same way. The info pager's current page must then
        // be WeekNewsFragment.
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        pages = main.get().getSupportFragmentManager().findFragmentByTag("info").requireView().findViewById(R.id.viewPager);
        assertEquals(WeekNewsFragment.class, ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getClass());
    }

    /** An index's detail opens its ETF tab: the market's ETF title over the market's ETFs only (HSI's and QQQ's). */
    @Test
    public void indexDetailsShowTheirMarketsEtfs() throws Exception {
        // Each entry is {market, index code, expected ETF title, expected ETF codes sorted and
        // space-joined}.
        for (String[] index : new String[][] {{"hk", "HSI", "HK stocks ETF", "02810 07520"}, {"us", "QQQ", "US stocks ETF", "DIA SPY TLTB"}}) {
            // StockInfoJobsTest.tab opens the route and returns the view of its ETFRankFragment
            // tab; 1100 is passed as given.
            View etfs = StockInfoJobsTest.tab("fentaLor-goto://stock_quote?market=" + index[0] + "&code=" + index[1], 1100, ETFRankFragment.class);
            RecyclerView list = etfs.findViewById(R.id.recycler_view);
            Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 0);
            // The market title must be shown, not merely present in the tree.
            assertTrue(etfs.findViewById(R.id.text_market_etf).isShown());
            assertEquals(index[2], text(etfs, R.id.text_market_etf));
            List<String> codes = new ArrayList<>();
            // Codes come from the adapter's rank list, not from rows on screen, so no layout is
            // needed.
            for (QuoteInfoItem row : ((StockRankAdapter) list.getAdapter()).getRankList()) codes.add(row.code);
            // Sorting makes the check independent of rank order; the HK index, for example, must
            // list exactly 02810 and 07520.
            codes.sort(null);
            assertEquals(index[3], String.join(" ", codes));
        }
    }

    /** An index's detail lists its own members under its figures (two HK indices, a US one, Shanghai's and Shenzhen's, named as the store names them). */
    @Test
    public void indexDetailsListTheirOwnConstituents() throws Exception {
        // Each entry is {market, index code, expected name, expected member codes sorted and
        // space-joined}.
        String[][] indices = {{"hk", "HSI", "Hang Seng Index", "00801 02288 03906"}, {"hk", "HSTECH", "Hang Seng TECH Index", "00801 03906"},
                {"us", ".SPX", "S&P 500", "BLUF NRTH QVOL"}, {"sh", "000001", "SSE Composite Index", "600918 601336"}, {"sz", "399001", "SZSE Component Index", "000655"}};
        for (String[] index : indices) {
            androidx.fragment.app.FragmentManager detail = ((androidx.fragment.app.FragmentActivity) QuoteScreenJobsTest.open(
                    "fentaLor-goto://stock_quote?market=" + index[0] + "&code=" + index[1])).getSupportFragmentManager();
            // Waits until the nested ConstituentFragment exists and has its view.
            Jobs.waitUntil(() -> QuoteExtrasJobsTest.nested(detail, ConstituentFragment.class) != null && QuoteExtrasJobsTest.nested(detail, ConstituentFragment.class).getView() != null);
            RecyclerView list = QuoteExtrasJobsTest.nested(detail, ConstituentFragment.class).requireView().findViewById(R.id.recycler_view);
            // The adapter's data list supplies the members.
            List<QuoteInfo> rows = ((IndexRandAdapter) list.getAdapter()).getDataList();
            // Waits until that list is not empty before its codes are read.
            Jobs.waitUntil(() -> !rows.isEmpty());
            List<String> codes = new ArrayList<>();
            for (QuoteInfo row : rows) codes.add(row.getStock().getCode());
            // Sorting makes the comparison independent of the order the members are listed in.
            codes.sort(null);
            assertEquals(index[3], String.join(" ", codes));
            // The index's name comes from the StockDetailViewModel scoped to the nested
            // StockDetailFragment.
            assertEquals(index[2], new androidx.lifecycle.ViewModelProvider(QuoteExtrasJobsTest.nested(detail, StockDetailFragment.class)).get(StockDetailViewModel.class).getStock().getName());
        }
    }

    /** The window laid out at the display's size, as the user sees it; a view's place on it. */
    private static android.graphics.Rect shown(Activity screen, int id) {
        View decor = screen.getWindow().getDecorView();
        android.util.DisplayMetrics size = screen.getResources().getDisplayMetrics();
        // The whole window is measured and laid out at display size on each call. Some callers use
        // shown only to force that layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.widthPixels, size.heightPixels);
        android.graphics.Rect r = new android.graphics.Rect();
        // getGlobalVisibleRect fills r with the view's visible part in window coordinates. A view
        // that is fully clipped leaves it empty.
        decor.findViewById(id).getGlobalVisibleRect(r);
        return r;
    }

    @Test
    public void stockDetailPageHasRoomAndItsBarAddsToTheWatchlist() throws Exception {
        Stock stock = new Stock("hk", "00801");
        app.quote.optional.OptStockManager watchlist = SingleManager.getOptStockManager();
        // Waits until group 0 is readable.
        Jobs.waitUntil(() -> watchlist.getGroup(0) != null); // the manager reads its groups on the thread pool
        // Records whether the stock was held, so the finally block can restore that state.
        boolean held = watchlist.containsStock(stock);
        // If the stock is already held it is removed first, so the test always starts from not
        // held.
        if (held) watchlist.removeStockFromGroup(0, stock);
        try {
            Activity detail = route("stock_quote?market=hk&code=00801");
            // A status text longer than two characters is taken as the loaded quote.
            Jobs.waitUntil(() -> ((TextView) detail.findViewById(R.id.stock_status_tv)).getText().length() > 2);
            // the title's name, code and status each in its own place; the page takes the room below the title
            android.graphics.Rect name = shown(detail, R.id.stock_name_tv), code = shown(detail, R.id.stock_code_tv),
                    status = shown(detail, R.id.stock_status_tv), title = shown(detail, R.id.stock_title), pages = shown(detail, R.id.stock_view_pager);
            // Name and code must not overlap, and code and status must not overlap.
            assertFalse(android.graphics.Rect.intersects(name, code) || android.graphics.Rect.intersects(code, status));
            // The pager must start at or below the title's bottom and be taller than a third of
            // the display, e.g. over 640 pixels on a 1920-pixel-high display.
            assertTrue(pages.top >= title.bottom && pages.height() > detail.getResources().getDisplayMetrics().heightPixels / 3);
            // the bar shows below the pages; its watchlist button says so, adds the stock and, tapped again, takes it out
            com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.stock_tab_layout);
            // Selecting tab 1 is what brings the bar and its watchlist button into view.
            tabs.getTabAt(1).select();
            Jobs.waitUntil(() -> detail.findViewById(R.id.stock_like_tv) != null && detail.findViewById(R.id.stock_like_tv).isShown());
            TextView like = detail.findViewById(R.id.stock_like_tv);
            android.graphics.Rect button = shown(detail, R.id.stock_like_tv);
            assertEquals(detail.getString(R.string.optional_stock), like.getText().toString());
            // The button must have height and must sit at or below the pager's bottom edge,
            // measured by a fresh layout.
            assertTrue(button.height() > 0 && button.top >= shown(detail, R.id.stock_view_pager).bottom);
            assertFalse(like.isSelected());
            // Each click is followed by a wait on the watchlist itself; only then is the button's
            // selected state checked.
            like.performClick();
            Jobs.waitUntil(() -> watchlist.containsStock(stock));
            assertTrue(like.isSelected());
            like.performClick();
            Jobs.waitUntil(() -> !watchlist.containsStock(stock));
            assertFalse(like.isSelected());
        } finally {
            // Restores the starting watchlist state whatever happened in the try block, including
            // a failure midway.
            if (!held && watchlist.containsStock(stock)) watchlist.removeStockFromGroup(0, stock);
            if (held && !watchlist.containsStock(stock)) watchlist.addStock(1, stock);
        }
    }

    /** The title's label popup leads to the margin ratio introduction, the document named by its key. */
    @Test
    public void marginRatioIntroductionOpensItsDocument() throws Exception {
        Activity detail = route("stock_quote?market=hk&code=00801");
        // The popup is built directly on the detail, and a view from its content is clicked; no
        // layout is needed for that.
        new app.quote.MarginRatioPopup(detail, true).getContentView().findViewById(R.id.rk).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        // The started intent carries the document URL in key_url. That URL's key query parameter
        // must name the margin introduction.
        assertEquals("Day_Margin_Introduction", android.net.Uri.parse(web.getStringExtra("key_url")).getQueryParameter("key"));
    }

    /** The title's share button snapshots the detail: the title, the page and the footer with the user and the QR code, in one image. */
    @Test
    public void stockDetailShareSnapshotsTitlePageAndFooter() throws Exception {
        Activity detail = route("stock_quote?market=hk&code=00801");
        Jobs.waitUntil(() -> ((TextView) detail.findViewById(R.id.stock_status_tv)).getText().length() > 2);
        // Called only to lay the window out, so the share button and the pages have sizes before
        // the click.
        shown(detail, R.id.stock_share_tv);
        com.yx.basic.common.BitmapHelper snapshots = SingleManager.getSnapshotTools();
        // Clears the cache so the wait below sees the new snapshot rather than an old one.
        snapshots.clearCache();
        detail.findViewById(R.id.stock_share_tv).performClick();
        // Reads the private field cached of the snapshot helper by reflection, and waits until it
        // is set.
        Jobs.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(snapshots, "cached") != null);
        android.graphics.Bitmap shared = org.robolectric.util.ReflectionHelpers.getField(snapshots, "cached");
        View title = detail.findViewById(R.id.stock_title), page = detail.findViewById(R.id.stock_fragment_container);
        // At density 3, dpToPx(80F) is 240 pixels of footer.
        int footer = app.util2.UIUtil.dpToPx(80F); // a logged-in user's footer
        assertEquals(title.getWidth(), shared.getWidth());
        // The image must be as wide as the title, and exactly title plus page plus footer tall;
        // for example 168, 1500 and 240 give 1908.
        assertEquals(title.getHeight() + page.getHeight() + footer, shared.getHeight());
    }

    /** The HK level-2 tick list in the view tree, or null. */
    private static View level2(View v) {
        // Depth-first search that returns the first match in child order, or null.
        if (v instanceof com.fentalor.stock.module.quote.stockquote.port.StallTickLevel2Layout) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = level2(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The index's tick list (HK quotes delayed): each row shows its time, price and volume side by side, below the delay notice. */
    @Test
    public void indexTickRowsShowTimePriceAndVolumeInOneLine() throws Exception {
        Activity detail = route("stock_quote?market=hk&code=HSI");
        // Waits until the level-2 layout exists and its tick list has items.
        Jobs.waitUntil(() -> level2(detail.getWindow().getDecorView()) != null
                && level2(detail.getWindow().getDecorView()).<RecyclerView>findViewById(R.id.tick_recycler_view).getAdapter().getItemCount() > 0);
        View ticks = level2(detail.getWindow().getDecorView());
        // The more-records notice must be shown.
        assertTrue(ticks.findViewById(R.id.text_tick_record_more).isShown());
        // Called only to lay the window out, so the rectangles below are real.
        shown(detail, R.id.stock_view_pager);
        android.graphics.Rect more = new android.graphics.Rect();
        ticks.findViewById(R.id.text_tick_record_more).getGlobalVisibleRect(more);
        View row = ((RecyclerView) ticks.findViewById(R.id.tick_recycler_view)).getChildAt(0);
        android.graphics.Rect time = new android.graphics.Rect(), price = new android.graphics.Rect(), volume = new android.graphics.Rect();
        row.findViewById(R.id.tv_name).getGlobalVisibleRect(time);
        row.findViewById(R.id.tv_price).getGlobalVisibleRect(price);
        row.findViewById(R.id.tv_count).getGlobalVisibleRect(volume);
        // The time must read as two digits, a colon and two digits. The price must be digits and
        // dots.
        assertTrue(text(row, R.id.tv_name).matches("\\d\\d:\\d\\d") && text(row, R.id.tv_price).matches("[\\d.]+"));
        // The time must start at or below the notice's bottom, and price and volume must have
        // width.
        assertTrue(time.top >= more.bottom && price.width() > 0 && volume.width() > 0);
        // Time ends at or before price begins, and price ends at or before volume begins. Time and
        // price must also overlap vertically, which places them on one line.
        assertTrue(time.right <= price.left && price.right <= volume.left && time.top < price.bottom && price.top < time.bottom);
    }

    /** The warrants by type: each card's tag (Long call, Put...) and each trend row's texts stand out from the card's colour. */
    @Test
    public void warrantTypeCardsDrawTheirWordsOffTheirColour() throws Exception {
        Activity warrants = route("warrant_all?market=hk&code=HSI");
        // Waits until the call card's type text and the upward trend's percent are filled.
        Jobs.waitUntil(() -> warrants.findViewById(R.id.type_call) != null
                && text(warrants.findViewById(R.id.type_call), R.id.tv_type).length() > 0
                && text(warrants.findViewById(R.id.trend_up), R.id.tv_percent).length() > 0);
        for (int id : new int[] {R.id.type_call, R.id.type_put, R.id.type_bull, R.id.type_bear}) {
            View card = warrants.findViewById(id);
            // Each card's background must be a ColorDrawable, or the cast throws. Its colour must
            // differ from its tag's text colour.
            assertTrue(((android.graphics.drawable.ColorDrawable) card.getBackground()).getColor()
                    != ((TextView) card.findViewById(R.id.tv_type)).getCurrentTextColor());
        }
        for (int id : new int[] {R.id.trend_up, R.id.trend_down}) {
            View trend = warrants.findViewById(id);
            // The same check runs for the two trend rows' type texts.
            assertTrue(((android.graphics.drawable.ColorDrawable) trend.getBackground()).getColor()
                    != ((TextView) trend.findViewById(R.id.tv_trend_type)).getCurrentTextColor());
        }
    }

    /** A US stock's detail draws its capital-flow line over the trading day, its time axis marking the day's middle. */
    @Test
    public void usDetailDrawsItsCapitalFlowLine() throws Exception {
        Activity detail = route("stock_quote?market=us&code=NRTH");
        // Waits until the chart's private field data is set by reflection, meaning it has
        // something to draw.
        Jobs.waitUntil(() -> detail.findViewById(R.id.line_chart) != null
                && org.robolectric.util.ReflectionHelpers.getField(detail.findViewById(R.id.line_chart), "data") != null);
        View chart = detail.findViewById(R.id.line_chart);
        chart.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 320, 150);
        // Measures, lays out and draws into a 320 by 150 bitmap. The test passes if none of these
        // throw.
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 150, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The detail's bar shows on its first page; logged in with an account, its trade button opens the order form (route stock_trade) on the detail's stock. */
    @Test
    public void stockDetailTradeButtonOpensTheOrderFormForItsStock() throws Exception {
        // Logs in with served features.
        Jobs.loginWithServedFeatures();
        // The stock_trade intent is built only to learn the order form's component, and it is
        // built once for both stocks.
        Intent form = GotoIntentResolver.buildIntent(main.get(), "fentaLor-goto://stock_trade?market=hk&code=02288");
        for (String[] stock : new String[][] {{"hk", "02288"}, {"us", "NRTH"}}) {
            Activity detail = route("stock_quote?market=" + stock[0] + "&code=" + stock[1]);
            // Waits for the trade bar to be shown with the trade string as its text.
            Jobs.waitUntil(() -> detail.findViewById(R.id.stock_trade_view) != null && detail.findViewById(R.id.stock_trade_view).isShown()
                    && detail.getString(R.string.trade).equals(text(detail.getWindow().getDecorView(), R.id.stock_trade_tv)));
            detail.findViewById(R.id.stock_trade_view).performClick();
            // peek leaves the intent in place, so get on the next line still returns it.
            Jobs.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            Intent order = shadowOf(detail).getNextStartedActivity();
            assertEquals(form.getComponent(), order.getComponent());
            // The order intent must carry the detail's stock under DATA_STOCK.
            assertEquals(stock[1], order.<Stock>getParcelableExtra("DATA_STOCK").getCode());
        }
    }

    /**
     * Runs after every test.
     */
    @After
    public void forgetFeatures() throws Exception {
        // Restarts with an empty NavigationConfigResponse, so features that one test loads do not
        // reach the next.
        Jobs.restart(new NavigationConfigResponse());
    }

    private String shownTab() {
        String shown = null;
        // Returns the tag of the last fragment that is not hidden in R.id.content, or null if
        // there is none; the fragment manager's order decides when more than one is not hidden.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) if (!f.isHidden() && f.getId() == R.id.content) shown = f.getTag();
        return shown;
    }
}
