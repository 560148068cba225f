/*
 * Single-method interface, so a lambda returning a String can implement it.
 */
package com.yx.basic.common

fun interface Describable {
    fun describe(): String
}
