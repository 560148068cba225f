/*
 * Holds a warrant type and two nullable string bounds, and is Serializable so it can be written to
 * a stream.
 */
package app.event

import java.io.Serializable

data class OutStandingEvent(
    val warrantType: Int,
    val callLower: String?,
    val callUpper: String?,
) : Serializable
