/*
 * Callback that receives one Stock through onStock.
 */
package app.quote2

import com.yx.quote.domainmodel.model.Stock

interface StockListener {
    fun onStock(stock: Stock)
}
