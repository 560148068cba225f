/*
 * Quote row for one hot ETF under the HOTETFSECOND_EBK001 tag. It keeps the response entry and
 * starts with a null quote that setQuoteInfo fills in later.
 */
package com.fentalor.stock.bean.market;

import com.fentalor.stock.module.quote.api.response.HotETFResponse;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class HotEtfItem extends QuoteItem {
    public HotETFResponse.ListDTO etfData;

    public HotEtfItem( HotETFResponse.ListDTO etf) {
        super("HOTETFSECOND_EBK001",null);
        this.etfData = etf;
    }

    /**
     * Replaces the null quote the constructor passed to QuoteItem.
     */
    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
    }
}
