/*
 * Carries an order count and a market string as an immutable data event.
 */
package app.event

data class ConditionOrderRecordEvent(
    val mOrderAmount: Int,
    val market: String,
)
