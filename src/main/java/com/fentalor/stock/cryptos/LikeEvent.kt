/*
 * Immutable event pairing a cid with whether it is liked.
 */
package com.fentalor.stock.cryptos

data class LikeEvent(val cid: String, val isLike: Boolean)
