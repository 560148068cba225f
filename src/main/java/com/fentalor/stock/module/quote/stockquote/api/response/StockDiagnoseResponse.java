package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

/**
 * Stock diagnosis; no caller reads it yet.
 */
@Keep
public class StockDiagnoseResponse {
}
