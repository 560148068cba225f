/*
 * Header row with title and subtitle, keeping the base defaults.
 */
package com.fentalor.stock.module.quote.api.bean

class QuoteHeaderBean(val title : String,val subTitle : String) : QuoteBaseBean()
