package app.order

import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse
import com.yx.quote.conduct.http.api.StockID
import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * What OrderPresenter reports to the order screen.
 */
interface OrderView : StallHost {
    /** Grey-market stocks of the day; only the order screen lists them. */
    fun setGreyStocks(stockIDS: List<StockID>) {}

    /** The trade login state was read again. */
    fun onRefresh()

    /** New tick-size tables are in. */
    fun onReload()

    /** The order request is over. */
    fun onRelease()

    /** An order was accepted: 2 a normal order, 3 a condition order. */
    fun onStatusChanged(status: Int)

    fun onTradeQuantity(quantity: TradeQuantityResponse?)

    fun onQuoteUpdated(quoteInfo: QuoteInfo?, isOther: Boolean)

    fun stopRefreshAnimation()

    fun onModifyRange(range: ModifyRangeResponse?)
}
