package com.fentalor.stock.cryptos

/**
 * The cross line of the detail chart, shared by the views of the page.
 */
class CrossData
