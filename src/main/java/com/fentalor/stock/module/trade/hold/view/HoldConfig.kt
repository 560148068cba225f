/*
 * Declares a public top-level interval of 5000 milliseconds, five seconds.
 */
package com.fentalor.stock.module.trade.hold.view

val intervalMillis = 5000L
