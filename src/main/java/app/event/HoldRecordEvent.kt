/*
 * Carries a hold count and a market string as an immutable data event.
 */
package app.event

data class HoldRecordEvent(
    val mHoldAmount: Int,
    val market: String,
)
