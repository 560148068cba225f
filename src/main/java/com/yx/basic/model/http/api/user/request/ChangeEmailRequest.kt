/*
 * Immutable request body carrying a code, new email and password.
 */
package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

@Keep
data class ChangeEmailRequest(
    val code: String,
    val newEmail: String,
    val password: String,
)
