/*
 * Holds no fields, and as a plain class two instances compare by identity only.
 */
package app.event

class SnowballPageTimeEvent
