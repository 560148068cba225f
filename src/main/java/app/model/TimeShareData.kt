/*
 * Bundles a stock's chart points with an index and a price base.
 */
package app.model

import app.kline.KLinePoint
import com.yx.quote.domainmodel.model.Stock

data class TimeShareData(
    val datas: List<KLinePoint>,
    val index: Int,
    val stock: Stock,
    val priceBase: Int
)
