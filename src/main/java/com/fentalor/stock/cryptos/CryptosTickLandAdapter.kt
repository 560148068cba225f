/*
 * Same crypto tick formatting as CryptosTickAdapter, but with the landscape row layout.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import com.fentalor.stock.R

class CryptosTickLandAdapter(context: Context) : CryptosTickAdapter(context) {

    override fun getLayoutId(): Int = R.layout.item_tick_cryptos_land

}
