package app.quote.economic;

import chart2.BaseChart;
import chart2.EconomicDataSet;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicHistoryResponse;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.yx.basic.common.SingleManager;
import app.quote.model.EconomicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds economic history responses into an EconomicView, merging every batch into the view's
 * shared dataCache and redrawing from the whole cache.
 */
public class EconomicHistoryPresenter {

    private final EconomicView economicView;

    public EconomicHistoryPresenter(EconomicView economicView) {
        this.economicView = economicView;
    }

    private void updateView(List items, EconomicDataSet mainRenderer, BaseChart trendRenderer) {
        economicView.setData(items, mainRenderer, trendRenderer);
    }

    private void mergeAndPost(EconomicHistoryResponse items) {
        List<EconomicItem> newItems = buildItems(items);
        List data_items;
        // The lock is the cache itself, so batches merged on pool threads cannot interleave. The
        // copy taken here lets the renderers be built after the lock is released.
        synchronized (economicView.dataCache) {
            for (EconomicItem item : newItems) {
                // An item whose key is already cached replaces the old entry, so a repeated batch
                // adds no duplicate points.
                economicView.dataCache.put(item.key, item);
            }
            data_items = new ArrayList(economicView.dataCache.values());
        }
        // This is reached only with a non-empty batch, so the snapshot has at least one item.
        if (data_items.size() == 0) {
            return;
        }
        final EconomicDataSet mainRenderer = economicView.createMainRenderer(data_items);
        final BaseChart trendRenderer = economicView.createTrendRenderer(data_items);
        // Both renderers are built on the pool thread. Only setData is deferred through post.
        economicView.post(() -> updateView(data_items, mainRenderer, trendRenderer));
    }

    public void addData(final EconomicHistoryResponse items) {
        ChartHelper.logVerbose("EconomicView", "addData items = " + items);
        if (items == null) {
            return;
        }
        if (items.getList() == null || items.getList().size() == 0) {
            return;
        }
        // This is set on the calling thread before the merge is queued, so the latest batch's
        // price base wins.
        economicView.decimalDigits = items.getPriceBase();
        ChartHelper.logVerbose("EconomicView", "items length = " + items.getList().size());
        SingleManager.getThreadPool().execute(() -> {
            mergeAndPost(items);
        });
    }

    public List<EconomicItem> buildItems(EconomicHistoryResponse items) {
        List<EconomicItem> newItems = new ArrayList<>();
        for (int i = 0; i < items.getList().size() ; i++) {
            newItems.add(new EconomicItem(items.getList().get(i),items.getPriceBase()));
        }
        return newItems;
    }
}
