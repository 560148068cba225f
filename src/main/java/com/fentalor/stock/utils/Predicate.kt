/*
 * Functional interface answering yes or no for one value of T.
 */
package com.fentalor.stock.utils

fun interface Predicate<T> {
    fun test(value: T): Boolean
}
