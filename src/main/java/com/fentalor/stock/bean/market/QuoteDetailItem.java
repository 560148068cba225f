/*
 * QuoteInfoItem subtype that adds nothing, so the parent constructor precomputes all its fields.
 */
package com.fentalor.stock.bean.market;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class QuoteDetailItem extends QuoteInfoItem {
    public QuoteDetailItem(String tag, QuoteInfo quoteInfo) {
        super(tag, quoteInfo);
    }
}
