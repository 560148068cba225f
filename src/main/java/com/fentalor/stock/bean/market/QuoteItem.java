/*
 * Tagged holder of a raw QuoteInfo. Subclasses may replace the protected field, as HotEtfItem
 * does.
 */
package com.fentalor.stock.bean.market;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class QuoteItem extends TagHolder {
    protected QuoteInfo quoteInfo;

    public QuoteItem(String tag, QuoteInfo quoteInfo) {
        setTag(tag);
        this.quoteInfo = quoteInfo;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }
}
