/*
 * Gives a static applyGreyType entry point taking a quote listener and a GreyType value.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import com.yx.quote.domainmodel.model.constant.GreyType;

public final class GreyTypeHelper {

    public static void applyGreyType(StockQuoteListener listener, @GreyType int val) {
    }

}
