package app.quote.economic;

import chart2.BaseChart;
import chart2.EconomicDataSet;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.yx.basic.common.SingleManager;
import app.quote.model.EconomicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 沽空率
 */
public class SellingRatioPresenter {

    private final EconomicView economicView;

    public SellingRatioPresenter(EconomicView economicView) {
        this.economicView = economicView;
    }

    private void updateView(List items, EconomicDataSet mainRenderer, BaseChart trendRenderer) {
        economicView.setData(items, mainRenderer, trendRenderer);
    }

    private void mergeAndPost(SellingRatioResponse items) {
        List<EconomicItem> newItems = buildItems(items);
        List data_items;
        // Merges and snapshots under the cache's own lock, so concurrent batches never see a
        // half-merged cache.
        synchronized (economicView.dataCache) {
            for (EconomicItem item : newItems) {
                // Same key replaces the cached item. Re-sent rows update points and never
                // duplicate them.
                economicView.dataCache.put(item.key, item);
            }
            data_items = new ArrayList(economicView.dataCache.values());
        }
        if (data_items.size() == 0) {
            return;
        }
        // Renderers are built off the lock from the snapshot. The view only receives finished
        // objects through post.
        final EconomicDataSet mainRenderer = economicView.createMainRenderer(data_items);
        final BaseChart trendRenderer = economicView.createIndicatorRenderer(data_items);
        economicView.post(() -> updateView(data_items, mainRenderer, trendRenderer));
    }

    public void addData(final SellingRatioResponse items) {
        ChartHelper.logVerbose("EconomicView", "addData items = " + items);
        if (items == null) {
            return;
        }
        if (items.getList() == null || items.getList().size() == 0) {
            return;
        }
        // This is applied before the background merge starts. Null or empty responses leave it
        // unchanged.
        economicView.decimalDigits = items.getPriceBase();
        ChartHelper.logVerbose("EconomicView", "items length = " + items.getList().size());
        SingleManager.getThreadPool().execute(() -> {
            mergeAndPost(items);
        });
    }

    public List<EconomicItem> buildItems(SellingRatioResponse items) {
        List<EconomicItem> newItems = new ArrayList<>();
        for (int i = 0; i < items.getList().size() ; i++) {
            newItems.add(new EconomicItem(items.getList().get(i),items.getPriceBase()));
        }
        return newItems;
    }
}
