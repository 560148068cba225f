/*
 * Holds no data, so receivers react to the type alone, and instances compare by identity.
 */
package app.event

class WarrantHomeRefreshEvent
