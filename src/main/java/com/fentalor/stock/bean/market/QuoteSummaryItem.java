/*
 * QuoteInfoItem subtype that adds nothing, so the parent constructor precomputes all its fields.
 */
package com.fentalor.stock.bean.market;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class QuoteSummaryItem extends QuoteInfoItem {

    public QuoteSummaryItem(String tag, QuoteInfo quote) {
        super(tag, quote);
    }
}
