package com.fentalor.stock.cryptos;

import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;

/**
 * Chooses the rows of the K-line info panel and fills them for one K-line node.
 */
public interface IKInfoStrategy {
    /** Label ids of the rows, in display order. */
    int[] initModel();

    void setData(int kType, Stock stock, KLineNode node, int index, LinkedHashMap<Integer, PankouData> map);
}
