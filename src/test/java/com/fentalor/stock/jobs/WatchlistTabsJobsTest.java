package com.fentalor.stock.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.optional.BaseOptStockFragment;
import com.fentalor.stock.module.quote.optional.adapter.OptStockGroupAdapter;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.quote.optional.OptStockManager;
import app.util2.SharedPrefsHolder;

/**
 * The watchlist's market tabs, in a JVM of its own: the visitor's list that the app's first start
 * seeds goes to the account at its first login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WatchlistTabsJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** The codes that the watchlist page of a market group lists, once the pager turned to it. */
    private static List<String> tab(ViewPager pager, int group) {
        pager.setCurrentItem(((OptStockGroupAdapter) pager.getAdapter()).getGroupPosition(group));
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((BaseOptStockFragment) FragmentManager.findFragment(pager.getChildAt(i))).groupId == group) return WatchlistJobsTest.codes(pager.getChildAt(i).findViewById(R.id.recycler_view), R.id.stock_code);
        return List.of();
    }

    @Test
    public void addedStocksShowUnderTheirMarketTabs() throws Exception {
        // The market groups follow the served features, which the app takes up at its next start.
        // 02288 added twice is kept once, over the indices of the visitor's list that the first login took over.
        TradeConfigManager.INSTANCE.refreshConfig();
        Jobs.restartOnServedFeatures();
        SharedPrefsHolder.getPrefs().putBoolean("init_launch", true); // that start is still a first one: the seed of the one before may not be saved yet
        SingleManager.putSingle(new OptStockManager()); // it makes the visitor's groups anew, the market groups now among them
        Jobs.waitUntil(() -> SingleManager.getOptStockManager().getGroup(1) != null);
        OptStockManager manager = WatchlistJobsTest.loggedIn();
        for (Stock s : new Stock[] {new Stock("hk", "02288"), new Stock("us", "NRTH"), new Stock("hk", "02288")}) manager.addStock(0, s);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Jobs.waitUntil(() -> tab(pager, 1).equals(List.of("02288.HK", "HSTECH.HK", "HSI.HK")));
        Jobs.waitUntil(() -> tab(pager, 2).equals(List.of("NRTH.US", "QQQ.US")));

        main.findViewById(R.id.opt_manager_iv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ((ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(1); // the group page
        for (int[] market : new int[][] {{R.string.hk_stock, 3}, {R.string.us_stock, 2}}) {
            String counted = edit.getString(R.string.optionalStock_group_itemInfo, edit.getString(market[0]), market[1]);
            Jobs.waitUntil(() -> MessageJobsTest.find(edit.getWindow().getDecorView(), counted) != null);
        }
    }
}
