/*
 * String helpers: a Long parse that falls back to zero, and removal of matching elements from a
 * string array.
 */
@file:JvmName("StringExtensionsKt")

package com.fentalor.stock.utils

import app.util2.AppUtils2

fun String.parseLongOrZero(): Long {
    return if (AppUtils2.isLong(this)) this.toLong() else 0L
}

/**
 * Drops every occurrence of each listed value, duplicates included, and returns a new array.
 */
fun Array<String>.removeStrings(vararg remove: String): Array<String> {
    val r = this.toMutableList()
    val iterator = r.iterator()
    while (iterator.hasNext()) {
        if (remove.contains(iterator.next())) {
            iterator.remove()
        }
    }
    return r.toTypedArray()
}
