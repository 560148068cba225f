/*
 * Request body pairing a user id with that user's FCM push token.
 */
package com.fentalor.stock.module.push.api.request

import androidx.annotation.Keep

@Keep
data class FcmTokeRequestBody(
    val userId: String,
    val fcmToken: String,
)
