/*
 * Wraps the notice list of a stock; getList returns null when the payload leaves the list out.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockNotice;
import java.util.List;

@Keep
public class StockNoticeResponse {
    private List<StockNotice> list;

    public List<StockNotice> getList() {
        return list;
    }
}
