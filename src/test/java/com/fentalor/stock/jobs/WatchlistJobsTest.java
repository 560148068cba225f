package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.optional.OptIndexFragment;
import com.google.gson.Gson;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.optstock.api.OptGetResponse;
import com.yx.basic.model.optstock.api.OptLoader;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.quote.optional.OptStockManager;
import app.quote.optional.OptionalStockHolder;
import app.util2.SharedPrefsHolder;

/** The watchlist tab shows group 0; its edit screen reorders and deletes; the stand-in keeps the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WatchlistJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    static List<String> codes(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView code = list.getChildAt(i).findViewById(id);
            if (code != null) out.add(code.getText().toString());
        }
        return out;
    }

    private static List<String> ids(List<Stock> stocks) {
        List<String> out = new ArrayList<>();
        for (Stock s : stocks) out.add(s.getCode());
        return out;
    }

    /**
     * Logged in, the manager settled on the account's groups: read after login, then synced with the stand-in
     * (the account's first login uploads the visitor's list, a later one reads the copy stored).
     */
    static OptStockManager loggedIn() {
        Jobs.login();
        AtomicBoolean settled = new AtomicBoolean();
        SingleManager.getRxBus().toObservable(OptionalStockHolder.class).subscribe(e -> settled.set(true));
        Jobs.waitUntil(settled::get);
        OptStockManager manager = SingleManager.getOptStockManager();
        Jobs.waitUntil(() -> served(manager) != null);
        return manager;
    }

    /** Group 0 as the stand-in holds it, once at the manager's version (null before). */
    private static List<String> served(OptStockManager manager) {
        OptGetResponse served = Jobs.await(new OptLoader().getStocksFromNet(0)).getData();
        if (served == null || served.version != manager.getVersion()) return null;
        List<String> got = new ArrayList<>();
        for (OptGetResponse.GroupBean.StockBean s : served.group.get(0).list) got.add(s.getId());
        return got;
    }

    @Test
    public void watchlistShowsGroupAndEditScreenReordersAndDeletesRoundTrip() throws Exception {
        // Three crypto pairs in group 0, the first added twice and kept once (hk/us rows need the
        // feature config, which nothing serves).
        OptStockManager manager = loggedIn();
        List<String> start = served(manager); // the visitor's list, which the account took over at its first login
        for (String code : new String[] {"BTCUSDT", "BTCUSDT", "ETHUSDT", "ZECUSDT"}) manager.addStock(0, new Stock("cryptoosl", code));
        assertEquals(start.size() + 3, manager.getGroupCount(0));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = main.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> codes(rows, R.id.stock_code).size() == 3);
        assertEquals(List.of("ZECUSDT.CRYPTOOSL", "ETHUSDT.CRYPTOOSL", "BTCUSDT.CRYPTOOSL"), codes(rows, R.id.stock_code));

        main.findViewById(R.id.opt_manager_iv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView editRows = edit.findViewById(R.id.recycler_view);
        Jobs.waitUntil(() -> codes(editRows, R.id.stock_code).size() == 3);
        // BTCUSDT (last row) to the top, then ETHUSDT (now last) selected and deleted
        editRows.getChildAt(2).findViewById(R.id.to_top).performClick();
        Jobs.waitUntil(() -> codes(editRows, R.id.stock_code).get(0).startsWith("BTCUSDT"));
        editRows.getChildAt(2).findViewById(R.id.container).performClick();
        edit.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil(() -> codes(editRows, R.id.stock_code).size() == 2);
        assertEquals(List.of("BTCUSDT", "ZECUSDT"), ids(manager.getStocks(0)));

        // The sync path uploads the change; the stand-in serves the pairs back in that order (the visitor's HK
        // and US indices, which the screens show only with the features, are left aside).
        Jobs.waitUntil(() -> {
            List<String> got = served(manager);
            if (got != null) got.removeIf(id -> !id.startsWith("cryptoosl"));
            return List.of("cryptooslBTCUSDT", "cryptooslZECUSDT").equals(got);
        });
    }

    /**
     * An account's first login hands it the visitor's watchlist (the indices that the app's first start seeds and a
     * stock the visitor added, its upload still waiting): it is uploaded and the stand-in holds it. Three
     * stocks added from search right after that stay with it, on the stand-in and through a restart.
     */
    @Test
    public void stocksAddedRightAfterALoginStayThroughARestart() throws Exception {
        SharedPrefsHolder.getPrefs().putBoolean("init_launch", true); // the flag outlives the app between test methods
        SingleManager.putSingle(new OptStockManager()); // the app's first start, as HKApplication makes it
        OptStockManager manager = SingleManager.getOptStockManager();
        Jobs.waitUntil(() -> manager.getGroup(0) != null);
        manager.addStock(0, new Stock("hk", "00801"));
        List<String> visitor = List.of("hkHSTECH", "hkHSI", "usQQQ", "hk00801");
        for (String id : visitor) assertTrue(id, manager.containsStockId(id));
        Jobs.login("852", "91234567", "Secret88"); // its first login: nothing of this account's on the stand-in yet
        Jobs.waitUntil(() -> { List<String> got = served(manager); return got != null && got.containsAll(visitor); });

        Activity search = QuoteScreenJobsTest.open("fentaLor-goto://search");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        for (String code : new String[] {"02288", "NRTH", "600918"}) {
            ((EditText) search.findViewById(R.id.search_key_et)).setText(code);
            Jobs.waitUntil(() -> found.getChildCount() > 0 && codes(found, R.id.stock_code_tv).get(0).startsWith(code + "."));
            found.getChildAt(0).findViewById(R.id.stock_select_iv).performClick();
        }
        List<String> all = new ArrayList<>(List.of("hk02288", "usNRTH", "sh600918"));
        all.addAll(visitor);
        Jobs.waitUntil(() -> { List<String> got = served(manager); return got != null && got.containsAll(all); });
        SingleManager.putSingle(new OptStockManager()); // a restart: it reads its file and refreshes from the stand-in
        OptStockManager restarted = SingleManager.getOptStockManager();
        Jobs.waitUntil(() -> restarted.getGroup(0) != null);
        for (String id : all) assertTrue(id, restarted.containsStockId(id));
    }

    @Test
    public void usIndexBoardBelowTheHighestPermissionShowsTheGetPermissionTip() {
        // Opened and declared (the demo account), its US index permission below the highest: the board showed
        // neither tip nor quotes. No screen holds the board yet, so it is hosted on its own.
        loggedIn();
        SingleManager.getUserInfo().setHighestUserQuotationVOList(
                new Gson().fromJson("{\"usaThree\": {\"productCode\": 15}}", LoginResponse.UserQuotationVOList.class));
        OptIndexFragment board = new OptIndexFragment();
        Bundle args = new Bundle();
        args.putString("key_market", "us");
        board.setArguments(args);
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, board).commitNow();
        assertTrue(board.requireView().findViewById(R.id.no_permission_layout).isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_msg_short),
                ((TextView) board.requireView().findViewById(R.id.tip_tv)).getText().toString());
    }
}
