package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quote.optional.OptStockManager;

/** Watchlist groups through the app's manager, and search by code. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Jobs.startServer();
    }

    @Test
    public void stockIsAddedToGroupOnce() {
        OptStockManager manager = SingleManager.getOptStockManager();
        Stock stock = new Stock("hk", "00801");
        int before = manager.getGroupCount(0);
        manager.addStock(0, stock);
        manager.addStock(0, stock);
        assertTrue(manager.containsStockId(stock.getId()));
        assertEquals(before + 1, manager.getGroupCount(0));
    }

    @Test
    public void searchFindsStockByCodeInHsMarkets() {
        StocksStream found = Jobs.await(QuoteModelHelper.getQuoteManager().requestStream(
                QuoteManager.buildStocksStream("600918", 0, 50, new String[]{"hs"}, null, null)).toObservable());
        assertTrue(found.isSuccessed());
        assertEquals("sh", found.getStocks().get(0).getMarket());
        assertEquals("600918", found.getStocks().get(0).getCode());
    }
}
