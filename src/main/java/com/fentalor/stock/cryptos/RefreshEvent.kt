package com.fentalor.stock.cryptos

/**
 * Pull to refresh on a detail page; type is the tab type of the page shown.
 */
class RefreshEvent(val type: Int)
