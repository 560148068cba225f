/*
 * An immutable event holding one class name, compared by value.
 */
package com.fentalor.stock.cryptos

data class SinglePageEvent(val className: String)
