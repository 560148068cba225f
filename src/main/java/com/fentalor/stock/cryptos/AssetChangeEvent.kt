/*
 * Wraps a single MessageResponse.AssetChange so it can travel as one event value.
 */
package com.fentalor.stock.cryptos

import com.yx.basic.model.http.api.user.response.MessageResponse

data class AssetChangeEvent(
    val change: MessageResponse.AssetChange
)
