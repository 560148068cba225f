/*
 * Immutable request body holding an account and its password.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class LoginCounterRequest(
    val account: String,
    val password: String,
)
