package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;
import com.fentalor.stock.module.quote.api.request.RankByCapitolFlowsRequest;
import com.fentalor.stock.module.quote.api.response.PearBullOutstandingResponse;
import com.fentalor.stock.module.quote.api.response.RankByCapitolFlowsResponse;
import com.fentalor.stock.module.quote.api.response.ScmCapitalFlowsResponse;
import com.fentalor.stock.module.quote.api.response.ScmResponse;
import com.fentalor.stock.module.quote.market.CNSharesFragment;
import com.fentalor.stock.module.quote.market.HKSharesFragment;
import com.fentalor.stock.module.quote.market.WarrantOverviewFrament;
import com.fentalor.stock.module.quote.market.view.capital.CapitalFlowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.misavex.GotoIntentResolver;

/** The Stock Connect pages of the market tab (the day's net buys north and south and the stocks ranked by them) and its warrant page's CBBC bands, as the stand-in computes them from its store. */
@RunWith(RobolectricTestRunner.class)
public class StockConnectJobsTest {
    private final MarketLoader market = new MarketLoader();

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** The market tab's page of the given kind, opened as a user would: the market route, then its tab. */
    static View openPage(Class<? extends Fragment> kind) throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The Stock Connect pages follow the broker's features, which the app takes up at its next start.
        Jobs.restartOnServedFeatures();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(GotoIntentResolver.canOpen(main.get(), "fentaLor-goto://main_hkmarket"));
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = main.get().getSupportFragmentManager().findFragmentByTag("market").requireView().findViewById(R.id.viewPager);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            if (kind.isInstance(((FragmentPagerAdapter) pages.getAdapter()).getItem(i))) pages.setCurrentItem(i);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        assertEquals(kind, page.getClass());
        View view = page.requireView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The page shows the day's net buys (total and Shanghai channel) and its first list ranks the side's stocks by net buys as served. */
    private ScmCapitalFlowsResponse showsFlowsAndRank(View page, boolean north, String rankMarket) {
        // The day's net buys grow with each minute of the stand-in's clock: a page that loaded in an earlier minute than the one served now is pulled to refresh.
        ScmCapitalFlowsResponse[] flows = new ScmCapitalFlowsResponse[1];
        Jobs.waitUntil(() -> {
            flows[0] = Jobs.await(market.queryScmCapitalFlow(north)).getData();
            boolean shown = flows[0].getTotalAmount_2().equals(text(page.findViewById(R.id.layout_a_shares), R.id.plate_item_price_tv));
            // the page's own pull layout sits beside its figures (its list's container takes the same id)
            if (!shown) QuoteKindsJobsTest.find(page, SmartRefreshLayout.class, r -> r.getParent() == page.findViewById(R.id.layout_a_shares).getParent()).autoRefresh();
            return shown;
        });
        assertEquals(flows[0].getSHAmount(), text(page.findViewById(R.id.layout_h_shares), R.id.plate_item_price_tv));
        assertEquals(flows[0].getSHRatio(), text(page.findViewById(R.id.layout_h_shares), R.id.plate_item_roc_tv));
        RankByCapitolFlowsResponse rank = Jobs.await(market.queryRankByFlows(new RankByCapitolFlowsRequest(north, rankMarket, 0, 0, 15, 1, true))).getData();
        List<String> want = new ArrayList<>();
        for (RankByCapitolFlowsResponse.RecordsBean r : rank.getRecords())
            want.add(r.getName());
        assertTrue(want.size() >= 2);
        Jobs.waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            RecyclerView list = page.findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_name) != null) shown.add(text(list.getChildAt(i), R.id.tv_name));
            return want.equals(shown);
        });
        // each row's net buy volume keeps the served decimals (values come scaled by 10^priceBase)
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < want.size(); i++)
            assertTrue(text(list.getChildAt(i), R.id.tv_stock_vol), text(list.getChildAt(i), R.id.tv_stock_vol).matches("[-+]?[0-9,]+\\.[0-9]{" + rank.getPriceBase() + "}"));
        return flows[0];
    }

    /**
     * Its quota usage (shown as served) is the part of the channel's daily quota that the day's net buys used; its
     * capital-flow chart holds the Shanghai and Shenzhen indices' lines beside the flows.
     */
    @Test
    public void northboundPageShowsTheDaysNetBuysAndRanksTheMainlandStocks() throws Exception {
        View page = openPage(CNSharesFragment.class);
        ScmCapitalFlowsResponse flows = showsFlowsAndRank(page, true, "hs");
        ScmResponse.ListBean sh = Jobs.await(market.queryScmFinanceInfo("north")).getData().list.get(0);
        assertEquals(100.0 * flows.getShAmount() / sh.thresholdAmount, flows.getShRatio() / 100.0, 0.01);
        CapitalFlowView chart = QuoteKindsJobsTest.find(page, CapitalFlowView.class, c -> true);
        Field drawn = CapitalFlowView.class.getDeclaredField("dataList");
        drawn.setAccessible(true);
        Jobs.waitUntil(() -> {
            try {
                List<?> points = (List<?>) drawn.get(chart);
                return points != null && !points.isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        List<?> points = (List<?>) drawn.get(chart);
        CapitalFlowPoint last = (CapitalFlowPoint) points.get(points.size() - 1);
        assertTrue(last.shIndex > 1000 && last.szIndex > 1000);
    }

    @Test
    public void southboundPageShowsTheDaysNetBuysAndRanksTheHongKongStocks() throws Exception {
        showsFlowsAndRank(openPage(HKSharesFragment.class), false, "hk");
    }

    @Test
    public void warrantPageShowsTheBandsOfBullsAndBearsNearestTheIndex() throws Exception {
        View page = openPage(WarrantOverviewFrament.class);
        PearBullOutstandingResponse top = Jobs.await(market.queryCBBCTop("hk", "HSI", 0)).getData();
        assertTrue(!top.getBullList().isEmpty() && !top.getBearList().isEmpty());
        // The bulls' rows come after the bears' (items 4 to 6), each named by its band's most traded contract.
        Jobs.waitUntil(() -> texts(page.findViewById(R.id.item_outstanding_4)).contains(top.getBullList().get(0).getTop().getName()));
        assertTrue(texts(page.findViewById(R.id.item_outstanding_1)).contains(top.getBearList().get(0).getTop().getName()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_outstanding).getVisibility());
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
