package com.fentalor.stock.cryptos

import androidx.annotation.Keep

/**
 * The trade flags of a stock.
 */
@Keep
data class GetStockMarkBitResp(
    val supportMuslim: Boolean = false,
) {
    fun isSupportMuslim(): Boolean = supportMuslim
}
