package app.quote.economic;

import chart2.BaseChart;
import chart2.EconomicDataSet;
import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.yx.basic.common.SingleManager;
import app.quote.model.EconomicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 持股比例
 */
public class GgtHoldRatioPresenter {

    private final EconomicView economicView;

    public GgtHoldRatioPresenter(EconomicView economicView) {
        this.economicView = economicView;
    }

    private void updateView(List items, EconomicDataSet mainRenderer, BaseChart trendRenderer) {
        economicView.setData(items, mainRenderer, trendRenderer);
    }

    private void mergeAndPost(GGTHoldRatioResponse items) {
        List<EconomicItem> newItems = buildItems(items);
        List data_items;
        // Merge and copy share one critical section, so the snapshot always matches a consistent
        // cache.
        synchronized (economicView.dataCache) {
            for (EconomicItem item : newItems) {
                // Keys already present are overwritten. Repeated responses refresh values without
                // adding entries.
                economicView.dataCache.put(item.key, item);
            }
            data_items = new ArrayList(economicView.dataCache.values());
        }
        if (data_items.size() == 0) {
            return;
        }
        // Both renderers are built on the pool thread from the snapshot. Only setData is posted to
        // the view.
        final EconomicDataSet mainRenderer = economicView.createMainRenderer(data_items);
        final BaseChart trendRenderer = economicView.createTrendRenderer(data_items);
        economicView.post(() -> updateView(data_items, mainRenderer, trendRenderer));
    }

    public void addData(final GGTHoldRatioResponse items) {
        ChartHelper.logVerbose("EconomicView", "addData items = " + items);
        if (items == null) {
            return;
        }
        if (items.getList() == null || items.getList().size() == 0) {
            return;
        }
        // The last non-empty response's price base becomes the view's decimalDigits.
        economicView.decimalDigits = items.getPriceBase();
        ChartHelper.logVerbose("EconomicView", "items length = " + items.getList().size());
        SingleManager.getThreadPool().execute(() -> {
            mergeAndPost(items);
        });
    }

    public List<EconomicItem> buildItems(GGTHoldRatioResponse items) {
        List<EconomicItem> newItems = new ArrayList<>();
        for (int i = 0; i < items.getList().size() ; i++) {
            newItems.add(new EconomicItem(items.getList().get(i),items.getPriceBase()));
        }
        return newItems;
    }
}
