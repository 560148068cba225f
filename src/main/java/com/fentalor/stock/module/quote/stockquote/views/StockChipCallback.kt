package com.fentalor.stock.module.quote.stockquote.views

 interface StockChipCallback {

        /**
         * The bodies are empty by default, so implementers override them only when needed.
         */
        fun getStallData() {}

        fun getBrokenData() {}
}
