/*
 * Wraps a single MessageResponse.AssetChange value as an immutable event object.
 */
package app.event

import com.yx.basic.model.http.api.user.response.MessageResponse

data class AssetChangeEvent(
    val change: MessageResponse.AssetChange,
)
