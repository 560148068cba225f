/*
 * Supplies the eight label resources shown in a K-line info panel, in display order, and delegates
 * value filling to KLineInfoValueFiller.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.R;
import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;

public class CommonKInfoStrategy implements IKInfoStrategy {
    @Override
    public int[] initModel() {
        return new int[]{
                R.string.open_price,
                R.string.stock_detail_high,
                R.string.close_price,
                R.string.stock_detail_low,
                R.string.optionalStockManager_change,
                R.string.optionalStockManager_roc,
                R.string.stock_detail_vol,
                R.string.stock_detail_sum_trade,
        };
    }

    @Override
    public void setData(int id, Stock stock, KLineNode node, int priceBase, LinkedHashMap map) {
        // Passes itself, so the filler receives this strategy together with the node, price base
        // and target map.
        KLineInfoValueFiller.fillKLineInfo(this, id, stock, node, priceBase, map);
    }

}
