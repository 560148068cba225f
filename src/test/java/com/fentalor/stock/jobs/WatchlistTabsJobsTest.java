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

/**
 * The watchlist's market tabs, in a JVM of its own: the manager that an earlier test's start made
 * still sends its pending list when the account logs in.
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
        // 02288 added twice is kept once.
        TradeConfigManager.INSTANCE.refreshConfig();
        Jobs.restartOnServedFeatures();
        OptStockManager manager = WatchlistJobsTest.loggedIn();
        for (Stock s : new Stock[] {new Stock("hk", "02288"), new Stock("us", "NRTH"), new Stock("hk", "02288")}) manager.addStock(0, s);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Jobs.waitUntil(() -> tab(pager, 1).equals(List.of("02288.HK")));
        Jobs.waitUntil(() -> tab(pager, 2).equals(List.of("NRTH.US")));

        main.findViewById(R.id.opt_manager_iv).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ((ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(1); // the group page
        for (int market : new int[] {R.string.hk_stock, R.string.us_stock}) {
            String counted = edit.getString(R.string.optionalStock_group_itemInfo, edit.getString(market), 1);
            Jobs.waitUntil(() -> MessageJobsTest.find(edit.getWindow().getDecorView(), counted) != null);
        }
    }
}
