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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.CodeNameItem;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.monitor.api.request.SignalListRequestBody;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorBaseFrag;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorSubBaseFrag;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.TitleBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.optstock.api.OptGetResponse;
import com.yx.basic.model.optstock.api.OptLoader;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.misavex.GotoIntentResolver;
import app.quote.optional.OptStockManager;
import util.DateUtils;

/** The smart monitor from its route: the signals the stand-in computes from the day's minutes, and the push settings it keeps. */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class; every test logs in again itself.
        Jobs.startServer();
    }

    static Activity started(Activity host) throws Exception {
        // Whatever the host was last asked to start is built and set up here, so callers must
        // trigger exactly one start first.
        Intent next = shadowOf(host).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Setup posts work to the main looper; idling it runs that work before the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Activity main;

    /** MainActivity is singleTask: the route is opened again from the one already open. */
    Activity monitor() throws Exception {
        // JUnit builds a new test instance per test, so each test gets its own MainActivity,
        // reused by later monitor and settings calls within that test.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(GotoIntentResolver.canOpen(main, "fentaLor-goto://smart_monitor"));
        return started(main);
    }

    static MonitorBaseFrag page(Activity monitor) {
        // Assumes the monitor's first fragment is the top-level MonitorBaseFrag.
        return (MonitorBaseFrag) ((FragmentActivity) monitor).getSupportFragmentManager().getFragments().get(0);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(Fragment host, int i) {
        ((MonitorBaseFrag) host).tabLayout.setCurrentTab(i);
        // The cast is unchecked, so the caller's declared type must match what the adapter holds
        // at i, or a ClassCastException follows at the assignment.
        return (T) ((MonitorBaseFrag) host).pagerAdapter.getItem(i);
    }

    /** The industry or index the page has chosen (its switch row carries it). */
    static CodeNameItem chosen(MonitorSubBaseFrag page) {
        TextView key = ((IndicatorSwitchView) page.getView().findViewById(R.id.switch_view)).getKeyTv();
        // The tag is set once the page has loaded its choice, so this blocks until then.
        Jobs.waitUntil(() -> key.getTag() != null);
        return (CodeNameItem) key.getTag();
    }

    /** Row i of the list as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        // A fresh holder is created and bound directly, so row i can be read even if the list
        // never laid it out.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    static String text(View row, int id) {
        TextView v = row.findViewById(id);
        // A hidden field reads as "-", matching the "-" expected when a signal kind has no second
        // value.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "-";
    }

    /** The page's last rows once they show the signals served for the request: time, name, signal and the two values its kind shows. */
    static List<SignalNotification> assertShows(MonitorSubBaseFrag page, int count, SignalListRequestBody asked) {
        RecyclerView list = page.getView().findViewById(R.id.mRecyclerView);
        // The same request is sent again through the loader, so the expected rows come from what
        // the server answers now.
        List<SignalNotification> served = Jobs.await(new MonitorLoader().getSignalList(asked)).getData().getList();
        String[] shown = {"amplitude", "price", "amplitude", null, "lots", "tradePrice", "multiple", "amplitude", "price", "amplitude"};
        List<List<String>> expected = new ArrayList<>(), rows = new ArrayList<>();
        for (SignalNotification s : served) {
            // Each signal's values arrive as a JSON string in describe.
            JsonObject d = JsonParser.parseString(s.getDescribe()).getAsJsonObject();
            // The digit at the signal id picks a pair in shown; ids above 9 take pair 4. For id 3
            // the digit is 1, so k is 2 and the row shows amplitude then "-"; for id 5 the digit
            // is 2, k is 4, giving lots and tradePrice.
            int k = 2 * (s.getSignalId() <= 9 ? "4001122333".charAt(s.getSignalId()) - '0' : 4);
            expected.add(List.of(DateUtils.formatTimeWithPattern(s.getUnixTime(), "HH:mm:ss"), s.getStockName(), s.getSignalName(),
                    d.get(shown[k]).getAsString(), shown[k + 1] == null ? "-" : d.get(shown[k + 1]).getAsString()));
        }
        Jobs.waitUntil(() -> {
            rows.clear();
            // Reads only the last served.size() rows, and only once the adapter holds exactly
            // count items; otherwise rows stays empty and the wait goes on. With count 40 and 20
            // served, rows 20 to 39 are read.
            for (int i = count - served.size(); i >= 0 && i < count && list.getAdapter().getItemCount() == count; i++) {
                View row = row(list, i);
                rows.add(List.of(text(row, R.id.tv_time), text(row, R.id.tv_stock_name), text(row, R.id.tv_type), text(row, R.id.tv_data_1),
                        text(row, R.id.tv_data_2)));
            }
            // The whole comparison is retried until the list settles on exactly the expected rows.
            return rows.equals(expected);
        });
        return served;
    }

    @Test
    public void marketTabShowsTheDaysSignalsAndPagesOlderOnes() throws Exception {
        Jobs.login();
        Activity a = monitor();
        // without an HK quote level above 1 the HK tab shows the account guide instead of its lists
        MonitorBaseFrag hk = tab(page(a), 0);
        Jobs.waitUntil(() -> hk.getView().findViewById(R.id.guide_view) != null && hk.getView().findViewById(R.id.guide_view).isShown());
        MonitorBaseFrag us = tab(page(a), 1);
        MonitorSubBaseFrag all = tab(us, 0);
        // The first page asks with a zero cursor and expects 20 rows.
        List<SignalNotification> first = assertShows(all, 20, new SignalListRequestBody(1, 0, 20, 0, 0, "", null));
        SignalNotification last = first.get(19);
        all.onLoadMore((SmartRefreshLayout) all.getView().findViewById(R.id.refresh_layout));
        // The next page's cursor is the last row's seqNum and unixTime, and the list must grow to
        // 40 with the new rows at its end.
        assertShows(all, 40, new SignalListRequestBody(1, 0, 20, last.getSeqNum(), last.getUnixTime(), "", null));
        // the industry tab starts on the market's first industry, the index tab on an index: each shows its stocks' signals
        MonitorSubBaseFrag industry = tab(us, 2), index = tab(us, 3);
        // The switch row's tag carries the industry code in its name field, which is why getCode
        // is compared with getName.
        assertEquals(Jobs.await(new MonitorLoader().getIndusTryList(0, 0, 0)).getData().getCn().getUs().getIndustries().get(0).getCode(), chosen(industry).getName());
        assertShows(industry, 20, new SignalListRequestBody(1, 1, 20, 0, 0, chosen(industry).getName(), null));
        assertShows(index, 20, new SignalListRequestBody(1, 3, 20, 0, 0, chosen(index).getName(), null));
    }

    /** The watchlist's group 0 as the stand-in holds it, once the manager has no sync running (a change made during one is not uploaded). */
    static boolean served(OptStockManager m, String id) throws Exception {
        // syncing is private, so it is read by reflection on this manager instance.
        java.lang.reflect.Field syncing = OptStockManager.class.getDeclaredField("syncing");
        syncing.setAccessible(true);
        // Waits until no sync is running, since a change made during one is not uploaded.
        Jobs.waitUntil(() -> { try { return !syncing.getBoolean(m); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        OptGetResponse served = Jobs.await(new OptLoader().getStocksFromNet(0)).getData();
        // Null data counts as not held.
        return served != null && served.group.get(0).list.stream().anyMatch(o -> o.getId().equals(id));
    }

    @Test
    public void watchlistTabAsksForTheWatchlistsStocksOnly() throws Exception {
        Jobs.login();
        OptStockManager m = SingleManager.getOptStockManager();
        Stock eth = new Stock("cryptoosl", "ETHUSDT");
        // Called only to wait out a running sync; the result is ignored.
        served(m, "");
        m.addStock(0, eth);
        try {
            // The monitor is opened only once the server's group 0 holds the pair.
            Jobs.waitUntil(() -> { try { return served(m, eth.getId()); } catch (Exception e) { throw new AssertionError(e); } });
            // a watchlist opens the monitor on its tab, which asks for the watchlist's stocks (a crypto pair: its day runs on)
            MonitorBaseFrag opt = (MonitorBaseFrag) page(monitor()).pagerAdapter.getItem(3);
            RecyclerView list = ((Fragment) opt.pagerAdapter.getItem(0)).getView().findViewById(R.id.mRecyclerView);
            Jobs.waitUntil(() -> list.getAdapter().getItemCount() > 0);
            List<String> ids = new ArrayList<>();
            for (Stock s : m.getStocks(0)) ids.add(s.getId());
            Set<String> names = new HashSet<>();
            // Asks for the watchlist's ids with a page size of 100, so the name set covers every
            // signal the server sends for them.
            for (SignalNotification s : Jobs.await(new MonitorLoader().getSignalList(new SignalListRequestBody(3, 5, 100, 0, 0, "", ids))).getData().getList()) names.add(s.getStockName());
            // The watchlist must hold the pair, and a stock outside it must not appear among the
            // served names.
            assertTrue(ids.contains(eth.getId()) && !names.contains("Northwind Devices"));
            // Every shown row must name a stock the watchlist request returned.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) assertTrue(names.contains(text(row(list, i), R.id.tv_stock_name)));
        } finally {
            m.removeStockFromGroup(0, eth);
            // Waits until the server no longer holds the pair, so later tests see the watchlist as
            // it was.
            Jobs.waitUntil(() -> { try { return !served(m, eth.getId()); } catch (Exception e) { throw new AssertionError(e); } });
        }
    }

    Activity settings() throws Exception {
        Activity a = monitor();
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightView().performClick();
        Activity s = started(a);
        ViewGroup groups = s.findViewById(R.id.mSwitchContainerLayout);
        // Ready once both switch groups are built and in-app alerts are selected.
        Jobs.waitUntil(() -> groups.getChildCount() == 2 && s.findViewById(R.id.mAppRb).isSelected());
        return s;
    }

    static IndicatorSwitchView signal(Activity s, int group, int i) {
        // Switch i of a group is child i + 1, skipping each group's first child.
        return (IndicatorSwitchView) ((ViewGroup) ((ViewGroup) s.findViewById(R.id.mSwitchContainerLayout)).getChildAt(group)).getChildAt(1 + i);
    }

    @Test
    public void pushSettingsAreStoredAndShownWhenReopened() throws Exception {
        Jobs.login();
        Activity s = settings();
        // The served defaults: push area all, and switch 0 of group 0 and switch 3 of group 1 on.
        assertTrue(((RadioButton) s.findViewById(R.id.mPushAreaAllRb)).isChecked());
        assertTrue(signal(s, 0, 0).isOpen() && signal(s, 1, 3).isOpen());
        s.findViewById(R.id.mPushAreaSmartRb).performClick();
        signal(s, 1, 3).getSwitch().performClick();
        // reopened once the stand-in holds both changes (each is posted on its own)
        Jobs.waitUntil(() -> Jobs.await(new MonitorLoader().getSignalSettingList()).getData().getList().getGroup().get(1).getSignal().get(3).getDefult() == 0
                && Jobs.await(new MonitorLoader().getPushSettingList()).getData().getList().get(2).getList().get(0).getStatus() == 1);
        Activity again = settings();
        try {
            Jobs.waitUntil(() -> ((RadioButton) again.findViewById(R.id.mPushAreaSmartRb)).isChecked());
            // Reopened, the screen reads its state back from the server.
            assertFalse(signal(again, 1, 3).isOpen());
            assertTrue(signal(again, 0, 0).isOpen() && signal(again, 1, 2).isOpen());
            assertEquals("Volume surge down", ((TextView) signal(again, 1, 3).getKeyTv()).getText().toString());
        } finally {
            // Both changes are undone and waited for, even when an assertion above fails.
            again.findViewById(R.id.mPushAreaAllRb).performClick();
            signal(again, 1, 3).getSwitch().performClick();
            Jobs.waitUntil(() -> Jobs.await(new MonitorLoader().getSignalSettingList()).getData().getList().getGroup().get(1).getSignal().get(3).getDefult() == 1
                    && Jobs.await(new MonitorLoader().getPushSettingList()).getData().getList().get(2).getList().get(0).getStatus() == 0);
        }
    }

    @Test
    public void weChatAlertsIsAChoiceThatAsksToBindWeChat() throws Exception {
        Jobs.login();
        Activity s = settings();
        // the two ways of alerting read as words on the screen; the user has no WeChat bound, so choosing it opens the binding page
        assertTrue(ScreenerJobsTest.shownWord(s, "In-app alerts").isSelected());
        ScreenerJobsTest.shownWord(s, "WeChat alerts").performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("key_url"), next.getStringExtra("key_url").contains("binding_wechat"));
        // Choosing WeChat only opens the binding page; the selection stays on in-app alerts.
        assertTrue(s.findViewById(R.id.mAppRb).isSelected());
    }

    @Test
    public void industryPushTurnedOnShowsInMyPushesAndTurnsOffThere() throws Exception {
        Jobs.login();
        Activity a = monitor();
        MonitorSubBaseFrag industry = tab(tab(page(a), 1), 2);
        CodeNameItem chosen = chosen(industry);
        IndicatorSwitchView push = industry.getView().findViewById(R.id.switch_view);
        // The industry push starts off.
        assertFalse(push.isOpen());
        // turning on asks first (US quotes at level 2 allow it)
        String ask = a.getString(R.string.monitor_industry_push_open_tips);
        push.getSwitchLayout().performClick();
        // A dialog with the confirmation text must appear before anything changes.
        Jobs.waitUntil(() -> Jobs.dialog(d -> ask.contentEquals(d.<TextView>findView(R.id.fli).getText())) != null);
        Jobs.dialog(d -> true).findViewById(R.id.tv_confirm).performClick();
        // chosen is the same object as the switch row's tag, so the page's update to its type
        // shows here.
        Jobs.waitUntil(() -> chosen.getType() == 1);
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightView().performClick();
        Activity settings = started(a);
        ((TitleBar) settings.findViewById(R.id.title_bar)).getRightView().performClick();
        ViewGroup groups = started(settings).findViewById(R.id.mSwitchContainerLayout);
        try {
            // the industry group (its row named by market and industry, on), then the IPO group of the three markets
            Jobs.waitUntil(() -> groups.getChildCount() == 2);
            IndicatorSwitchView row = (IndicatorSwitchView) ((ViewGroup) groups.getChildAt(0)).getChildAt(1);
            assertEquals("US stocks-" + chosen.getCode(), row.getKeyTv().getText().toString());
            assertTrue(row.isOpen());
            // The IPO group has four children: its first child and one row per market.
            assertEquals(4, ((ViewGroup) groups.getChildAt(1)).getChildCount());
            // Turning the row off here is what the finally block waits for on the server.
            row.getSwitch().performClick();
        } finally {
            Jobs.waitUntil(() -> Jobs.await(new MonitorLoader().getPushSettingList()).getData().getList().get(1).getList().get(0).getStatus() == 0);
        }
    }
}
