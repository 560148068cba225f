/*
 * Carries one class name string, compared by value as a data class.
 */
package app.event

data class SinglePageEvent(
    val className: String,
)
