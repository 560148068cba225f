/*
 * Marker interface with no members.
 */
package com.fentalor.stock.module.quote.stockquote.views;

public interface StockQuoteListener {
}
