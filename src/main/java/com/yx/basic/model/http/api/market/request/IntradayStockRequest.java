/*
 * Empty @Keep request type; it carries no fields and no methods.
 */
package com.yx.basic.model.http.api.market.request;

import androidx.annotation.Keep;

@Keep
public class IntradayStockRequest {
}
