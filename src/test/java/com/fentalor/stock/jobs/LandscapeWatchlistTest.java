package com.fentalor.stock.jobs;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.kcompare.KCompareSelectActivity;
import com.fentalor.stock.module.quote.optional.OptStockListLandActivity;
import com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quote.optional.OptStockManager;

/** The landscape watchlist of issue 21, in a JVM of its own: the other quote screens' restarts reseed the watchlist's groups. */
@RunWith(RobolectricTestRunner.class)
public class LandscapeWatchlistTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1400dp-h1400dp") // room for every row of the group, the seeded indices too
    public void landscapeWatchlistShowsItsStocks() throws Exception {
        OptStockManager manager = SingleManager.getOptStockManager();
        Jobs.waitUntil(() -> manager.getGroup(0) != null); // the manager reads its groups on the thread pool
        manager.addStock(0, new Stock("cryptoosl", "BTCUSDT"));
        // as the watchlist's menu opens it for the group shown
        Activity screen = Robolectric.buildActivity(OptStockListLandActivity.class, new Intent(RuntimeEnvironment.getApplication(), OptStockListLandActivity.class).putExtra("group_name", "All").putExtra("group_id", 0)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view); // the group also holds the indices seeded at the first start
        Jobs.waitUntil(() -> java.util.stream.IntStream.range(0, list.getChildCount())
                .mapToObj(i -> (TextView) list.getChildAt(i).findViewById(R.id.stock_code_tv)).anyMatch(t -> t != null && "BTCUSDT.CRYPTOOSL".contentEquals(t.getText())));
    }

    @Test
    public void replacingTheManagerWhileASyncReadsItFinishes() throws Exception {
        // As at login during a sync: an OkHttp thread holds the manager in getStocks, which asks
        // SingleManager for the features, while the main thread puts a manager under SingleManager's lock.
        OptStockManager old = SingleManager.getOptStockManager();
        Jobs.waitUntil(() -> old.getGroup(0) != null);
        old.addStock(0, new Stock("cryptoosl", "BTCUSDT"));
        Thread login = new Thread(() -> SingleManager.putSingle(old));
        synchronized (old) {
            login.start();
            login.join(10_000);
            assertFalse(login.isAlive());
            old.getStocks(0);
        }
    }
}
