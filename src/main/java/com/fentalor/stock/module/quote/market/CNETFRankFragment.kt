/*
 * Picks the ETF plate code from the market: "hs", "sh" and "sz" each map to their own code, and
 * any other market gives an empty string. newInstance stores market and isNorth in the arguments
 * under the keys "market" and "isNorth".
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle

class CNETFRankFragment :RankByRocFragment(){
    override fun getPlateCode(): String {
        return when (getMarket()) {
            "hs" -> {
                "ASHARESETF_ALL"
            }

            "sh" -> {
                "ASHARESETF_SH"
            }

            "sz" -> {
                "ASHARESETF_SZ"
            }

            else -> ""
        }
    }

    companion object Factory {
        fun newInstance(market: String, isNorth: Boolean): CNETFRankFragment {
            val fragment = CNETFRankFragment()
            val args = Bundle()
            args.putString("market", market)
            args.putBoolean("isNorth", isNorth)
            fragment.arguments = args
            return fragment
        }
    }
}
