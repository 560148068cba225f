package com.fentalor.stock.module.quote.stockquote.views

 interface StockChipCallback {

        /**
         * The body is empty by default, so implementers override it only when needed.
         */
        fun onChipChanged() {}
}
