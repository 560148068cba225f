/*
 * Empty @Keep request class with no fields, so it carries no data.
 */
package com.yx.basic.model.http.api.stock.guess;

import androidx.annotation.Keep;

@Keep
public class GuessStockInfosRequest {
}
