package com.fentalor.stock.module.quote.api.request

/** Stocks whose foreign holding nears the limit; a page of count rows from offset. */
class UpperLimitWarnRequest(@JvmField val market: String, @JvmField val offset: String, @JvmField val count: Int)
