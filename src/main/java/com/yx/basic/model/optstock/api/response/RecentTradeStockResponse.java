/*
 * Response type with no fields; @Keep stops shrinking from removing or renaming it.
 */
package com.yx.basic.model.optstock.api.response;

import androidx.annotation.Keep;

@Keep
public class RecentTradeStockResponse {
}
