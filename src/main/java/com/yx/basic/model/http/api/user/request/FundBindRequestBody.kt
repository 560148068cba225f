/*
 * Immutable request body pairing a fund account with a password.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class FundBindRequestBody(
    val fundAccount: String,
    val password: String,
)
