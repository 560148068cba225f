package app.quote.economic;

import chart2.BaseChart;
import chart2.CandleChart;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.view.economic.ChartHelper;
import com.fentalor.stock.module.quote.view.economic.UsSellingEconomicView;
import com.yx.basic.common.SingleManager;
import app.quote.model.EconomicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 沽空比例
 */
public class UsSellingRatioPresenter {

    private final UsSellingEconomicView usEconomicView;

    public UsSellingRatioPresenter(UsSellingEconomicView usEconomicView) {
        this.usEconomicView = usEconomicView;
    }

    private void updateView(List items, CandleChart mainRenderer, BaseChart trendRenderer) {
        usEconomicView.setData(items, mainRenderer, trendRenderer);
    }

    private void mergeAndPost(SellingRatioResponse items) {
        List<EconomicItem> newItems = buildItems(items);
        List data_items;
        // Lock and snapshot happen together, so renderers work on a stable copy while other
        // batches merge.
        synchronized (usEconomicView.cache) {
            for (EconomicItem item : newItems) {
                // A duplicate key replaces the cached item instead of adding a second point.
                usEconomicView.cache.put(item.key, item);
            }
            data_items = new ArrayList(usEconomicView.cache.values());
        }
        if (data_items.size() == 0) {
            return;
        }
        final CandleChart mainRenderer = usEconomicView.createSellingRenderer(data_items);
        // Rendering objects are prepared off the lock. Only setData is deferred through post.
        final BaseChart trendRenderer = usEconomicView.createChartRenderer(data_items);
        usEconomicView.post(() -> updateView(data_items, mainRenderer, trendRenderer));
    }

    public void addData(final SellingRatioResponse items) {
        ChartHelper.logVerbose("EconomicView", "addData items = " + items);
        if (items == null) {
            return;
        }
        if (items.getList() == null || items.getList().size() == 0) {
            return;
        }
        // The price base goes into displayMode, not decimalDigits. It is set before the merge is
        // queued.
        usEconomicView.displayMode = items.getPriceBase();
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
