/*
 * Null-tolerant list helpers that adapt Predicate, Mapper and Consumer callbacks to Kotlin
 * iteration. A null receiver gives an empty new ArrayList, no callback call or a null result
 * rather than an exception.
 */
@file:JvmName("ListUtilsKt")

package com.fentalor.stock.utils

import androidx.core.util.Consumer

import app.util2.ValueUtils

/**
 * Filters and maps in one pass and keeps input order. The mapper runs only on elements the filter
 * accepts.
 */
fun <T, C> List<T>?.filterMap(filter: Predicate<T>, mapper: Mapper<T, C>): ArrayList<C> {
    val list = ArrayList<C>()
    this?.forEach {
        if (filter.test(it)) {
            list.add(mapper.map(it))
        }
    }
    return list
}

fun <T, C> List<T>?.mapOrEmpty(mapper: Mapper<T, C>): ArrayList<C> {
    return if(ValueUtils.isNotEmpty(this)) {
        this!!.map { mapper.map(it) } as ArrayList<C>
    } else {
        arrayListOf()
    }
}

fun <T> List<T>?.filterList(filter: Predicate<T>): ArrayList<T> {
    return if(ValueUtils.isNotEmpty(this)) {
        this!!.filter { filter.test(it) } as ArrayList<T>
    } else {
        arrayListOf()
    }
}

inline fun <T> List<T>.sumOfDouble(consumer: (T) -> Double): Double {
    var sum = 0.0
    forEach {
        sum += consumer(it)
    }
    return sum
}

inline fun <T> List<T>.sumOfLong(consumer: (T) -> Long): Long {
    var sum = 0L
    forEach {
        sum += consumer(it)
    }
    return sum
}

inline fun <T> List<T>?.forEachItem(consumer: Consumer<T>) {
    this?.forEach {
        consumer.accept(it)
    }
}

/**
 * Returns null both for a null list and when nothing matches.
 */
fun <T> List<T>?.findFirst(filter: Predicate<T>): T? {
   return this?.find {
       filter.test(it)
   }
}
