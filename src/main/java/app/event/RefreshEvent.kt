/*
 * Has no fields, so a new instance signals by its type only, with identity equality.
 */
package app.event

class RefreshEvent
