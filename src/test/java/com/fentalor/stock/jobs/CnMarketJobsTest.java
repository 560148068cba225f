package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.ETFRankActivity;
import com.fentalor.stock.module.quote.market.HKMarketFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.market.HSMarketFragment;
import com.fentalor.stock.module.quote.market.NewStockCenterActivity;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The market tab's Shanghai/Shenzhen and Hong Kong pages, which the served function list offers from the app's next start. */
@RunWith(RobolectricTestRunner.class)
public class CnMarketJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    /** The texts of view id in the page's all-stock rows (a figure column, no hot-panel), once laid out. */
    private static List<String> allStocks(View page, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.tv_index) != null && row.findViewById(R.id.tv_panel_name) == null) out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The stand-in's answer to the page's rank of code (the first count, by change). */
    private static List<QuoteInfo> served(String code, int count) {
        List<RankInfo> ask = new ArrayList<>();
        ask.add(new RankInfo("hs", code, 1, 1, 0, count, 0, 0));
        return Jobs.await(QuoteModelHelper.getQuoteManager().requestStream(QuoteManager.buildMultipleRankStream("cn", ask)).toObservable()).getRankInfoList().get(0).getDatas();
    }

    /** The page's all-A-shares section lists the stand-in's Shanghai and Shenzhen stocks in its rank's order. */
    @Test
    public void marketTabListsTheStoresAShares() throws Exception {
        View page = StockConnectJobsTest.openPage(HSMarketFragment.class);
        Jobs.waitUntil(() -> {
            List<String> want = new ArrayList<>();
            for (QuoteInfo q : served("HS_ALL", 5)) want.add(q.getStock().getName());
            return want.size() >= 2 && want.equals(allStocks(page, R.id.tv_name));
        });
        for (String code : allStocks(page, R.id.tv_code)) assertTrue(code, code.endsWith(".SH") || code.endsWith(".SZ"));
    }

    /** The hot-ETF entrance opens the ETF rank on the first of the served hot ETF categories. */
    @Test
    public void hotEtfEntranceOpensTheEtfRank() throws Exception {
        View page = StockConnectJobsTest.openPage(HSMarketFragment.class);
        page.findViewById(R.id.layout_hot_etf).performClick();
        assertEquals(served("HOTETFFIRST_ALL", 1).get(0).getStock().getName(), opened(ETFRankActivity.class).getStringExtra("key_intent_first_name"));
    }

    /** The screen of the given kind that the app starts next. */
    private static Intent opened(Class<?> screen) {
        AtomicReference<Intent> opened = new AtomicReference<>();
        Jobs.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) opened.set(next);
            return opened.get() != null;
        });
        return opened.get();
    }

    /** The HK page's index strip shows each of its six indices' level from the store, and its IPO entrance opens the IPO centre. */
    @Test
    public void hkPageShowsTheIndexStripAndTheIpoEntrance() throws Exception {
        Jobs.login(); // the IPO entrance asks for a login first
        View page = StockConnectJobsTest.openPage(HKMarketFragment.class);
        String ipo = RuntimeEnvironment.getApplication().getString(R.string.op_ipo_buy);
        java.util.Map<String, String> levels = new java.util.HashMap<>();
        Jobs.waitUntil(() -> {
            allStocks(page, R.id.tv_name); // lays the page out
            for (int index : new int[]{R.string.basic_hkHSI, R.string.basic_hkHSCEI, R.string.basic_HSTECH, R.string.basic_hkHSCCI, R.string.basic_hkSPHKGEM, R.string.basic_hkVHSI}) {
                String title = RuntimeEnvironment.getApplication().getString(index);
                TextView name = QuoteKindsJobsTest.find(page, TextView.class, t -> t.getId() == R.id.tv_name && title.contentEquals(t.getText()));
                String level = name == null ? "" : ((TextView) ((View) name.getParent()).findViewById(R.id.tv_price)).getText().toString();
                if (level.matches("[\\d,]+\\.\\d+")) levels.put(title, level);
                // the strip shows three cards a page: swiped on to the next three once these show
                View strip = name;
                while (strip != null && !(strip instanceof RecyclerView)) strip = (View) strip.getParent();
                if (levels.size() == 3 && strip != null) ((RecyclerView) strip).scrollToPosition(5);
            }
            return levels.size() == 6 && QuoteKindsJobsTest.find(page, TextView.class, t -> ipo.contentEquals(t.getText())) != null;
        });
        assertEquals(levels.toString(), 6, new java.util.HashSet<>(levels.values()).size()); // each its own figures
        ((View) QuoteKindsJobsTest.find(page, TextView.class, t -> ipo.contentEquals(t.getText())).getParent()).findViewById(R.id.container).performClick();
        opened(NewStockCenterActivity.class);
    }
    /** A hot-industry card on the HK page has a size of its own to tap, shows the industry's words, and opens its detail. */
    @Test
    public void hotIndustryCardOpensTheIndustry() throws Exception {
        View page = StockConnectJobsTest.openPage(HKMarketFragment.class);
        Jobs.waitUntil(() -> {
            allStocks(page, R.id.tv_name); // lays the page out
            View card = QuoteKindsJobsTest.find(page, View.class, v -> v.getId() == R.id.ll_hot_panel_item);
            return card != null && card.findViewById(R.id.tv_panel_name) != null && ((TextView) card.findViewById(R.id.tv_panel_name)).length() > 0;
        });
        View card = QuoteKindsJobsTest.find(page, View.class, v -> v.getId() == R.id.ll_hot_panel_item);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        opened(StockDetailActivity.class);
    }
}
