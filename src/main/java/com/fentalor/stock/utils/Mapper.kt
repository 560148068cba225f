/*
 * Functional interface turning one value of type T into a C.
 */
package com.fentalor.stock.utils

fun interface Mapper<T, C> {
    fun map(value: T): C
}
