/*
 * Serializable value holding a warrant type code and two optional call bounds as strings.
 */
package com.fentalor.stock.cryptos

import java.io.Serializable

data class OutStandingEvent(
    val warrantType: Int,
    val callLower: String?,
    val callUpper: String?
) : Serializable
