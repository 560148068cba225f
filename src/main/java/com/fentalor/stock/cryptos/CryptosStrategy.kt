/*
 * Gives the crypto panel its five label resources, in this order: high, 52-week high, previous
 * close, low and 52-week low.
 */
package com.fentalor.stock.cryptos

import com.fentalor.stock.R

class CryptosStrategy : IPankouStrategy {
    override fun initModel(): IntArray {
        return intArrayOf(
            R.string.cryptos_high,
            R.string.stock_detail_52w_high,
            R.string.cryptos_pclose,
            R.string.cryptos_low,
            R.string.stock_detail_52w_low
        )
    }
}
