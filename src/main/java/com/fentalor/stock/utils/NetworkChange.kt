/*
 * Carries an availability flag and a ConnectivityManager network type constant.
 */
package com.fentalor.stock.utils

data class NetworkChange constructor(val isAvailable: Boolean, val networkType: Int)
