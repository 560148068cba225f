/*
 * Builds a rank page for one tab by turning the tab index into a "platecode" argument plus the
 * "hk" market key, then passing the bundle to initialization. Index 1 maps to the positive code, 2
 * to the negative code, and every other index, such as 0 or 5, falls back to the all code.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle

class HkEtfRankFragment : StockRankListFragment() {

    companion object {
        @JvmStatic
        fun createForTab(index: Int): HkEtfRankFragment {
            val bundle = Bundle().also {
                when (index) {
                    1 -> {
                        // 仓位正
                        it.putString("platecode", "MKTETF_POS")
                    }
                    2 -> {
                        // 仓位负
                        it.putString("platecode", "MKTETF_NEG")
                    }
                    else -> {
                        // 全部
                        it.putString("platecode", "MKTETF_ALL")
                    }
                }
                it.putString("key_market", "hk")
            }

            return HkEtfRankFragment().also {
                it.initialization(bundle)
            }
        }
    }

}
