/*
 * Holds one security id and the Stock result set after creation. The key uses only the id and the
 * subscription flag.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class StockStream extends SubscribableStream {
    private SecuID id;
    private Stock stock;

    public SecuID getId() {
        return id;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public StockStream(SecuID id) {
        this.id = id;
    }

    /**
     * Requires a non-null id. The loaded stock does not affect the key.
     */
    @Override
    public String getKeyValue() {
        return "StockStream->" + id.getId() + ":" + isSubscribe;
    }
}
