/*
 * Function object given to lazy; each invoke builds a new SpreadTableRepository.
 */
package app.quote

import trade.spread.SpreadTableRepository

object TradeServiceFactory : () -> SpreadTableRepository {
    override fun invoke(): SpreadTableRepository = SpreadTableRepository()
}
