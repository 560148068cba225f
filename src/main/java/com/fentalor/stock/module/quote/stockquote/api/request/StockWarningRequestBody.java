package com.fentalor.stock.module.quote.stockquote.api.request;

import androidx.annotation.Keep;

/**
 * Body of a new stock reminder rule; no caller sends one yet.
 */
@Keep
public class StockWarningRequestBody {
}
