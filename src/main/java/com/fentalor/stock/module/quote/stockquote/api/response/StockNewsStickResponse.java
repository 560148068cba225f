package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

/**
 * Pinned news of a stock; no caller reads it yet.
 */
@Keep
public class StockNewsStickResponse {
}
