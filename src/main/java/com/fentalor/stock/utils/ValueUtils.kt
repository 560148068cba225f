/*
 * Null-to-zero defaults, in-place filtered removal and an MD5 hex digest.
 */
@file:JvmName("ValueUtils")

package com.fentalor.stock.utils

import java.security.MessageDigest

/**
 * 安全转换到非空Double
 */
fun Double?.toDoubleOrZero(): Double = this ?: 0.0

/**
 * 安全转换到非空Long
 */
fun Long?.toLongOrZero(): Long = this ?: 0

/**
 * 安全转换到非空Int
 */
fun Int?.toIntOrZero(): Int = this ?: 0

/**
 * Returns true if at least one element was removed.
 */
fun <T> MutableCollection<T>.removeMatching(filter: (T) -> Boolean): Boolean {
    val each = iterator()
    var removed = false
    while (each.hasNext()) {
        if (filter(each.next())) {
            each.remove()
            removed = true
        }
    }
    return removed
}

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digested = md.digest(toByteArray())
    // Each byte becomes two lowercase hex digits, giving 32 characters.
    return digested.joinToString("") {
        "%02x".format(it)
    }
}
