/*
 * Carries one boolean flag, hasGrey, with data-class equality and copy.
 */
package app.event

data class GreyStatusEvent(
    val hasGrey: Boolean,
)
