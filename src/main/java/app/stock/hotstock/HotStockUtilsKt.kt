/*
 * Builds a hot-stock key by joining market and symbol without a separator.
 */
package app.stock.hotstock

import com.yx.basic.model.optstock.api.response.OptHotStockResponse

// 返回market加symbol
fun OptHotStockResponse.HotStocksBean.marketSymbol(): String {
    return market + symbol
}
